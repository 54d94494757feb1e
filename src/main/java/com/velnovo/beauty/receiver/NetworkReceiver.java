/*
 * Logs network changes on each connectivity broadcast. With no active network from
 * ConnectivityManager it logs that the network is off. Otherwise it logs that the network is on
 * and then checks Wi‑Fi and mobile separately, so both can be logged in one call. Any exception is
 * caught and only printed.
 */
package com.velnovo.beauty.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 网络状态监听器
 * 
 */
public class NetworkReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activtNetwork = manager.getActiveNetworkInfo();
			if (activtNetwork == null) {
				Log.i("NetWorkStateChangedReceiver", "关闭网络了");
			} else {
				Log.i("NetWorkStateChangedReceiver", "打开网络了");
				NetworkInfo wifi = manager
						.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (wifi != null && wifi.isConnected()) {
					Log.i("NetWorkStateChangedReceiver", "打开wifi网络");
				}
				NetworkInfo mobile = manager
						.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				if (mobile != null && mobile.isConnected()) {
					Log.i("NetWorkStateChangedReceiver", "打开移动网络");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
