/*
 * Wraps the Android log calls, and each one forwards only when its level constant is above
 * LOGLEVEL.
 */
package com.velnovo.beauty.util;

import android.util.Log;

public class LogUtils {
    private final static int VERBOSE = 1;
    private final static int DEBUG = 2;
    private final static int INFO = 3;
    private final static int WARN = 4;
    private final static int ERROR = 5;
    /**
     * At 0 every method logs; at 3 only w and e log, and at 5 or more nothing does. It is private
     * and has no setter, so changing it means editing this value.
     */
    private static int LOGLEVEL = 0;

    public static void v(String tag, String msg) {
        if (VERBOSE > LOGLEVEL) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG > LOGLEVEL) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (INFO > LOGLEVEL) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (WARN > LOGLEVEL) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (ERROR > LOGLEVEL) {
            Log.e(tag, msg);
        }
    }
}
