/*
 * Percent-encodes a string byte by byte in the given charset. ASCII letters and digits stay as
 * they are, along with a safe set chosen per url component; every other byte is written as % and
 * two uppercase hex digits.
 */
package com.velnovo.beauty.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * 按 RFC 3986 对 url 的路径 / 用户信息部分做百分号编码 (空格为 %20)
 */
public class URLEncodedUtils {

	private static final String UNRESERVED = "_-!.~'()*";
	private static final String PUNCT = ",;:$&+=";
	private static final String USERINFO = UNRESERVED + PUNCT;
	/**
	 * The path set keeps / ; : @ & = + $ , so separators survive, while the user-info set keeps ,
	 * ; : $ & + = and escapes / and @.
	 */
	private static final String PATHSAFE = UNRESERVED + "/;:@&=+$,";

	static String encPath(String content, Charset charset) {
		return encode(content, charset, PATHSAFE);
	}

	static String encUserInfo(String content, Charset charset) {
		return encode(content, charset, USERINFO);
	}

	private static String encode(String content, Charset charset, String safe) {
		if (content == null) {
			return null;
		}
		StringBuilder buf = new StringBuilder();
		ByteBuffer bytes = charset.encode(content);
		while (bytes.hasRemaining()) {
			// Masking makes the byte 0–255, so bytes above 127 are always escaped: é in UTF-8
			// becomes %C3%A9.
			int b = bytes.get() & 0xff;
			if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
					|| safe.indexOf(b) >= 0) {
				buf.append((char) b);
			} else {
				buf.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
						.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
			}
		}
		return buf.toString();
	}
}
