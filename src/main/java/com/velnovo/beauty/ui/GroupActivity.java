/*
 * Shows a group chat room whose name comes from the launching intent's "name" extra. onCreate
 * requests the room's messages with the stored user id. A successful reply is cached to a file on
 * external storage and then parsed; on failure the cached file is read instead, and both paths
 * post message 0 so the handler binds GroupAdapter and scrolls to the newest row. Sending encodes
 * the text and issues a chat request; once the reply arrives, message 1 is posted, and only when
 * the reply's status is "ok" does the handler append the text as the current user's message.
 * GroupAdapter puts the user's own messages in a right-side layout and everyone else's in a
 * left-side one.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.entity.Message.Messages;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.MessageJson;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

public class GroupActivity extends Activity{
	private ListView listview_groupchat;
	protected JSONObject object;
	/**
	 * List the adapter shows; each parse replaces it and each accepted send appends to it.
	 */
	protected ArrayList<Messages> messages;
	JSONObject msgJson = null;
	private String name;
	private GroupAdapter groupAdapter;
	private EditText msg_edit;
	/**
	 * Status of the last send reply; the request callback writes it and the handler reads it for
	 * message 1.
	 */
	private String status;

	/**
	 * Message 0 binds the list after loading; message 1 carries the sent text in obj.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			String cont = (String) msg.obj;
			switch (msg.what) {
			case 0:

				// If parsing failed, an empty list is bound so that the adapter and later appends
				// still have a list.
				if (messages == null) {
					messages = new ArrayList<Messages>();
				}
				groupAdapter = new GroupAdapter(GroupActivity.this, messages);
				listview_groupchat.setAdapter(groupAdapter);
				// Selecting the last position scrolls the newest message into view.
				listview_groupchat.setSelection(listview_groupchat.getAdapter().getCount()-1);
				break;
			case 1:

				// Only a reply with status "ok" adds the message; the row shown is built locally
				// from the sent text and the stored id and avatar, not from the reply.
				if ("ok".equals(status)) {
					Messages mess = new Messages();
					mess.setMessage(cont);
					SharedPreferences user = getSharedPreferences("user",
							MODE_PRIVATE);
					// The stored id must be numeric: parseInt throws on the empty default.
					int userId = Integer.parseInt(user.getString("id", ""));
					mess.setUserid(userId);
					mess.setAvatar(user.getString("avatar", ""));
					messages.add(mess);
					groupAdapter.notifyDataSetChanged();
					listview_groupchat.setSelection(listview_groupchat.getAdapter().getCount()-1);
					// The box is cleared only on success, so text that was not accepted stays in
					// place.
					msg_edit.setText("");

				}
				break;

			}
		};
	};
	  
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Relies on groupAdapter having been created by message 0; it rebinds the list with the
		// current messages.
		listview_groupchat.setAdapter(groupAdapter);
		groupAdapter.setData(messages);
		groupAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_group);
		// 默认隐藏软键盘
		getWindow().setSoftInputMode(
				LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		Intent intent = getIntent();
		name = intent.getExtras().getString("name");

		String url = "";
		try {
			// The room name is URL-encoded for the query string; if encoding fails, url stays
			// empty.
			url = URLEncoder.encode(name, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
		String id = user.getString("id", "");
		AsyncHttpClient client = new AsyncHttpClient();
		// Room and user id are appended with "&", so the base URL is expected to already hold a
		// query.
		client.get(GlobConsts.ADDGROUP_URL + "&room=" + url + "&userid=" + id,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

						try {
							String jsonString = new String(responseBody);
							// The raw reply is saved before it is parsed, so the fallback in
							// onFailure reads the last reply received.
							WriteJsonObject.saveFile(jsonString,Environment.getExternalStorageDirectory()
									+ SaveAddress.SAVAADDRESSALL
									+ "GROUPMESSAGE.txt");
							object = new JSONObject(jsonString);
							messages = MessageJson.getMessagesJson(object);
						} catch (Exception e) {

							e.printStackTrace();
						}
						Message mes = new Message();
						mes.what = 0;
						handler.sendMessage(mes);
					}
				
				
				@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
							Throwable error) {
						// With no reply, the last cached reply is shown; if that file cannot be
						// read or parsed, messages keeps its earlier value.
						try {
							String jsonString1 = WriteJsonObject
									.readFile(Environment
											.getExternalStorageDirectory()
											+ SaveAddress.SAVAADDRESSALL
											+ "GROUPMESSAGE.txt");
							object = new JSONObject(jsonString1);
							messages = MessageJson.getMessagesJson(object);
						} catch (Exception e) {
							e.printStackTrace();
						}
						Message mes = new Message();
						mes.what = 0;
						handler.sendMessage(mes);

					}
					
				});
		
		// setupView runs right after the request starts; the handler's messages are processed only
		// after onCreate returns, so listview_groupchat is assigned by then.
		setupView();
	}

	private void setupView() {
		listview_groupchat = (ListView) findViewById(R.id.listview_groupchat);

		TextView tv_head = (TextView) findViewById(R.id.tv_head);
		tv_head.setText(name + "群");

		ImageView btn_back = (ImageView) findViewById(R.id.btn_back);

		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		msg_edit = (EditText) findViewById(R.id.msg_edit);
		Button send_message = (Button) findViewById(R.id.send_message);
		send_message.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Empty text sends nothing.
				final String content = msg_edit.getText().toString();
				if (content.equals("") | content.equals(null)) {

				} else {
					String content_msg = "";
					String name1 = "";
					try {
						// Both text and room name are URL-encoded so spaces and non-ASCII
						// characters survive in the query string.
						content_msg = URLEncoder.encode(content, "UTF-8");
						name1 = URLEncoder.encode(name, "UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}

					SharedPreferences user = getSharedPreferences("user",
							MODE_PRIVATE);
					String id = user.getString("id", "");
					String sendUrl = GlobConsts.CHAT_URL + "&room=" + name1
							+ "&userid=" + id + "&message=" + content_msg;
					AsyncHttpClient client = new AsyncHttpClient();

					client.get(sendUrl, new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {

							try {
								String jsonString = new String(responseBody);
								// status is cleared first, so a reply that fails to parse leaves
								// it null and message 1 adds nothing.
								status = null;
								JSONObject object = new JSONObject(jsonString);
								status = object.getString("status");
							} catch (Exception e) {

								e.printStackTrace();
							}
							Message msg = new Message();
							// content is final so the callback can hand the exact text that was
							// sent to the handler.
							msg.obj = content;
							msg.what = 1;
							handler.sendMessage(msg);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
						}
					});
				}

			}
		});

	}

	@SuppressLint("InflateParams")
	class GroupAdapter extends BaseAdapter {
		Context context;
		ArrayList<Messages> messages;
		
		
		public ArrayList<Messages> getMessages() {
			return messages;
		}

		/**
		 * setMessages and setData only swap the list; the caller must call notifyDataSetChanged
		 * for the list view to refresh.
		 */
		public void setMessages(ArrayList<Messages>messages) {
			this.messages = messages;
		}
		public GroupAdapter(GroupActivity context, ArrayList<Messages> messages) {
			this.context = context;
			this.messages = messages;
		}

		public void setData(ArrayList<Messages> messages) {
			this.messages = messages;
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			String id = getSharedPreferences("user", MODE_PRIVATE).getString("id", "");
			// The message's numeric user id is compared as text with the stored id, giving 0 for
			// the current user and 1 for anyone else, matching the two layouts in getView.
			return String.valueOf(messages.get(position).getUserid()).equals(id) ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The side is chosen only when a row is first inflated. A recycled convertView keeps
			// the layout it was created with, so getItemViewType hands it only to rows of that side.
			ViewHolder holder = null;
			if (convertView == null) {
				// 自己发的消息显示在右侧，其他人的在左侧
				int userid = messages.get(position).getUserid();
				String urid = String.valueOf(userid);
				SharedPreferences openid = getSharedPreferences("user",
						MODE_PRIVATE);
				String id = openid.getString("id", "");
				if (urid.equals(id)) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.groupchat_right, null);
	
				} else {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.groupchat_left, null);
	
				}
				holder = new ViewHolder();
	
				holder.circleImageView = (CircleImageView) convertView
						.findViewById(R.id.circle_top_image);
				holder.tv_groupchat = (TextView) convertView
						.findViewById(R.id.tv_groupchat);
				holder.layout_left = (RelativeLayout) convertView
						.findViewById(R.id.relative_left);
				holder.layout_right = (RelativeLayout) convertView
						.findViewById(R.id.relative_right);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
	
			// Avatar and text are set on every call, since a recycled row still shows the previous
			// message's content.
			String topImage = StringUrlUtils.getStringUrl(messages.get(position)
					.getAvatar());
			UIUtils.getInstance().displayImage(topImage, holder.circleImageView,
					PictureOption.getSimpleOptions());
			holder.tv_groupchat.setText(messages.get(position).getMessage());
			return convertView;
		}

		/**
		 * Holds the views looked up once when a row is inflated, so recycled rows skip
		 * findViewById.
		 */
		class ViewHolder {

			RelativeLayout layout_left;
			RelativeLayout layout_right;
			CircleImageView circleImageView;
			TextView tv_groupchat;
		}
	}

}
