package com.velnovo.beauty.ui.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.HomeActivity;
import com.velnovo.beauty.ui.LoginActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The WeChat SDK returns here, for the older login (through HomeActivity.mWeixinAPI) and for the
 * current ui.user.LoginActivity (HomeActivity never made, so a new IWXAPI reads the answer).
 */
public class WXActivity extends Activity implements IWXAPIEventHandler {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 从其他应用会到我们应用的时候,执行onResp的方法.
		(HomeActivity.mWeixinAPI != null ? HomeActivity.mWeixinAPI
				: WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID")).handleIntent(getIntent(), this);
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
				// An empty code is ignored. When the current login screen is the open page it sends
				// the code as the WeChat identity to login-by-WX; otherwise the older
				// LoginActivity.loginAct must still be alive to receive it.
				if(!TextUtils.isEmpty(code)){
					if (PageManager.getCurrentActivity() instanceof com.velnovo.beauty.ui.user.LoginActivity) {
						com.velnovo.beauty.ui.user.LoginActivity.mViewModel.loginByThird("WX", code, null, null);
					} else {
						LoginActivity.loginAct.OnWechatLogin(code);
					}
				}
			}
		}
		
		// Finishes on every response, success or failure, so this screen never stays open.
		finish();
	}

}
