/*
 * Binds a NewPlayAllBean trial item into the top of a trial detail page. refreshUI parses the
 * status text, hides the comment and like bar for statuses 3 and 4, and fills in the counts and
 * description. It then builds the content sections, sets the like icon, wires the apply button and
 * styles that button by status. Applying checks login first, then the user's stored score against
 * the item's score price, and otherwise calls the apply endpoint; a success is remembered in
 * per-user SharedPreferences under a key built from the user id and item id. Likes are tracked in
 * a local ZanDBManager table keyed by item id, and lickedCount mirrors the shown like count.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.bean.Sections;
import com.velnovo.beauty.biz.ZanDBManager;
import com.velnovo.beauty.biz.ZanInfo;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.UserAddress;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HttpUtil;
import com.velnovo.beauty.util.HttpUtils1;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试用详情页面上半部分holder
 */
public class TestInfoTopHolder extends BaseHolder<Object> implements View.OnClickListener {
	/**
	 * Host used for toasts, intents and HTTP callbacks; when it is null the apply request is
	 * skipped.
	 */
	private Activity activity;
	private ArrayList<ZanInfo> infoList;
	private LinearLayout pie_item_content_content_linearlayout, pie_item_content_comment_ll;
	private CircleImageView pie_item_content_content_circleview;
	private TextView pie_item_content_content_commentcount, pie_item_content_name, pie_item_content_time, pie_item_content_content_likecount;
	private List<Sections> sections;
	private TextView tv_snsitemcontentitem_text, tv_rank, tv_test_apply_info;
	private ImageView iv_snsitemcontentitem_img, pie_item_content_likeit;
	private Button tv_test_apply_state;
	private Intent intent;
	/**
	 * Filled only while the comment bar is visible, and incremented locally on each like.
	 */
	private Integer lickedCount;
	private int productScore;
	private ZanDBManager dbManager;
	private NewPlayAllBean newPlayAllBean;
	public TestInfoTopHolder(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	protected View initView() {
		View view = View.inflate(UIUtils.getContext(), R.layout.testinfotopitem, null);
		pie_item_content_content_linearlayout = (LinearLayout) view.findViewById(R.id.pie_item_content_content_linearlayout);
		pie_item_content_content_commentcount = (TextView) view.findViewById(R.id.pie_item_content_content_commentcount);
		pie_item_content_content_likecount = (TextView) view.findViewById(R.id.pie_item_content_content_likecount);
		pie_item_content_comment_ll = (LinearLayout) view.findViewById(R.id.pie_item_content_comment_ll);
		tv_test_apply_state = (Button) view.findViewById(R.id.bt_now_apply);
		tv_test_apply_info = (TextView) view.findViewById(R.id.tv_test_apply_info);
		pie_item_content_likeit = (ImageView) view.findViewById(R.id.pie_item_content_likeit);
		return view;
	}

	@Override
	protected void refreshUI(Object datas) {
		// Comments1 data is ignored here; any other non-null value is cast to NewPlayAllBean.
		if(datas != null && !(datas instanceof Comments1)){
			newPlayAllBean = (NewPlayAllBean) datas;
			// An empty status falls back to "1", so such an item shows the apply button; a
			// non-numeric status throws NumberFormatException.
			Integer status = Integer.valueOf(TextUtils.isEmpty(newPlayAllBean.status) ? "1" : newPlayAllBean.status);
			pie_item_content_comment_ll.setVisibility(((status==4) || (status==3)) ? View.GONE : View.VISIBLE);
			if(pie_item_content_comment_ll.getVisibility() == View.VISIBLE){
				 // likeit_count must be numeric text for Integer.valueOf to succeed.
				 lickedCount = Integer.valueOf(newPlayAllBean.likeit_count);
				 pie_item_content_content_commentcount.setText(newPlayAllBean.comment_count);
		         pie_item_content_content_likecount.setText(newPlayAllBean.likeit_count);
			}
			sections = newPlayAllBean.section;
			tv_test_apply_info.setText(newPlayAllBean.description);
			// The sections are rebuilt first, then touchLiked creates the dbManager that onClick
			// later reads, and the apply listener is set before setStatus styles the button.
			addImg(sections);
			touchLiked();
			event();
			setStatus(status);
		}
	}
	
	/**
	 * Status 1 shows the apply button and switches it to the applied style when the stored flag is
	 * present. Statuses 2 and 3 hide it, and 4 shows it in the ended style. Any other value leaves
	 * the button exactly as the previous bind left it.
	 */
	private void setStatus(int status) {
		switch (status) {
		case 1:
			tv_test_apply_state.setVisibility(View.VISIBLE);
			UIUtils.btnShape(tv_test_apply_state, "立即申请");
			if(!TextUtils.isEmpty(UIUtils.getUserID())){
				SharedPreferences userInfoNormal = UIUtils.getUserInfoNormal(UIUtils.getUserID());
				// The key is "USER" + userId + itemId and the stored value is userId + itemId; for
				// user "12" and item "7" the key is "USER127" and the value is "127".
				String isCheck = userInfoNormal.getString("USER" + UIUtils.getUserID() + newPlayAllBean.id, "");
				if(!TextUtils.isEmpty(isCheck)){
					if(isCheck.equalsIgnoreCase(UIUtils.getUserID() + newPlayAllBean.id)){
						UIUtils.btnShapeSelect(tv_test_apply_state, "已申请");
					}
				}
			}
			break;
		case 2:
			tv_test_apply_state.setVisibility(View.GONE);
			break;
		case 3:
			tv_test_apply_state.setVisibility(View.GONE);
			break;
		case 4:
			tv_test_apply_state.setVisibility(View.VISIBLE);
			UIUtils.btnShapeSelect(tv_test_apply_state, "已结束");
			break;
		default:
			break;
		}
	}
	
	private void event() {
		tv_test_apply_state.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				//从积分接口中拿到积分类容
				int score = Integer.valueOf(UIUtils.getUserInfo().getString("score", "0"));
				//在这里判断当前用户的积分是否能够报名
				productScore = Integer.valueOf(TextUtils.isEmpty(newPlayAllBean.scoreprice) ? "0" : newPlayAllBean.scoreprice);
				// The order matters: login is checked first, then the score, read from user info
				// with a default of "0", is compared against scoreprice, which defaults to 0 when
				// empty. For a score of 50 against a price of 80, the user is sent to UserAddress
				// with state "-1" instead of applying.
				if(TextUtils.isEmpty(UIUtils.getUserID())){
					ToastUtils.show(activity, "请登录");
					intent = new Intent(activity, LoginActivity.class);
					UIUtils.startActivityNextAnim(intent, activity);
				} else if(score < productScore){
					intent = new Intent(activity, UserAddress.class);
					intent.putExtra("state", "-1");
					intent.putExtra("applyscore", TextUtils.isEmpty(newPlayAllBean.scoreprice) ? "0" : newPlayAllBean.scoreprice);
					UIUtils.startActivityNextAnim(intent, activity);
				}else{
					if(activity != null){
						// The URL is GlobConsts.APPLYTRY formatted with the user id, then the item
						// id; the reply arrives in getResult.
						new HttpUtils1(activity, String.format(GlobConsts.APPLYTRY, UIUtils.getUserID(), newPlayAllBean.id)){
							private BeautyPieBeanPosts posts;

							@Override
							public void getResult(int statusCode, String content) {
								if(statusCode == 200){
									// On a positive check the applied flag is saved, the button is
									// restyled, and UserAddress is opened with the score price but
									// no state extra.
									boolean isRight = UIUtils.checkJsonTwo(content);
									if(isRight){
										UIUtils.getUserInfoNormal(UIUtils.getUserID()).edit().putString("USER" + UIUtils.getUserID() + newPlayAllBean.id, UIUtils.getUserID() + newPlayAllBean.id).commit();
										UIUtils.btnShapeSelect(tv_test_apply_state, "已申请");
										intent = new Intent(activity, UserAddress.class);
										intent.putExtra("applyscore", TextUtils.isEmpty(newPlayAllBean.scoreprice) ? "0" : newPlayAllBean.scoreprice);
										UIUtils.startActivityNextAnim(intent, activity);
									}else{
										// The server's "already applied" message is treated like a
										// success for the local flag, so later refreshes still
										// show the applied style.
										if("申请失败，已经申请过".equalsIgnoreCase(UIUtils.getResult(content))){
											UIUtils.getUserInfoNormal(UIUtils.getUserID()).edit().putString("USER" + UIUtils.getUserID() + newPlayAllBean.id, UIUtils.getUserID() + newPlayAllBean.id).commit();
											UIUtils.btnShapeSelect(tv_test_apply_state, "已申请");
											ToastUtils.show(activity, "申请失败，已经申请过");
										}else{
											// Any other failure puts the button in the plain style
											// with the in-progress label and shows the server's
											// message.
											UIUtils.btnShape(tv_test_apply_state, "申请中");
											ToastUtils.show(activity, "申请失败" + UIUtils.getResult(content));
										}
									}
								} else {
									ToastUtils.show(activity, "服务器连接失败");
								}
								
							}
							
						};
						
					}	
				}
			}
		});
	}
	
	/**
	 * Looks up this item id in the local like table and picks the liked or unliked background. It
	 * also registers this holder as the icon's click listener.
	 */
	private void touchLiked(){
		infoList = new ArrayList<ZanInfo>();
		dbManager = new ZanDBManager(UIUtils.getContext());
		infoList = dbManager.searchData(newPlayAllBean.id);
		if(infoList.size()==0){
			//点赞情况,未点赞,否则点赞红色
			pie_item_content_likeit.setBackgroundResource(R.drawable.sns_likeit);       
		}else{//点赞情况 判断是否已经点赞 
			// Each entry overwrites the background, so the last entry in the list decides the
			// icon.
			for(ZanInfo x: infoList){
				if(x.id.equals(newPlayAllBean.id)){
					pie_item_content_likeit.setBackgroundResource(R.drawable.zan2);//以点赞          
				}else{
					pie_item_content_likeit.setBackgroundResource(R.drawable.sns_likeit);//没有点赞
				}
			}
		}
		pie_item_content_likeit.setOnClickListener(this);
	}
	
	/**
	 * Children are cleared first so that rebinding does not stack duplicate views. A section whose
	 * kind is "txt" (case-insensitive) becomes a linked text view, and any other kind is treated
	 * as an image URL. For example, sections [txt, img, txt] produce three children in that order.
	 */
	private void addImg(final List<Sections> sections) {
		if(pie_item_content_content_linearlayout.getChildCount()>0){
			pie_item_content_content_linearlayout.removeAllViews();
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < sections.size(); i++) {
			// Copied into a final local so the long-click listener reads its own section.
			final int position = i;
			if("txt".equalsIgnoreCase(sections.get(i).kind)){
				View txtView = View.inflate(UIUtils.getContext(), R.layout.pie_item_content_item_txt, null);
				tv_snsitemcontentitem_text = (TextView) txtView.findViewById(R.id.text_pie_item_content_item_txt);
				UIUtils.showDlgWithLinkText(activity, tv_snsitemcontentitem_text, sections.get(i).content);
				pie_item_content_content_linearlayout.addView(txtView, params);
			} else{
				View imgView = View.inflate(UIUtils.getContext(), R.layout.pie_item_content_item_img, null);
				iv_snsitemcontentitem_img = (ImageView) imgView.findViewById(R.id.image_pie_item_content_item_img);
				iv_snsitemcontentitem_img.setOnLongClickListener(new View.OnLongClickListener() {
					
					@Override
					public boolean onLongClick(View v) {
						// A long press loads the image synchronously and hands the bitmap to a
						// popup; returning true consumes the event.
						Bitmap bmp = UIUtils.getInstance().loadImageSync(StringUrlUtils.getStringUrl(sections.get(position).content), PictureOption.getSimpleOptions());
						BitmapUtil.showPop(v, activity, bmp);
						return true;
					}
				});
				UIUtils.getInstance()
				.displayImage(StringUrlUtils.getStringUrl(sections.get(position).content), 
						iv_snsitemcontentitem_img, PictureOption.getSimpleOptions());
				pie_item_content_content_linearlayout.addView(imgView, params);
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pie_item_content_content_likecount:
		case R.id.pie_item_content_likeit:
			try{
				infoList = new ArrayList<ZanInfo>();
				infoList = dbManager.searchData(newPlayAllBean.id);
				// When the item is not in the local table, the like request is sent and the id is
				// stored. The count and icon change immediately, without waiting for the request's
				// outcome.
				if(infoList.size()==0){//点赞数据库还没有存这条信息
					HttpUtil.sendMsg(activity, String.format(GlobConsts.LIKEIT, newPlayAllBean.id), "点赞成功", "点赞失败");
					//数据库添加数据
					ArrayList<ZanInfo> zanAdd = new ArrayList<ZanInfo>();
					ZanInfo odd = new ZanInfo();
					odd.id = newPlayAllBean.id;
					odd.title = newPlayAllBean.id;
					zanAdd.add(odd);
					dbManager.add(zanAdd);
					lickedCount++;
					pie_item_content_content_likecount.setText(""+String.valueOf(lickedCount));
					//点赞情况,数据库存这条信息之，显示点赞红色
					pie_item_content_likeit.setBackgroundResource(R.drawable.zan2);
				}else{//数据库已有此id，查看是否点赞
					// A matching id shows the already-liked toast and stops the loop. Each
					// non-matching entry sends another like request and increments the count
					// again.
					for(ZanInfo a:infoList){
						if(a.id.equals(newPlayAllBean.id)){
							Toast.makeText(UIUtils.getContext(), "已赞", Toast.LENGTH_SHORT).show();
							break;
						}else{
							HttpUtil.sendMsg(activity, String.format(GlobConsts.LIKEIT, newPlayAllBean.id), "点赞成功", "点赞失败");
							lickedCount++;
							pie_item_content_content_likecount.setText("赞 "+String.valueOf(lickedCount));
							pie_item_content_likeit.setBackgroundResource(R.drawable.zan2);
						}
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		
	}
	
	/**
	 * Shared by every instance and created lazily on the first sendMsg call.
	 */
	private static AsyncHttpClient client;
	/**
	 * Issues a GET to path. When "result" equals "ok", the same applied flag as the apply flow is
	 * stored, the button is marked and successContent is shown. Otherwise failContent is shown
	 * with the result appended. The context is cast to Activity for the toasts.
	 */
	public void sendMsg(final Context activity, String path, final String successContent, final String failContent){
		if(client == null){
			client = new AsyncHttpClient();
		}
		client.get(path, new AsyncHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if(responseBody!=null){
					String msg;
					try {
						msg = new String(responseBody);
						JSONObject jsonobject = new JSONObject(msg);
						// getString throws JSONException when "result" is missing, which leads to
						// the data error toast below.
						String result = jsonobject.getString("result");
						if(jsonobject != null){
							if("ok".equalsIgnoreCase(result)){
								UIUtils.getUserInfoNormal(UIUtils.getUserID()).edit().putString("USER" + UIUtils.getUserID() + newPlayAllBean.id, UIUtils.getUserID() + newPlayAllBean.id).commit();
								UIUtils.btnShapeSelect(tv_test_apply_state, "已申请");
								ToastUtils.show((Activity) activity, successContent);
							}else{
								ToastUtils.show((Activity) activity, failContent + ":" + result);
							}	
						}
					} catch (JSONException e) {
						e.printStackTrace();
						 ToastUtils.show((Activity) activity, "数据异常");
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// Any transport or HTTP failure just shows failContent.
				ToastUtils.show((Activity) activity, failContent);
			}
			
		});
	}
}
