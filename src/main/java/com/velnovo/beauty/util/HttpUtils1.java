/*
 * Constructing a subclass fires an asynchronous GET. Both the success and failure callbacks funnel
 * into getResult with the status code and the body decoded in the platform default charset, so
 * implementations must tell the two apart by status code.
 */
package com.velnovo.beauty.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 创建即发出 GET 请求 (url 按原样), 结果交给 getResult(状态码, 返回内容); 网络失败时内容可能为 null.
 */
public abstract class HttpUtils1 {

	public HttpUtils1(Context context, String url) {
		// The url goes out as given; HttpUtil, by contrast, passes it through
		// StringUrlUtils.getEcodeUrl.
		new AsyncHttpClient().get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				getResult(statusCode, responseBody == null ? null : new String(responseBody));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				getResult(statusCode, responseBody == null ? null : new String(responseBody));
			}
		});
	}

	public abstract void getResult(int statusCode, String response);
}
