// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (the served Umeng jars lack onEventBegin/onEventEnd,
// so the whole class is stood in): records the app's analytics events in memory, nothing leaves the device.
// onEventBegin/onEventEnd pairs are recorded as one event with its duration; onResume/onPause as a page
// session. With setDebugMode(true) each record is also logged.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    /** The most records kept; older ones are dropped first. */
    private static final int MAX_RECORDS = 500;

    private static final List<String> sRecords = new ArrayList<>();
    private static final Map<String, Long> sBegun = new HashMap<>();
    private static final Map<String, Long> sResumed = new HashMap<>();
    private static boolean sDebug;

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void onEvent(Context context, String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }

    /** Starts timing eventId; onEventEnd with the same id records it. */
    public static void onEventBegin(Context context, String eventId) {
        synchronized (sBegun) {
            sBegun.put(eventId, SystemClock.elapsedRealtime());
        }
    }

    public static void onEventEnd(Context context, String eventId) {
        Long begun;
        synchronized (sBegun) {
            begun = sBegun.remove(eventId);
        }
        if (begun != null) {
            record("event " + eventId + " " + (SystemClock.elapsedRealtime() - begun) + "ms");
        }
    }

    public static void onResume(Context context) {
        synchronized (sResumed) {
            sResumed.put(pageOf(context), SystemClock.elapsedRealtime());
        }
    }

    public static void onPause(Context context) {
        String page = pageOf(context);
        Long resumed;
        synchronized (sResumed) {
            resumed = sResumed.remove(page);
        }
        if (resumed != null) {
            record("page " + page + " " + (SystemClock.elapsedRealtime() - resumed) + "ms");
        }
    }

    public static void onProfileSignIn(String userId) {
        record("signin " + userId);
    }

    public static void onProfileSignIn(String provider, String userId) {
        record("signin " + provider + " " + userId);
    }

    private static String pageOf(Context context) {
        return context == null ? "?" : context.getClass().getName();
    }

    private static void record(String record) {
        synchronized (sRecords) {
            if (sRecords.size() >= MAX_RECORDS) {
                sRecords.remove(0);
            }
            sRecords.add(record);
        }
        if (sDebug) {
            Log.d(TAG, record);
        }
    }
}
