/*
 * Catches WebView navigation to the custom URL schemes in ProtocolConst and passes page-load
 * events on to subclasses. shouldOverrideUrlLoading reads the refresh flag from the URL, then
 * hands known schemes to checkUrl, which opens PayActivity for pay and order2. Matched URLs are
 * consumed instead of loaded.
 */
package com.velnovo.beauty.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnovo.beauty.ui.pay.PayActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;

public abstract class BeautyWebViewClient extends WebViewClient {
	/**
	 * Reset on each intercepted URL: it is true when the refresh parameter is "yes", and forced
	 * true by the pay, order2 and login schemes.
	 */
	private boolean isNeedRefresh;

	public void setIsNeedRefresh(boolean flag){
		this.isNeedRefresh = flag;
	}
	
	public boolean isNeedRefresh(){
		return isNeedRefresh;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		L.e("intercept url.......  ：：： "+ url);
		Uri uri = Uri.parse(url);
		
		// Opaque URIs such as "mailto:x" have no query, and Uri.getQueryParameter throws on them,
		// so they yield null and the flag is cleared.
		String refresh = uri.isHierarchical() ? uri.getQueryParameter("refresh") : null;
		isNeedRefresh = "yes".equals(refresh);
		boolean flag = false;
		if(checkUrl(url)){
			onJsCallback(url);
			// Returning true stops the WebView from loading the custom-scheme URL.
			flag = true;
		} else {
			flag = super.shouldOverrideUrlLoading(view, url);
		}
		
		return flag;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {// 开始加载网页
		L.e("On Page Started ....   ::::  " + url);
		onLoading(view, url);
		
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {// 网页加载完毕
		L.e("On Page Finished ....   ::::  " + url);
		onLoadFinish();
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {// 证书无效时取消加载
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {//失败
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		L.e(description+"====================="+errorCode);
	}
	
	/**
	 * Called from onPageStarted with the starting URL; onLoadFinish is called from onPageFinished.
	 */
	protected abstract void onLoading(WebView view, String url);
	protected abstract void onLoadFinish();


	/**
	 * Only logs the host and the title parameter of a URL that checkUrl accepted.
	 */
	private void onJsCallback(String url){
		Uri uri = Uri.parse(url);
		String params = uri.getQueryParameter("title");
		L.e("URI :::::::::: " + uri.getHost() + "::::::"
				+ "   params ::::" + params);
		
		
	}
	

	/**
	 * Returns true for every scheme named in ProtocolConst and false otherwise; only pay, order2
	 * and login take any action.
	 */
	private boolean checkUrl(String url) {
		boolean flag = true;
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		
		if(ProtocolConst.PAY_PROTOCOL.equals(scheme) || ProtocolConst.ORDER2_PROTOCOL.equals(scheme)){
			// A missing trade_no puts null into the bundle.
			String trade_no = uri.getQueryParameter("trade_no");
			Bundle bundle = new Bundle();
			bundle.putString("trade_no", trade_no);
			ActivitySwitchUtil.switchActivity(PayActivity.class, bundle);
			
			isNeedRefresh = true;
		} else if(ProtocolConst.ADDRESS_PROTOCOL.equals(scheme)){
			
		} else if(ProtocolConst.CALL_PROTOCOL.equals(scheme)){
			
		} else if(ProtocolConst.COPY_PROTOCOL.equals(scheme)){

		} else if(ProtocolConst.SHARE_PROTOCOL.equals(scheme)){
			
		} else if(ProtocolConst.BOOK_PROTOCOL.equals(scheme)){ //预约
			
		} else if(ProtocolConst.ORDER_PROTOCOL.equals(scheme)){//展示订单
			
		} else if(ProtocolConst.LOGIN_PROTOCOL.equals(scheme)){//登陆
			
			isNeedRefresh = true;
		} else {
			flag = false;
		}
		return flag;
	}
	
}
