/*
 * Shows a grid of teachers loaded from a URL passed in the launching intent, and opens an author
 * page when a cell is tapped. onCreate reads the "address" and "title" extras, builds the views,
 * then starts a worker thread that downloads and parses the JSON into two parallel lists, one of
 * authors and one of avatars. The thread signals the handler with message 0. Only then does the
 * handler build the adapter and click listener on the main thread, so both lists are read only
 * after they have been assigned.
 */
package com.velnovo.beauty.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovo.beauty.entity.Teacher;
import com.velnovo.beauty.util.HttpUtil;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.TeacherJsonUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

/**
 * 老师列表页面
 */
@SuppressLint("HandlerLeak")
public class TeacherListActivity extends Activity {

	private GridView gridView_teacher_list;

	/**
	 * Authors in display order. Element i pairs with element i of pic, and both the adapter and
	 * the click handler index the two lists with the same position.
	 */
	protected List<Teacher.Author> list;

	protected List<Teacher.Author.Avtar> pic;
	
	private TextView  tv_head;
	private String addresses;
	private String title;
	private TeacherListAdapter adapter;
	


	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity. This lets the worker thread hand its result back to the UI.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				adapter = new TeacherListAdapter(TeacherListActivity.this, list,
						pic);
				gridView_teacher_list.setAdapter(adapter);

				gridView_teacher_list
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								Intent intent = new Intent(
										TeacherListActivity.this,
										PeoplePageAuthor.class);
								
								Bundle bundle = new Bundle();
								// Passes the tapped author's id and name, and the avatar URL at
								// the same position in pic, to PeoplePageAuthor.
								bundle.putInt("authorId",list.get(position).getId());
								bundle.putString("name", list.get(position).getName());
								bundle.putString("pic", pic.get(position).getUrl_96());
								intent.putExtras(bundle);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);

							}
						});
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_teacher_list);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// getExtras is dereferenced directly, so the activity must be started with a bundle
		// holding these keys.
		addresses = bundle.getString("address");
		title = bundle.getString("title");
		
		setupView();

		new Thread() {
			public void run() {
				String jsonString = HttpUtil.getJsonContent(addresses);
				JSONObject jsonObject = null;
				try {
					// On a parse failure the exception is printed and jsonObject stays null, and
					// that null is still passed to both TeacherJsonUtils calls below.
					jsonObject = new JSONObject(jsonString);
				} catch (Exception e) {
					e.printStackTrace();
				}
				list = TeacherJsonUtils.getTeacherJson(jsonObject);
				pic = TeacherJsonUtils.getAvtarJson(jsonObject);
				// Message 0 is the only case the handler acts on.
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);

			}
		}.start();
	}

	private void setupView() {

		tv_head = (TextView) findViewById(R.id.tv_head);
		tv_head.setText(title);
		
		gridView_teacher_list = (GridView) findViewById(R.id.gridView_teacher_list);
		
		Button btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		

	}

	/**
	 * 老师列表gridview适配器
	 */
	class TeacherListAdapter extends BaseAdapter {

		Context context;
		List<Teacher.Author> list;
		List<Teacher.Author.Avtar> pic;

		public TeacherListAdapter(TeacherListActivity searchAuthor,
				List<Teacher.Author> list, List<Teacher.Author.Avtar> pic) {
			context = searchAuthor;
			this.list = list;
			this.pic = pic;
		}

		@Override
		public int getCount() {
			// The item count follows the author list, and getView indexes pic by the same
			// position, so pic needs at least as many entries.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a cell only when there is no recycled view. Otherwise the ViewHolder stored
			// as the tag gives back the existing image and title views.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.searcher_item, null);
				holder.search_image = (ImageView) convertView
						.findViewById(R.id.image_search);
				holder.search_title = (TextView) convertView
						.findViewById(R.id.search_title);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String url = StringUrlUtils.getStringUrl(pic.get(position).getUrl_96().toString());
			
			// The logo drawable is shown while the image loads and also if the load fails.
			Picasso.with(context).load(url).placeholder(R.drawable.logo)
					.error(R.drawable.logo).into(holder.search_image);

			holder.search_title.setText(list.get(position).getName());

			return convertView;
		}
	}

	class ViewHolder {
		ImageView search_image;
		TextView search_title;
	}
}
