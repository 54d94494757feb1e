/*
 * Binds a JSON array of photo posts to list rows, each showing an image, author avatar and name,
 * relative time, comment and like counts, and a like button. getView fills a recycled row from one
 * post and attaches click handlers. The image opens a full-screen popup, and the like area either
 * sends a signed-out user to login or records the like. Likes are stored locally through
 * ZanDBManager and reported to the server by addzan_btn. The async response sets stata and posts
 * message 0 to handler, which shows a toast on the handler's thread.
 */
package com.velnovo.beauty.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.biz.ZanDBManager;
import com.velnovo.beauty.biz.ZanInfo;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.ShowImagePopupWindow;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyPhoto extends BaseAdapter {
	private ArrayList<ZanInfo> infoList;
	
	/**
	 * Replaced with a new manager on every getView call; click listeners read this field when
	 * clicked, not when bound.
	 */
	private ZanDBManager dbManager;
	
	Boolean isclick = true;

	JSONArray mPosts;

	private final LayoutInflater mLayoutInflater;

	ViewHolder vh;

	Context mcontext;

	private AsyncHttpClient client;

	private Random mRandom;
	/**
	 * Status string from the latest like response, written in the HTTP callback and read by
	 * handler for message 0.
	 */
	private String stata;

	/**
	 * Created with no Looper argument, so it is bound to the thread that constructs the adapter,
	 * and message 0 is handled there.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				if ("ok".equals(stata)) {
					Toast.makeText(mcontext, "赞", Toast.LENGTH_SHORT).show();
				}

			}
		}
	};

	public MyPhoto(Context context, int textViewResourceId, JSONArray array) {
		super();
		this.mPosts = array;

		mLayoutInflater = LayoutInflater.from(context);

		mcontext = context;

		mRandom = new Random();

		client = new AsyncHttpClient();

	}

	@Override
	public int getCount() {
		return this.mPosts.length();
	}

	/**
	 * Returns the position itself, boxed, rather than the post JSON; callers must index mPosts
	 * themselves.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("UseValueOf")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Integer position1 = new Integer(position);

		// Inflates and wires a new holder only when there is no row to recycle; otherwise the
		// holder stored as the view tag is reused.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.myphoto, parent,
					false);

			vh = new ViewHolder();
			/** 获取屏幕宽度 */
			screenWidth = ((Activity) mcontext).getWindowManager()
					.getDefaultDisplay().getWidth();
			// Square image sized to half the screen width minus a 30 px margin; for example, a
			// 1080 px screen gives (1080 - 30) / 2 = 525 px per side.
			lp = new LinearLayout.LayoutParams((screenWidth - 30) / 2,
					(screenWidth - 30) / 2);

			vh.name = (TextView) convertView.findViewById(R.id.tv_name);

			vh.namelogo = (ImageView) convertView
					.findViewById(R.id.com_imagepho);

			vh.postDatetime = (TextView) convertView
					.findViewById(R.id.tv_date_time);

			vh.img = (ImageView) convertView.findViewById(R.id.imageView2);
			vh.img.setLayoutParams(lp);

			vh.txt = (TextView) convertView.findViewById(R.id.textViewMemo);

			vh.llinearlayout1 = (LinearLayout) convertView
					.findViewById(R.id.llinearlayout1);

			vh.llinearlayout2 = (LinearLayout) convertView
					.findViewById(R.id.llinearlayout2);

			vh.comment_count = (TextView) convertView
					.findViewById(R.id.tv_comment_count);

			vh.likeit_count = (TextView) convertView
					.findViewById(R.id.tv_like_count);

			vh.ibtn_comment = (ImageButton) convertView
					.findViewById(R.id.ibtn_comment);

			vh.ibtn_like = (ImageButton) convertView
					.findViewById(R.id.ibtn_like);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Clears every field and listener before binding, so a recycled row never keeps the
		// previous post's data if a JSON lookup below throws.
		vh.img.setImageDrawable(null);
		vh.namelogo.setImageDrawable(null);
		vh.img.setOnClickListener(null);
		vh.llinearlayout1.setOnClickListener(null);
		vh.txt.setText("");
		vh.name.setText("");
		vh.postDatetime.setText("");
		vh.comment_count.setText("");
		vh.likeit_count.setText("");
		vh.ibtn_like.setBackgroundResource(R.drawable.zan);

		try {

			JSONObject p = mPosts.getJSONObject(position1);

			vh.txt.setText(p.getString("content"));

			// Takes the first attachment's large image URL; a post without attachments throws
			// here, and the rest of the row stays blank.
			final String imgUrl = p.getJSONArray("attachments")
					.getJSONObject(0).getJSONObject("images")
					.getJSONObject("large").getString("url");

			UIUtils.getInstance().displayImage(imgUrl, vh.img,
					PictureOption.getSimpleOptions());

			// The URL is captured as a final local, so each row's popup shows its own image; the
			// popup anchors to a view looked up in the hosting Activity.
			vh.img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popupWindow = new ShowImagePopupWindow(mcontext, imgUrl,
							itemsOnClick);
					popupWindow.setWindowLayoutMode(
							android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
							android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
					popupWindow.showAtLocation(
							(View) ((Activity) mcontext)
									.findViewById(R.id.showshowImage),
							Gravity.CENTER, 0, 0);
				}
			});

			String avatar = p.getJSONObject("author").getJSONObject("avatar")
					.getString("96");
			
			UIUtils.getInstance().displayImage(avatar, vh.namelogo,
					PictureOption.getSimpleOptions());

			vh.name.setText(p.getJSONObject("author").getString("nickname"));

			vh.postDatetime.setText(TimeFormat.getStandardDate(p
					.getString("modified")));
			vh.comment_count.setText(p.getString("comment_count"));
			// The like count is element 0 of custom_fields.likeit, shown as its string form.
			vh.likeit_count.setText(p.getJSONObject("custom_fields")
					.getJSONArray("likeit").get(0)
					+ "");
			final int postId = p.getInt("id");

			vh.ibtn_comment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			// 取到本地Db
			infoList = new ArrayList<ZanInfo>();
			// Rows returned for this post id decide the initial like icon: zan1 if an entry's id
			// matches, otherwise zan.
			dbManager = new ZanDBManager(mcontext);
			infoList = dbManager.searchData(p.getString("id"));

			if (infoList.size() == 0) {
				vh.ibtn_like.setBackgroundResource(R.drawable.zan);
			} else {
				// Each matching entry overwrites the icon, so the last entry in the list decides
				// the final state.
				for (ZanInfo bookId : infoList) {
					if (bookId.id.equals(String.valueOf(postId))) {
						vh.ibtn_like.setBackgroundResource(R.drawable.zan1);
					} else {

						vh.ibtn_like.setBackgroundResource(R.drawable.zan);
					}
				}
			}

			// Reads p, dbManager and mcontext when clicked; p is the same JSONObject held in
			// mPosts, so updates made here survive rebinding.
			vh.llinearlayout1.setOnClickListener(new View.OnClickListener() {

				private ArrayList<ZanInfo> infoList;

				@Override
				public void onClick(View v) {
					// An empty stored id counts as signed out and opens LoginActivity without
					// touching the database.
					String user_id = mcontext.getSharedPreferences("user", 0)
							.getString("id", "");
					try {
						if (user_id.equals("") || user_id == null) {
							Intent intent = new Intent(mcontext,
									LoginActivity.class);
							mcontext.startActivity(intent);
							return;
						} else {
							// 检查数据库中是否有该id
							// 取到本地Db
							infoList = new ArrayList<ZanInfo>();

							infoList = dbManager.searchData(String.valueOf(p
									.getInt("id")));

							// A stored entry with the same id only sets the liked icon; any other
							// case records the like and bumps the count.
							if (infoList.size() != 0) {
								for (ZanInfo bookId : infoList) {
									// 如果有该id，不操作数据库

									if (bookId.id.equals(p.getString("id"))) {
										if (v instanceof LinearLayout) {
											LinearLayout LinearLayout = (LinearLayout) v;
											ImageButton imageButton1 = (ImageButton) LinearLayout
													.getChildAt(0);
											imageButton1
													.setBackgroundResource(R.drawable.zan1);
											return;
										}
									} else {
										// 如果没有,添加id至数据库
										addzan_btn(v, p.getInt("id"),
												p.getString("content"));
										if (v instanceof LinearLayout) {
											LinearLayout LinearLayout = (LinearLayout) v;
											ImageButton imageButton1 = (ImageButton) LinearLayout
													.getChildAt(0);
											imageButton1
													.setBackgroundResource(R.drawable.zan1);

											TextView tv_zancount = (TextView) LinearLayout
													.getChildAt(1);

											// Assumes likeit[0] is a numeric String; for example
											// "5" becomes 6 and is shown as "6". A non-String
											// value throws ClassCastException, which the catch
											// below swallows.
											int count = Integer.parseInt((String) p
													.getJSONObject(
															"custom_fields")
													.getJSONArray("likeit")
													.get(0))
													+ 1;
											tv_zancount.setText(String
													.valueOf(count));
											// Writes the new count back into the post JSON so a
											// later getView shows it instead of the old value.
											p.getJSONObject("custom_fields")
													.getJSONArray("likeit")
													.put(0, String.valueOf(count));
										}
									}
								}
							} else {
								// 如果没有,添加id至数据库
								addzan_btn(v, p.getInt("id"),
										p.getString("content"));
								if (v instanceof LinearLayout) {
									LinearLayout LinearLayout = (LinearLayout) v;
									ImageButton imageButton1 = (ImageButton) LinearLayout
											.getChildAt(0);
									imageButton1
											.setBackgroundResource(R.drawable.zan1);

									TextView tv_zancount = (TextView) LinearLayout
											.getChildAt(1);

									int count = Integer.parseInt((String) p
											.getJSONObject("custom_fields")
											.getJSONArray("likeit").get(0)) + 1;
									tv_zancount.setText(String.valueOf(count));
									p.getJSONObject("custom_fields")
											.getJSONArray("likeit")
											.put(0, String.valueOf(count));
								}
							}
						}
						isclick = false;
					} catch (Exception e) {
						e.printStackTrace();
					}
					isclick = false;
				}
			});
			

			vh.namelogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

			

		} catch (Exception e) {
			// Any missing key or type mismatch in the post stops binding at that point; the row is
			// still returned with the fields reset above.
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Saves one ZanInfo (post id and content as title) to the local database, then requests the
	 * server like endpoint for that post.
	 */
	protected void addzan_btn(View v, int postid, String content) {
		ArrayList<ZanInfo> infoList = new ArrayList<ZanInfo>();
		ZanInfo m = null;
		
		m = new ZanInfo();
		m.id = String.valueOf(postid);
		m.title = content;
		infoList.add(m);
		
		
		// The local record is written before the request, and onFailure does nothing, so it stays
		// even if the server call fails.
		dbManager.add(infoList);
		

		// 更新赞的服务器数据
		
		String url = String
				.format("http://api.example/beauty/index.php?json=posts.likeit&post_id=%s",
						postid);
		client.get(url, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A body that is not JSON or lacks "status" leaves stata null, so message 0
				// produces no toast.
				JSONObject jsonObject;
				try {
					String jsonString = new String(responseBody);
					jsonObject = new JSONObject(jsonString);
					// If the body is not JSON with a "status", stata is cleared and the message is
					// still sent.
					stata = jsonObject.getString("status");
				} catch (Exception e) {
					stata = null;
					e.printStackTrace();
				}

				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				
			}
		});

	}

	/**
	 * Written during inflation and shared by all rows; the width is read from the context cast to
	 * Activity.
	 */
	private int screenWidth;
	LinearLayout.LayoutParams lp;

	/**
	 * Caches the row's child views so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView img, namelogo;
		TextView txt, name, comment_count, likeit_count,
				postDatetime;
		LinearLayout llinearlayout1, llinearlayout2;

		ImageButton ibtn_comment, ibtn_like;
	}

	/**
	 * Converts a "yyyy-MM-dd HH:mm:ss" time into text relative to now. For example, 90 000 ms ago
	 * gives mill 90, minute ceil(1.5)=2, hour 1 and day 1, so the minute branch yields "2分钟" and
	 * then the suffix "前".
	 */
	public static String getStandardDate(String timeStr) {

		StringBuffer sb = new StringBuffer();

		SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dt = sfd.parse(timeStr);
			long t = dt.getTime();
			long time = System.currentTimeMillis() - t;
			// time / 1000 is long division, so the ceil has no effect and the seconds value is
			// truncated; the other units divide by floats and do round up.
			long mill = (long) Math.ceil(time / 1000);// 秒前
			long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前
			long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时
			long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前

			// Each unit must exceed 1 before it is chosen; values of exactly 24 hours, 60 minutes
			// or 60 seconds are shown as one of the next larger unit.
			if (day - 1 > 0) {
				sb.append(day + "天");
			} else if (hour - 1 > 0) {
				if (hour >= 24) {

					sb.append("1天");
				} else {
					sb.append(hour + "小时");
				}
			} else if (minute - 1 > 0) {
				if (minute == 60) {
					sb.append("1小时");
				} else {
					sb.append(minute + "分钟");
				}
			} else if (mill - 1 > 0) {
				if (mill == 60) {
					sb.append("1分钟");
				} else {
					sb.append(mill + "秒");
				}
			} else {
				sb.append("刚刚");
			}
			// Every result except "刚刚" gets the "前" suffix; a parse failure returns the empty
			// builder.
			if (!sb.toString().equals("刚刚")) {
				sb.append("前");
			}
		} catch (Exception e) {
			// unparsable time: return whatever has been built so far
		}
		return sb.toString();
	}

	

	protected ShowImagePopupWindow popupWindow;

	/**
	 * Any click inside the popup dismisses it before the id is checked.
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {

			popupWindow.dismiss();

			switch (v.getId()) {
			case R.id.showImage:

				popupWindow.dismiss();

				break;

			}

		}

	};

}
