/*
 * Shows the third skin-type question as a single-choice image grid and forwards the chosen letter
 * to TestFour. onCreate loads the question array from a SKINLIST file on external storage, and
 * setupView fills the title and grid from entry 2 of it. Each tap stores the letter for the tapped
 * position in desc1, then asks the adapter to move the single selection mark there. The next
 * button appends a comma and desc1 to the incoming desc and starts TestFour without finishing this
 * screen.
 */
package com.velnovo.beauty.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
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

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class TestThree extends BaseActivity2 {
	// 题目标题 题号
	private TextView tv_test_title , tv_number;
	// 下一题按钮 关闭按钮
	private Button btn_next, btn_right_guanbi;
	/**
	 * Zero-based index, so 2 picks the third question, matching the "03" label.
	 */
	private int page = 2;
	private ImageView btn_back;
	private GridView mGridView;
	private JSONArray object;
	ImageAdapter adapter;
	// 传过来的内容
	private String desc;
	// 加入选项后的
	private String desc1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stays empty until a cell is tapped, so pressing next without a choice turns an incoming
		// "X" into "X,".
		desc1 = "";
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.testone);
		Intent intent = getIntent();
		// Letters gathered by earlier questions. getExtras() must be non-null, so the caller has
		// to supply a Bundle.
		desc = intent.getExtras().getString("desc");
		String jsonString1 = WriteJsonObject.readFile(
				Environment.getExternalStorageDirectory()
						+ SaveAddress.SAVAADDRESSALL + "SKINLIST").toString();
		// On a parse failure, object stays null. The later JSON reads then throw and are caught,
		// leaving no title and an empty grid.
		try {
			object = new JSONArray(jsonString1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setupView();
	}

	/**
	 * 功 能： 初始化控件
	 */
	private void setupView() {
		btn_back = (ImageView) this.findViewById(R.id.btn_back);
		btn_back.setVisibility(View.VISIBLE);
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TestThree.this.finish();
			}
		});
		btn_right_guanbi = (Button) this.findViewById(R.id.btn_right_guanbi);
		btn_right_guanbi.setVisibility(View.GONE);
		tv_number = (TextView) this.findViewById(R.id.tv_number);
		tv_number.setText("03");		
		btn_next = (Button) this.findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TestThree.this, TestFour.class);
				Bundle bundle = new Bundle();
				bundle.putString("desc", desc + "," + desc1);
				intent.putExtras(bundle);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		tv_test_title = (TextView) this.findViewById(R.id.tv_test_title);
		try {
			tv_test_title.setText(object.getJSONObject(page)
					.getString("qustion").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		mGridView = (GridView) this.findViewById(R.id.text_gridview);
		// The visible selection comes from the adapter's mImage_bs flags, which changeState keeps
		// to one cell.
		mGridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
		// The false argument is only stored in b. Single choice is enforced by changeState, which
		// does not read it.
		adapter = new ImageAdapter(TestThree.this, object, page, false);
		mGridView.setAdapter(adapter);

		mGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 0 to 7 map to A to H, so tapping the third cell gives "C". A position
				// above 7 leaves desc1 at its previous value.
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
				adapter.changeState(position);
			}
		});

	}

	class ImageAdapter extends BaseAdapter {
		Context context;
		JSONArray object;
		int page;
		/**
		 * -1 means no cell has been selected yet, so changeState has no earlier flag to clear.
		 */
		private int lastPosition = -1;
		/**
		 * Index-aligned per answer: the image path and the selected flag for each position, with
		 * flags starting false. Both are filled once by the constructor.
		 */
		private Vector<String> mImageIds = new Vector<String>();
		private Vector<Boolean> mImage_bs = new Vector<Boolean>();

		public ImageAdapter(Context context, JSONArray object, int page,
				boolean b) {
			try {
				this.context = context;
				this.object = object;
				this.page = page;
				this.b = b;
				int size = object.getJSONObject(page).getJSONArray("answer")
						.length();
				for (int i = 0; i < size; i++) {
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
			int num = 0;
			try {
				// The answer count is re-read from the JSON on each call. Any exception leaves it
				// at 0.
				num = object.getJSONObject(page).getJSONArray("answer")
						.length();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return num;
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
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// flag is never assigned, so it stays 0. A recycled view is kept only for position 0,
			// and other positions inflate a fresh row.
			if (view == null || ((ViewHolder) view.getTag()).flag != position) {
				holder = new ViewHolder();
				Display d = ((Activity) context).getWindowManager()
						.getDefaultDisplay();
				final int screenHeight = d.getWidth();

				view = LayoutInflater.from(context).inflate(
						R.layout.skin_item, parent, false);
				holder.rel = (RelativeLayout) view.findViewById(R.id.rel);
				holder.img_view = (ImageView) view.findViewById(R.id.img_view);
				// Three columns with 60 px held back; screenHeight actually holds the display
				// width. For 720 px: (720-60)/3 = 220 wide, and (int)(220/0.65) = 338 high.
				holder.img_view.setMaxWidth((screenHeight - 60) / 3);
				holder.img_view
						.setMaxHeight((int) (((screenHeight - 60) / 3) / 0.65));
				holder.img_view
						.setMinimumHeight((int) (((screenHeight - 60) / 3) / 0.65));
				holder.select = (ImageView) view.findViewById(R.id.select);
				holder.tv_skin_title = (TextView) view
						.findViewById(R.id.tv_skin_title);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			try {
				// makeBmp runs first as an argument, so the background and check mark match the
				// flag before the image path is handed to the loader.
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
			return view;
		}

		class ViewHolder {
			int flag;
			RelativeLayout rel;
			ImageView img_view;
			ImageView select;
			TextView tv_skin_title;
		}

		boolean b;

		/**
		 * 根据选中状态设置背景和选中标记，返回图片地址
		 * 
		 * @param mBitmaps
		 * @param click
		 * @param option
		 * @param select
		 * @return
		 */
		private String makeBmp(String mBitmaps, Boolean click,
				RelativeLayout option, ImageView select) {

			if (click) {
				option.setBackgroundResource(R.drawable.shape6);
				select.setVisibility(View.VISIBLE);
			} else {
				option.setBackgroundResource(R.drawable.shape7);
				select.setVisibility(View.GONE);
			}
			return mBitmaps;
		}

		// 单选：先清除上一次的选中项
		public void changeState(int pos) {
			// Tapping 1 then 3 clears 1, sets 3 true and records 3. Tapping 3 again clears it,
			// then toggles it back to true, so a second tap never deselects a cell.
			if (lastPosition != -1)
				mImage_bs.setElementAt(false, lastPosition);
			mImage_bs.setElementAt(!mImage_bs.elementAt(pos), pos);
			lastPosition = pos;
			notifyDataSetChanged();
		}

	}
}
