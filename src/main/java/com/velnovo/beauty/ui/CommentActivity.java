/*
 * Shows the comments on one post, chosen by the integer "id" extra, in a list with pull-to-refresh
 * and load-more, and lets the signed-in user post a comment, reply to one, or delete their own.
 * The async HTTP callbacks fill the shared comments list, then post a numbered message to the
 * handler. The handler rebuilds or redraws the adapter and closes the list's refresh and load-more
 * states. A full load caches the raw reply in a file named after the post id under external
 * storage, and a failed load reads that file back. Load-more keeps a page counter that a refresh
 * resets and a failed page request steps back.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.MyComment;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.IntentUtils;
import com.velnovo.beauty.util.JsonTools;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back and send buttons, and as the list's refresh and
 * load-more listener.
 */
@SuppressLint({ "NewApi", "HandlerLeak", "ResourceAsColor", "UseValueOf" })
public class CommentActivity extends Activity implements View.OnClickListener,FirstPageListview.IFirstPageListviewListener{

	//评论
	private FirstPageListview lv_comment;
	private EditText msg_edit;//提交评论
	private Button send_message;//发送评论
	private CommentAdapter adapter;
	// Current data set, replaced by a new list on each full load; the adapter is built over this
	// list object, so its appends and deletes change this list too.
	private List<MyComment> comments;
	
	//首页刷新标志
	private static int refreshCnt = 0;
	
	private TreeMap tmp;//定义TreeMap集合
	
	// Last parsed reply; getMoreComment reads some fields from here rather than its argument, so
	// it must hold the page being appended.
	private JSONObject object;
	private AsyncHttpClient client;
	// Post id from the launching intent, used in every request URL and in the cache file name.
	private int post_id;
	private int start = 0;
	// Load-more page number: raised before each page request, lowered when that request fails, set
	// to 0 by a refresh with data.
	private int count;
	// Result of the last comment submission; message 0 reloads the list only when it equals "ok".
	private String status;
	private LinearLayout progress_ll;
	private ImageView imageView;
	private AnimationDrawable ad;
	// Id of the comment being replied to, set when a row is tapped and sent as the parent
	// parameter.
	protected String content_id;
	
	//返回
		private Button btn_back;
		
	@SuppressLint("ResourceAsColor")
	private Handler handler = new Handler(){
		@SuppressLint("ResourceAsColor")
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// Reloads and clears the input only when the server accepted the comment, so
				// rejected text stays in the box.
				if("ok".equals(status)){
					getData();
					msg_edit.setText("");
					msg_edit.setHint("");
				}
				//隐藏软键盘
					InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// Hides the keyboard whatever the submission result was.
					im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
				break;
			case 1:
				msg_edit.setText("");
				msg_edit.setHint("");
				adapter = new CommentAdapter(CommentActivity.this, comments);
				lv_comment.setAdapter(adapter);
				break;
			case 2:
				msg_edit.setText("");
				// A new adapter is needed because getComment assigned a new list object, which the
				// old adapter does not hold.
				adapter = new CommentAdapter(CommentActivity.this, comments);
				lv_comment.setAdapter(adapter);
				onLoad();
				// Hides the loading animation started in onCreate once the first load answers,
				// whether it succeeded or not.
				progress_ll.setVisibility(View.GONE);
				ad.stop();
			break;
			case 3:
				msg_edit.setText("");
				msg_edit.setHint("");
				adapter = new CommentAdapter(CommentActivity.this, comments);
				lv_comment.setAdapter(adapter);
				onLoad();
				break;
			case 4:
				msg_edit.setText("");
				msg_edit.setHint("");
				// getMoreComment already appended the page to the adapter's list, so a redraw is
				// enough.
				adapter.notifyDataSetChanged();
				onLoad();
				break;
			case 5:
				// The deleted item was already removed from the list in the delete callback.
				adapter.notifyDataSetChanged();
				msg_edit.setText("");
				msg_edit.setHint("");
				break;
			default:
				break;
			}
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView for the window feature to take effect.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_comment);
		//进入页面时始终隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imageView = (ImageView) findViewById(R.id.progress_image);
		progress_ll = (LinearLayout) findViewById(R.id.progress_ll);
		progress_ll.setVisibility(View.VISIBLE);
		imageView.setBackgroundResource(R.drawable.frame);
		// The frame drawable set as background is read back as an AnimationDrawable so it can be
		// started here and stopped by message 2.
		ad = (AnimationDrawable) imageView.getBackground();
		ad.start();
		
		client = new AsyncHttpClient();
		Intent intent = this.getIntent();//获得上一个文件中通过Intent携带过来的值
		Bundle data = intent.getExtras();//Bundle实际上是一个容器
		// getInt gives 0 when the "id" key is absent.
		post_id = data.getInt("id");
		
		/**
		 * 请求json数据拿到全部评论
		 */
		setupView();
		// Runs after setupView, because its reply makes the handler touch the views that setupView
		// looks up.
		getData();
		
		
	}
	// Fetches every comment of the post. Both callbacks post message 2, so the spinner and refresh
	// header close on either outcome; if parsing fails, comments keeps its previous value, and a
	// null list gives an empty adapter.
	private void getData() {
		String commentUrl = String.format("http://beauty.example/beauty/data.php?method=comment&postid=%s",post_id);
		client.get(commentUrl, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Other success codes skip parsing and caching but still post message 2.
				if(statusCode == 200) {
					try {
						String str = new String(responseBody);
						object = new JSONObject(str);
						// Written only after the text parses as JSON, so the cache holds the last
						// reply that parsed; for post 42 the file is COMMENT42.
						WriteJsonObject.saveFile(str, Environment.getExternalStorageDirectory()+ "/.Imageloader/json/COMMENT" + post_id);
						comments = getComment(object);
						
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				try {
					// On network failure the cached reply for this post is parsed instead; if it
					// cannot be read or parsed, the catch leaves comments as it was.
					String s = WriteJsonObject.readFile(Environment.getExternalStorageDirectory()+ "/.Imageloader/json/COMMENT" + post_id);
					object = new JSONObject(s);
					comments = getComment(object);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = new Message();
				message.what = 2;
				handler.sendMessage(message);
			}
		});
		
	}

	// Builds a new list from the "comments" array and stores it in the comments field as well as
	// returning it. Each entry needs id, content, date, post_id, post_title, author
	// id/nickname/avatar and post_poster640-640; the first missing key ends the loop, keeping the
	// entries parsed so far.
	protected List<MyComment> getComment(JSONObject json) {
		String id ;
		String content ;
		String date ;
		String postid ;
		String post_title;
		String authorId ;
		String authorNickename;
		String authorAvatar ;
		String parent_author;
		String post_poster ;
		try {
			comments = new ArrayList<MyComment>();
			JSONArray array = json.getJSONArray("comments");
		for (int i = 0; i < array.length(); i++) {
				id = array.getJSONObject(i).getString("id").toString();
				content = array.getJSONObject(i).getString("content").toString();
				date = array.getJSONObject(i).getString("date").toString();
				postid = array.getJSONObject(i).getString("post_id").toString();
				post_title = array.getJSONObject(i).getString("post_title").toString();
				authorId = array.getJSONObject(i).getJSONObject("author").getString("id").toString();
				authorNickename = array.getJSONObject(i).getJSONObject("author").getString("nickname").toString();
				authorAvatar = array.getJSONObject(i).getJSONObject("author").getString("avatar").toString();
				// The parent author is kept as the JSON text of its object, or "" when the key is
				// absent or JSON null; the adapter parses it back to read the nickname.
				if (json.getJSONArray("comments").getJSONObject(i).isNull("parent_author")) {
					parent_author = "";
				}else { 
					if (json.getJSONArray("comments").getJSONObject(i).getJSONObject("parent_author").toString().equals("null")) {
						parent_author = "";
					}else{
						parent_author = json.getJSONArray("comments").getJSONObject(i).getJSONObject("parent_author").toString();
					}
				}
				post_poster = json.getJSONArray("comments").getJSONObject(i).getString("post_poster640-640").toString();
				comments.add(new MyComment(id, date, content, postid, post_title, authorId, authorNickename, authorAvatar, parent_author, post_poster));
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return comments;
		
	}

	private void setupView() {
		msg_edit = (EditText) findViewById(R.id.msg_edit);
		lv_comment = (FirstPageListview) findViewById(R.id.lv_comment);
		// Enables the load-more footer that calls onLoadMore.
		lv_comment.setPullLoadEnable(true);
		lv_comment.setFirstPageListviewListener(this);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		send_message = (Button) findViewById(R.id.send_message);
		send_message.setOnClickListener(this);
		//点击每一项回复该评论
		lv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Row positions run one above the comment index: tapping position 3 replies to
				// comments.get(2).
				int i = position - 1;
				//显示软键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// toggleSoftInput shows the keyboard when hidden, but hides it if it is already
				// shown.
				imm.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
				msg_edit.setHint("@" + comments.get(i).getAuthorNickname() + ":");
				msg_edit.setTextColor(getResources().getColor(R.color.ziti1));
				content_id = comments.get(i).getId();
				// Swaps the send button's listener so the next send goes out as a reply with
				// parent set to content_id. After a successful reply the activity becomes the
				// listener again and later sends are top-level comments; after a failed one the
				// reply listener stays.
				send_message.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if (msg_edit.getText().toString().equals("")) {
							Toast.makeText(getApplicationContext(), "输入框不能为空",
									Toast.LENGTH_SHORT).show();
							return;
						}
						//从SharedPreferences读取用户ID
						String user_id = getSharedPreferences("user", MODE_PRIVATE).getString("id", "");
						// With no stored user id the login screen opens and the typed text is
						// kept.
						if (user_id.equals("") || user_id.equals(null)) {
							Intent intent = new Intent(CommentActivity.this, LoginActivity.class);
							startActivity(intent);
						}else {
							String userid = getSharedPreferences("user", MODE_PRIVATE).getString("id", "");
							// The text is URL-encoded with Uri.encode; imgdesc is sent empty.
							String url2 = String.format("http://beauty.example/beauty/data.php?method=submit_comment&postid=%s&userid=%s&content=%s&parent=%s&imgdesc=%s",
									String.valueOf(post_id),userid, Uri.encode(msg_edit.getText().toString()), String.valueOf(content_id),"");
							AsyncHttpClient client = new AsyncHttpClient();
							client.get(url2, new AsyncHttpResponseHandler() {
								
								@Override
								public void onSuccess(int statusCode, Header[] headers,
										byte[] responseBody) {
									try {
										String response = new String(responseBody);
										// The parsed result goes into status, which message 0
										// compares with "ok"; if parsing throws, status keeps its
										// previous value.
										status = JsonTools.getLoginJson(response);
									} catch (Exception e) {
										e.printStackTrace();
									}
									send_message.setOnClickListener(CommentActivity.this);
									Message msg = new Message();
									msg.what = 0;
									handler.sendMessage(msg);
								}
								
								@Override
								public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
										Throwable error) {
									// Only a toast: no message is posted, so the text and keyboard
									// stay as they are.
									ToastUtils.show(CommentActivity.this, "当前无可用网络");
								}
							});
						}
					}
				});
				
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.send_message://发送评论
			if (msg_edit.getText().toString() != ""  && ! msg_edit.getText().toString().equals("")) {//如果评论框不为空
				sendComment();
			}else {
				Toast.makeText(getApplicationContext(), "输入框不能为空",
						Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 发送评论
	 */
	private void sendComment() {
		//从SharedPreferences读取用户ID
		String user_id = getSharedPreferences("user", MODE_PRIVATE).getString("id", "");
		if (user_id.equals("") || user_id.equals(null)) {
			IntentUtils.startActivity(CommentActivity.this, LoginActivity.class);
		}else {
			String userid = getSharedPreferences("user", MODE_PRIVATE).getString("id", "");
			// Same request as a reply but with an empty parent, making it a top-level comment.
			String url2 = String.format("http://beauty.example/beauty/data.php?method=submit_comment&postid=%s&userid=%s&content=%s&parent=%s&imgdesc=%s",
					String.valueOf(post_id),userid, Uri.encode(msg_edit.getText().toString()), "","");
			AsyncHttpClient client = new AsyncHttpClient();
			client.get(url2, new AsyncHttpResponseHandler() {
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					try {
						String response = new String(responseBody);
						status = JsonTools.getLoginJson(response);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Message 0 reloads only when status is "ok"; status keeps its previous value
					// if parsing threw.
					Message msg = new Message();
					msg.what = 0;
					handler.sendMessage(msg);
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					ToastUtils.show(CommentActivity.this, "当前无可用网络");
				}
			});
		}
	}

	@Override
	public void onRefresh() {
		// The reload runs two seconds later on the main thread. With no list yet, noLoad is called
		// on the list instead of fetching; otherwise the page counter goes back to 0, so the next
		// load-more asks for page 1.
		handler.postDelayed(new Runnable() {
			public void run() {
				// refreshCnt is static, so this count carries across instances of this screen.
				start = ++refreshCnt;
				if(comments == null){
					lv_comment.noLoad();
				}else{
					count = 0;
					getData();
				}
			}
		}, 2000);
	}

	// Ends both the refresh and load-more states and stamps the header with the current time in
	// yyyy-MM-dd HH:mm:ss form.
	protected void onLoad() {
		lv_comment.stopRefresh();
		lv_comment.stopLoadMore();
		// 得到当前时间
		Date date = new Date(System.currentTimeMillis());
		// 格式化相对应得格式
		SimpleDateFormat simpleDateForat = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		lv_comment.setRefreshTime(simpleDateForat.format(date));
	}

	@Override
	public void onLoadMore() {
		//调用一个句柄里面的方法，在这个方法中做了一个延时操作。延时两秒后执行了获取加载更多的方法
		count++;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// count is read when the delayed task runs, not when the pull happened; after a
				// full load the first pull asks for page 1.
				addItems(count);
			}
		}, 2000);
	}

	protected void addItems(int i) {
		try {
			// Requests ten comments per page by page number.
			String oUrl=String.format("http://beauty.example/beauty/data.php?method=comment&postid=%s&count=10&page=%s",post_id,i);
			client.get(oUrl, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						String str = new String(responseBody);
						object = new JSONObject(str);
						// An empty page means no more comments: stopLoad is called and no message
						// is posted, so no redraw happens.
						if (object.getJSONArray("comments").length() == 0) {
							lv_comment.stopLoad();
							return;
						}else {
							getMoreComment(object); 
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					Message message = new Message();
					message.what = 4;
					handler.sendMessage(message);

				}
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						Throwable error) {
						ToastUtils.show(CommentActivity.this, "当前无可用网络");
						// Undoes the increment so the next pull asks for the same page again.
						count--;
						lv_comment.stopLoadMore();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	//Item累加
	protected void getMoreComment(JSONObject json) {
		// Appends each comment of the page straight to the adapter's list, so message 4 only needs
		// a redraw. Title, poster and parent author come from the object field, which addItems has
		// just set to this same reply. A missing key stops the loop after the items already
		// appended.
		try {
		int number = json.getJSONArray("comments").length();
		for (int i = 0; i < number; i++) {
				MyComment more = new MyComment();
				more.setId(json.getJSONArray("comments").getJSONObject(i).getString("id"));
				more.setContent(json.getJSONArray("comments").getJSONObject(i).getString("content"));
				more.setDate(json.getJSONArray("comments").getJSONObject(i).getString("date"));
				more.setPostid(json.getJSONArray("comments").getJSONObject(i).getString("post_id"));
				more.setAuthorId(json.getJSONArray("comments").getJSONObject(i).getJSONObject("author").getString("id"));
				more.setAuthorNickname(json.getJSONArray("comments").getJSONObject(i).getJSONObject("author").getString("nickname"));
				more.setAuthorAvatar(json.getJSONArray("comments").getJSONObject(i).getJSONObject("author").getString("avatar"));
				more.setPost_title(object.getJSONArray("comments").getJSONObject(i).getString("post_title"));
				more.setPost_poster640X640(object.getJSONArray("comments").getJSONObject(i).getString("post_poster640-640"));
				if (object.getJSONArray("comments").getJSONObject(i).isNull("parent_author")) {
					more.setParent_author("");
				}else { 
					  String parent_author = object.getJSONArray("comments").getJSONObject(i).getJSONObject("parent_author").toString();
					  more.setParent_author(parent_author);
				}
				adapter.addNewsItem(more);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 我的评论的全部评论的Adapter
	 */
	class CommentAdapter extends BaseAdapter{
		List<MyComment> comments;
		Context context;
		/**
		 * A null list becomes an empty one, so a first load with no data or cache shows an empty
		 * list. The shared ImageLoader is set up here, before any row calls displayImage.
		 */
		public CommentAdapter(Context context, List<MyComment> comments) {
			this.context = context;
			if (comments != null) {
				this.comments = comments;
			} else {
				this.comments = new ArrayList<MyComment>();
			}
			//imageLoader通过单例模式来生成实例
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
		public void addNewsItem(MyComment comment) {
			 comments.add(comment);
		}
		@Override
		public int getCount() {
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are list positions, so they shift when an item is deleted.
			return position;
		}

		@SuppressWarnings("deprecation")
		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled row is reused only when its holder's flag matches this position;
			// otherwise a new row is inflated and tagged with a fresh holder.
			if (convertView != null && ((ViewHolder) convertView.getTag()).flag == position) {
				holder = (ViewHolder) convertView.getTag();// 重用convertview
			} else {
				// 位置不一致时重新创建视图，避免加载图片错乱
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.comment_item, parent, false);
				holder.imageView = (CircleImageView) convertView.findViewById(R.id.civ_imageTop);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
				holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				holder.ll_comment_item_delete = (LinearLayout) convertView.findViewById(R.id.ll_comment_item_delete);
				holder.btn_comment_delete = (Button) convertView.findViewById(R.id.btn_comment_delete);
				
				convertView.setTag(holder);// 为元素设置标志
			}
			//判断用户ID是否相同
			final String authorId = comments.get(position).getAuthorId();
			// Delete controls show only on rows whose author id equals the stored user id.
			final String userid = getSharedPreferences("user", MODE_PRIVATE).getString("id", "");
			if (authorId.equals(userid)) {
				holder.ll_comment_item_delete.setVisibility(View.VISIBLE);
				holder.btn_comment_delete.setVisibility(View.VISIBLE);
			}else {
				holder.ll_comment_item_delete.setVisibility(View.GONE);
				holder.btn_comment_delete.setVisibility(View.GONE);
			}
			//给头像设置监听
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						String string = comments.get(position).getAuthorId();
						Intent intent = new Intent(context, PeoplePage.class);
						
						Bundle data = new Bundle();
						data.putString("authorObj", string);
						intent.putExtras(data);
						
						// NEW_TASK lets the start succeed even when the adapter's context is not
						// an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
			holder.tv_name.setText(comments.get(position).getAuthorNickname());
			//格式化时间
			holder.tv_date.setText(TimeFormat.getStandardDate(comments.get(position).getDate()));
			//判断回复子评论
			if (comments.get(position).getParent_author()== "") {
				holder.tv_content.setText(comments.get(position).getContent());
			}else {
				try {
					JSONObject obj = new JSONObject(comments.get(position).getParent_author());
					holder.tv_content.setText("@"+obj.getString("nickname")+": "+comments.get(position).getContent());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The avatar value goes through StringUrlUtils before the image is loaded into the
			// round view.
			String  url = StringUrlUtils.getStringUrl(comments.get(position).getAuthorAvatar());
			final String loc = url;
			ImageLoader.getInstance().displayImage(loc, holder.imageView,PictureOption.getSimpleOptions());
			
			// The comment id and position are captured when the row is drawn, and the delete
			// request uses both.
			final String pid = comments.get(position).getId();
			holder.btn_comment_delete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					getDataFromServer(String.format("http://beauty.example/beauty/data.php?method=deletecomment&userid=%s&commentid=%s",userid,pid),position);
				}
			});

			return convertView;
		}
		
		/**
		 * Any successful HTTP reply removes the item at the captured position, whatever the body
		 * says; on failure only a toast is shown and the list is unchanged.
		 */
		protected void getDataFromServer(String url, final int position) {
			client.get(url, new AsyncHttpResponseHandler() {
				
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						// position must still point at the same comment when the reply arrives,
						// because it was captured when the row was drawn.
						comments.remove(position);
						Message message = new Message();
						message.what = 5;
						handler.sendMessage(message);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					ToastUtils.show(CommentActivity.this, "网络异常");
				}
			});
		}

		class ViewHolder{
			private CircleImageView imageView;
			private TextView tv_name;
			private TextView tv_date;
			private TextView tv_content;
			private LinearLayout ll_comment_item_delete;
			private Button btn_comment_delete;
			int flag;
		}
	}
	// Receives touches that no view consumed and hides the keyboard before passing the event on.
	@Override
	public boolean onTouchEvent(MotionEvent event) {//触屏事件
		//隐藏软键盘
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
			InputMethodManager.HIDE_NOT_ALWAYS);
			return super.onTouchEvent(event);
	}
}
