/*
 * Shows the ninth question of the skin test and completes the answer string. The question list is
 * read from the SKINLIST file on external storage, which TestOneOne writes after downloading it,
 * and entry 8 of that array supplies the title and the answer images. Tapping an answer stores its
 * letter in desc1 and highlights it through ImageAdapter. Next appends that letter to the answers
 * carried in the desc extra and saves the joined string. It then opens LoginActivity when no user
 * id is stored, or clears the first-test flag and opens TestResults.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.SaveAddress;
import com.velnovo.beauty.util.UIUtils;
import com.velnovo.beauty.util.WriteJsonObject;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class TestNine extends BaseActivity2 {

	/**
	 * Preference file holding isFirstIn; TestOne reads the same file and key to choose between
	 * starting the test and showing results.
	 */
	private static final String SHAREDPREFERENCES_NAME = "first_test";
	/**
	 * Preference file where the finished answer string is saved under the key desc.
	 */
	private static final String TEST_NAME = "test_name";
	private ImageView btn_back;
	private View btn_right_guanbi;
	private TextView tv_number, tv_test_title;
	private Button btn_next;
	private GridView mGridView;
	ImageAdapter adapter;
	/**
	 * Zero-based index into the question array, so 8 selects the ninth question, matching the "09"
	 * label.
	 */
	private int page = 8;
	/**
	 * Stays null if the cached file is not valid JSON; the later lookups then throw and are
	 * caught, leaving the title unset and the grid with no items.
	 */
	private JSONArray object;

	private String desc;
	/**
	 * Letter of the chosen answer. It stays empty if nothing is picked, so Next then saves the
	 * carried answers followed by a bare comma.
	 */
	private String desc1 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.testone);

		Intent in = getIntent();
		// getExtras() returns null when the intent has no extras, so this screen must be started
		// with a Bundle or this line throws.
		desc = in.getExtras().getString("desc");

		String str1 = WriteJsonObject.readFile(
				Environment.getExternalStorageDirectory()
						+ SaveAddress.SAVAADDRESSALL + "SKINLIST").toString();
		try {
			object = new JSONArray(str1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setupView();
	}

	/**
	 * Starts TestResults first and only then asks ActivityCollector to finish its activities.
	 */
	protected void goHome() {
		Intent intent = new Intent(TestNine.this, TestResults.class);
		startActivity(intent);
		ActivityCollector.finishAll();
	}

	private void setupView() {

		// 返回
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 关闭
		btn_right_guanbi = (Button) findViewById(R.id.btn_right_guanbi);
		btn_right_guanbi.setVisibility(View.GONE);
		// 标题
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_number.setText("09");
		// 下一个
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 保存全部答案
				SharedPreferences sp = getApplicationContext()
						.getSharedPreferences(TEST_NAME, MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				// Example: carried answers "A,B" with C chosen are saved as "A,B,C".
				edit.putString("desc", desc + "," + desc1);
				// commit() writes synchronously, so the answers are stored before the screen
				// changes.
				edit.commit();

				SharedPreferences s = getSharedPreferences("user", MODE_PRIVATE);
				String id = s.getString("id", "");
				// An empty id means no stored user. The answers are saved on both paths, but
				// setGuided runs only on the logged-in path, so isFirstIn stays set when login is
				// needed.
				if (id.equals("")) {
					// 未登录 登录
					Intent intent = new Intent(TestNine.this,
							LoginActivity.class);
					startActivity(intent);
				} else {
					// 已登录 直接
					setGuided();
					goHome();
				}
			}
		});
		// 测试标题
		tv_test_title = (TextView) findViewById(R.id.tv_test_title);
		try {
			tv_test_title.setText(object.getJSONObject(page)
					.getString("qustion").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// item
		mGridView = (GridView) findViewById(R.id.text_gridview);
		mGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
		// The adapter reads question 8's answer list once, and its selection flags are indexed by
		// grid position.
		adapter = new ImageAdapter(this, object, page, false);
		mGridView.setAdapter(adapter);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 改变选中的图标
				adapter.changeState(position);
				// Positions 0 to 7 map to letters A to H. A position of 8 or more is still
				// highlighted but leaves desc1 as it was.
				if (position == 0) {
					desc1 = "A";
				} else if (position == 1) {
					desc1 = "B";
				} else if (position == 2) {
					desc1 = "C";
				} else if (position == 3) {
					desc1 = "D";
				} else if (position == 4) {
					desc1 = "E";
				} else if (position == 5) {
					desc1 = "F";
				} else if (position == 6) {
					desc1 = "G";
				} else if (position == 7) {
					desc1 = "H";
				}
			}
		});

	}

	/**
	 * Writing isFirstIn as false makes TestOne go straight to TestResults on later launches.
	 */
	protected void setGuided() {
		SharedPreferences preferences = getApplicationContext()
				.getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// 存入数据
		editor.putBoolean("isFirstIn", false);
		// 完成提交
		editor.commit();

	}

	/**
	 * Keeps one image URL and one selected flag per answer. Both vectors are filled in the same
	 * loop, so index i in each refers to answer i.
	 */
	class ImageAdapter extends BaseAdapter {
		// 图片
		private Vector<String> mImageIds = new Vector<String>();
		// 图片选中状态
		private Vector<Boolean> mImage_bs = new Vector<Boolean>();

		/**
		 * Grid position of the last tap, or -1 before any tap; changeState uses it to clear the
		 * previous highlight.
		 */
		private int lastPosition = -1;
		int page;
		boolean b;
		Context context;
		JSONArray object;

		/**
		 * If the question or an answer field is missing, the exception is caught and the vectors
		 * stay empty or partly filled, while getCount still reads the JSON directly.
		 */
		public ImageAdapter(Context c, JSONArray object, int page, boolean b) {
			try {
				context = c;
				this.object = object;
				this.page = page;
				this.b = b;
				for (int i = 0; i < object.getJSONObject(page)
						.getJSONArray("answer").length(); i++) {
					mImageIds.add(object.getJSONObject(page)
							.getJSONArray("answer").getJSONObject(i)
							.getString("image").toString());
					mImage_bs.add(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			int a = 0;
			try {
				a = object.getJSONObject(page).getJSONArray("answer").length();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return a;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null
					|| ((ViewHolder) convertView.getTag()).flag != position) {
				holder = new ViewHolder();
				// 获取屏幕的宽度
				@SuppressWarnings("deprecation")
				int width = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.skin_item, parent, false);
				holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
				holder.img_view = (ImageView) convertView
						.findViewById(R.id.img_view);

				// Square cell a third of the screen width less 60 px; on a 1080 px screen this is
				// (1080-60)/3 = 340 px.
				holder.img_view.setMinimumWidth((width - 60) / 3);
				holder.img_view.setMaxWidth((width - 60) / 3);
				holder.img_view.setMaxHeight((width - 60) / 3);
				holder.img_view.setMinimumHeight((width - 60) / 3);
				holder.select = (ImageView) convertView.findViewById(R.id.select);
				holder.tv_skin_title = (TextView) convertView
						.findViewById(R.id.tv_skin_title);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			try {
				// makeBmp styles the cell for its selected state and returns the URL unchanged, so
				// the styling is applied before the image load starts.
				UIUtils.getInstance().displayImage(
						makeBmp(mImageIds.elementAt(position),
								mImage_bs.elementAt(position), holder.rel,
								holder.select), holder.img_view,
						PictureOption.getSimpleOptions());
				String str2 = object.getJSONObject(page)
						.getJSONArray("answer").getJSONObject(position)
						.getString("title").toString();
				holder.tv_skin_title.setText(str2);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		class ViewHolder {
			int flag;
			ImageView img_view;
			ImageView select;
			TextView tv_skin_title;
			RelativeLayout rel;
		}

		/**
		 * A selected cell gets the shape6 background and a visible select view; any other cell
		 * gets shape7 and has the select view hidden.
		 */
		private String makeBmp(String img, Boolean select, RelativeLayout rel,
				ImageView select_view) {
			if (select) {
				rel.setBackgroundResource(R.drawable.shape6);
				select_view.setVisibility(View.VISIBLE);
			} else {
				rel.setBackgroundResource(R.drawable.shape7);
				select_view.setVisibility(View.GONE);
			}
			return img;
		}

		/**
		 * Clears the previous flag, then toggles this one, so at most one flag is true. Taps on 2
		 * then 5 leave only flag 5 true. Tapping 5 again sets it false and toggles it back, so it
		 * stays selected.
		 */
		public void changeState(int position) {
			if (lastPosition != -1)
				this.mImage_bs.setElementAt(false, lastPosition);
			this.mImage_bs.setElementAt(
					!this.mImage_bs.elementAt(position).booleanValue(),
					position);
			lastPosition = position;
			// Makes the grid call getView again so the new flags are drawn.
			notifyDataSetChanged();
		}

	}

}
