/*
 * Reads and writes int values in the private "config" preferences file; putInt uses commit, so the
 * write completes on the calling thread before it returns.
 */
package com.velnovo.beauty.util;

import android.content.Context;

/**
 * 小的计数缓存 (SharedPreferences "config")
 */
public class CacheUtils {

	private static final String NAME = "config";

	public static int getInt(Context context, String key, int defValue) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}
}
