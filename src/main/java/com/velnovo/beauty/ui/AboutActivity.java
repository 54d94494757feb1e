/*
 * Runs the About screen: it shows the app version and update status and makes four text blocks
 * selectable for copying. It routes button taps to going back, checking for updates, the welcome
 * pages, the feedback screen or a ShareSDK share sheet. A separate listener, itemsOnClick, shares
 * a web page to WeChat chats, WeChat Moments or QQ through API objects held by HomeActivity. The
 * activity also serves as the IUiListener for the QQ share.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ArrowKeyMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare1;

import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.UpdateManager;
import com.velnovo.beauty.util.UIUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class AboutActivity extends Activity implements View.OnClickListener ,IUiListener{
    private ImageView btn_back;
    private Button btn_welcome;
    private Button btn_fankui;
    private Button btn_banben;
    private Button btn_shareother;
    private ImageView image_logo;
    private UpdateManager manager;
    private TextView tv_banben;
    //自定义popupwindow
    private ShareLayout menuWindow;
    protected JSONObject object;
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_about);
		// Created before setupView, which calls manager.isUpdate to pick the update label.
		manager=new UpdateManager(AboutActivity.this);
		setupView();
		
	}

	private void setupView() {
		TextView tv_version=(TextView)this.findViewById(R.id.tv_version);
		image_logo=(ImageView)this.findViewById(R.id.image_logo);
		String versionname=UpdateManager.getAppVersionName(AboutActivity.this);
		// The label is a fixed prefix, then "V", then the installed version name read through
		// UpdateManager.
		tv_version.setText("快美妆V"+versionname);
		image_logo.setOnClickListener(this);
		tv_banben=(TextView)this.findViewById(R.id.tv_banben);
		// isUpdate picks between two string resources: true selects soft_update_no, and false
		// selects soft_update_info.
		if(manager.isUpdate()){
			tv_banben.setText(getResources().getString(R.string.soft_update_no));
		}else{
			tv_banben.setText(getResources().getString(R.string.soft_update_info));
		}
		btn_back=(ImageView)this.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		btn_fankui=(Button)this.findViewById(R.id.btn_fankui);
		btn_fankui.setOnClickListener(this);
		btn_welcome=(Button)this.findViewById(R.id.btn_welcome);
		btn_welcome.setOnClickListener(this);
		btn_banben=(Button)this.findViewById(R.id.btn_banben);
		btn_banben.setOnClickListener(this);
		btn_shareother=(Button)this.findViewById(R.id.btn_shareother);
		btn_shareother.setOnClickListener(this);
		
		////////////////设置关于里各控件字体可以复制///////////////////
		TextView tv2 = (TextView) this.findViewById(R.id.tv2);
		// Focus in touch mode, long-click and ArrowKeyMovementMethod give the view a cursor and
		// selection handling. Re-setting the text as SPANNABLE lets selection spans attach, so a
		// long press offers copying. The same setup repeats for tv3, tv4 and tv5.
		tv2.setFocusableInTouchMode(true);  
		tv2.setFocusable(true);  
		tv2.setClickable(true);  
		tv2.setLongClickable(true);  
		tv2.setMovementMethod(ArrowKeyMovementMethod.getInstance());  
		tv2.setText(tv2.getText(), TextView.BufferType.SPANNABLE);
		
		TextView tv3 = (TextView) this.findViewById(R.id.tv3);
		tv3.setFocusableInTouchMode(true);  
		tv3.setFocusable(true);  
		tv3.setClickable(true);  
		tv3.setLongClickable(true);  
		tv3.setMovementMethod(ArrowKeyMovementMethod.getInstance());  
		tv3.setText(tv3.getText(), TextView.BufferType.SPANNABLE);
		
		TextView tv4 = (TextView) this.findViewById(R.id.tv4);
		tv4.setFocusableInTouchMode(true);  
		tv4.setFocusable(true);  
		tv4.setClickable(true);  
		tv4.setLongClickable(true);  
		tv4.setMovementMethod(ArrowKeyMovementMethod.getInstance());  
		tv4.setText(tv4.getText(), TextView.BufferType.SPANNABLE);
		
		TextView tv5 = (TextView) this.findViewById(R.id.tv5);
		tv5.setFocusableInTouchMode(true);  
		tv5.setFocusable(true);  
		tv5.setClickable(true);  
		tv5.setLongClickable(true);  
		tv5.setMovementMethod(ArrowKeyMovementMethod.getInstance());  
		tv5.setText(tv5.getText(), TextView.BufferType.SPANNABLE);
	}

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		   case R.id.btn_back:
			   AboutActivity.this.finish();
			    break;
		   case R.id.image_logo:
			    // Passes the logo and the count 3 to UIUtils.setClickCount, which decides what
			    // those taps do.
			    UIUtils.setClickCount(image_logo, 3);
			    break;
		   case R.id.btn_banben://版本升级;
			   // Each tap builds its own UpdateManager bound to this activity, then runs the
			   // check.
			   UpdateManager manager = new UpdateManager(
						AboutActivity.this);
				// 检测软件更新
				manager.checkUpdate();
				break;
		   case R.id.btn_welcome:
			 	   Intent newIntent = new Intent(AboutActivity.this,PageViewWelcome.class);
			  	   AboutActivity.this.startActivity(newIntent);
			  	   break;
		   case R.id.btn_fankui:
			        Intent intent=new Intent(AboutActivity.this,DiscussActivity.class);
				    startActivity(intent);
				    break;
			case R.id.btn_shareother:
				showShare();
			break;
		default:
			break;
		}
	}
	
	private void showShare() {  
		// The SDK is initialised on each share tap, before the share builder is created.
		ShareSDK.initSDK(this);
		OnekeyShare1 oks = new OnekeyShare1();  
		//关闭sso授权  
		oks.disableSSOWhenAuthorize();   
		oks.setTitleUrl("http://makeup-share.example/dest.html?fom=invite");  
		oks.setText("潮流明星御用美妆班底强势进驻，邓紫棋、王珞丹、古天乐、林俊杰等大牌明星专用化妆造型师细致剖析妆容要点；亚洲一线美妆达人化身美妆po主，零距离互动美妆心得");
		oks.setTitle("快美妆，在这里你一定能学会化妆！");
		oks.setImageUrl("http://makeup-share.example/images/app.png");
		oks.setUrl("http://makeup-share.example/dest.html?fom=invite");
		// Title, text, image and links are fixed values; show opens the share UI over this
		// activity.
		oks.show(this);  
	 }  
	
	
	/**
	 * 为弹出窗口实现监听类
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			// The popup is closed first, so it is dismissed even when the id matches no branch.
			menuWindow.dismiss();
			switch (v.getId()) {
			// 微信
			case R.id.ib_weichat:
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = "http://makeup-share.example/dest.html";
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = getResources().getString(R.string.app_name);
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The current time in milliseconds becomes the request's transaction string,
				// giving each request its own tag.
				req.transaction = String.valueOf(System.currentTimeMillis());
				req.message = msg;
				// WXSceneSession sends to a chat; the Moments branch below differs only in using
				// WXSceneTimeline.
				req.scene = SendMessageToWX.Req.WXSceneSession;
				// 调用api接口发送数据到微信
				HomeActivity.mWeixinAPI.sendReq(req);
				break;
			// 微信朋友圈
			case R.id.ib_wechatmoments:
				WXWebpageObject webpage1 = new WXWebpageObject();
				webpage1.webpageUrl = "http://makeup-share.example/dest.html";
				WXMediaMessage msg1 = new WXMediaMessage(webpage1);
				msg1.title = getResources().getString(R.string.app_name);
				
				SendMessageToWX.Req req1 = new SendMessageToWX.Req();
				req1.transaction = String.valueOf(System.currentTimeMillis());
				req1.message = msg1;
				req1.scene = SendMessageToWX.Req.WXSceneTimeline;
				// 调用api接口发送数据到微信
				HomeActivity.mWeixinAPI.sendReq(req1);
				break;
			// QQ
			case R.id.ib_QQ:
				Bundle params = new Bundle();

				params.putString("title", getResources().getString(R.string.app_name));
				params.putString("targetUrl", "http://makeup-share.example/dest.html");
				params.putString("appName",getResources().getString(R.string.app_name));
				// This activity is passed as the listener, so the outcome arrives in onComplete,
				// onError or onCancel.
				HomeActivity.mTencent.shareToQQ(AboutActivity.this, params, AboutActivity.this);
				break;
			default:
				break;
			}

		}

	};

	@Override
	public void onComplete(Object arg0) {
		
	}

	@Override
	public void onError(UiError arg0) {
		
	}

	@Override
	public void onCancel() {
		
	}
   
   
}
