/*
 * Shows the seventh question of the skin questionnaire: its text and a grid of answer images read
 * from a JSON array saved on external storage, with one answer highlighted at a time. The chosen
 * answer's letter is appended to the desc received from the previous screen and passed to
 * TestEight when Next is pressed.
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

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class TestSeven extends BaseActivity2 {

	/**
	 * Index into the saved question array; 6 selects the seventh entry, matching the "07" label.
	 */
	private int page = 6;
	private String desc;
	private TextView tv_number;
	private TextView tv_test_title;
	private GridView mGridView;
	private JSONArray object;
	ImageAdapter adapter;
	/**
	 * Letter of the tapped answer; Next sends desc + "," + this, so desc "A" with the third cell
	 * tapped gives "A,C", and with nothing tapped gives "A,".
	 */
	private String desc1 = "";
	private Button btn_next;
	private ImageView btn_back;
	private Button btn_right_guanbi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.testone);
		Intent intent = getIntent();
		// Requires the launching intent to carry extras; getExtras returns null when there are
		// none.
		desc = intent.getExtras().getString("desc");
		String jsonString = WriteJsonObject.readFile(Environment.getExternalStorageDirectory() + SaveAddress.SAVAADDRESSALL+"SKINLIST").toString();
		try {
			// If parsing fails object stays null, and later lookups on it run inside catch blocks.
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
				TestSeven.this.finish();
			}
		});
		btn_right_guanbi = (Button) findViewById(R.id.btn_right_guanbi);
		btn_right_guanbi.setVisibility(View.GONE);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_number.setText("07");
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TestSeven.this, TestEight.class);
				Bundle bundle = new Bundle();
				bundle.putString("desc", desc + "," + desc1);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		tv_test_title = (TextView) findViewById(R.id.tv_test_title);
		try {
			// The key is "qustion" as spelled here.
			tv_test_title.setText(object.getJSONObject(page).getString("qustion").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		mGridView = (GridView) findViewById(R.id.text_gridview);
		adapter = new ImageAdapter(this, object, page, false);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// 通知适配器更新选中状态
				adapter.changeState(position);
				// Positions 0 to 7 map to letters A to H; any later position keeps the previous
				// letter.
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
				}else if (position == 5) {
					desc1 = "F";
				}else if (position == 6) {
					desc1 = "G";
				}else if (position == 7) {
					desc1 = "H";
				}
			}
		});
	}

	/**
	 * Holds each answer's image URL and a parallel selected flag, both filled once in the
	 * constructor from the answer array of the given page.
	 */
	class ImageAdapter extends BaseAdapter {
		Context context;
		JSONArray object;
		int page;
		boolean selectable;
		private Vector<String> mImageIds = new Vector<String>();
		private Vector<Boolean> mImage_bs = new Vector<Boolean>();
		private int lastPosition = -1;

		public ImageAdapter(Context context, JSONArray object, int page, boolean selectable) {
			super();
			try {
				this.context = context;
				this.object = object;
				this.page = page;
				this.selectable = selectable;
				// If the page or its answer array is missing, the vectors stay empty and getCount
				// also returns 0.
				int size = object.getJSONObject(page).getJSONArray("answer").length();
				for (int i = 0; i < size; i++) {
					mImageIds.add(object.getJSONObject(page).getJSONArray("answer").getJSONObject(i).getString("image").toString());
					mImage_bs.add(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public int getCount() {
			int size = 0;
			try {
				size = object.getJSONObject(page).getJSONArray("answer").length();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return size;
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
			// A recycled cell is reused only when its holder's flag equals the position.
			if (convertView == null || ((ViewHolder) convertView.getTag()).flag != position) {
				holder = new ViewHolder();
				int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
				convertView = LayoutInflater.from(context).inflate(R.layout.skin_item, parent, false);
				holder.rel = (RelativeLayout) convertView.findViewById(R.id.rel);
				holder.img_view = (ImageView) convertView.findViewById(R.id.img_view);
				// Cells get a third of the screen width less 60 px and height width / 0.65: 1080
				// wide gives (1080 - 60) / 3 = 340 and 340 / 0.65 = 523.
				holder.img_view.setMaxWidth((screenWidth - 60) / 3);
				holder.img_view.setMaxHeight((int) ((screenWidth - 60) / 3 / 0.65));
				holder.img_view.setMinimumHeight((int) ((screenWidth - 60) / 3 / 0.65));//保证加载时按0.65比重设置
				holder.select = (ImageView) convertView.findViewById(R.id.select);
				holder.tv_skin_title = (TextView) convertView.findViewById(R.id.tv_skin_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			try {
				// makeBmp styles the cell's frame and check mark from its flag, then hands back
				// the URL to load.
				UIUtils.getInstance().displayImage(makeBmp(mImageIds.elementAt(position), mImage_bs.elementAt(position), holder.rel, holder.select), holder.img_view, PictureOption.getSimpleOptions());
				String title = object.getJSONObject(page).getJSONArray("answer").getJSONObject(position).getString("title").toString();
				holder.tv_skin_title.setText(title);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return convertView;
		}

		class ViewHolder {
			ImageView img_view;
			RelativeLayout rel;
			TextView tv_skin_title;
			ImageView select;
			int flag;
		}

		/**
		 * Selected cells get shape6 and a visible check mark, others shape7 and a hidden one; the
		 * id comes back unchanged.
		 */
		private String makeBmp(String id, Boolean bs, RelativeLayout rel, ImageView select) {
			if (bs) {
				rel.setBackgroundResource(R.drawable.shape6);
				select.setVisibility(View.VISIBLE);
			} else {
				rel.setBackgroundResource(R.drawable.shape7);
				select.setVisibility(View.GONE);
			}
			return id;
		}

		/**
		 * Clears the previous selection, then flips the tapped one, so at most one stays selected;
		 * tapping the same cell again clears it and flips it back to true, leaving it selected.
		 */
		public void changeState(int position) {
			if (lastPosition != -1) {
				mImage_bs.setElementAt(false, lastPosition);
			}
			mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
			lastPosition = position;
			notifyDataSetChanged();
		}

	}

}
