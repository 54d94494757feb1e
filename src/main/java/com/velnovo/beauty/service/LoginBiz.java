/*
 * Starts a background thread that keeps checking connectivity until the network is lost or the try
 * limit runs out.
 */
package com.velnovo.beauty.service;

import android.content.Context;

import com.velnovo.beauty.entity.User;
import com.velnovo.beauty.util.NetWorkUtils;

public class LoginBiz {

	public void login(final User user, final Context context) {
		new Thread() {
			@Override
			public void run() {
				try {
					// 10000 tries at 10 ms each bound the wait at roughly 100 seconds when the
					// network never drops.
					int maxTries = 10000;
					
					int i = 0;
					// polls every 10 ms as long as the network stays connected
					while (i < maxTries) {
						if(!NetWorkUtils.isNetworkConnected(context)) {
							break;
						}
						i++;
						Thread.sleep(10);
					}
					NetWorkUtils.isNetworkConnected(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

}
