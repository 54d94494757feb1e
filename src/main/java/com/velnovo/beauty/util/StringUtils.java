package com.velnovo.beauty.util;

public class StringUtils {

	/** null, "" 或 json 里的 "null" */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0 || "null".equalsIgnoreCase(s);
	}

	/** 同 isEmpty, 只有空格也算空 */
	public static boolean isEmptyTwo(String s) {
		return isEmpty(s) || s.trim().length() == 0;
	}
}
