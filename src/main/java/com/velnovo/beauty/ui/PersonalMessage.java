/*
 * Shows one private-message thread as a list of comments, newest at the bottom, with a box for
 * sending a new one. event parses the first page into fromJson and the total count, and init takes
 * its comment list, which the adapter, sendComment and the refresh loader all share and change.
 * Pulling down fetches the next page and appends older comments, and the handler updates the list
 * view according to how many arrived. A sent comment is added at once and then posted; on success
 * the whole thread is written to the local cache, and on failure the comment is removed.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityThree;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.bean.NewComment1;
import com.velnovo.beauty.ui.holder.BaseHolderTwo;
import com.velnovo.beauty.ui.holder.PersonalCommentMessage;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HideSoft;
import com.velnovo.beauty.util.HttpUtils1;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalMessage extends BaseActivityThree implements FirstPageListview.IFirstPageListviewListener,
		View.OnClickListener {

	private FirstPageListview first_page_listview;
	private EditText edit_pie_item_content;
	private Button send_pie_item_content_btn;

	private HeaderView headerView;

	private NewComment1 fromJson;
	private CommentAdapter commentAdapter;
	private List<Comments1> comments;
	private int comment_count;
	/**
	 * Message codes for hand: DATA after a full page, NODATA after a short or empty page,
	 * NONETWORK after a failed request, UPDATA to redraw after a comment is removed.
	 */
	protected static final int DATA = 0;
	protected static final int NODATA = 1;

	protected static final int NONETWORK = 3;

	protected static final int UPDATA = 4;
	private Gson gson;
	private int pieId;

	private int page = 0;

	/**
	 * Applies refresh results to the list view; NODATA also turns pull refresh off, because no
	 * older messages remain.
	 */
	@SuppressLint("HandlerLeak") Handler hand = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case DATA:
				first_page_listview.stopRefresh();
				ToastUtils.show(PersonalMessage.this, "加载成功");
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());
				commentAdapter.notifyDataSetChanged();
				break;

			case NONETWORK:
				first_page_listview.stopRefresh();
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());
				break;
			case NODATA:

				ToastUtils.show(PersonalMessage.this, "数据加载完毕");
				first_page_listview.setRefreshTime(UIUtils.getCurrntTime());
				first_page_listview.stopRefresh();
				first_page_listview.setPullRefreshEnable(false);
				commentAdapter.notifyDataSetChanged();
				break;
			case UPDATA:
				// Scrolls to the fifth row from the bottom, so with 12 comments it selects row 7.
				first_page_listview.setSelection(comments.size() - 5);
				commentAdapter.notifyDataSetChanged();
				break;

			}
		};
	};

	/**
	 * The comment list comes from fromJson, so event must run before this; otherwise comments
	 * stays null and the adapter shows no rows.
	 */
	@Override
	public void init() {
		first_page_listview = (FirstPageListview) findViewById(R.id.first_page_listview);
		headerView = (HeaderView) findViewById(R.id.hv_header);
		edit_pie_item_content = (EditText) findViewById(R.id.edit_pie_item_content);
		send_pie_item_content_btn = (Button) findViewById(R.id.send_pie_item_content_btn);
		headerView.setHeaderText("私信");
		if (fromJson != null) {

			comments = fromJson.comments;
		}


		// 最后一条不显示
		first_page_listview.setPullLoadEnable(false);
		// 刷新
		first_page_listview.setPullRefreshEnable(true);
		first_page_listview.setmPullLoading(true);
		first_page_listview.setFirstPageListviewListener(this);
		send_pie_item_content_btn.setOnClickListener(this);
		commentAdapter = new CommentAdapter();
		first_page_listview.setAdapter(commentAdapter);

		setOnClickEvent();
	}

	/**
	 * With a total of five or fewer, pull refresh is turned off; five matches the page size the
	 * loader treats as full.
	 */
	private void setOnClickEvent() {

		if (comment_count <= 5) {
			first_page_listview.setPullRefreshEnable(false);
		}
	}

	@Override
	public void event(String jsonObject, int statusCode, Gson gson) {

		this.gson = gson;

		fromJson = gson.fromJson(jsonObject, NewComment1.class);

		// An empty count_total counts as 0, and a non-numeric one makes Integer.valueOf throw.
		comment_count = TextUtils.isEmpty(fromJson.count_total) ? 0 : Integer.valueOf(fromJson.count_total);

	}

	/**
	 * Shows the list back to front: for comments [c0, c1, c2], row 0 shows c2 and row 2 shows c0,
	 * so index 0, where new messages go, is the bottom row.
	 */
	class CommentAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return comments != null ? comments.size() : 0;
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

			BaseHolderTwo<Comments1> commentsHolder;
			if (convertView == null) {
				commentsHolder = new PersonalCommentMessage(PersonalMessage.this);
				convertView = commentsHolder.getRootView();
			} else {
				// The recycled view's tag is expected to be the holder that built it.
				commentsHolder = (BaseHolderTwo<Comments1>) convertView.getTag();
			}
			commentsHolder.setData(comments.get(comments.size() - position - 1));
			return convertView;
		}

	}

	@Override
	public String savaLocationTime() {

		return "PERSON_MESSAGE";
	}

	@Override
	public int getId() {
		return R.layout.activity_personal;
	}

	@Override
	public String getUrl() {

		// The pageid extra must be a numeric string; it becomes the thread id used by refresh and
		// by sending.
		pieId = Integer.valueOf(getIntent().getStringExtra("pageid"));

		return String.format(GlobConsts.PIEITEMURL2, pieId, 0);
	}

	@Override
	public String getSavaUrl() {
		return "PERSON_MESSAGE";
	}

	/**
	 * Pull-down loads the next page rather than page 0 again; the loader steps page back if the
	 * request fails.
	 */
	@Override
	public void onRefresh() {
		page++;
		getDataRefreshOrLoadMore();
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_pie_item_content_btn:

			sendComment();

			break;

		default:
			break;
		}
	}

	private void sendComment() {

		final String content = edit_pie_item_content.getText().toString();
		// The button switches to its sending state first and is reset when the message is empty or
		// when the server replies.
		UIUtils.btnShapeSelect(send_pie_item_content_btn, "发送中");
		if (content.isEmpty()) {
			ToastUtils.show(this, "私信内容不能为空");
			UIUtils.btnShape(send_pie_item_content_btn, "发送");
		} else {
			final Comments1 comm = new Comments1();
			NewAuthor author = new NewAuthor();
			comm.author = author;
			comm.author.id = UIUtils.getUserID();
			comm.date = "刚刚";
			comm.content = content;
			comm.author.nickname = UIUtils.getUserInfo().getString("nickname", "");
			comm.author.avatar = UIUtils.getUserInfo().getString("avatar", "");
			comm.author.rank = UIUtils.getUserInfo().getString("rank", "");
			// Added at index 0, which the reversed adapter shows as the bottom row, before the
			// server has answered.
			comments.add(0, comm);
			first_page_listview.setSelection(comments.size() - 5);
			commentAdapter.notifyDataSetChanged();

			HideSoft.hideSoftInput(this, edit_pie_item_content);

			// The trimmed content is URL-encoded into the submit URL along with the thread and
			// user ids.
			final String commentUrl = String.format(GlobConsts.SUBMIT_COMMENT, pieId, UIUtils.getUserID(),
					Uri.encode(content.trim()));

			new HttpUtils1(this, commentUrl) {

				private String result;
				private JSONObject jsonResult;

				@Override
				public void getResult(int statusCode, String jsonObject) {
					UIUtils.btnShape(send_pie_item_content_btn, "发送");
					if (statusCode == 200) {

						if (jsonObject != null) {

							try {
								jsonResult = new JSONObject(jsonObject);
								result = jsonResult.getString("result");
								JSONObject commentObj = jsonResult.getJSONObject("comment");
								if (commentObj != null) {
									// Replaces the local placeholder date with the date the server
									// gives for this comment.
									comm.date = jsonResult.getJSONObject("comment").getString("date");
									ToastUtils.show(PersonalMessage.this, "评论成功");
									// 清空编辑框
									edit_pie_item_content.setText("");
									addJsonToSava();
								}

							} catch (JSONException e1) {
								e1.printStackTrace();
								commentFail();
							}

						} else {
							commentFail();
						}
					} else {
						commentFail();
					}

				}

				// Stores the whole thread, including the new comment, under the fixed
				// PERSON_MESSAGE cache key, so every thread writes to the same file.
				private void addJsonToSava() {

					NewComment1 fromJson = PersonalMessage.this.fromJson;

					fromJson.comments = comments;

					WriteJsonObject.saveFile(gson.toJson(fromJson), Environment.getExternalStorageDirectory()
							+ SaveAddress.SAVAADDRESSALL + PersonalMessage.this.getSavaUrl());

				}

				// Shows the server's result text if one was read, removes the added comment and
				// posts UPDATA to redraw the list.
				private void commentFail() {

					ToastUtils.show(PersonalMessage.this, "评论失败:" + result);

					comments.remove(comm);
					hand.sendEmptyMessage(UPDATA);
				}

			};

		}

	}

	/**
	 * Requests the current page and appends any comments it returns; as older messages, they
	 * appear at the top of the reversed list.
	 */
	protected void getDataRefreshOrLoadMore() {
		String url = GlobConsts.PIEITEMURL2 + "&page=%s";
		String format = String.format(url, pieId, page);

		new BaseProtect1(format, "FREHRESH", "") {

			@Override
			public void getData(String jsonObject, int statusCode) {

				// Both 200 and 1001001 count as success here.
				if (statusCode == 200 || statusCode == 1001001) {

					List<Comments1> newComments = gson.fromJson(jsonObject, NewComment1.class).comments;
					if(newComments!=null&&newComments.size()>0)
					{
						comments.addAll(newComments);
						// Fewer than five comments marks the last page and sends NODATA, which
						// turns off further refresh.
						if (newComments.size() < 5) {

							hand.sendEmptyMessage(NODATA);
						} else {
							hand.sendEmptyMessage(DATA);
						}
					}
					else
					{
						hand.sendEmptyMessage(NODATA);
					}

				} else {
					// Undoes the increment from onRefresh, so the next pull retries the same page.
					page = page - 1;
					ToastUtils.show(PersonalMessage.this, "网络异常");
					hand.sendEmptyMessage(NONETWORK);
				}

			}
		};

	}

}
