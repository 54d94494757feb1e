package com.velnovo.beauty.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnovo.beauty.config.BeautyApplication;

/**
 * SharedPreferences 读写 (文件 beauty_config)
 */
public class SPUtil {

    private static final String SP_NAME = "beauty_config";

    private SPUtil() {
    }

    private static SharedPreferences getSp() {
        return BeautyApplication.sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public static String getString(String key) {
        return getSp().getString(key, null);
    }

    public static void setBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void setLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public static void setInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }
}
