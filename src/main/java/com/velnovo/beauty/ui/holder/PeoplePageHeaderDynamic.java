/*
 * Shows an author's header: avatar, name, rank line, fan count and description from a
 * BeautyPieBean, plus a follow button. refreshUI fills the views and then calls guanzhu, which
 * sets the button's selected state from the local AttentionDBManager record and attaches the click
 * handler. guanZhuToNet opens the login screen when no user id is stored. Otherwise it flips the
 * button optimistically, adjusts the cached "attentioncount" and posts an add or cancel request.
 * The response handlers update the fan count and the local record on success, and undo the
 * optimistic changes on failure.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.BeautyPieBean;
import com.velnovo.beauty.biz.AttentionDBManager;
import com.velnovo.beauty.biz.AttentionInfo;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.CacheUtils;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.JsonTools;
import com.velnovo.beauty.util.StringUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class PeoplePageHeaderDynamic extends BaseHolder<Object> {
	private CircleImageView img_user_icon;
	private TextView tv_name;
	private TextView tv_ranks;
	private TextView tv_fan;
	private Button bu_fan_ranks;
	private TextView tv_people_author_info;
	private String[] splits;
	private BeautyPieBean datas;
	private ImageView iv_header_img;
	private String authorid;
	private AttentionDBManager dbManager;
	private ArrayList<AttentionInfo> infoList;
	private String nickname;
	private AsyncHttpClient client;
	private Activity activity;
	private Integer followme_count_one;
	private Integer followme_count_two;

	public PeoplePageHeaderDynamic(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected View initView() {
		View view = View.inflate(UIUtils.getContext(),
				R.layout.newpeople_page_author, null);
		img_user_icon = (CircleImageView) view.findViewById(R.id.img_user_icon);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_ranks = (TextView) view.findViewById(R.id.tv_ranks);
		tv_fan = (TextView) view.findViewById(R.id.tv_fan);
		tv_people_author_info = (TextView) view
				.findViewById(R.id.tv_people_author_info);
		iv_header_img = (ImageView) view.findViewById(R.id.iv_header_img);
		bu_fan_ranks = (Button) view.findViewById(R.id.bu_fan_ranks);

		return view;

	}

	@Override
	protected void refreshUI(Object data) {
		this.datas = (BeautyPieBean) data;
		// An empty author id becomes "0", because authorid is used as a key suffix for the cached
		// fan count and for local follow-record lookups.
		authorid = TextUtils.isEmpty(datas.author.id) ? "0" : datas.author.id;

		String authorinfo = datas.author.description;
		// A description such as "Stylist\r\nTen years of work" is split on CRLF. The first line
		// goes to tv_ranks and the second becomes the intro. Without a CRLF, the whole text is the
		// intro and tv_ranks keeps its current text.
		if (!TextUtils.isEmpty(authorinfo) && authorinfo.contains("\r\n")) {
			splits = authorinfo.split("\r\n");
		}

		UIUtils.setUserHeaderRank(iv_header_img, datas.author.role);
		// INVISIBLE rather than GONE keeps the button's layout space when viewers look at their
		// own page. The id match ignores case.
		bu_fan_ranks.setVisibility(UIUtils.getUserID().equalsIgnoreCase(
				datas.author.id) ? View.INVISIBLE : View.VISIBLE);
		BitmapUtil.setCircleTwo(datas.author.avatar, img_user_icon);

		tv_name.setText(datas.author.nickname);
		if (splits != null) {
			tv_ranks.setText(splits.length == 0 || TextUtils.isEmpty(splits[0]) ? "签约老师"
					: splits[0]);
		}
		// The shown fan count is the larger of the server count and the locally cached count. For
		// example, a server count of 12 and a cached 13 after a recent follow shows 13.
		// Integer.valueOf throws on non-numeric text.
		followme_count_one = StringUtils.isEmpty(datas.author.followme_count) ? 0
				: Integer.valueOf(datas.author.followme_count);
		followme_count_two = Integer.valueOf(UIUtils.getUserInfo().getString(
						"followme_count" + authorid, "0"));
		tv_fan.setText((followme_count_one > followme_count_two ? followme_count_one: followme_count_two) + "");
		if (splits != null) {
			tv_people_author_info.setText(splits.length < 2 || TextUtils
					.isEmpty(splits[1]) ? ""	: splits[1]);// 简介
		} else {
			tv_people_author_info.setText(authorinfo);// 简介
		}
		
		guanzhu();
	}

	/**
	 * The local lookup by authorid decides the initial follow state. With several records, the
	 * last one examined sets the final state.
	 */
	private void guanzhu() {
		dbManager = new AttentionDBManager(activity);
		infoList = new ArrayList<AttentionInfo>();
		nickname = datas.author.nickname;
		infoList = dbManager.searchData(authorid);
		if (infoList.size() == 0) {
			isAttention(false);
		} else {
			for (AttentionInfo info : infoList) {
				if (authorid.equals(info.id)) {
					isAttention(true);
				} else {
					isAttention(false);
				}
			}
		}
		

		// Setting the listener on each refresh replaces any earlier one, so a click posts only
		// once.
		bu_fan_ranks.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				guanZhuToNet();
			}
		});

	}

	// 是否关注
	private void isAttention(boolean falg) {
		if (falg) {
			bu_fan_ranks.setSelected(true);
		} else {
			bu_fan_ranks.setSelected(false);
		}
	}

	private void guanZhuToNet() {
		// The button is disabled until a response handler or the login branch turns it back on,
		// which blocks repeated posts.
		bu_fan_ranks.setEnabled(false);
		String userid = UIUtils.getUserInfo().getString("id", "");
		// An empty stored id means no logged-in user, so the button is re-enabled and left
		// unselected.
		if ("".equals(userid)) {
			Intent intent = new Intent(activity, LoginActivity.class);
			UIUtils.startActivityNextAnim(intent, activity);
			bu_fan_ranks.setEnabled(true);
			isAttention(false);
		} else {
			infoList = new ArrayList<AttentionInfo>();
			infoList = dbManager.searchData(authorid);
			// With no local record, the follow is shown and counted before the server answers. The
			// add handlers subtract the 1 again if the request fails.
			if (infoList.size() == 0) {// 未关注，添加关注
				isAttention(true);
				addAttention(userid, nickname);

				int attentionCount = CacheUtils.getInt(activity,
						"attentioncount", 0);
				CacheUtils.putInt(activity, "attentioncount", ++attentionCount);
			} else {
				// The flag limits the "attentioncount" change to one step per click, even when the
				// loop visits several records.
				boolean flag = true;
				for (AttentionInfo info : infoList) {
					if (authorid.equals(info.id)) {
						isAttention(false);
						deleAttention(userid, nickname);
						int attentionCount = CacheUtils.getInt(activity,
								"attentioncount", 0);
						if (flag) {
							CacheUtils.putInt(activity, "attentioncount",
									--attentionCount);
							flag = false;
						}
					} else {
						isAttention(true);
						addAttention(userid, nickname);
						int attentionCount = CacheUtils.getInt(activity,
								"attentioncount", 0);
						if (flag) {
							CacheUtils.putInt(activity, "attentioncount",
									++attentionCount);
							flag = false;
						}
					}
				}
			}
		}
	}

	/**
	 * The client is created lazily and shared with addAttention. The URL is the GlobConsts
	 * template filled with the user id and author id.
	 */
	private void deleAttention(String userid, String teacer_nickname) {
		if (client == null)
			client = new AsyncHttpClient();
		client.post(String.format(GlobConsts.CANCEL_ATTENTION, userid,
				authorid), new AsyncHttpResponseHandler() {
			private String canclestatus;

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					String date = new String(responseBody);
					JSONObject object = new JSONObject(date);
					canclestatus = JsonTools.getCancel(object);
					// The displayed fan count is decremented, stored under
					// "followme_count"+authorid and shown again. Only after that is the local
					// follow record deleted.
					Integer tv_fan_number = Integer.valueOf(tv_fan.getText()
							.toString());
					SharedPreferences.Editor editor = UIUtils.getUserInfo().edit();
					editor.putString("followme_count" + authorid,
									String.valueOf(--tv_fan_number)).commit();
					tv_fan.setText(tv_fan_number + "");
					bu_fan_ranks.setEnabled(true);
					dbManager.delData(authorid);
					ToastUtils.show(activity, "取消关注成功");
				} catch (Exception e) {
					e.printStackTrace();
					bu_fan_ranks.setEnabled(true);
					ToastUtils.show(activity, "数据异常");
					isAttention(true);
					CacheUtils.putInt(activity, "attentioncount", CacheUtils.getInt(activity, "attentioncount", 0) + 1);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtils.show(activity, "网络异常");
				bu_fan_ranks.setEnabled(true);
				// A network failure reverts the same way as a parse error.
				isAttention(true);
				CacheUtils.putInt(activity, "attentioncount", CacheUtils.getInt(activity, "attentioncount", 0) + 1);
			}
		});

	}

	private void addAttention(String userid, String nickname) {
		final ArrayList<AttentionInfo> infoList = new ArrayList<AttentionInfo>();
		final AttentionInfo info = new AttentionInfo();
		info.id = authorid;
		info.name = nickname;
		if (client == null)
			client = new AsyncHttpClient();
		client.post(String.format(GlobConsts.ADD_ATTENTION, userid, authorid),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {
						try {
							String date = new String(responseBody);
							// Any prefix before the first "{" is dropped. If the body has no "{",
							// substring(-1) throws and the catch block rolls back.
							if (!date.startsWith("{")) 
								date = date.substring(date.indexOf("{"));
							// 校验返回的是否为 JSON
							new JSONObject(date);
							Integer tv_fan_number = Integer.valueOf(tv_fan.getText()
									.toString());
							SharedPreferences.Editor editor = UIUtils.getUserInfo().edit();
							editor.putString("followme_count" + authorid,
											String.valueOf(++tv_fan_number))
									.commit();
							tv_fan.setText(tv_fan_number + "");
							ToastUtils.show(activity, "关注成功");
							// The local record is written only after the server accepts, so
							// guanzhu sees the follow on the next refresh.
							infoList.add(info);
							dbManager.add(infoList);
							bu_fan_ranks.setEnabled(true);
						} catch (Exception e) {
							ToastUtils.show(activity, "数据异常");
							bu_fan_ranks.setEnabled(true);
							isAttention(false);
							CacheUtils.putInt(activity, "attentioncount", CacheUtils.getInt(activity, "attentioncount", 0) - 1);
						}
						
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						ToastUtils.show(activity, "网络异常");
						bu_fan_ranks.setEnabled(true);
						isAttention(false);
						CacheUtils.putInt(activity, "attentioncount", CacheUtils.getInt(activity, "attentioncount", 0) - 1);
					}
				});
	}

}
