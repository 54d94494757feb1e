/*
 * Shows one post and its comments: a header row built from the post, then one row per comment,
 * with pull-to-refresh and load-more paging. event() parses the post JSON into fromJson, comments
 * and comment_count, and getDataRefreshOrLoadMore() replaces or extends the comments list page by
 * page. Sending, deleting and image comments update the list and the count first, then a network
 * callback either keeps the change and writes the post JSON to a cache file, or undoes it. The
 * count lives in both comment_count and fromJson.comment_count, which is kept as a space plus the
 * number, and UI refreshes after callbacks go through the hand Handler.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare1;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityTwo;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.bean.NewComment1;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.bean.Sections;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewSnsItemContentHeaderHolder;
import com.velnovo.beauty.ui.holder.NewSnsItemContentItemHolder;
import com.velnovo.beauty.ui.holder.TestInfoTopHolder;
import com.velnovo.beauty.util.DialogUtils;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HideSoft;
import com.velnovo.beauty.util.HttpUtils1;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.StringUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSnsItemContentActivity extends BaseActivityTwo implements View.OnClickListener {

	/**
	 * Message codes for hand. DATA follows a page of at least five comments, NODATA follows a
	 * short or empty page, NONETWORK follows any other status code, and UPDATA only redraws the
	 * list after a local change.
	 */
	protected static final int DATA = 0;
	protected static final int NODATA = 1;
	protected static final int NONETWORK = 3;
	protected static final int UPDATA = 4;
	private String mouseNickName;
	private NewPlayAllBean fromJson;
	private String category;
	private List<Sections> list;
	private List<Comments1> comments;
	private int comment_count;
	private String pieId;
	private String pieName;
	private FirstPageListview list_pie_item_content;
	private EditText edit_pie_item_content;
	private Button send_pie_item_content_btn;
	private ImageView iv_comment_add_pic;
	private ImageView iv_forward;
	private Gson gson;
	private Button btn_tv_pie_item_content_back;
	private View btn_pie_item_content_back;
	/**
	 * Id of the comment being replied to, where "0" means a top-level comment. An item click sets
	 * it, sendComment and the image button send it, and sendComment then clears it to "".
	 */
	private String parent = "0";
	private CommentAdapter commentAdapter;
	/**
	 * Set to false after NODATA so that the next DATA message turns load-more back on.
	 */
	private boolean PULLTOREFRESH = true;
	private int checkid;

	@Override
	public void init() {
		iv_comment_add_pic = (ImageView) findViewById(R.id.iv_comment_add_pic);
		list_pie_item_content = (FirstPageListview) findViewById(R.id.list_pie_item_content);

		btn_pie_item_content_back = findViewById(R.id.btn_pie_item_content_back);
		btn_tv_pie_item_content_back = (Button) findViewById(R.id.btn_tv_pie_item_content_back);
		// pieName is assigned in getUrl from the intent extras, so it is null here unless getUrl
		// has already run.
		btn_tv_pie_item_content_back.setText(pieName);
		edit_pie_item_content = (EditText) findViewById(R.id.edit_pie_item_content);
		send_pie_item_content_btn = (Button) findViewById(R.id.send_pie_item_content_btn);
		iv_forward = (ImageView) findViewById(R.id.iv_forward);
		list_pie_item_content.setPullLoadEnable(true);
		list_pie_item_content.setFirstPageListviewListener(this);
		list_pie_item_content.setFocusable(false);
		btn_pie_item_content_back.setOnClickListener(this);
		iv_forward.setOnClickListener(this);
		iv_comment_add_pic.setOnClickListener(this);
		commentAdapter = new CommentAdapter();
		list_pie_item_content.setAdapter(commentAdapter);
		send_pie_item_content_btn.setOnClickListener(this);
		setOnClickEvent();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With five or fewer comments there is nothing more to page in, so load-more is turned
		// off. A result code of 200 from AddCommentImage carries the new comment, which goes to
		// the top of the list, and the count is raised.
		if (comment_count <= 5) {
			list_pie_item_content.setPullLoadEnable(false);
		}
		if (resultCode == 200 && data != null) {
			Comments1 sns = (Comments1) data.getSerializableExtra("comments");
			fromJson.comment_count = " " + String.valueOf(++comment_count);
			comments.add(0, sns);
			commentAdapter.notifyDataSetChanged();
			// List positions run two ahead of comment indexes (see the item click handler), so
			// position 2 is the newest comment.
			list_pie_item_content.setSelection(2);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setOnClickEvent() {

		if (comment_count <= 5) {
			list_pie_item_content.setPullLoadEnable(false);
		}

		// Replaces the listener that init set on the same view. Both listeners simply finish.
		btn_pie_item_content_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		/**
		 * 添加@用户昵称
		 */
		list_pie_item_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Maps a list position to a comment index: position 2 gives comments[0]. Taps on
				// the header rows, or past the end of the list, are ignored.
				checkid = position - 2;
				if (comments == null || checkid < 0 || checkid >= comments.size()) {
					return;
				}
				mouseNickName = "@" + comments.get(checkid).author.nickname
						+ ":";
				edit_pie_item_content.setText(mouseNickName);
				edit_pie_item_content.setSelection(mouseNickName.length());
				// The tapped comment's id becomes the parent of the next comment or image sent.
				NewSnsItemContentActivity.this.parent = comments.get(checkid).id;

			}
		});
	}

	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {
		this.gson = gson;
		// Parsing runs only when the JSON passes UIUtils.checkJsonTwo. The local section variable
		// is not used.
		if (UIUtils.checkJsonTwo(jsonObject)) {
			fromJson = gson.fromJson(jsonObject, NewPlayAllBean.class);
			category = fromJson.category;
			List<Sections> section = fromJson.section;
			comments = fromJson.comments.comments;
			// The count string carries one leading character, so " 12" gives 12. If the rest is
			// not numeric, Integer.valueOf throws NumberFormatException.
			comment_count = Integer.valueOf(fromJson.comment_count.substring(1));
		}

	}

	@Override
	public String savaLocationTime() {
		return "SNSITEMCONTENTACTIVITY" + pieId;
	}

	@Override
	public int getId() {
		return R.layout.pie_item_content;
	}

	@Override
	public String getUrl() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Reads pieId and pieName from the launching intent as a side effect of building the URL.
		// A launch with no extras throws a NullPointerException here.
		pieId = bundle.getString("pieId");
		pieName = bundle.getString("pieName");
		return String.format(GlobConsts.PIEITEMURL, pieId);
	}

	@Override
	public String getSavaUrl() {
		return "SNSITEMCONTENTACTIVITY" + pieId;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_pie_item_content_back:
			finish();
			break;
		case R.id.send_pie_item_content_btn:
			sendComment();
			break;
		case R.id.iv_forward:
			ShareSDK.initSDK(this);
			OnekeyShare1 oks = new OnekeyShare1();
			oks.setSilent(false);
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();
			// The share link, URL and site URL all come from the post id. The title is used as the
			// text when present; otherwise the first text section from getContent is used.
			oks.setTitleUrl(String.format(GlobConsts.SHARE, fromJson.id));
			if (StringUtils.isEmptyTwo(fromJson.title)) {
				String content = getContent();
				oks.setText(content);
				oks.setTitle(content);
			} else {
				oks.setText(fromJson.title);
				oks.setTitle(fromJson.title);
			}
			oks.setImageUrl(StringUrlUtils
					.getStringUrl(StringUrlUtils
							.getStringUrl(fromJson.poster640_640)));
			oks.setUrl(String.format(GlobConsts.SHARE, fromJson.id));
			oks.setSite("快美妆");
			oks.setSiteUrl(String.format(GlobConsts.SHARE, fromJson.id));
			oks.show(this);
			break;
		case R.id.iv_comment_add_pic:
			Intent intent = new Intent(getApplicationContext(),
					AddCommentImage.class);
			// Passes the post id and the current reply parent. The new comment comes back through
			// onActivityResult.
			intent.putExtra("id", fromJson.id);
			intent.putExtra("parent", parent);
			startActivityForResult(intent, 0);
			break;
		}
	}

	/**
	 * Returns the content of the first non-null section whose kind is "txt", ignoring case.
	 * Returns "" when there are no sections or no text section.
	 */
	private String getContent() {
		String content = "";

		List<Sections> section = fromJson.section;
		if (section != null) {
			for (int i = 0; i < section.size(); i++) {
				if (section.get(i) != null
						&& "txt".equalsIgnoreCase(section.get(i).kind)) {
					return section.get(i).content;
				}
			}
		}
		return content;
	}

	/**
	 * Deletes a comment by changing the list first. The comment is removed and the count lowered
	 * before the request is sent. On an empty response, a non-200 status, a result other than ok,
	 * or unparsable JSON, the same object goes back in at the same index and the count is raised
	 * again.
	 */
	private void deletePosition(ImageView delete, final int position) {
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new DialogUtils(NewSnsItemContentActivity.this, "确认删除吗?") {

					@Override
					public void doYourWork() {

						// A comment with no id cannot be deleted on the server, so only a toast
						// asking for a refresh is shown.
						String post_id = comments.get(position).id;

						if (TextUtils.isEmpty(post_id)) {
							ToastUtils.show(NewSnsItemContentActivity.this,
									"删除帖子失败,请下拉刷新重试");
						} else {
							final Comments1 comments1 = comments.get(position);
							comments.remove(comments1);
							hand.sendEmptyMessage(UPDATA);
							fromJson.comment_count = " "
									+ String.valueOf(--comment_count);
							new HttpUtils1(NewSnsItemContentActivity.this,
									String.format(GlobConsts.DECOMMENT,
											post_id, UIUtils.getUserID())) {

								@Override
								public void getResult(int statusCode,
										String response) {
									if (TextUtils.isEmpty(response)) {
										comments.add(position, comments1);
										fromJson.comment_count = " "
												+ String.valueOf(++comment_count);
										hand.sendEmptyMessage(UPDATA);
									} else {
										try {
											JSONObject json = new JSONObject(
													response);
											if (statusCode == 200
													&& "ok"
															.equalsIgnoreCase(json
																	.getString("result"))) {
												deleteJson();

											} else {
												comments.add(position,
														comments1);
												fromJson.comment_count = " "
														+ String.valueOf(++comment_count);
												hand.sendEmptyMessage(UPDATA);
											}
										} catch (JSONException e) {
											e.printStackTrace();
											comments.add(position, comments1);
											fromJson.comment_count = " "
													+ String.valueOf(++comment_count);
											hand.sendEmptyMessage(UPDATA);
										}
									}

								}

								private void deleteJson() {
									// fromJson2 is the same object as fromJson, so this assignment
									// also swaps fromJson's list for the saved one, while the
									// comments field still holds the full list.
									final NewPlayAllBean fromJson2 = fromJson;
									List<Comments1> saved = comments;
									// Only the first five comments are cached: with eight
									// comments, a copy of indexes 0 to 4 is written.
									if (comments.size() > 5) {
										saved = new ArrayList<Comments1>(comments.subList(0, 5));
									}
									fromJson2.comments.comments = saved;
									WriteJsonObject.saveFile(
											gson.toJson(fromJson2),
											Environment
													.getExternalStorageDirectory()
													+ SaveAddress.SAVAADDRESSALL
													+ getSavaUrl());
								}
							};
						}
					}
				};

			}
		});
	}

	/**
	 * 发送评论：内容为空或未登录时给出提示；否则先把评论加到列表顶部，
	 * 提交成功后写入本地缓存，提交失败则从列表中移除。
	 */
	private void sendComment() {
		// The prefix is stripped only for a real reply whose text still starts with it. With
		// parent "42" and text "@Ann:hi", the text becomes "hi". In every other case the prefix is
		// cleared, so the local copy carries no @.
		String text = edit_pie_item_content.getText().toString();
		// Shows the sending label. Each branch restores "发送": the empty-text and not-logged-in
		// branches do it at once, and the network branch does it in getResult.
		UIUtils.btnShapeSelect(send_pie_item_content_btn, "发送中");
		if (!TextUtils.isEmpty(parent) && !"0".equals(parent)
				&& !TextUtils.isEmpty(text) && text.startsWith(mouseNickName)) {
			text = text.substring(mouseNickName.length());
		} else {
			mouseNickName = "";
		}

		if (text.isEmpty()) {
			ToastUtils.show(this, "评价内容不能为空");
			UIUtils.btnShape(send_pie_item_content_btn, "发送");
		} else if (TextUtils.isEmpty(UIUtils.getUserID())) {
			ToastUtils.show(this, "亲,您还没有登录哦!");
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			UIUtils.btnShape(send_pie_item_content_btn, "发送");
		} else {
			// Builds the local copy: one section holding prefix plus text, the date "刚刚", and the
			// author fields taken from the stored user info. Its id stays unset until the server
			// answers.
			final Comments1 comm = new Comments1();
			NewAuthor author = new NewAuthor();
			list = new ArrayList<Sections>();
			comm.section = list;
			Sections sections = new Sections();
			mouseNickName = TextUtils.isEmpty(mouseNickName) ? ""
					: mouseNickName;
			sections.content = new StringBuilder(mouseNickName).append(text)
					.toString();
			list.add(sections);
			comm.author = author;
			comm.author.id = UIUtils.getUserID();
			comm.date = "刚刚";
			comm.post_id = fromJson.id;
			comm.author.nickname = UIUtils.getUserInfo().getString("nickname",
					"");
			comm.author.avatar = UIUtils.getUserInfo().getString("avatar", "");
			comm.author.rank = UIUtils.getUserInfo().getString("rank", "");

			// The comment appears at the top, and the count is raised before the request is sent,
			// so a failure must undo both.
			comments.add(0, comm);
			fromJson.comment_count = " " + String.valueOf(++comment_count);
			commentAdapter.notifyDataSetChanged();
			list_pie_item_content.setSelection(2);
			HideSoft.hideSoftInput(this, edit_pie_item_content);
			// The parent is appended to the submit URL. The text is trimmed and every space is
			// removed before encoding, so "a b" is sent as "ab".
			String commentUrl = String.format(GlobConsts.SUBMIT_COMMENT
					+ "&parent=%s", fromJson.id, UIUtils.getUserID(),
					StringUrlUtils.getEcodeUrlTwo(text.trim().replace(" ", "")),
					parent);
			// Clears the reply target, so the next comment is top-level unless another comment is
			// tapped.
			parent = "";

			new HttpUtils1(this, commentUrl) {
				private JSONObject jsonResult;
				private String result;

				@Override
				public void getResult(int statusCode, String response) {
					UIUtils.btnShape(send_pie_item_content_btn, "发送");
					// A non-200 status, a null response, a result other than ok, or bad JSON all
					// lead to commentFail. In that toast, result is null if parsing never reached
					// the result field.
					if (statusCode != 200) {
						commentFail();

					} else {
						if (response != null) {

							try {
								jsonResult = new JSONObject(response);
								result = jsonResult.getString("result");

								if ("ok".equalsIgnoreCase(result)
										&& jsonResult.getJSONObject("comment") != null) {
									// The server's id and date replace the local placeholder
									// values, so this comment can later be deleted.
									comm.id = jsonResult
											.getJSONObject("comment").getString(
													"id");
									comm.date = jsonResult.getJSONObject(
											"comment").getString("date");
									ToastUtils.show(
											NewSnsItemContentActivity.this,
											"评论成功");
									edit_pie_item_content.setText("");

									addJsonToSava();

								} else {
									commentFail();
								}

							} catch (JSONException e) {
								e.printStackTrace();
								commentFail();
							}
						} else {
							commentFail();
						}
					}
				}

				// Unlike deleteJson, the full list is cached here, with no limit of five.
				private void addJsonToSava() {
					final NewPlayAllBean fromJson2 = fromJson;
					fromJson2.comments.comments = comments;
					WriteJsonObject.saveFile(gson.toJson(fromJson2),
							Environment.getExternalStorageDirectory()
									+ SaveAddress.SAVAADDRESSALL + getSavaUrl());

				}

				// Removes the optimistic comment and lowers the count, then redraws through hand.
				private void commentFail() {
					ToastUtils.show(NewSnsItemContentActivity.this, "评论失败:"
							+ result);
					comments.remove(comm);
					fromJson.comment_count = " "
							+ String.valueOf(--comment_count);
					hand.sendEmptyMessage(UPDATA);

				}
			};
		}
	}

	/**
	 * Created during construction on the main thread, so network callbacks can post list updates
	 * here.
	 */
	Handler hand = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DATA:
				if (!PULLTOREFRESH) {
					list_pie_item_content.setPullLoadEnable(true);
				}
				list_pie_item_content.stopLoadMore();
				list_pie_item_content.stopRefresh();
				list_pie_item_content
						.setRefreshTime(UIUtils.getCurrntTime());
				commentAdapter.notifyDataSetChanged();
				PULLTOREFRESH = true;
				break;
			case NODATA:
				ToastUtils.show(NewSnsItemContentActivity.this, "数据加载完毕");
				list_pie_item_content.stopLoadMore();
				list_pie_item_content.stopRefresh();
				list_pie_item_content.stopLoad();
				list_pie_item_content.setPullLoadEnable(false);
				PULLTOREFRESH = false;
				break;
			case NONETWORK:
				list_pie_item_content.stopLoadMore();
				list_pie_item_content.stopRefresh();
				list_pie_item_content
						.setRefreshTime(UIUtils.getCurrntTime());
				break;
			case UPDATA:
				commentAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void getDataRefreshOrLoadMore() {

		// Page 0 reloads the whole post from PIEITEMURL, and later pages ask PIEITEMURL2 for
		// comments only.
		String s = page == 0 ? String.format(GlobConsts.PIEITEMURL, pieId)
				: String.format(GlobConsts.PIEITEMURL2 + "&page=%s", pieId,
						page);
		new BaseProtect1(s, savaAddress, locationTime) {

			@Override
			public void getData(String jsonObject, int statusCode) {
				// The status 1001001 is handled exactly like 200.
				if (statusCode == 200 || statusCode == 1001001) {
					List<Comments1> comments2;

					// A first page is a full post body, while later pages hold only the comment
					// list, so each is parsed with a different bean.
					if (page == 0) {
						comments2 = gson.fromJson(jsonObject,
								NewPlayAllBean.class).comments.comments;
					} else {
						comments2 = gson.fromJson(jsonObject,
								NewComment1.class).comments;
					}
					if (comments2 != null && comments2.size() > 0) {
						if (page == 0) {
							if (comments != null) {
								// clear() empties the old list object itself, which fromJson may
								// still reference, before the field is pointed at the new page.
								comments.clear();
							}
							comments = comments2;
						} else if (comments == null) {
							comments = comments2;
						} else {
							comments.addAll(comments2);
						}
						// A page with fewer than five comments is taken as the last one. For
						// example, three comments send NODATA, which turns load-more off.
						if (comments2.size() < 5) {
							hand.sendEmptyMessage(NODATA);
						} else {
							hand.sendEmptyMessage(DATA);
						}

					} else {
						hand.sendEmptyMessage(NODATA);
					}
				} else {
					ToastUtils.show(NewSnsItemContentActivity.this, "网络异常");
					hand.sendEmptyMessage(NONETWORK);
				}

			}
		};
	}

	/**
	 * Row 0 is the post header bound to fromJson, and row n shows comments[n - 1]. getCount is the
	 * number of comments plus one, or 1 while the list is null.
	 */
	class CommentAdapter extends BaseAdapter {
		@Override
		public int getItemViewType(int position) {
			// The two view types keep header and comment views apart when views are recycled, so a
			// reused view always has a holder of the right kind.
			return position == 0 ? 0 : 1;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getCount() {
			return comments != null ? comments.size() + 1 : 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			BaseHolder holder;

			if (convertView == null) {
				if (position == 0) {
					// Chooses the header holder by pieName: "申请试用" (ignoring case) gets
					// TestInfoTopHolder, and any other name gets the normal header.
					if (!TextUtils.isEmpty(pieName)
							&& "申请试用".equalsIgnoreCase(pieName)) {
						holder = new TestInfoTopHolder(
								NewSnsItemContentActivity.this);
					} else {
						holder = new NewSnsItemContentHeaderHolder(
								NewSnsItemContentActivity.this);
					}

				} else {
					holder = new NewSnsItemContentItemHolder(
							NewSnsItemContentActivity.this);
				}
				convertView = holder.getRootView();

			} else {
				// A reused view gets its holder back from the view's tag.
				holder = (BaseHolder) convertView.getTag();
			}

			if (position == 0) {

				holder.setData(fromJson);

			} else {
				holder.setData(comments.get(position - 1));
				NewSnsItemContentItemHolder holder1 = (NewSnsItemContentItemHolder) holder;
				if (holder1.getDelete() != null) {

					// The delete listener is rebound on every bind, so it always uses this row's
					// current index rather than the index from when the view was created.
					deletePosition(holder1.getDelete(), position - 1);
				}
			}

			return convertView;
		}

	}
}
