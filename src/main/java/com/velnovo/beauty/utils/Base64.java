/*
 * Encodes bytes to standard Base64 characters with '=' padding and no line breaks.
 */
package com.velnovo.beauty.utils;

/**
 * 标准 Base64 编码 (不换行)
 */
public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private Base64() {
    }

    public static char[] encode(byte[] data) {
        // Every 3 input bytes become 4 chars, rounding up; for example 4 bytes give (4 + 2) / 3 *
        // 4 = 8 chars.
        char[] out = new char[(data.length + 2) / 3 * 4];
        int index = 0;
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            out[index++] = ALPHABET[b0 >> 2];
            out[index++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)];
            // Missing trailing bytes are read as 0 and their output slots become '='; one leftover
            // byte ends in "==", two leftover bytes end in a single "=".
            out[index++] = i + 1 < data.length ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >> 6)] : '=';
            out[index++] = i + 2 < data.length ? ALPHABET[b2 & 0x3f] : '=';
        }
        return out;
    }
}
