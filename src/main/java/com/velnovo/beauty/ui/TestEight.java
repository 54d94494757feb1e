/*
 * Shows the eighth question of a skin quiz as a grid of picture answers and passes the chosen
 * answers on to TestNine. onCreate takes the answers so far from the "desc" extra and loads the
 * question list from a SKINLIST file on external storage as a JSON array. The adapter copies the
 * question's answer images into mImageIds and a matching vector of selection flags, mImage_bs.
 * Each tap toggles a flag and rebuilds lists from the selected indexes. The next button turns
 * those indexes into letters, appends them to desc after a comma and starts TestNine.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class TestEight extends BaseActivity2 {
	private TextView tv_test_title;
	ImageAdapter adapter;
	/**
	 * Index into the question array; 7 selects the eighth entry.
	 */
	private int page = 7;
	private GridView mGridView;
	/**
	 * Parallel vectors: element i holds the image of answer i, and the same index in mImage_bs
	 * says whether it is selected. Both are filled only by the ImageAdapter constructor.
	 */
	private Vector<String> mImageIds = new Vector<String>();
	private Vector<Boolean> mImage_bs = new Vector<Boolean>();
	private JSONArray object;
	/**
	 * Selected answer indexes as strings, rebuilt after each tap and empty until the first tap.
	 */
	ArrayList<String> lists = new ArrayList<String>();
	private TextView tv_number;
	private Button btn_right_guanbi;
	private String desc;
	private ImageView btn_back;
	private Button btn_next;
	private String desc1 = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.testone);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		desc = bundle.getString("desc");

		String jsonString = WriteJsonObject.readFile(
				Environment.getExternalStorageDirectory()
						+ SaveAddress.SAVAADDRESSALL + "SKINLIST").toString();
		try {
			// If parsing fails, object stays null. The title, count and adapter code below then
			// catch and print their exceptions, leaving an empty grid.
			object = new JSONArray(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setupView();
	}

	private void setupView() {

		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_right_guanbi = (Button) findViewById(R.id.btn_right_guanbi);
		btn_right_guanbi.setVisibility(View.GONE);

		tv_number = (TextView) findViewById(R.id.tv_number);
		// Shows the question number as two digits: page 7 gives "08".
		tv_number.setText("0" + (page + 1));

		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Maps each selected index "0" to "7" onto the letters A to H. Indexes 0 and 2
				// give "AC", so with desc "x" TestNine receives "x,AC"; with no selection it
				// receives "x,".
				descs = new ArrayList<String>();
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
					buf = buf.append(descs.get(i));
				}
				desc1 = buf.toString();

				Intent intent = new Intent(TestEight.this, TestNine.class);
				Bundle bundle = new Bundle();
				bundle.putString("desc", desc + "," + desc1);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

			}
		});

		tv_test_title = (TextView) findViewById(R.id.tv_test_title);
		try {
			// The question text is read from the "qustion" key of the current entry.
			tv_test_title.setText(object.getJSONObject(page)
					.getString("qustion").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 设置grideview
		mGridView = (GridView) findViewById(R.id.text_gridview);
		mGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
		// The final true turns on toggling in changeState; without it, taps would only redraw.
		adapter = new ImageAdapter(TestEight.this, object, page, true);
		mGridView.setAdapter(adapter);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.changeState(position);

				lists = new ArrayList<String>();
				// Rebuilds the selection from scratch so that deselected answers drop out, in
				// ascending index order.
				for (int i = 0; i < mImage_bs.size(); i++) {
					if (mImage_bs.elementAt(i)) {
						lists.add(String.valueOf(i));
					}
				}
			}
		});
	}

	ArrayList<String> descs;

	class ImageAdapter extends BaseAdapter {
		Context context;
		JSONArray object;
		int page;
		boolean b;
		private boolean multiChoose;

		public ImageAdapter(Context context, JSONArray object, int page,
				boolean b) {
			try {
				this.context = context;
				this.object = object;
				this.page = page;
				this.multiChoose = b;
				// Appends one image id and one false flag per answer, so both vectors line up with
				// the grid positions.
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

			int length = 0;
			try {
				// The count is read from the JSON on every call, and is 0 if the entry or its
				// "answer" array is missing.
				length = object.getJSONObject(page).getJSONArray("answer")
						.length();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return length;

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
			// A recycled view is reused only when its holder's flag matches the position;
			// otherwise a new cell is inflated.
			if (convertView == null || ((ViewHolder) convertView.getTag()).flag != position) {

				holder = new ViewHolder();
				int screenWidth = ((Activity) context).getWindowManager()
						.getDefaultDisplay().getWidth();

				convertView = LayoutInflater.from(context).inflate(
						R.layout.skin_item, parent, false);

				holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);

				holder.img_view = (ImageView) convertView
						.findViewById(R.id.img_view);
				// Makes each image square with side (screenWidth - 60) / 3, so a 1080-pixel screen
				// gives 340.
				holder.img_view
						.setMinimumWidth(((screenWidth - 20 - 20 - 20) / 3));
				holder.img_view
						.setMaxWidth(((screenWidth - 20 - 20 - 20) / 3));
				holder.img_view
				.setMaxHeight(((screenWidth - 20 - 20 - 20) / 3));
				holder.img_view
				.setMinimumHeight(((screenWidth - 20 - 20 - 20) / 3));

				holder.select = (ImageView) convertView
						.findViewById(R.id.select);

				holder.tv_skin_title = (TextView) convertView
						.findViewById(R.id.tv_skin_title);
				convertView.setTag(holder);

			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			try {
				
				// makeBmp styles the cell for its selection state and returns the image id
				// unchanged, which is then displayed.
				UIUtils.getInstance().displayImage(
						makeBmp(mImageIds.elementAt(position),
								mImage_bs.elementAt(position), holder.rel,
								holder.select), holder.img_view,
						PictureOption.getSimpleOptions());

				String title = object.getJSONObject(page)
						.getJSONArray("answer").getJSONObject(position)
						.getString("title").toString();
				holder.tv_skin_title.setText(title);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		class ViewHolder {
			ImageView img_view;
			RelativeLayout rel;
			ImageView select;
			TextView tv_skin_title;
			int flag;
		}

		private String makeBmp(String string, Boolean booles,
				RelativeLayout rel, ImageView select) {

			// Selected cells get the shape6 background and a visible select image. Other cells get
			// shape7 with the select image hidden.
			if (booles == true) {
				rel.setBackgroundResource(R.drawable.shape6);
				select.setVisibility(View.VISIBLE);
			} else {
				rel.setBackgroundResource(R.drawable.shape7);
				select.setVisibility(View.GONE);

			}
			return string;
		}

		public void changeState(int position) {
			if (multiChoose) {
				// Flips only the tapped answer, so several answers can be selected at once.
				// notifyDataSetChanged then redraws the new states.
				mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
			}
			notifyDataSetChanged();
		}
	}
}
