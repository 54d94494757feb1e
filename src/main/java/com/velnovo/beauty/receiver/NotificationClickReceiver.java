/*
 * Reacts only to the self-notification-opened action, reading four string extras from the intent
 * and logging them. It does nothing else with them.
 */
package com.velnovo.beauty.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnovo.beauty.utils.L;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if ("com.velnovo.beauty.service.SELF_NOTIFICATION_OPENED".equals(intent.getAction())) {

            // Keys are matched exactly, so the sender must use lower-case "mpage" but mixed-case
            // "mPageid", "mTitle" and "mContent".
            String mPage = intent.getExtras().getString("mpage");
            String mPageid = intent.getExtras().getString("mPageid");
            String mTitle = intent.getExtras().getString("mTitle");
            String mContent = intent.getExtras().getString("mContent");

            L.e("NotificationClickReceiver-------" + mPage + mPageid + mTitle + mContent);
        }
    }

}
