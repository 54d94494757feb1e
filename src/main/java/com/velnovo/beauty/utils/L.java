package com.velnovo.beauty.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    private static final String TAG = "beauty";

    /**
     * 是否输出日志
     */
    public static boolean isDebug = true;

    private L() {
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
