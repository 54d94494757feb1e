/*
 * Shows a pull-to-refresh, load-more list of authors parsed from JSON responses, and opens an
 * author page with the author's id and role when a row is tapped. getUrl creates the HTTP client
 * and captures network info, so it must run before geneItems or addItems use them. event and
 * geneItems rebuild the whole list from a first-page response into mAuthors, then send message 1
 * so the handler makes a fresh adapter. onLoadMore requests numbered pages through addItems;
 * getMoreAuthor appends those authors to the adapter's list, and message 2 redraws it. geneItems
 * also caches each first-page response in a file on external storage and reads that file back when
 * a request fails.
 */
package com.velnovo.beauty.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.itheima.beauty.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.FirstPageAuthor;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @Description: 推荐小Q
 */
public class MoreSmallQ extends BaseActivity implements FirstPageListview.IFirstPageListviewListener{

	private static int refreshCnt = 0;
	/**
	 * Page number for load-more requests. onRefresh resets it to 0 and onLoadMore increments it,
	 * so the first load-more after a refresh formats page 1 into MORESMALLQ.
	 */
	int count = 0;
	/**
	 * Null until the first parse; onRefresh uses that null to skip fetching. The adapter keeps
	 * this same list when it is non-null, so authors appended by getMoreAuthor also land here.
	 */
	private ArrayList<FirstPageAuthor> mAuthors;
	private MoreSmallQAdapter moreSmallQAdapter;
	/**
	 * Last parsed response, overwritten by every callback that parses one.
	 */
	private JSONObject object;
	private FirstPageListview more_small_q_listview;
	private ConnectivityManager nw;
	/**
	 * Captured once in getUrl and never refreshed afterwards.
	 */
	private NetworkInfo netinfo;
	private AsyncHttpClient client;

	@Override
	public void init() {
		more_small_q_listview = (FirstPageListview) findViewById(R.id.more_small_q_listview);
		// Turns on the load-more footer so the list view can call onLoadMore.
		more_small_q_listview.setPullLoadEnable(true);
		more_small_q_listview.setFirstPageListviewListener(this);
		TextView tv_head = (TextView) findViewById(R.id.tv_title);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MoreSmallQ.this.finish();
			}
		});
		tv_head.setText(getResources().getString(R.string.smallq));
		
		more_small_q_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 列表首行为下拉头部，位置减一
				int i = position-1;
					// Rows are read from the adapter, which holds every item it shows, including
					// those appended by getMoreAuthor; header and footer rows are ignored.
					if (moreSmallQAdapter == null || i < 0 || i >= moreSmallQAdapter.getCount()) {
						return;
					}
					// Worked example: tapping position 1 gives index 0, the first author; the
					// header at position 0 gives -1 and returns above.
					FirstPageAuthor author = (FirstPageAuthor) moreSmallQAdapter.getItem(i);
					String authorId = author.getAuthorId();
					String authorRole = author.getRole();
				Intent intent = new Intent(MoreSmallQ.this,
						PeoplePageAuthor.class);
				Bundle bundle = new Bundle();
				bundle.putString("authorObj", authorId);
				bundle.putString("authorRole", authorRole);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
	}
	/**
	 * Parses only when UIUtils.checkJsonTwo accepts the string, but sends message 1 either way, so
	 * the adapter is rebuilt and the indicators stop even on bad input. In that case it uses the
	 * previous mAuthors, or an empty list if it is still null.
	 */
	@Override
	public void event(String str, int wh) {
		try {
			if (UIUtils.checkJsonTwo(str)) {
				object = new JSONObject(str);
				getFirstPageAuthor(object);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);
	}

	@Override
	public int getId() {
		return R.layout.more_small_q;
	}

	@Override
	public String getUrl() {
		// Starts the analytics event that onDestroy ends, so the event spans the activity's
		// lifetime.
		MobclickAgent.onEventBegin(this, "authorsclick");
		client = new AsyncHttpClient();
		nw = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		netinfo = nw.getActiveNetworkInfo();
		return GlobConsts.SMALLQ;
	}

	@Override
	public String getSavaUrl() {
		return "MORESMALLQ";
	}

	@Override
	protected void onDestroy() {
		MobclickAgent.onEventEnd(this, "authorsclick");
		super.onDestroy();
	}
	/**
	 * Replaces mAuthors with a new list on every call, so a refresh drops pages added by
	 * load-more. A missing key throws, is caught, and stops parsing at that item, keeping the
	 * authors already added. The returned list is never null, because it is assigned before
	 * anything can throw.
	 */
	public List<FirstPageAuthor> getFirstPageAuthor(JSONObject obje) {
		try {
			mAuthors = new ArrayList<FirstPageAuthor>();
			JSONArray array = obje.getJSONArray("authors");
			for (int i = 0; i < array.length(); i++) {
				String authorId = array.getJSONObject(i).getString("id")
						.toString();
				String nickname = array.getJSONObject(i).getString("nickname")
						.toString();
				String url = array.getJSONObject(i).getString("url").toString();
				String description = array.getJSONObject(i)
						.getString("description").toString();
				String avatar = array.getJSONObject(i).getString("avatar")
						.toString();
				String role = array.getJSONObject(i).getString("role")
						.toString();
				String followme_count = array.getJSONObject(i)
						.getString("followme_count").toString();
				mAuthors.add(new FirstPageAuthor(authorId, nickname, url,
						description, avatar, role, followme_count));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mAuthors;
	}
	@Override
	public void onRefresh() {
		// Runs after a 2000 ms delay. With nothing loaded yet it calls noLoad instead of fetching;
		// otherwise it resets the page count and refetches the first page.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (mAuthors == null) {
					more_small_q_listview.noLoad();
				} else {
					count=0;
					geneItems();
				}

			}
		}, 2000);

	}
	/**
	 * Stops both the refresh and load-more indicators and stamps the current time; handler cases 1
	 * and 2 call it.
	 */
	protected void onLoad() {
		more_small_q_listview.stopRefresh();
		more_small_q_listview.stopLoadMore();
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		more_small_q_listview.setRefreshTime(String.valueOf(dateFormat
				.format(date)));
	}
	/**
	 * Built with the no-argument constructor during activity construction, so it handles messages
	 * on the main thread. Case 0 rebuilds the adapter without stopping indicators, case 1 rebuilds
	 * it and stops them, and case 2 keeps the existing adapter (which must already exist) and only
	 * redraws after appends.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				moreSmallQAdapter = new MoreSmallQAdapter(
						MoreSmallQ.this, mAuthors);
				more_small_q_listview.setAdapter(moreSmallQAdapter);
				break;
			case 1:
				moreSmallQAdapter = new MoreSmallQAdapter(
						MoreSmallQ.this, mAuthors);
				more_small_q_listview.setAdapter(moreSmallQAdapter);
				onLoad();
				break;
			case 2:
				moreSmallQAdapter.notifyDataSetChanged();
				onLoad();
				break;
			}
		}
	};
	/**
	 * Requests the first page. On success it writes the raw body to the cache file before parsing,
	 * then sends message 1 even if parsing failed.
	 */
	protected void geneItems() {
		client.get(GlobConsts.SMALLQ, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// Decodes the bytes with the platform default charset.
					String tem =new String(responseBody);
					object = new JSONObject(tem);
					WriteJsonObject.saveFile(tem, android.os.Environment
							.getExternalStorageDirectory()
							+ SaveAddress.SAVAADDRESSALL
							+ "MORESMALLQ");
					getFirstPageAuthor(object);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				try {
					// Whether or not getUrl saw an active network, a failure falls back to the
					// cached file if it exists and shows a toast if it does not.
					if (netinfo == null) {
						if (!(new File(android.os.Environment
								.getExternalStorageDirectory()
								+ SaveAddress.SAVAADDRESSALL
								+ "MORESMALLQ")).exists()) {
							Toast.makeText(MoreSmallQ.this, "网络异常",
									Toast.LENGTH_SHORT).show();
						} else {
							try {
								String str = WriteJsonObject.readFile(
										android.os.Environment
												.getExternalStorageDirectory()
												+ SaveAddress.SAVAADDRESSALL
												+ "MORESMALLQ").toString();
								object = new JSONObject(str);
								getFirstPageAuthor(object);
							} catch (Exception e) {
								e.printStackTrace();
							}
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
						}
					} else {
						if (!(new File(android.os.Environment
								.getExternalStorageDirectory()
								+ SaveAddress.SAVAADDRESSALL
								+ "MORESMALLQ")).exists()) {
							Toast.makeText(MoreSmallQ.this, "网络异常",
									Toast.LENGTH_SHORT).show();
						} else {
							try {
								String str = WriteJsonObject.readFile(
										android.os.Environment
												.getExternalStorageDirectory()
												+ SaveAddress.SAVAADDRESSALL
												+ "MORESMALLQ").toString();
								object = new JSONObject(str);
								getFirstPageAuthor(object);
							} catch (Exception e) {
								e.printStackTrace();
							}
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
						}

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
	@Override
	public void onLoadMore() {
		// Incremented right away, but the runnable reads count only when it runs 2000 ms later.
		count++;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				addItems(count);
			}
		}, 2000);
	}
	protected void addItems(int st) {
		try {
			// Formats the page number into MORESMALLQ, for example count 2 gives the URL for page
			// 2.
			client.get(String.format(GlobConsts.MORESMALLQ, st), new AsyncHttpResponseHandler() {
				
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						String tem = new String(responseBody);
						object = new JSONObject(tem);
						// An empty authors array means there are no more pages: stopLoad is called
						// and no message is sent, so the adapter is left unchanged.
						if (object.getJSONArray("authors").length() == 0) {
							more_small_q_listview.stopLoad();
							return;
						}
						getMoreAuthor(object);

					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// Also reached after a parse exception, so the list still redraws and the
					// indicators stop.
					Message message = new Message();
					message.what = 2;
					handler.sendMessage(message);
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					more_small_q_listview.stopLoadMore();
					// A duration of 0 is Toast.LENGTH_SHORT.
					Toast.makeText(MoreSmallQ.this, "网络异常", 0).show();
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	// 将加载的作者对象加入adapter为了实现父控件刷新
		protected void getMoreAuthor(JSONObject ob) {
			// Needs moreSmallQAdapter to exist, since each author goes straight into its list. A
			// JSONException stops the loop at the failing item, and authors appended before it
			// remain.
			try {
				for (int i = 0; i < ob.getJSONArray("authors").length(); i++) {
					FirstPageAuthor authors = new FirstPageAuthor();
					authors.setAuthorId(ob.getJSONArray("authors")
							.getJSONObject(i).getString("id"));
					authors.setNickname(ob.getJSONArray("authors")
							.getJSONObject(i).getString("nickname"));
					authors.setUrl(ob.getJSONArray("authors").getJSONObject(i)
							.getString("url"));
					authors.setDescription(ob.getJSONArray("authors")
							.getJSONObject(i).getString("description"));
					authors.setAvatar(ob.getJSONArray("authors")
							.getJSONObject(i).getString("avatar"));
					authors.setRole(ob.getJSONArray("authors").getJSONObject(i)
							.getString("role"));
					authors.setFollowme_count(ob.getJSONArray("authors")
							.getJSONObject(i).getString("followme_count"));
					moreSmallQAdapter.addNewsItem(authors);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		/**
		 * Adapter over a list of authors, whose rows show avatar, name, follower count, title,
		 * description and a role badge.
		 */
		class MoreSmallQAdapter extends BaseAdapter {

			Context context;

			ArrayList<FirstPageAuthor> mAuthors;

			public MoreSmallQAdapter(Context context,
					ArrayList<FirstPageAuthor> mAuthors) {
				this.context = context;
				// A null list becomes an empty one, so getCount returns 0 instead of failing.
				if (mAuthors == null) {
					this.mAuthors = new ArrayList<FirstPageAuthor>();
				} else {
					this.mAuthors = mAuthors;
				}

			}

			@Override
			public int getCount() {
				return mAuthors.size();
			}

			@Override
			public Object getItem(int position) {
				return mAuthors.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			public void addNewsItem(FirstPageAuthor newsitem) {
				mAuthors.add(newsitem);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final ViewHolder holder;
				View view;
				// A recycled view is reused only when it was inflated for this same position. For
				// example, a view made for position 5 offered at position 12 is discarded and a
				// new row is inflated.
				if (convertView == null|| ((ViewHolder) convertView.getTag()).flag != position) {

					holder = new ViewHolder();
					view = LayoutInflater.from(context).inflate(
							R.layout.more_small_q_item, null);
					holder.more_small_q_item_fanscount = (TextView) view
							.findViewById(R.id.more_small_q_item_fanscount);
					holder.more_small_q_circle_img = (CircleImageView) view
							.findViewById(R.id.more_small_q_circle_img);
					holder.more_small_q_item_name = (TextView) view
							.findViewById(R.id.more_small_q_item_name);
					holder.more_small_q_item_role = (ImageView) view.findViewById(R.id.more_small_q_item_role);
					holder.more_small_q_item_tit = (TextView) view.findViewById(R.id.more_small_q_item_tit);
					holder.more_small_q_description = (TextView) view
							.findViewById(R.id.more_small_q_description);
					holder.flag = position;

					view.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
					view = convertView;
				}

				UIUtils.getInstance().displayImage(
						StringUrlUtils.getStringUrl(mAuthors.get(position)
								.getAvatar()), holder.more_small_q_circle_img,
						PictureOption.getSimpleOptions());
				holder.more_small_q_item_name.setText(mAuthors.get(position)
						.getNickname());
				// Shows the follower count string followed by 粉丝.
				holder.more_small_q_item_fanscount.setText(mAuthors.get(position)
						.getFollowme_count() + "粉丝");
				//解析标题显示
				String[] strm = mAuthors.get(position).getDescription().split("\r\n");
				if(strm.length>1){
					holder.more_small_q_item_tit.setText("("+strm[0]+")");
					holder.more_small_q_description.setText(strm[1]);
				}else{
					holder.more_small_q_item_tit.setText("");
					holder.more_small_q_description.setText(strm[0]);
				}
				//根据不同的类型加载不同的图片
				String role = mAuthors.get(position).getRole();
				// Only "editor" and "author" get a badge, each with its own drawable; any other
				// role hides the view with GONE so it takes no space.
				if(role.equals("editor")){
					holder.more_small_q_item_role.setVisibility(View.VISIBLE);
					holder.more_small_q_item_role.setBackgroundResource(R.drawable.new_first_page_shuangguan);
				}else if(role.equals("author")){
					holder.more_small_q_item_role.setVisibility(View.VISIBLE);
					holder.more_small_q_item_role.setBackgroundResource(R.drawable.new_first_page_v);
				}else{
					holder.more_small_q_item_role.setVisibility(View.GONE);
				}
				return view;
			}

			class ViewHolder {
				TextView more_small_q_item_fanscount;
				CircleImageView more_small_q_circle_img;
				TextView more_small_q_item_name;
				TextView more_small_q_description;
				ImageView more_small_q_item_role;
				TextView more_small_q_item_tit;
				/**
				 * Position the view was inflated for, which getView compares before reusing it.
				 */
				int flag;
			}

		}
	}
