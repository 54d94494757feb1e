/*
 * Stores strings as UTF-8 files and reads them back. Errors on both sides are logged and
 * swallowed, so a read reports trouble only as an empty string.
 */
package com.velnovo.beauty.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 json 缓存到文件 / 从文件读出 (UTF-8)
 */
public class WriteJsonObject {

	/** 写入 path (目录不存在时创建); content 为 null 时不写 */
	public static void saveFile(String content, String path) {
		if (content == null) {
			return;
		}
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			// If creating the directories fails, the open below throws and the write is skipped.
			dir.mkdirs();
		}
		// Overwrites any existing file instead of appending.
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(content.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 文件不存在或读失败时返回 "" */
	public static String readFile(String path) {
		File file = new File(path);
		// Also rejects directories, which read as "".
		if (!file.isFile()) {
			return "";
		}
		try (InputStream in = new FileInputStream(file)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
