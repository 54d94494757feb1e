/*
 * Shows one post with its comment thread: it fetches the post with its first comments, pages in
 * more comments on pull-up, and lets the user post text replies, add image comments through
 * another screen, delete their own comments and like the post. Each GET response passes through
 * goToNet into setDataToList, which fills the shared comment list, and then a message to handler
 * rebuilds the list adapter. The inner adapter draws the post as row 0 and one comment per later
 * row. Sending, liking and deleting change the list first and call the server afterwards, with
 * isSusscss1 taking back a rejected comment; each successful GET body is also cached on external
 * storage and read back when a request fails.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.velnovo.beauty.R;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.Section;
import com.velnovo.beauty.bean.SnsItemBeautyCommentsBean;
import com.velnovo.beauty.biz.ZanDBManager;
import com.velnovo.beauty.biz.ZanInfo;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.FirstPageListview.IFirstPageListviewListener;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SNSPieItemContentActivity extends Activity implements
		OnClickListener, IFirstPageListviewListener {

	private ImageView iv_comment_add_pic;
	/**
	 * Pull-to-refresh list whose callbacks land in onRefresh and onLoadMore; list positions run
	 * two ahead of comment indexes, so the comment at index i sits at position i + 2.
	 */
	private FirstPageListview list_pie_item_content;
	private SNSPieItemContentAdapter pieItemContentAdapter;
	private EditText edit_pie_item_content;
	private AsyncHttpClient client;
	/**
	 * Address of the next GET; goToNet reads it when the request starts, and a value containing
	 * "page" makes goToNet treat the response as a bare page of comments rather than the full
	 * post.
	 */
	private String url;
	private String pieId;
	private Button btn_pie_item_content_back;
	private Button btn_tv_pie_item_content_back;
	private Button send_pie_item_content_btn;
	private String pieName;
	private String mouseNickName;
	private String user_id;
	private String post_id;
	private String postid;
	private SharedPreferences user;
	private JSONObject objComment;
	private boolean isFirstIn;
	public View itemviewImg;
	/**
	 * Full post JSON, set only from a response whose url lacks "page" (or from a cached copy of
	 * one); sending a comment and adding an image both need it, and each adapter built by handler
	 * draws row 0 from it.
	 */
	private JSONObject object;
	/**
	 * Comments in display order, shared by the adapter, the network callbacks and the send and
	 * delete paths; it stays null until the first response is parsed.
	 */
	private ArrayList<SnsItemBeautyCommentsBean> snsItemBeautyCommentsBean;
	private List<Section> sections;
	private Section section;
	public ZanDBManager dbManager;
	private TreeMap tmp;
	private String userid;
	public ArrayList<ZanInfo> infoList;
	/**
	 * Like count shown on row 0; it is parsed from the post and raised locally on each like.
	 */
	private int lickedCount;
	private String path;
	private ImageView pieCommentDelete;
	private SnsItemBeautyCommentsBean snsItem;
	private int checkid;
	private TextView textView1;
	private final int TYPE_COUNT = 2;
	private String jsonString;
	/**
	 * "0" marks a top-level comment; any other value is the id of the comment being replied to. A
	 * tap on a comment sets it, and isSusscss1 and a delete reset it to "0".
	 */
	private String parent = "0";
	/**
	 * Number of extra pages requested since the last refresh; onLoadMore raises it before building
	 * the url.
	 */
	private int page = 0;
	private int paraentLocation;

	/**
	 * The url changes at once, while page and refresh are set inside the posted runnable, just
	 * before the request; setDataToList then sees refresh and clears the old comments.
	 */
	@Override
	public void onRefresh() {
		url = String.format(GlobConsts.PIEITEMURL, pieId);
		handler.post(new Runnable() {
			@Override
			public void run() {
				page = 0;
				refresh = true;
				goToNet();
			}
		});
	}

	/**
	 * page is raised before the url is built, so the first load-more after a refresh asks for page
	 * 1; the url also carries pieId and the fixed value 5.
	 */
	@Override
	public void onLoadMore() {
		page++;
		url = String.format(GlobConsts.PIEITEMURL1, pieId, 5, page);
		handler.post(new Runnable() {
			@Override
			public void run() {
				goToNet();
			}
		});
	}

	/**
	 * The starting intent must carry extras holding pieId and pieName. setData must run before
	 * event, because event attaches listeners to views that setData looks up, and the client must
	 * exist before goToNet.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pie_item_content);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		pieId = bundle.getString("pieId");
		pieName = bundle.getString("pieName");
		setData();
		event();
		// Keeps the keyboard closed when the screen opens, even though the page has a text box.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		isFirstIn = true;
		client = new AsyncHttpClient();
		// The first request uses the full-post url, so object gets set from it.
		url = String.format(GlobConsts.PIEITEMURL, pieId);
		goToNet();
	}

	/**
	 * Each call creates a new response handler, so dataIsOver starts false per request; it turns
	 * true only when setDataToList returns true without throwing, and only then is the list
	 * redrawn.
	 */
	private void goToNet() {
		client.get(url, new AsyncHttpResponseHandler() {
			private boolean dataIsOver;

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					// The raw body is written to the cache file before parsing, so the file holds
					// the latest successful response, whether a full post or a page.
					jsonString = new String(responseBody);
					WriteJsonObject.saveFile(jsonString, Environment
							.getExternalStorageDirectory()
							+ SaveAddress.SAVAADDRESSALL + "PIEITEMCONTENT");
					// A full-post response carries an object under "comments" that holds the
					// comment array; a page response is that inner object itself, which is the
					// shape setDataToList reads.
					if (!url.contains("page")) {
						object = new JSONObject(jsonString);
						objComment = object.getJSONObject("comments");
					} else if (url.contains("page")) {
						objComment = new JSONObject(jsonString);
					}
					dataIsOver = setDataToList(objComment);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Message 1 makes handler rebuild the adapter, stop the pull indicators and
				// scroll.
				if (dataIsOver) {
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			}

			// Falls back to the cached body; containing both "poster640_360" and "poster640_640"
			// is how a cached full post is told apart from a cached page.
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				try {
					jsonString = WriteJsonObject.readFile(Environment
							.getExternalStorageDirectory()
							+ SaveAddress.SAVAADDRESSALL + "PIEITEMCONTENT");
					// With nothing cached the failure only shows a toast, and the list keeps what
					// it already shows.
					if (TextUtils.isEmpty(jsonString)) {
						ToastUtils.show(SNSPieItemContentActivity.this, "网络请求失败");
						return;
					}
					// A cached full post is replayed only while no comments are shown; replaying
					// it over a filled list would append its comments a second time.
					if (jsonString.contains("poster640_360")
							&& jsonString.contains("poster640_640")
							&& snsItemBeautyCommentsBean != null
							&& snsItemBeautyCommentsBean.size() > 0) {
						ToastUtils.show(SNSPieItemContentActivity.this, "网络请求失败");
						return;
					}
					if (jsonString.contains("poster640_360")
							&& jsonString.contains("poster640_640")
							&& (snsItemBeautyCommentsBean == null || (snsItemBeautyCommentsBean
									.size() <= 0))) {
						object = new JSONObject(jsonString);
						objComment = object.getJSONObject("comments");
					} else {
						// A cached page while comments are listed was already added when it loaded.
						if (!refresh && snsItemBeautyCommentsBean != null
								&& snsItemBeautyCommentsBean.size() > 0) {
							list_pie_item_content.stopLoadMore();
							ToastUtils.show(SNSPieItemContentActivity.this, "网络请求失败");
							return;
						}
						// A cached page is parsed here only during a refresh, when it replaces the
						// list, or when no comments are shown yet.
						objComment = new JSONObject(jsonString);
					}
					dataIsOver = setDataToList(objComment);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (dataIsOver) {
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			}
		});
	}

	/**
	 * Wires the add-image button and comment taps; the send and back buttons are wired in setData
	 * instead.
	 */
	private void event() {
		iv_comment_add_pic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// object is null until a full-post response has been parsed, and AddCommentImage
				// needs the post JSON.
				if (object == null) {
					ToastUtils.show(SNSPieItemContentActivity.this, "网络请求失败");
					return;
				}
				Intent intent = new Intent(getApplicationContext(),
						AddCommentImage.class);
				intent.putExtra("object", object.toString());
				intent.putExtra("parent", parent);
				// onActivityResult handles the answer by result code 200 and its "sns2" extra, not
				// by this request code.
				startActivityForResult(intent, 0);
			}
		});
		list_pie_item_content.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Two rows come before the first comment, so tapping position 5 picks comment
				// index 3; positions 0 and 1 give a negative index and are ignored.
				checkid = position - 2;
				if (checkid < 0)
					return;
				// Example: a comment by nickname "x" puts "@x:" in the box with the cursor after
				// it, and parent becomes that comment's id, so the next send is a reply to it.
				mouseNickName = "@"
						+ snsItemBeautyCommentsBean.get(checkid)
								.getAuthorNickName() + ":";
				edit_pie_item_content.setText(mouseNickName);
				edit_pie_item_content.setSelection(mouseNickName.length());
				SNSPieItemContentActivity.this.parent = snsItemBeautyCommentsBean
						.get(checkid).getId();
			}
		});
	}

	/**
	 * pieCommentDelete is the delete view of the row being bound, so each row's view keeps the
	 * position it was bound with.
	 */
	public void deleteAttention(final int position) {
		// The listener captures position, the comment index passed in by getView, so it deletes
		// the entry that row was bound to.
		pieCommentDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deleting drops any pending reply, so the text box and parent are cleared first.
				parent = "0";
				edit_pie_item_content.setText("");
				SharedPreferences use = getSharedPreferences("user", 0);

				userid = use.getString("id", "");
				user_id = snsItemBeautyCommentsBean.get(position)
						.getAuthorId();
				post_id = snsItemBeautyCommentsBean.get(position).getId();
				// An empty id means the entry has no server id yet (a just-sent comment gets one
				// from isSusscss1 only after the submit succeeds), so nothing is removed.
				if (TextUtils.isEmpty(post_id)) {
					ToastUtils.show(SNSPieItemContentActivity.this,
							"删除帖子失败,请下拉刷新重试");
				} else {
					System.out.println("position:" + position);
					// The entry is removed and the list redrawn before the request, and neither
					// callback puts it back, so a failed delete only shows a toast.
					snsItemBeautyCommentsBean.remove(position);

					// Setting the adapter again makes the list redraw from the changed data; the
					// selection keeps the view near the row that was removed.
					list_pie_item_content.setAdapter(pieItemContentAdapter);
					list_pie_item_content.setSelection(position + 2);
					client.get(String.format(GlobConsts.DECOMMENT, post_id,
							userid), new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {
							Toast.makeText(getApplicationContext(), "删除成功",
									Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							Toast.makeText(getApplicationContext(), "网络异常",
									Toast.LENGTH_SHORT).show();
						}
					});

				}
			}
		});

	}

	/**
	 * Looks up the views and wires the back and send buttons; the send button starts with the
	 * enabled background, matching isSend = true.
	 */
	protected void setData() {
		iv_comment_add_pic = (ImageView) this.findViewById(R.id.iv_comment_add_pic);
		list_pie_item_content = (FirstPageListview) this.findViewById(R.id.list_pie_item_content);
		// Turns on pull-up loading and routes the refresh and load-more callbacks to this
		// activity.
		list_pie_item_content.setPullLoadEnable(true);
		list_pie_item_content.setFirstPageListviewListener(this);
		list_pie_item_content.setFocusable(false);
		btn_pie_item_content_back = (Button) this.findViewById(R.id.btn_pie_item_content_back);
		btn_tv_pie_item_content_back = (Button) this.findViewById(R.id.btn_tv_pie_item_content_back);
		btn_tv_pie_item_content_back.setText(pieName);
		btn_pie_item_content_back.setOnClickListener(this);
		edit_pie_item_content = (EditText) this.findViewById(R.id.edit_pie_item_content);
		send_pie_item_content_btn = (Button) this.findViewById(R.id.send_pie_item_content_btn);
		send_pie_item_content_btn.setBackgroundDrawable(getResources()
				.getDrawable(R.drawable.shape1));
		// The "user" preferences hold the logged-in user's id under "id"; sendComment,
		// deleteAttention and getView read it from there.
		user = this.getSharedPreferences("user", MODE_PRIVATE);
		send_pie_item_content_btn.setOnClickListener(this);
	}

	/**
	 * Sends only while isSend is true; sendComment turns it off first, so repeat taps do nothing
	 * until the request ends or the send is refused.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pie_item_content_back:
			this.finish();
			break;
		case R.id.send_pie_item_content_btn:
			if (isSend)
				sendComment();
			break;
		}
	}

	/**
	 * Builds a text comment, puts it at the top of the list at once and posts it through
	 * isSusscss1, which later stores its server id or takes it back. Each early exit (empty text,
	 * no login, an exception) turns the send button back on, since it was turned off at the start.
	 */
	private void sendComment() {
		setSendMessageState(false);
		snsItem = new SnsItemBeautyCommentsBean();
		if (mouseNickName != null) {
			// Drops the leading "@" and the trailing ":", so "@x:" gives the parent nickname "x".
			snsItem.setParentNickName(mouseNickName.substring(1, mouseNickName
					.length() - 1));
		}
		section = new Section();
		sections = new ArrayList<Section>();
		section.setHeight("");
		section.setWidth("");
		section.setKind("txt");
		String content = null;
		// Example: with prefix "@x:" and text "@x:hello" the content is "hello"; if the user
		// erased or edited the prefix, the whole text is sent. Text equal to "@x:" leaves empty
		// content, which is refused below.
		if (TextUtils.isEmpty(mouseNickName)
				|| !edit_pie_item_content.getText().toString()
						.startsWith(mouseNickName)) {
			content = edit_pie_item_content.getText().toString();
		} else if (edit_pie_item_content.getText().toString()
				.contains(mouseNickName)) {
			content = edit_pie_item_content.getText().toString()
					.substring(mouseNickName.length());
		}

		section.setContent(content);
		if (TextUtils.isEmpty(content)) {
			ToastUtils.show(SNSPieItemContentActivity.this, "评价内容不能为空");
			setSendMessageState(true);
		} else {
			try {
				// Without a stored user id the comment is not sent, and the login screen opens
				// instead.
				userid = user.getString("id", "");
				if (TextUtils.isEmpty(userid)) {
					ToastUtils
							.show(SNSPieItemContentActivity.this, "亲,您还没有登录哦!");
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
					setSendMessageState(true);
					return;
				}
				// The local entry takes its author fields from the stored user info, so the new
				// row shows the user's own avatar and name before the server answers.
				snsItem.setAuthorId(UIUtils.getUserInfo().getString("id", ""));
				snsItem.setAuthorNickName(UIUtils.getUserInfo().getString(
						"nickname", ""));
				snsItem.setAuthorAuthor(UIUtils.getUserInfo().getString(
						"avatar", ""));
				snsItem.setRole(UIUtils.getUserInfo().getString("role", ""));
				snsItem.setId(UIUtils.getUserInfo().getString("", ""));
				// Throws when the post has not loaded (object is null) or lacks "id"; the catch
				// then re-enables sending and shows a network toast.
				postid = object.getString("id");
				// the comment text goes into the query string, so it is encoded
				String encodedContent = URLEncoder.encode(content, "UTF-8");
				// Top-level comments use the base submit url; replies append a parent parameter
				// that the fourth format argument fills.
				if ("0".equals(parent) || TextUtils.isEmpty(parent)) {
					path = String.format(GlobConsts.SUBMIT_COMMENT, postid,
							userid, encodedContent, parent);
				} else {
					path = String.format(GlobConsts.SUBMIT_COMMENT + "&parent=%s", postid,
							userid, encodedContent, parent);
				}
				ToastUtils.show(SNSPieItemContentActivity.this, "评论发送中,请稍等");
				snsItem.setParent(parent);
				snsItem.setDate("刚刚");
				sections.add(section);
				snsItem.setSection(sections);
				// The entry goes in at index 0, which isSusscss1 relies on when it stores the
				// returned id or removes a rejected comment; position 2 is the new first comment's
				// place in the list.
				snsItemBeautyCommentsBean.add(0, snsItem);
				list_pie_item_content.setAdapter(pieItemContentAdapter);
				list_pie_item_content.setSelection(2);
				isSusscss1(path);
			} catch (Exception e) {
				setSendMessageState(true);
				e.printStackTrace();
				ToastUtils.show(SNSPieItemContentActivity.this, "网络异常");
			}
			// Runs after both the request and the exception path, hiding the keyboard and clearing
			// the text box.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edit_pie_item_content.getWindowToken(),
					0);
			edit_pie_item_content.setText("");

		}

	}

	/**
	 * False while a comment submit is in flight; only isSusscss1 and the early exits of
	 * sendComment set it back to true.
	 */
	private boolean isSend = true;

	/**
	 * Changes the send button's background and isSend together, so the button's look matches
	 * whether a tap will send.
	 */
	private void setSendMessageState(boolean send) {
		if (send == false) {
			System.out.println("false");
			send_pie_item_content_btn.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.shape_normor));
			isSend = false;
		}
		if (send == true) {
			System.out.println("true");
			send_pie_item_content_btn.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.shape1));
			isSend = true;
		}
	}

	/**
	 * Two row types: type 1 is the post at position 0, built from the JSON passed in, and type 0
	 * is a comment at each later position, read from the activity's comment list. handler creates
	 * a fresh instance for each redraw.
	 */
	@SuppressLint("InflateParams")
	class SNSPieItemContentAdapter extends BaseAdapter {
		Context context;
		JSONObject object;
		TreeMap tmp;

		private LayoutInflater inflater;
		private TextView text_pie_item_content_item_txt;
		private View itemviewTxt;
		class ViewHolder {
			CircleImageView pie_item_content_content_circleview;
			TextView pie_item_content_content;
			TextView pie_item_content_name;
			TextView pie_item_content_time;
			LinearLayout pie_item_content_content_linearlayout;
			TextView pie_item_content_content_commentcount;
			TextView pie_item_content_content_likecount;
			View pie_item_content_likeit;
		}

		/**
		 * Holder of the post row, kept as a field so the like listener in getTopView can update
		 * the count and button.
		 */
		ViewHolder holder = null;

		public SNSPieItemContentAdapter(Context context, JSONObject object,
				TreeMap tmp) {
			this.context = context;
			this.object = object;
			inflater = (LayoutInflater) context
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			this.tmp = tmp;
		}

		class ViewHolderComment {
			CircleImageView pie_item_content_comment_circle;
			TextView pie_item_content_comment_name;
			TextView pie_item_content_comment_time;
			TextView text_pie_item_content_item_txt;
			ImageView addImage, addImage1, addImage2;
			LinearLayout pie_item_content_comment_content_linearlayout;
			LinearLayout pie_item_content_comment_ll;
			/**
			 * Comment index this row was built for; getView reuses a recycled row only when it
			 * matches.
			 */
			int flag;
		}

		/**
		 * One row for the post plus one per comment; while the list is still null the exception is
		 * caught and the count is 1, so only the post row shows.
		 */
		@Override
		public int getCount() {
			int size = 0;
			try {
				size = snsItemBeautyCommentsBean.size();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return size + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		/**
		 * Comment rows get their comment index, and the post gets 0, so positions 0 and 1 share id
		 * 0.
		 */
		@Override
		public long getItemId(int position) {
			return position == 0 ? 0 : position - 1;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		/**
		 * Position 0 is type 1 and every later row is type 0; both values stay below TYPE_COUNT,
		 * as the list's view recycling needs.
		 */
		@Override
		public int getItemViewType(int position) {

			return position > 0 ? 0 : 1;
		}

		@SuppressLint("UseValueOf")
		public View getView(final int position, View convertView,
				ViewGroup parent1) {
			if (position == 0) {
				convertView = getTopView(convertView, position);
			} else {
				// Row positions run one ahead of comment indexes here: position 3 shows comment
				// index 2.
				Integer flag = new Integer(position - 1);
				ViewHolderComment holder = null;
				// A recycled row is used only if it was built for the same comment index,
				// otherwise a fresh row is inflated, so image views set for one index are not
				// shown under another. The Integer flag is unboxed for the != test, so the values
				// compare as numbers.
				if ((convertView == null)
						|| (((ViewHolderComment) convertView.getTag()).flag != flag)) {
					try {
						holder = new ViewHolderComment();
						convertView = LayoutInflater.from(context).inflate(
								R.layout.pie_item_content_comment, null);
						holder.pie_item_content_comment_circle = (CircleImageView) convertView
								.findViewById(R.id.pie_item_content_comment_circle);
						holder.pie_item_content_comment_circle
								.setOnClickListener(new OnClickListener() {

									@Override
									public void onClick(View v) {
										try {
											// The role is read from the comment's bean. Roles
											// "author" and "editor" open PeoplePageAuthor; any
											// other role opens PeoplePageMy.
											String role = snsItemBeautyCommentsBean
													.get(flag).getRole();
											if (!role.equals("author")
													&& !role.equals("editor")) {
												startPeoplePageMy(
														flag,
														snsItemBeautyCommentsBean
																.get(flag)
																.getAuthorId());
											} else {
												startPeoplePage(
														flag,
														snsItemBeautyCommentsBean
																.get(flag)
																.getAuthorId());
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								});
						holder.pie_item_content_comment_name = (TextView) convertView
								.findViewById(R.id.pie_item_content_comment__name);
						holder.pie_item_content_comment_time = (TextView) convertView
								.findViewById(R.id.pie_item_content_comment__time);
						holder.pie_item_content_comment_content_linearlayout = (LinearLayout) convertView
								.findViewById(R.id.pie_item_content_comment_content_linearlayout);
						holder.text_pie_item_content_item_txt = (TextView) convertView
								.findViewById(R.id.text_pie_item_content_item_txt);
						// Three image views are added once per row, to the same vertical layout as
						// the text; they take the image sections at indexes 1, 2 and 3.
						holder.addImage = new ImageView(context);
						holder.addImage1 = new ImageView(context);
						holder.addImage2 = new ImageView(context);
						holder.pie_item_content_comment_content_linearlayout.addView(holder.addImage);
						holder.pie_item_content_comment_content_linearlayout.addView(holder.addImage1);
						holder.pie_item_content_comment_content_linearlayout.addView(holder.addImage2);
						holder.flag = flag;
						convertView.setTag(holder);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else {
					holder = (ViewHolderComment) convertView.getTag();
				}
				try {
					LinearLayout.LayoutParams text = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					String kind, contenturl;
					holder.pie_item_content_comment_content_linearlayout
							.setOrientation(LinearLayout.VERTICAL);
					int objSize = snsItemBeautyCommentsBean.get(flag)
							.getSection().size();
					final ArrayList<String> list = new ArrayList<>();
					// Sections are placed by index: a "txt" section sets the row's single text
					// view, so a later one replaces an earlier one, and an "img" section at index
					// 1, 2 or 3 fills addImage, addImage1 or addImage2. Example: sections [txt,
					// img, img] show the text plus pictures in addImage and addImage1, leaving
					// addImage2 as it was.
					for (int i = 0; i < objSize; i++) {
						kind = snsItemBeautyCommentsBean.get(flag).getSection()
								.get(i).getKind();
						contenturl = snsItemBeautyCommentsBean.get(flag)
								.getSection().get(i).getContent();
						if (kind.equals("txt") || (kind == "txt")) {
							holder.text_pie_item_content_item_txt
									.setText(contenturl);
						}
						if (kind.equals("img") || (kind == "img")) {
							ImageView imageView = null;
							if (i == 1) {
								imageView = holder.addImage;
								holder.addImage.setVisibility(View.VISIBLE);
								BitmapUtil.setBitmapInToView(holder.addImage,
										contenturl);
							}
							if (i == 2) {
								imageView = holder.addImage1;
								holder.addImage1.setVisibility(View.VISIBLE);
								BitmapUtil.setBitmapInToView(holder.addImage1,
										contenturl);
							}
							if (i == 3) {
								imageView = holder.addImage2;
								holder.addImage2.setVisibility(View.VISIBLE);
								BitmapUtil.setBitmapInToView(holder.addImage2,
										contenturl);
							}
							// One url list is shared by the row's pictures, so tapping any of them
							// opens SNSLookPhoto with every image url of that comment; an image at
							// index 0 or past 3 gets no view and is only added to the list.
							addImgView(imageView, contenturl, list);

						}

					}
					String circleUrl = StringUrlUtils
							.getStringUrl(snsItemBeautyCommentsBean
									.get(flag).getAuthorAuthor());
					UIUtils.getInstance().displayImage(circleUrl,
							holder.pie_item_content_comment_circle,
							PictureOption.getSimpleOptions());
					nickname = snsItemBeautyCommentsBean.get(flag)
							.getAuthorNickName();
					String time = snsItemBeautyCommentsBean.get(flag).getDate();
					holder.pie_item_content_comment_name.setText(nickname);
					holder.pie_item_content_comment_time.setText(time);
					user_id = snsItemBeautyCommentsBean.get(flag)
							.getAuthorId();
					userid = user.getString("id", "");
					// The delete view is looked up for this row and stored in the activity field,
					// and deleteAttention reads that field, so the lookup must stay before the
					// call.
					pieCommentDelete = (ImageView) convertView.findViewById(R.id.pie_comment_delete);
					// The delete button shows only on comments whose author id equals
					// UIUtils.getUserID().
					if (user_id.equals(UIUtils.getUserID())) {
						pieCommentDelete.setVisibility(View.VISIBLE);
						deleteAttention(flag);
					} else {
						pieCommentDelete.setVisibility(View.INVISIBLE);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			return convertView;
		}

		/**
		 * Records the url even when img is null, so the viewer also gets pictures that have no
		 * thumbnail in the row.
		 */
		private void addImgView(final ImageView img, String contenturl,
				final ArrayList<String> list) {
			list.add(contenturl);
			if (img != null) {
				img.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								SNSLookPhoto.class);
						Bundle bundle = new Bundle();
						bundle.putStringArrayList("picUrls", list);
						intent.putExtras(bundle);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			}
		}

		private String nickname;

		/**
		 * The post body is built by addLinearlayout only when the view is inflated; a reused top
		 * view keeps that body, while avatar, name, time, counts and like state are set again on
		 * every call.
		 */
		public View getTopView(View view, int position) {
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(
						R.layout.pie_item_content_top, null);
				holder.pie_item_content_content_circleview = (CircleImageView) view
						.findViewById(R.id.pie_item_content_content_circleview);

				holder.pie_item_content_name = (TextView) view
						.findViewById(R.id.pie_item_content_name);

				holder.pie_item_content_time = (TextView) view
						.findViewById(R.id.pie_item_content_time);

				holder.pie_item_content_content_linearlayout = (LinearLayout) view
						.findViewById(R.id.pie_item_content_content_linearlayout);

				holder.pie_item_content_content_commentcount = (TextView) view
						.findViewById(R.id.pie_item_content_content_commentcount);

				holder.pie_item_content_content_likecount = (TextView) view
						.findViewById(R.id.pie_item_content_content_likecount);

				holder.pie_item_content_likeit = view
						.findViewById(R.id.pie_item_content_likeit);
				addLinearlayout(holder.pie_item_content_content_linearlayout);

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			try {
				String circleurl = StringUrlUtils.getStringUrl(object
						.getJSONObject("author").getString("avatar"));
				UIUtils.getInstance().displayImage(circleurl,
						holder.pie_item_content_content_circleview,
						PictureOption.getSimpleOptions());
				String nickname = object.getJSONObject("author").getString(
						"nickname");
				holder.pie_item_content_name.setText(nickname);
				String time = TimeFormat.getStandardDate(object
						.getString("datetime"));
				holder.pie_item_content_time.setText(time);

				// A count that reads as the text "null" is shown as 0.
				String comment_count = object.getString("comment_count");
				if (comment_count == "null" || comment_count.equals("null")) {
					holder.pie_item_content_content_commentcount.setText("评论  "
							+ 0);
				} else {
					holder.pie_item_content_content_commentcount.setText("评论  "
							+ comment_count);
				}
				String lickcount = object.getString("likeit_count");

				if (lickcount == "null" || lickcount.equals("null")) {
					holder.pie_item_content_content_likecount.setText("赞  " + 0);
				} else {
					// A like count that is not a number makes Integer.valueOf throw; the outer
					// catch then skips the rest of this binding, including the like listener.
					lickedCount = Integer.valueOf(object
							.getString("likeit_count"));
					holder.pie_item_content_content_likecount.setText("赞  "
							+ lickedCount);
				}
				// dbManager is the local store of liked posts. The search uses the post's JSON id
				// and the loop compares entries with pieId; each entry sets the background, so the
				// last one decides. Example: entries [other, pieId] show zan2, while [pieId,
				// other] show sns_likeit.
				infoList = new ArrayList<ZanInfo>();
				dbManager = new ZanDBManager(context);
				infoList = dbManager.searchData(object.getString("id"));
				if (infoList.size() == 0) {
					holder.pie_item_content_likeit
							.setBackgroundResource(R.drawable.sns_likeit);
				} else {
					for (ZanInfo info : infoList) {
						if (info.id.equals(pieId)) {
							holder.pie_item_content_likeit
									.setBackgroundResource(R.drawable.zan2);
						} else {
							holder.pie_item_content_likeit
									.setBackgroundResource(R.drawable.sns_likeit);
						}
					}
				}

				// The local record is written and the count raised before the server answers;
				// isSusscss1 only toasts the result, and it also resets parent to "0", so liking
				// drops a pending reply target.
				holder.pie_item_content_likeit
						.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								try {
									context.getSharedPreferences("user", 0)
											.getString("id", "");
									infoList = new ArrayList<ZanInfo>();
									infoList = dbManager.searchData(pieId);
									if (infoList.size() == 0) {
										isSusscss1(String.format(
												GlobConsts.LIKEIT, pieId));
										ArrayList<ZanInfo> infoList = new ArrayList<ZanInfo>();
										ZanInfo m = new ZanInfo();
										m.id = pieId;
										m.title = pieName;
										infoList.add(m);
										dbManager.add(infoList);
										holder.pie_item_content_content_likecount
												.setText("赞 " + (++lickedCount));
										holder.pie_item_content_likeit
												.setBackgroundResource(R.drawable.zan2);
									} else {
										// Entries are checked in order: the first one equal to
										// pieId shows "已赞" and ends the click, and each entry
										// checked before it sends a like and raises the shown
										// count.
										for (ZanInfo info : infoList) {
											if (info.id.equals(pieId)) {
												Toast.makeText(context, "已赞",
														Toast.LENGTH_SHORT)
														.show();
												return;
											} else {
												isSusscss1(String.format(
														GlobConsts.LIKEIT,
														pieId));
												holder.pie_item_content_content_likecount
														.setText("赞 "
																+ (++lickedCount));
												holder.pie_item_content_likeit
														.setBackgroundResource(R.drawable.zan2);
											}
										}

									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}

		private ArrayList<String> picUrls;
		private ImageView image_pie_item_content_item_img;

		/**
		 * Adds one inflated row per post section in order: text rows for "txt", image rows for
		 * "img", and nothing for other kinds. picUrls is rebuilt on each call and read by every
		 * image's click listener, so a tap opens the viewer with all of the post's image urls.
		 */
		private void addLinearlayout(LinearLayout llayout) {
			try {
				LinearLayout.LayoutParams text = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				String kind, contenturl;
				llayout.setOrientation(LinearLayout.VERTICAL);
				picUrls = new ArrayList<String>();
				for (int i = 0; i < object.getJSONArray("section").length(); i++) {
					kind = object.getJSONArray("section").getJSONObject(i)
							.getString("kind");
					contenturl = object.getJSONArray("section")
							.getJSONObject(i).getString("content");
					if (kind.equals("txt") || (kind == "txt")) {
						itemviewTxt = View.inflate(context,
								R.layout.pie_item_content_item_txt, null);
						this.text_pie_item_content_item_txt = (TextView) itemviewTxt
								.findViewById(R.id.text_pie_item_content_item_txt);
						text_pie_item_content_item_txt.setText(contenturl);
						llayout.addView(itemviewTxt, text);
					} else if (kind.equals("img") || (kind == "img")) {
						itemviewImg = View.inflate(context,
								R.layout.pie_item_content_item_img, null);
						picUrls.add(contenturl);
						image_pie_item_content_item_img = (ImageView) itemviewImg
								.findViewById(R.id.image_pie_item_content_item_img);
						UIUtils.getInstance().displayImage(
								StringUrlUtils.getStringUrl(contenturl),
								image_pie_item_content_item_img,
								PictureOption.getSimpleOptions());
						llayout.addView(itemviewImg, text);
						image_pie_item_content_item_img
								.setOnClickListener(new OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent(context,
												SNSLookPhoto.class);
										Bundle bundle = new Bundle();
										bundle.putStringArrayList("picUrls",
												picUrls);
										intent.putExtras(bundle);
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									}
								});
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Appends the comments from one response. Returns false without changes when the response is
	 * empty and a list already exists outside a refresh, and also marks the list as having nothing
	 * more to load.
	 * Returns true when the handler should redraw.
	 */
	private boolean setDataToList(JSONObject objComment) throws JSONException {
		JSONArray commentsArray = objComment.getJSONArray("comments");
		// Example: an empty page during load-more takes this branch, while an empty first response
		// (list still null) falls through and returns true, so only the post row is drawn.
		if (commentsArray.length() == 0 && snsItemBeautyCommentsBean != null && !refresh) {
			list_pie_item_content.noLoad();
			return false;
		}
		// An empty list is swapped for a new one, which leaves the contents the same.
		if (snsItemBeautyCommentsBean == null
				|| snsItemBeautyCommentsBean.isEmpty()) {
			snsItemBeautyCommentsBean = new ArrayList<SnsItemBeautyCommentsBean>();
		}
		// refresh is used up by the first response that gets here, so only that one replaces the
		// list and later pages append.
		if (refresh) {
			snsItemBeautyCommentsBean.clear();
			page = 0;
			refresh = false;
		}
		for (int i = 0; i < commentsArray.length(); i++) {
			SnsItemBeautyCommentsBean sns = new SnsItemBeautyCommentsBean();
			// Required fields are read with getString, which throws JSONException when a key is
			// missing; comments parsed before that one stay in the list, and the caller's catch
			// skips the redraw.
			sns.setAuthorAuthor(commentsArray.getJSONObject(i)
					.getJSONObject("author").getString("avatar"));
			sns.setParent(commentsArray.getJSONObject(i).getString("parent"));
			// A parent other than "0" marks a reply, which must carry "parent_author" with
			// "nickname" and "id"; top-level comments get empty strings for both.
			if (!"0".equals(commentsArray.getJSONObject(i).getString("parent"))) {
				sns.setParentNickName(commentsArray.getJSONObject(i)
						.getJSONObject("parent_author").getString("nickname"));
				sns.setParentId(commentsArray.getJSONObject(i).getJSONObject("parent_author").getString("id"));
			} else {
				sns.setParentId("");
				sns.setParentNickName("");
			}
			sns.setAuthorId(commentsArray.getJSONObject(i)
					.getJSONObject("author").getString("id"));
			// role uses optString, so a comment with no role gets an empty string instead of
			// failing.
			sns.setRole(commentsArray.getJSONObject(i)
					.getJSONObject("author").optString("role"));
			sns.setId(commentsArray.getJSONObject(i).getString("id"));
			sns.setAuthorNickName(commentsArray.getJSONObject(i)
					.getJSONObject("author").getString("nickname"));
			sns.setDate(TimeFormat.getStandardDate(commentsArray
					.getJSONObject(i).getString("date")));
			JSONArray secetionJsonArray = commentsArray.getJSONObject(i)
					.getJSONArray("section");
			// Assigns the activity's sections field, the same one sendComment fills for a text
			// comment.
			sections = new ArrayList<Section>();
			for (int j = 0; j < secetionJsonArray.length(); j++) {

				Section section = new Section();
				String kind = secetionJsonArray.getJSONObject(j).getString(
						"kind");
				section.setContent(secetionJsonArray.getJSONObject(j)
						.getString("content"));
				section.setKind(kind);
				// Text sections carry no size, while any other kind must have "width" and
				// "height"; "txt" is matched here without regard to case.
				if ("txt".equalsIgnoreCase(kind)) {
					section.setWidth("");
					section.setHeight("");
				} else {
					section.setWidth(secetionJsonArray.getJSONObject(j)
							.getString("width"));
					section.setHeight(secetionJsonArray.getJSONObject(j)
							.getString("height"));
				}
				sections.add(section);
			}
			sns.setSection(sections);
			snsItemBeautyCommentsBean
					.add(snsItemBeautyCommentsBean.size(), sns);
		}
		return true;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles only result code 200 with data, whatever the request code. The comment returned
		// by AddCommentImage under "sns2" gets the current user's author fields and "刚刚" as its
		// date, then goes to index 0; unlike sendComment, nothing here posts it.
		if (resultCode == 200 && data != null) {
			SnsItemBeautyCommentsBean sns2 = (SnsItemBeautyCommentsBean) data
					.getSerializableExtra("sns2");
			List<Section> section2 = sns2.getSection();
			sns2.setDate("刚刚");
			sns2.setSection(section2);
			sns2.setAuthorId(UIUtils.getUserInfo().getString("id", ""));
			sns2.setAuthorNickName(UIUtils.getUserInfo().getString("nickname",
					""));
			sns2.setAuthorAuthor(UIUtils.getUserInfo().getString("avatar", ""));
			sns2.setRole(UIUtils.getUserInfo().getString("role", ""));
			snsItemBeautyCommentsBean.add(0, sns2);
			list_pie_item_content.setAdapter(pieItemContentAdapter);
			list_pie_item_content.setSelection(2);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Created in a field initializer while the activity is built on the main thread, so
	 * handleMessage runs there. Every message builds a new adapter from the current object, wraps
	 * it in the swing-in animation adapter and stops both pull indicators.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			pieItemContentAdapter = new SNSPieItemContentAdapter(
					SNSPieItemContentActivity.this, object, tmp);
			SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
					pieItemContentAdapter);
			swingBottomInAnimationAdapter.setListView(list_pie_item_content);
			list_pie_item_content.setAdapter(swingBottomInAnimationAdapter);
			list_pie_item_content.stopRefresh();
			list_pie_item_content.stopLoadMore();
			switch (msg.what) {
			// Message 1 moves the list to the position equal to the comment count when there are
			// more than 5 comments, otherwise to the top; 12 comments select position 12, which is
			// comment index 10.
			case 1:
				list_pie_item_content
						.setSelection(snsItemBeautyCommentsBean == null
								|| snsItemBeautyCommentsBean.size() > 5 ? snsItemBeautyCommentsBean
								.size() : 0);
			}
		};
	};
	private boolean refresh;

	/**
	 * Posts to path with empty params and serves both comment submits and likes, telling them
	 * apart by "method=submit_comment" in the path. parent is reset at once, so a reply target
	 * lasts for one send.
	 */
	public void isSusscss1(String path) {
		parent = "0";
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		client.post(path, params, new AsyncHttpResponseHandler() {
			private String result;

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// 此处改变评论按钮状态
				setSendMessageState(true);
				// Sending is re-enabled as soon as any reply arrives, before the body is checked.
				JSONObject jsonObj = UIUtils.getJsonObj(responseBody);
				try {
					result = jsonObj.getString("result");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				try {
					if (UIUtils.checkJson(jsonObj)) {
						if (path.contains("method=submit_comment")) {
							// The returned comment id goes to the entry at index 0, which must
							// still be the one sendComment added; a later delete sends this id.
							if (snsItemBeautyCommentsBean != null && snsItemBeautyCommentsBean.get(0) != null)
							snsItemBeautyCommentsBean
									.get(0)
									.setId(jsonObj
											.getJSONObject("comment")
											.getString("id"));
							ToastUtils.show(SNSPieItemContentActivity.this,
									"发送评论成功");
						} else

							ToastUtils.show(SNSPieItemContentActivity.this,
									"点赞成功");
					} else {
						// A rejected comment is taken off the top and the list redrawn; result
						// holds the server's message for the toast, or null when it could not be
						// read.
						if (path.contains("method=submit_comment")
								&& snsItemBeautyCommentsBean != null
								&& !snsItemBeautyCommentsBean.isEmpty()) {
							snsItemBeautyCommentsBean.remove(0);
							handler.sendEmptyMessage(1);
						}
						ToastUtils.show(SNSPieItemContentActivity.this,
								"评论失败:" + result);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				ToastUtils.show(SNSPieItemContentActivity.this, "当前无可用网络");
				// only a failed comment has a placeholder entry to take back
				if (path.contains("method=submit_comment")
						&& snsItemBeautyCommentsBean != null
						&& !snsItemBeautyCommentsBean.isEmpty()) {
					snsItemBeautyCommentsBean.remove(0);
				}
				// Redraws after every transport failure, likes included, rebuilding the adapter
				// from the current object.
				handler.sendEmptyMessage(1);
				setSendMessageState(true);
			}
		});
	}

	/**
	 * Opens PeoplePageAuthor with the author's user id under "authorObj"; the comment avatar
	 * listener picks this for roles "author" and "editor".
	 */
	public void startPeoplePage(int position, String userId) {
		Intent intent = new Intent(this, PeoplePageAuthor.class);
		Bundle bundle = new Bundle();
		bundle.putString("authorObj", userId);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Opens PeoplePageMy with the author's user id under the same "authorObj" key, for every other
	 * role.
	 */
	public void startPeoplePageMy(int position, String userId) {
		Intent intent = new Intent(this, PeoplePageMy.class);
		Bundle bundle = new Bundle();
		bundle.putString("authorObj", userId);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
