/*
 * Fills the header of a makeup page from a NewPlayAllBean: a square poster, the author's avatar
 * and nickname, and favourite and share counters, and then wires up the clicks. initView inflates
 * the layout and opens a StoreDBManager. refreshUI must run after it: it casts the data, syncs the
 * counters with the "user" SharedPreferences and then calls event to attach the listeners. Counts
 * are stored in preferences under keys suffixed with the item id. A favourite is recorded in the
 * local database only after the server answers ok, and the handler then switches the icon to its
 * pressed state.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare1;

import com.loopj.android.http.BaseProtect;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.biz.StoreDBManager;
import com.velnovo.beauty.biz.StoreInfo;
import com.velnovo.beauty.ui.HomeActivity;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.PeoplePageAuthor;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 美妆分页的头布局
 */
public class NewPlayHeaderHolder extends BaseHolder<Object>{
	private NewPlayAllBean datas;
	private RelativeLayout fl_playall;
	private Button bt_gohomepage;
	private TextView tv_play_all_name;
	private CircleImageView circle_play_all_photo;
	private TextView tv_store_up;
	private ImageView iv_store_up;
	private ImageView iv_forward;
	private TextView tv_forward;
	private ImageView iv_header;//大图
	private ImageView iv_header_top;
	private View ll_product;//产品
	private List<StoreInfo> infoList;
	private BaseProtect base;
	private ImageView iv_show;
	private Activity activity;
	private StoreDBManager dbManager;
	/**
	 * Local favourite count, read from preferences under "favorite_count" plus the item id;
	 * ADD_MAKEUP increments it before the server replies.
	 */
	private int favorite_count;//收藏数量
	private Integer share_count;//转发数量
	private SharedPreferences share;
	private boolean isClick = true;
	public NewPlayHeaderHolder(Activity activity) {
		this.activity=activity;
	}
	/**
	 * Messages 0 and 1 both show the pressed favourite icon; the ADD_MAKEUP callback sends 0, so
	 * the icon changes through this handler.
	 */
	Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				iv_store_up
						.setBackgroundResource(R.drawable.newplayheaderpress);
				break;
			case 1:
				iv_store_up
				.setBackgroundResource(R.drawable.newplayheaderpress);
				break;
			}
		};
	};
	@Override
	protected View initView() {
		View view = View.inflate(UIUtils.getContext(), R.layout.newallplayheader, null);
		// Shared by refreshUI and the favourite click, which both use it to check whether this
		// item is already stored.
		dbManager = new StoreDBManager(UIUtils.getContext());
		fl_playall = (RelativeLayout)view.findViewById(R.id.fl_playall);
		bt_gohomepage = (Button)view.findViewById(R.id.bt_gohomepage);
		tv_play_all_name = (TextView)view.findViewById(R.id.tv_play_all_name);
		circle_play_all_photo = (CircleImageView)view.findViewById(R.id.circle_play_all_photo);
		tv_store_up = (TextView)view.findViewById(R.id.tv_store_up);
		iv_store_up = (ImageView)view.findViewById(R.id.iv_store_up);
		iv_forward = (ImageView)view.findViewById(R.id.iv_forward);
		tv_forward = (TextView)view.findViewById(R.id.tv_forward);
		iv_header = (ImageView)view.findViewById(R.id.iv_header);
		iv_show = (ImageView)view.findViewById(R.id.iv_show);
		ll_product = view.findViewById(R.id.ll_product);
		return view;
	}

	@Override
	protected void refreshUI(Object data) {
		// Square layout params sized to the screen width, applied to the poster image below.
		int width = UIUtils.getScreenWidth(activity);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
		datas=(NewPlayAllBean) data;
		// Requires at least one video, since get(0) throws on an empty list; the product strip is
		// hidden when the first video has no products.
		if(datas.video.get(0).product.size()==0){
			ll_product.setVisibility(View.GONE);
		}
		
		// Mode 0 is Context.MODE_PRIVATE.
		share = activity.getSharedPreferences("user", 0);
		favorite_count = share.getInt("favorite_count"+datas.id, 0);
		share_count = share.getInt("share_count"+datas.id, 0);
		// Example: with stored favourites 3 and shares 2 and a server favorite_count of "5", 3 < 5
		// holds, so both counters are replaced by the server values; the server strings are parsed
		// with Integer.valueOf, which throws on non-numeric text.
		if(favorite_count==0&&share_count==0||favorite_count<Integer.valueOf(datas.favorite_count)||share_count<Integer.valueOf(datas.share_count)){
			//如果服务器返回值大于share里的数或两者都为0则更新下
			savaShareAndFavorite();
		}
		
		iv_header.setLayoutParams(lp);
		BitmapUtil.setCircle(datas.poster640_640, iv_header);
		BitmapUtil.setCircle(datas.author.avatar, circle_play_all_photo);
		tv_store_up.setText(new StringBuilder().append(favorite_count).append("收藏").toString());
		tv_forward.setText(share_count+"转发");
		tv_play_all_name.setText(datas.author.nickname);
		infoList=new ArrayList<StoreInfo>();
		// The icon follows this lookup; when several entries come back, the loop leaves the
		// background set by the last one.
		infoList=dbManager.searchData(datas.id);
		if(infoList.size()==0){
			iv_store_up.setBackgroundResource(R.drawable.newplayheadernomal);
		}else{
			for (StoreInfo store : infoList) {
				if(datas.id.equals(store.id)){
					iv_store_up.setBackgroundResource(R.drawable.newplayheaderpress);
				}else{
					iv_store_up.setBackgroundResource(R.drawable.newplayheadernomal);
				}
			}
		}
		event();
	}
	
	
	

	private void savaShareAndFavorite() {
			// Overwrites both counters with the server values, even when only one of them was
			// behind, and saves each under its id-suffixed key.
			favorite_count = Integer.valueOf(datas.favorite_count);
			share_count = Integer.valueOf(datas.share_count);
			share.edit().putInt("favorite_count"+datas.id, favorite_count).commit();
			share.edit().putInt("share_count"+datas.id, share_count).commit();
		
	}

	private void event() {
		//添加收藏数据库
		iv_store_up.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty user id sends the user to the login screen instead of adding a
				// favourite.
				String userid = UIUtils.getUserID();
				if(userid.equals("")||userid.equals(null)){
					Intent intent = new Intent(activity,LoginActivity.class);
					activity.startActivity(intent);
				}else{
				infoList=new ArrayList<StoreInfo>();
				// The database is searched again at click time, so a favourite added after the
				// last refresh is seen.
				infoList=dbManager.searchData(datas.id);
				if(infoList.size()==0){
					ADD_MAKEUP(userid,datas.id,datas.title);
					iv_store_up.setBackgroundResource(R.drawable.newplayheaderpress);
				}else{
					for (StoreInfo store : infoList) {
						if(datas.id.equals(store.id)){
							ToastUtils.show(activity, "已收藏");
						}else{
							ADD_MAKEUP(userid,datas.id,datas.title);
							iv_store_up.setBackgroundResource(R.drawable.newplayheaderpress);
						}
					}
				}
				}
			}
		});
		//添加作者头像点击事件
		circle_play_all_photo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,PeoplePageAuthor.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj",datas.author.id);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		});
		//转发点击事件
		iv_forward.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The share counter is increased and saved before the share dialog opens, so it
				// counts opened dialogs whether or not a share completes.
				share.edit().putInt("share_count"+datas.id, ++share_count).commit();
				tv_forward.setText(share_count+"转发");
				ShareSDK.initSDK(activity);
				OnekeyShare1 oks = new OnekeyShare1();
				// 关闭sso授权
				oks.setSilent(false);
				oks.disableSSOWhenAuthorize();
				// The same URL, formatted from GlobConsts.SHARE and the item id, is used as the
				// title URL, the link and the site URL.
				oks.setTitleUrl(String.format(GlobConsts.SHARE, datas.id));
				
				oks.setText(datas.title);
				
				// 设置标题
				oks.setTitle(datas.title);
				oks.setImageUrl(StringUrlUtils.getStringUrl(datas.poster640_640));;
				// 设置分享链接
				oks.setUrl(String.format(GlobConsts.SHARE, datas.id));
				oks.setSite("快美妆");
				oks.setSiteUrl(String.format(GlobConsts.SHARE, datas.id));
				oks.show(activity);
			}
		});
		//去作者主页
		bt_gohomepage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity,PeoplePageAuthor.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj",datas.author.id);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				
			}
		});
		//显示美妆分页为首页的方法
		iv_show.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stores "PLAYALL#" plus the id under "PLAYALL" in the private "PLAY" preferences,
				// then hands a HomeActivity intent to UIUtils.startActivityNextAnimAndFinish.
				activity.getSharedPreferences("PLAY", Context.MODE_PRIVATE).edit().putString("PLAYALL", "PLAYALL#"+datas.id).commit();
				Intent intent = new Intent(activity,HomeActivity.class);
				UIUtils.startActivityNextAnimAndFinish(intent,activity);
			}
		});

	}
	/** 添加收藏，发送请求 */
	protected void ADD_MAKEUP(String userid,final String id,final String title) {
		
		// The count and its label go up immediately, before any reply; a failed request leaves
		// them increased.
		share.edit().putInt("favorite_count"+datas.id, ++favorite_count).commit();
		tv_store_up.setText(new StringBuilder().append(favorite_count).append("收藏").toString());
		final ArrayList<StoreInfo> infoList = new ArrayList<StoreInfo>();
		final StoreInfo m = new StoreInfo();
		m.id = id;
		m.title=title;
		// The reply is handled in getData, and only a 200 status with a non-empty body is parsed.
		// A result of "ok" stores the item in the local database and posts message 0 to hand. Any
		// other result, or JSON that cannot be parsed, shows a network error toast.
		base = new BaseProtect(String.format(GlobConsts.ADDSTORE, userid,id), "") {
			
			@Override
			public void getData(String jsonString, int statusCode) {
				
				JSONObject jsonObject;
				try {	
					if (statusCode == 200 && !TextUtils.isEmpty(jsonString)) {
						jsonObject = new JSONObject(jsonString);
						if (statusCode == 200) {
							String	result = jsonObject.getString("result");
							if("ok".equalsIgnoreCase(result))
							{
								infoList.add(m);
								dbManager.add(infoList);
								ToastUtils.show(activity, "收藏");
								hand.sendEmptyMessage(0);
							}else{
								ToastUtils.show(activity, "网络异常");
							}
						} 
						

					}
				} catch (JSONException e) {
					ToastUtils.show(activity, "网络异常");
					e.printStackTrace();
				}
			}
				
		};
		}
}
