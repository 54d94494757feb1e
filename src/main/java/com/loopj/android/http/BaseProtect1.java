/*
 * Runs the same cache-then-network load as BaseProtect, with a server timestamp deciding whether a
 * background refresh is reported. The last seen "ts" for each savaUrl lives in the "TIME" shared
 * preferences. When savaToLocation is set, the refresh request carries that value as &ts=, and a
 * reply whose ts differs is delivered again with status 1001001 and then cached. A savaUrl of
 * "FREHRESH" bypasses the cache in both directions. Other statuses match BaseProtect: 200 for
 * cache or network data, -2 for an empty body, -1 for a failed request with the raw cache file.
 */
package com.loopj.android.http;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseProtect1 {
	private int NOTNET = -1;
	private int SUCCESS = 200;
	private int NOTDATA = -2;
	private int RELOAD = 1001001;
	private String url;
	private AsyncHttpClient client;
	private Activity activity;
	private String jsonString;
	private String savaUrl;
	private String savaToLocation;
	private SharedPreferences preference;
	private String lastTime;
	private String nowTime;

	public BaseProtect1(String url, String savaUrl, String savaToLocation) {
		this.url = StringUrlUtils.getEcodeUrl(url);
		this.savaUrl = savaUrl;
		this.savaToLocation = savaToLocation;
		// The "method=mytry" check runs on the raw url argument. When it matches, the request URL
		// and both cache keys are rebuilt from the user ID, so each user gets a separate cache
		// file and timestamp.
		if ("TESTMY".equals(savaUrl) && url.contains("method=mytry")) {
			this.url = String.format(GlobConsts.TESTMY, UIUtils.getUserID());
			this.savaUrl = "TESTMY" + UIUtils.getUserID();
			this.savaToLocation = "TESTMY" + UIUtils.getUserID();
		}
		// An empty URL, whether passed in or produced by the format, means no request and no
		// callback at all.
		if (!TextUtils.isEmpty(this.url)) {
			getData();
		}
	}

	private void getData() {
		// preference and lastTime must be set here, before any request starts, because savaTime
		// reads both from the network callbacks.
		preference = UIUtils.getContext().getSharedPreferences("TIME", 0);
		// Default "0" means no ts is stored yet for this key, so the first reply carrying any
		// other ts counts as new.
		lastTime = preference.getString(savaUrl, "0");
		String localData = getLocalData();
		if (localData != null && !TextUtils.isEmpty(savaUrl)
				&& !"FREHRESH".equalsIgnoreCase(savaUrl)) {
			getData(localData, SUCCESS);
			getDataFromNetTo();
		} else {
			getDataFromNet();
		}
	}

	private void getDataFromNetTo() {
		// Appends to the url field itself, not to a copy.
		if (!TextUtils.isEmpty(savaToLocation))
			url += "&ts=" + lastTime;
		if (client == null)
			client = new AsyncHttpClient();
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (statusCode == 200) {
					jsonString = new String(responseBody);
					if (!TextUtils.isEmpty(jsonString)) {
						if (savaUrl.contains("NEWPLAYALL")) {
							setForwardAndSava(jsonString);
						}
						if (TextUtils.isEmpty(savaToLocation)) {
							WriteJsonObject
									.saveFile(
											jsonString,
											Environment
													.getExternalStorageDirectory()
													+ SaveAddress.SAVAADDRESSALL
													+ savaUrl);
						} else {
							// Example: with lastTime "5", a reply with ts "7" stores "7", delivers
							// the reply as 1001001 and caches it. A reply with ts "5" again, or
							// with no ts, changes nothing.
							if (savaTime(jsonString)) {
								getData(jsonString, RELOAD);
								WriteJsonObject.saveFile(jsonString, Environment
										.getExternalStorageDirectory()
										+ SaveAddress.SAVAADDRESSALL + savaUrl);
							}
						}
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {

			}
		});

	}

	/**
	 * Copies only favorite_count and share_count from the new reply into the previously cached
	 * document and writes that back. If either document fails to parse or a count is missing, the
	 * JSONException is caught and the file is left as it was.
	 */
	private void setForwardAndSava(String jsonString) {
		try {
			String oldjsonString = WriteJsonObject.readFile(Environment
					.getExternalStorageDirectory()
					+ SaveAddress.SAVAADDRESSALL
					+ savaUrl);
			JSONObject json = new JSONObject(jsonString);
			JSONObject oldjson = new JSONObject(oldjsonString);
			oldjson.put("favorite_count", json.getString("favorite_count"));
			oldjson.put("share_count", json.getString("share_count"));
			WriteJsonObject
					.saveFile(oldjson.toString(), Environment
							.getExternalStorageDirectory()
							+ SaveAddress.SAVAADDRESSALL
							+ savaUrl);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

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
				if (statusCode == 200) {
					String jsonString = new String(responseBody);
					if (TextUtils.isEmpty(jsonString)) {
						getData(jsonString, NOTDATA);
					} else {
						// savaTime is called here only to store the reply's ts; its result is
						// ignored because the reply is delivered either way.
						if (!TextUtils.isEmpty(savaUrl)
								&& !"FREHRESH".equalsIgnoreCase(savaUrl)) {
							savaTime(jsonString);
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
				String jsonString = WriteJsonObject.readFile(Environment
						.getExternalStorageDirectory()
						+ SaveAddress.SAVAADDRESSALL + savaUrl);
				getData(jsonString, NOTNET);
			}
		});
	}

	/**
	 * Returns true only when the reply's ts differs from lastTime, storing that ts under savaUrl
	 * in the same step. lastTime itself is not updated and keeps the value read in getData. A
	 * reply without ts throws, is caught, and returns false.
	 */
	private boolean savaTime(String json) {
		boolean flag = false;
		try {
			JSONObject j = new JSONObject(json);
			if (j != null) {
				nowTime = j.getString("ts");
				if (!lastTime.equals(nowTime)) {
					// commit() writes the value before returning.
					preference.edit().putString(savaUrl, nowTime).commit();
					flag = true;
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return flag;
	}

	public abstract void getData(String json, int status);

}
