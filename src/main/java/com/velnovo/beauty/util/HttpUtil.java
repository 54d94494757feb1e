/*
 * Offers two GET styles. sendMsg fires an asynchronous request and reports only through a toast,
 * treating the request as successful when UIUtils.checkJsonTwo finds an ok result or status.
 * getJsonContent blocks until the whole body is read. Both pass the url through
 * StringUrlUtils.getEcodeUrl first.
 */
package com.velnovo.beauty.util;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 旧版的简单请求: 发一个 GET 并提示结果 (删除, 点赞), 或同步取回 json
 */
public class HttpUtil {

	/** 返回 result 为 ok 时提示 okMsg, 否则提示 failMsg */
	public static void sendMsg(final Activity activity, String url, final String okMsg, final String failMsg) {
		new AsyncHttpClient().get(StringUrlUtils.getEcodeUrl(url), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// An HTTP success with a missing body or a non-ok result still shows failMsg.
				boolean ok = responseBody != null && UIUtils.checkJsonTwo(new String(responseBody));
				ToastUtils.show(activity, ok ? okMsg : failMsg);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				ToastUtils.show(activity, failMsg);
			}
		});
	}

	/** 同步 GET, 不要在主线程调; 失败时返回 "" */
	public static String getJsonContent(String path) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(StringUrlUtils.getEcodeUrl(path)).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any non-200 status, timeout or exception ends at the empty-string return.
			if (conn.getResponseCode() == 200) {
				InputStream in = conn.getInputStream();
				try {
					return UIUtils.inputStream2String(in);
				} finally {
					// The stream closes before the outer finally disconnects the connection.
					in.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return "";
	}
}
