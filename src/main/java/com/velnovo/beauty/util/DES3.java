/*
 * Forwards encryption to com.velnovo.beauty.utils.DES3 and exposes that class's key array by
 * reference.
 */
package com.velnovo.beauty.util;

/**
 * 旧版登录用的 3DES, 与 utils.DES3 同一个密钥和算法
 */
public class DES3 {

	public static final byte[] keyBytes = com.velnovo.beauty.utils.DES3.keyBytes;

	public static byte[] encryptMode(byte[] keybyte, byte[] src) {
		return com.velnovo.beauty.utils.DES3.encryptMode(keybyte, src);
	}
}
