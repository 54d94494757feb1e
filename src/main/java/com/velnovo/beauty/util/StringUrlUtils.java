/*
 * Rewrites URL strings so that non-ASCII text can go into a request. getStringUrl parses the URL
 * and re-encodes only its path, while the other methods pass the whole string through
 * URLEncodedUtils or plain replacements and then restore or escape selected delimiters.
 */
package com.velnovo.beauty.util;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

public class StringUrlUtils {
	/**
	 * 将url路径中的中文编码为UTF-8标准对应的字符串
	 */
	public static String getStringUrl(String path) {
		// A malformed URL prints its exception and returns this empty string.
		String nurl = "";
		try {
			URL url = new URL(path);
			nurl = String.format("%s://%s%s%s", url.getProtocol(), url.getHost(),
					url.getPort() != -1 ? ":" + url.getPort() : "",
					URLEncoder.encode(url.getPath()));
			// URLEncoder escapes slashes and turns spaces into '+', so these replacements undo
			// both: "/a b" encodes to "%2Fa+b" and comes back as "/a b".
			nurl = nurl.replace("%2F", "/");
			nurl = nurl.replace("+", " ");
			// The query is appended as it was parsed, without encoding.
			if (url.getQuery() != null) {
				nurl = nurl + "?" + url.getQuery();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nurl;
	}
	
	/**
	 * 编码中文符号URL，APP请求
	 */
	public static String getEcodeUrl(String path) {

		// 编码
		String str = URLEncodedUtils.encPath(path, Charset.forName("utf-8"));
		str.trim().replace(" ", "");
		// Turns the encoded '?', '=' and '&' back into characters so that the query separators
		// survive.
		str = str.replace("%3F", "?");
		str = str.replace("%3d", "=");
		str = str.replace("%26", "&");
		return str;

	}
	
	public static String getEcodeUrlTwo(String path) {

		// 编码
		String str = URLEncodedUtils.encUserInfo(path, Charset.forName("utf-8"));
		str = str.trim().replace(" ", "");
		str = str.replace("&", "%26");
		return str;

	}
	public static String getEcodeUrlThree(String path) {

		
		// Escapes only '+', '&' and '=', so "a+b=c&d" becomes "a%2Bb%3Dc%26d".
		String str = path.replace("+", "%2B");
		 str = str.replace("&", "%26");
		str = str.replace("=", "%3D");
		return str;

	}

}
