package com.velnovo.beauty.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件 MD5 (上传图片时作为 file_md5), 小写十六进制
 */
public class MD5Util {

    private MD5Util() {
    }

    /**
     * @return 文件的 MD5, 读取失败时返回 null
     */
    public static String getFileMD5String(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            return EncryptUtil.toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            L.e("getFileMD5String: " + e.getMessage());
            return null;
        }
    }
}
