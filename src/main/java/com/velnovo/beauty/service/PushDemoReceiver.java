/*
 * Receives push broadcasts and opens a page named in the payload. It handles only action 10001:
 * the payload bytes are turned into a string and parsed as JSON. The page, pageid and title fields
 * are then passed to DecideGoToView.gotoViewThree with an empty last argument. Every other action
 * does nothing.
 */
package com.velnovo.beauty.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velnovo.beauty.fragment.DecideGoToView;
import com.velnovo.beauty.util.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDemoReceiver extends BroadcastReceiver{
  public static StringBuilder payloadData = new StringBuilder();
  private String str;

  @Override
  public void onReceive(Context context, Intent intent) {
      Bundle bundle = intent.getExtras();
      Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
      String page = (String) bundle.get("page");
      switch (bundle.getInt("action")) {
          case 10001:
              // 获取透传数据
              byte[] payload = bundle.getByteArray("payload");

              if (payload != null) {
                  // Decoded with the platform default charset; str keeps the text of the latest
                  // payload.
                  str = new String(payload);
                  try {
					JSONObject jsonObject = new JSONObject(str);
					 // A missing field or non-JSON text throws JSONException, which is caught
					 // below, so no page is opened.
					 DecideGoToView.gotoViewThree(UIUtils.getContext(), jsonObject.getString("page"),jsonObject.getString("pageid"), jsonObject.getString("title"), "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
              }
              break;
          default:
              break;
      }
  }
}
