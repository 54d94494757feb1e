/*
 * Drives the header of a play-all entry: view count, formatted date, a screen-wide square poster,
 * a looping frame animation and a favorite button. Favorite state is kept in a local
 * StoreDBManager table keyed by the entry id. refreshUI reads that table through isStory to choose
 * the button image. A click from a logged-in user runs isStory with isClick false, which sends a
 * favorite or unfavorite request. The BaseProtect callbacks update the table, show a toast and
 * post a message to hand, which swaps the button drawable.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.BaseProtect;
import com.velnovo.beauty.bean.PlayAllBean;
import com.velnovo.beauty.biz.StoreDBManager;
import com.velnovo.beauty.biz.StoreInfo;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayHeaderHolder extends BaseHolder<Object> {
	/**
	 * This field is bound to tv_top_count and holds the view count, not a title.
	 */
	private TextView mTvTitle;
	private FrameLayout.LayoutParams frame;
	private LinearLayout llVideoHeder;
	private Activity activity;
	private ImageButton playAllAddStoreIbtn;
	private AnimationDrawable recordingTransition;
	private StoreDBManager dbManager;
	private BaseProtect base;
	/**
	 * True while isStory should only display state. The click handler clears it for exactly one
	 * isStory call.
	 */
	private boolean isClick=true;
	private TextView tvTopTime;
	private ImageView mRbStars;
	private PlayAllBean data;
	private ImageView ivHeader;

	public PlayHeaderHolder(Activity activity) {
		this.activity = activity;

	}

	@Override
	protected View initView() {
		View view = View
				.inflate(UIUtils.getContext(),
						R.layout.activity_playall_item_header,
						null);
		mTvTitle = (TextView) view.findViewById(R.id.tv_top_count);
		tvTopTime = (TextView) view.findViewById(R.id.tv_top_time);
		llVideoHeder = (LinearLayout) view.findViewById(R.id.ll_video_heder);
		playAllAddStoreIbtn = (ImageButton) view
				.findViewById(R.id.play_all_add_store_ibtn);
		mRbStars = (ImageView) view.findViewById(R.id.play_rowor);
		ivHeader = (ImageView) view.findViewById(R.id.iv_header);
		// One manager is shared by isStory and both server callbacks.
		dbManager = new StoreDBManager(UIUtils.getContext());
		mRbStars.setBackgroundResource(R.drawable.remote_recording_transition);// 设置图片放到资源文件的drawable文件夹下面
		// The cast needs remote_recording_transition to be an animation-list drawable. start
		// begins its frame loop as soon as the view is built.
		recordingTransition = (AnimationDrawable) mRbStars.getBackground();
		recordingTransition.start();
		event();
		return view;
	}

	private void event() {
		playAllAddStoreIbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clicks from a user who is not logged in do nothing. isClick is restored as soon
				// as isStory returns; the later server replies do not read it.
				if (UIUtils.isLogin()) {
					isClick=false;
					isStory();
					isClick=true;
				}
			}
		});
	}

	/**
	 * Measuring with 0 (MeasureSpec UNSPECIFIED) yields the image's natural height, not its
	 * laid-out one. Returns 0 if initView has not run yet.
	 */
	public int llSecondSize(){
		int height=0;
		if (ivHeader!=null) {
			ivHeader.measure(0, 0);
			height=ivHeader.getMeasuredHeight();
		}
		return height;
	}
	/**
	 * Returns 46 dp converted to pixels by UIUtils.dip2px, whatever size mRbStars measures to.
	 */
	public int getHeaderBottem() {
		mRbStars.measure(0, 0);
		return UIUtils.dip2px(46);
	}

	// With isClick set, only refreshes the button state; otherwise toggles the favorite
	private void isStory() {
		UIUtils.getUserID();
		// An empty result means the entry is not stored locally. A display call then shows the
		// plain image; a click sends a favorite request.
		ArrayList<StoreInfo> stor = dbManager.searchData(String.valueOf(data.getId()));
		if (stor.size() == 0) {
			if (isClick) {
				hand.sendEmptyMessage(1);
			}else {
				ADD_MAKEUP(UIUtils.getUserID(),
						String.valueOf(data.getId()), data
								.getTitle());
				// setBackgroundColor replaces the pressed drawable just set with solid red_tao.
				// The button keeps that color until a server reply posts message 0.
				playAllAddStoreIbtn.setBackgroundResource(R.drawable.play_storeup_press);
				playAllAddStoreIbtn.setBackgroundColor(UIUtils.getColor(R.color.red_tao));
				
			}
		} else {
			// Each returned row is handled on its own. A matching id shows the pressed image, or
			// unfavorites on a click. Any other id shows the plain image, or sends a favorite
			// request on a click.
			for (StoreInfo k : stor) {
				if (String.valueOf(data.getId()).equals(k.id)) {
					if (isClick) {
						hand.sendEmptyMessage(0);

					} else {
						delete_makeup(UIUtils.getUserID(),
								String.valueOf(data.getId()), data
										.getTitle());

					}

				} else {
					if (isClick) {
						hand.sendEmptyMessage(1);
					}else {

						ADD_MAKEUP(UIUtils.getUserID(),
								String.valueOf(data.getId()), data
										.getTitle());

					}

				}
			}
		}
	}

	/**
	 * Message 0 shows the favorited image and message 1 the plain one; other codes are ignored.
	 * The Handler is bound to the looper of the thread that constructs the holder.
	 */
	Handler hand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				playAllAddStoreIbtn.setBackgroundResource(R.drawable.play_storeup_press);
			} else if(msg.what == 1){
				playAllAddStoreIbtn.setBackgroundResource(R.drawable.play_storeup);
			}
		}
	};

	private void delete_makeup(String userID2, String valueOf,
			String title2) {

		base = new BaseProtect(String.format(
				"http://media-host.example/beauty/data.php?method=unfavorite&userid=%s&postid=%s", userID2, valueOf),
				"stor.txt", activity) {

			@Override
			public void getData(String jsonObject1, int statusCode) {
				try {
					JSONObject jsonObject = new JSONObject(jsonObject1);
					// Only status 200 with result ok (case ignored) deletes the local row and
					// resets the button. Other statuses do nothing, and a body that is not JSON or
					// lacks result shows the network-error toast.
					if (statusCode == 200) {
						if ("ok".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							ToastUtils.show(activity,
									"取消收藏");
							dbManager.delData(valueOf);
							hand.sendEmptyMessage(1);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.show(activity, "网络异常");

				}
			}
		};
	}

	protected void ADD_MAKEUP(String userid, final String id, String title2) {
		// The StoreInfo is built before the request so the success callback can store it. Its id
		// comes from the data field, which the click path also passes as id.
		final ArrayList<StoreInfo> storInfos = new ArrayList<StoreInfo>();
		final StoreInfo m = new StoreInfo();
		m.id = String.valueOf(data.getId());
		m.title = title2;

		base = new BaseProtect(String.format(
				"http://media-host.example/beauty/data.php?method=favorite&userid=%s&postid=%s", userid, id),
				"stor.txt", activity) {

			@Override
			public void getData(String jsonObject1, int statusCode) {
				try {
					JSONObject jsonObject = new JSONObject(jsonObject1);
					// On success the row is written to the local table and message 0 marks the
					// button as favorited. Any other status or result shows the network-error
					// toast.
					if (statusCode == 200 && "ok".equalsIgnoreCase(jsonObject
							.getString("result"))) {
						storInfos.add(m);
						dbManager.add(storInfos);
						ToastUtils.show(activity, "收藏");
						hand.sendEmptyMessage(0);
					} else {
						ToastUtils.show(activity, "网络异常");
					}

				} catch (JSONException e) {

					ToastUtils.show(activity, "网络异常");
					e.printStackTrace();
				}
			}
		};
	}

	@Override
	protected void refreshUI(Object datas) {
		// The bean must be stored before isStory runs, because isStory and the later click both
		// read this field. isClick is true here, so the call only picks the image.
		data = (PlayAllBean) datas;

		isStory();
		mTvTitle.setText(data.getPageview() + "人围观");
		tvTopTime.setText(TimeFormat.getStandardDate(data.getDatatime()));
		// A new screen-wide square LayoutParams is built on each refresh, as in PlayBodyHolder.
		frame = new FrameLayout.LayoutParams(UIUtils.getScreenWidth(activity),UIUtils.getScreenWidth(activity));
		ivHeader.setLayoutParams(frame);
		BitmapUtil.setCircle(data.getPoster(),ivHeader);
		
	}
}
