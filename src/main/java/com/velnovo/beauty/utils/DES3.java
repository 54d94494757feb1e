package com.velnovo.beauty.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES 加密 (邮箱登录密码), 服务端用同一密钥解密
 */
public class DES3 {

    private static final String ALGORITHM = "DESede";

    /**
     * 24 字节密钥
     */
    public static final byte[] keyBytes = "VelnovoBeautyStandIn3DES".getBytes();

    private DES3() {
    }

    /**
     * @param keybyte 24 字节密钥
     * @param src     明文
     * @return 密文, 出错时返回 null
     */
    public static byte[] encryptMode(byte[] keybyte, byte[] src) {
        try {
            SecretKey deskey = new SecretKeySpec(keybyte, ALGORITHM);
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            return cipher.doFinal(src);
        } catch (GeneralSecurityException e) {
            L.e("DES3 encryptMode: " + e.getMessage());
            return null;
        }
    }
}
