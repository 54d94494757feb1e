/*
 * Loads a JSON document for a URL, preferring a copy cached on external storage, and hands it to
 * the subclass through the abstract getData(json, status). The constructor starts the load at
 * once. With a usable cache, the subclass gets the cache synchronously as status 200, and a
 * background request rewrites the cache file for later loads. Without a cache, a network request
 * delivers 200 with the body, -2 for an empty body, or -1 with the raw cache file after a failure.
 */
package com.loopj.android.http;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseProtect {
	private int NOTNET = -1;
	private int SUCCESS = 200;
	private int NOTDATA = -2;
	private String url;
	private AsyncHttpClient client;
	private JSONObject jsonObject;
	private Activity activity;
	private String jsonString;
	private SharedPreferences tsShared;
	private String savaUrl;
	private SharedPreferences preference;

	/**
	 * getData() runs before any subclass constructor body or field initializer, so a subclass
	 * callback fired synchronously on the cache path must not rely on its own fields yet.
	 */
	public BaseProtect(String url, String savaUrl) {
		this.url = StringUrlUtils.getEcodeUrl(url);
		this.savaUrl = savaUrl;
		preference = UIUtils.getContext().getSharedPreferences("TIME", 0);
		getData();
	}

	/** Same load as the two-argument form; the caller's activity is only stored. */
	public BaseProtect(String url, String savaUrl, Activity activity) {
		this(url, savaUrl);
		this.activity = activity;
	}

	/**
	 * A cache hit needs a non-empty savaUrl; with an empty one every load goes to the network.
	 */
	private void getData() {
		String localData = getLocalData();
		if (localData != null && !TextUtils.isEmpty(savaUrl)) {
			getData(localData, SUCCESS);
			getDataFromNetTo();
		} else {
			getDataFromNet();
		}
	}

	private void getDataFromNetTo() {
		if (client == null)
			client = new AsyncHttpClient();
		// Refresh only: the new body is written to the cache but never passed to getData, so
		// callers see it on the next load. Failures are ignored and the old cache stays.
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (statusCode == 200) {
					try {
						jsonString = new String(responseBody);
						if (jsonString != null) {
							jsonObject = new JSONObject(jsonString);
						}

					} catch (JSONException e) {

						e.printStackTrace();
					}
					// Saved even when the body failed to parse as JSON.
					if (!TextUtils.isEmpty(savaUrl)) {
						WriteJsonObject.saveFile(jsonString, Environment
								.getExternalStorageDirectory()
								+ SaveAddress.SAVAADDRESSALL + savaUrl);
					}
				}
			}

			

			@Override
			public void onFailure(int statusCode, org.apache.http.Header[] headers,
					byte[] responseBody, Throwable error) {
			}
		});

	}

	/**
	 * Returns the cached text, or null to force a network load. Text containing "result" counts
	 * only if that field equals "ok" ignoring case, so {"result":"fail"} gives null. Text without
	 * the word is returned unchecked.
	 */
	private String getLocalData() {
		String readFile = WriteJsonObject.readFile(Environment
				.getExternalStorageDirectory()
				+ SaveAddress.SAVAADDRESSALL + savaUrl);
		try {
			if (!TextUtils.isEmpty(readFile)) {
				if (readFile.toString().contains("result")) {
					if ("ok".equalsIgnoreCase(new JSONObject(readFile).get(
							"result").toString())) {
						return readFile;
					} else {
						return null;
					}
				} else {
					return readFile;
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
			// unparsable cache is still handed out as-is
			return readFile;
		}
		return null;
		}

	protected void getDataFromNet() {
		if (client == null)
			client = new AsyncHttpClient();
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Any status other than 200 delivers nothing to the subclass.
				if (statusCode == 200) {
					String jsonString = new String(responseBody);

					if (TextUtils.isEmpty(jsonString)) {
						getData(jsonString, NOTDATA);
					} else {
						if (!TextUtils.isEmpty(savaUrl)) {
							WriteJsonObject
									.saveFile(
											jsonString,
											Environment
													.getExternalStorageDirectory()
													+ SaveAddress.SAVAADDRESSALL
													+ savaUrl);
						}
						getData(jsonString, statusCode);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, org.apache.http.Header[] headers,
					byte[] responseBody, Throwable error) {
				// Unlike getLocalData, the file is passed on without the result check, so a cached
				// error reply still arrives here with status -1.
				String jsonString = WriteJsonObject.readFile(Environment
						.getExternalStorageDirectory()
						+ SaveAddress.SAVAADDRESSALL + savaUrl);
				getData(jsonString, NOTNET);
			}
		});
	}

	public abstract void getData(String json, int status);

}
