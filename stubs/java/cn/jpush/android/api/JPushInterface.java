// Stand-in for JPush's cn.jpush.android.api.JPushInterface (library not served). There is no push service: the
// alias and a registration id made once per install are kept in the app's preferences, and the notification
// builders in memory. A push reaches the app as a broadcast with ACTION_NOTIFICATION_RECEIVED (or
// ACTION_NOTIFICATION_OPENED when tapped) and the EXTRA_* extras, which the app's receivers read.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.UUID;

public final class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The push's custom fields, a JSON object as text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    /** The notification's text. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static final String PREFS = "jpush_stand_in";
    private static final SparseArray<BasicPushNotificationBuilder> sBuilders = new SparseArray<>();

    private JPushInterface() {
    }

    /** Starts push for this app: here it only gives this install its registration id. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** Keeps alias as this device's alias; callback hears responseCode 0 on the main thread. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        prefs(context).edit().putString("alias", alias).apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
        }
    }

    /** This install's id, made on first use. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setPushNotificationBuilder(int builderId, BasicPushNotificationBuilder builder) {
        synchronized (sBuilders) {
            sBuilders.put(builderId, builder);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
