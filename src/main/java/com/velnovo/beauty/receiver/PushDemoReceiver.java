/*
 * Handles JPush broadcasts. Each call first registers notification builder 1, then reads the
 * title, the alert text and the custom extras JSON, and logs them together with the device's JPush
 * registration ID. The opened and received actions only add one more log line, and nothing here
 * navigates anywhere.
 */
package com.velnovo.beauty.receiver;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushDemoReceiver extends BroadcastReceiver {

    /**
     * Set during onReceive. mPage and mPageid are not reassigned in a call whose extras are null
     * or not valid JSON.
     */
    private String mTitle;
    private String mContent;
    private String mPage;
    private String mPageid;

    @Override
    public void onReceive(Context context, Intent intent) {
        setStyleBasic();
        Bundle bundle = intent.getExtras();
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        mTitle = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        mContent = bundle.getString(JPushInterface.EXTRA_ALERT);
        if (extras != null) {
            try {
                JSONObject json = new JSONObject(extras);
                // optString gives an empty string, not null, when "page" or "pageid" is missing.
                mPage = json.optString("page");
                mPageid = json.optString("pageid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String registrationID = JPushInterface.getRegistrationID(BeautyApplication.sContext);
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            L.e("PushDemoReceiver-------打开了极光推送");
        }
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            L.e("PushDemoReceiver-------收到了极光推送");
        }

        L.e("PushDemoReceiver-------" + intent.getAction());
        L.e("PushDemoReceiver-------" + mPage + mPageid + mTitle + mContent + registrationID);
    }


    /**
     * Registers builder id 1 with the launcher icon, auto-cancel on tap and the default sound. It
     * runs on every broadcast, so the same id is set again each time.
     */
    private void setStyleBasic() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(BeautyApplication.sContext);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        builder.notificationDefaults = Notification.DEFAULT_SOUND;
        JPushInterface.setPushNotificationBuilder(1,builder);
    }
}
