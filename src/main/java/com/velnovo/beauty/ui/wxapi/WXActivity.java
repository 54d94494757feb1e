package com.velnovo.beauty.ui.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnovo.beauty.ui.HomeActivity;
import com.velnovo.beauty.ui.LoginActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * The WeChat SDK returns here. HomeActivity.mWeixinAPI must already exist before this activity
 * starts.
 */
public class WXActivity extends Activity implements IWXAPIEventHandler {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 从其他应用会到我们应用的时候,执行onResp的方法.
		HomeActivity.mWeixinAPI.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {//返回码为0员正常返回
			// 判断是否是微信登录
			if (resp instanceof SendAuth.Resp) {//SendAuth.Resp认证返回
				// 把resp进行强转换
				SendAuth.Resp resp2 = (SendAuth.Resp) resp;
				//返回code,可用于获取access_token.
				String code = resp2.code;
				// An empty code is ignored. Otherwise LoginActivity.loginAct must still be alive
				// to receive it.
				if(!TextUtils.isEmpty(code)){
					LoginActivity.loginAct.OnWechatLogin(code);
				}
			}
		}
		
		// Finishes on every response, success or failure, so this screen never stays open.
		finish();
	}

}
