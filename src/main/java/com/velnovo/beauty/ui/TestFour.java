/*
 * Presents the quiz page at index 3 of the SKINLIST JSON array as a grid of image answers, records
 * which ones the user taps, and forwards them to TestFive. onCreate takes the desc string built by
 * earlier pages and parses the array from external storage before setupView wires the views. The
 * adapter's constructor loads image ids and false flags into the activity's two vectors. The click
 * handler and getView read those vectors later. The next button converts the flagged indices to
 * letters and appends them to desc.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class TestFour extends BaseActivity2 {

	private String desc;
	private Button btn_next;//下一页
	ArrayList<String> descs;
	private ImageView btn_back;// 回退
	private Button btn_right_guanbi;// 取消按钮
	private TextView tv_number;// 显示第几页
	/**
	 * Selects which JSON entry this page shows and sets the label, so 3 displays as "04".
	 */
	private int page = 3;// 取不同的json类型页面
	private JSONArray object;
	/**
	 * Parallel vectors: position i holds answer i's image id and whether it is currently selected.
	 */
	private Vector<String> mImageIds = new Vector<String>();
	private Vector<Boolean> mImage_bs = new Vector<Boolean>();
	private GridView mGridView;
	/**
	 * Indices of selected answers as strings, lowest first, replaced wholesale on every grid tap.
	 */
	ArrayList<String> lists = new ArrayList<String>();
	ImageAdapter adapter;
	private String desc1 = "";
	private TextView tv_test_title;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.testone);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Requires a "desc" extra from the caller; with no extras at all, getExtras returns null
		// and this call throws.
		desc = bundle.getString("desc");
		String str1 = WriteJsonObject.readFile(
				Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL + "SKINLIST")
				.toString();
		// 把字符串转换为数组
		try {
			// On a parse error object remains null, so the title lookup, the adapter constructor
			// and getCount each fail inside their own try blocks, and the grid shows 0 items.
			object = new JSONArray(str1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		// Runs only after object has been set, because both the title and the adapter depend on
		// it.
		setupView();
	}

	/**
	 * 初始化控件
	 */
	private void setupView() {
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		btn_right_guanbi = (Button) findViewById(R.id.btn_right_guanbi);
		btn_right_guanbi.setVisibility(View.GONE);
		tv_number = (TextView) findViewById(R.id.tv_number);
		// One-based page label with a leading zero: page 3 shows "04".
		tv_number.setText("0" + String.valueOf(page + 1));

		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				descs = new ArrayList<String>();
				// Turns each selected index string "0" through "7" into "A" through "H"; lists
				// ["1","3"] yields descs ["B","D"].
				for (int i = 0; i < lists.size(); i++) {
					if (lists == null) {
						desc1 = "";
					} else if (lists.get(i).equals("0")) {
						desc1 = "A";
					} else if (lists.get(i).equals("1")) {
						desc1 = "B";
					} else if (lists.get(i).equals("2")) {
						desc1 = "C";
					} else if (lists.get(i).equals("3")) {
						desc1 = "D";
					} else if (lists.get(i).equals("4")) {
						desc1 = "E";
					} else if (lists.get(i).equals("5")) {
						desc1 = "F";
					} else if (lists.get(i).equals("6")) {
						desc1 = "G";
					} else if (lists.get(i).equals("7")) {
						desc1 = "H";
					}
					descs.add(desc1);
				}
				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < descs.size(); i++) {
					buf.append(descs.get(i));
				}
				// Concatenated letters with no separator, for example "BD".
				desc1 = buf.toString();
				// Prints the joined letters to standard output.
				System.out.println(buf.toString());
				Intent intent = new Intent(TestFour.this, TestFive.class);
				Bundle bundle = new Bundle();
				// The comma-separated chain grows by one field per page: incoming "X" with picks 1
				// and 3 becomes "X,BD".
				bundle.putString("desc", desc + "," + desc1);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		tv_test_title = (TextView) findViewById(R.id.tv_test_title);
		try {
			// Reads the question text under the key "qustion" from this page's JSON entry.
			tv_test_title.setText(object.getJSONObject(page).getString("qustion").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		mGridView = (GridView) findViewById(R.id.text_gridview);
		mGridView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		// Multiple choice is passed as true, so each tap flips only the tapped item's flag in
		// changeState.
		adapter = new ImageAdapter(this, object, page, true);
		mGridView.setAdapter(adapter);

		mGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// changeState must run before the rescan so lists reflects the new flag; selecting
				// items 0 and 2 gives lists ["0","2"].
				adapter.changeState(position);
				lists = new ArrayList<String>();
				for (int i = 0; i < mImage_bs.size(); i++) {
					if (mImage_bs.elementAt(i) == true) {
						lists.add(String.valueOf(i));
					}
				}
			}
		});
	}

	class ImageAdapter extends BaseAdapter {
		boolean isMultiChoose;
		Context context;
		JSONArray object;
		int page;

		private boolean multiChoose;

		public ImageAdapter(Context context, JSONArray object, int page, boolean isMultiChoose) {
			try {
				this.context = context;
				this.object = object;
				this.page = page;
				this.multiChoose = isMultiChoose;
				// One image id and one false flag are appended per answer; if a lookup throws, the
				// vectors hold just the entries read before it.
				for (int i = 0; i < object.getJSONObject(page).getJSONArray("answer").length(); i++) {
					mImageIds.add(object.getJSONObject(page).getJSONArray("answer").getJSONObject(i)
							.getString("image").toString());
					mImage_bs.add(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public int getCount() {
			int i = 0;
			try {
				// Counts answers on every call and returns 0 if any lookup fails.
				i = object.getJSONObject(page).getJSONArray("answer").length();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return i;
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
			ViewHolder holder = null;
			// flag stays at its int default of 0, so only position 0 reuses a recycled view; all
			// other positions inflate a fresh row.
			if (convertView == null || ((ViewHolder) convertView.getTag()).flag != position) {
				holder = new ViewHolder();
				int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
				convertView = LayoutInflater.from(context).inflate(R.layout.skin_item, parent, false);
				holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
				holder.img_view = (ImageView) convertView.findViewById(R.id.img_view);
				// Three columns sharing 60 pixels of spacing; on a 1080-pixel screen the width is
				// (1080-60)/3 = 340, and the height is 340/1.24 = 274 after truncation.
				holder.img_view.setMaxWidth((screenWidth - 60) / 3);
				holder.img_view.setMaxHeight((int) ((screenWidth - 60) / 3 / 1.24));
				holder.img_view.setMinimumHeight((int) ((screenWidth - 60) / 3 / 1.24));
				holder.select = (ImageView) convertView.findViewById(R.id.select);
				holder.tv_skin_title = (TextView) convertView.findViewById(R.id.tv_skin_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				// Applies the selection styling through makeBmp, then passes the unchanged image
				// id and the row's ImageView to displayImage.
				UIUtils.getInstance().displayImage(
						makeBmp(mImageIds.elementAt(position), mImage_bs.elementAt(position), holder.rel,
								holder.select), holder.img_view, PictureOption.getSimpleOptions());
				String title = object.getJSONObject(page).getJSONArray("answer").getJSONObject(position)
						.getString("title").toString();
				holder.tv_skin_title.setText(title);
			} catch (Exception e) {
				// A failed lookup leaves the title text unchanged, but the view is still returned.
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * 按选中状态设置背景和勾选图标，返回图片地址
		 */
		private String makeBmp(String imid, Boolean click, RelativeLayout rel, ImageView select) {
			// Selected: background shape6 and the check icon shown. Not selected: background
			// shape7 and the icon set to GONE.
			if (click) {
				rel.setBackgroundResource(R.drawable.shape6);
				select.setVisibility(View.VISIBLE);

			} else {
				rel.setBackgroundResource(R.drawable.shape7);
				select.setVisibility(View.GONE);

			}
			return imid;
		}

		class ViewHolder {
			int flag;
			ImageView img_view;
			TextView tv_skin_title;
			RelativeLayout rel;
			ImageView select;
		}

		/**
		 * 点击改变boolean
		 */
		public void changeState(int position) {
			// Only multiple-choice mode flips the flag; notifyDataSetChanged runs regardless, so
			// all rows are redrawn from mImage_bs.
			if (multiChoose) {
				mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
			}
			notifyDataSetChanged();
		}
	}
}
