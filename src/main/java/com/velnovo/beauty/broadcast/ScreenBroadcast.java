/*
 * Wraps one broadcast receiver for screen-off events. begin stores the listener and registers the
 * receiver on the given Context, and unregisterListener removes it again. The two calls must be
 * paired on the same instance.
 */
package com.velnovo.beauty.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听锁屏 (ACTION_SCREEN_OFF): begin 注册, unregisterListener 注销
 */
public class ScreenBroadcast {

	private Context mContext;
	private ScreenStateListener mListener;
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both the action and a non-null listener are checked, so other intents, or a receiver
			// with no listener, do nothing.
			if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && mListener != null) {
				mListener.onScreenOff();
			}
		}
	};

	public ScreenBroadcast(Context context) {
		mContext = context;
	}

	public void begin(ScreenStateListener listener) {
		mListener = listener;
		mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	public void unregisterListener() {
		// Android throws IllegalArgumentException when unregistering a receiver that is not
		// registered, so this call must follow begin, and only once.
		mContext.unregisterReceiver(mReceiver);
	}

	public interface ScreenStateListener {
		void onScreenOff();
	}
}
