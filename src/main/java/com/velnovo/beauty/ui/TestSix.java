/*
 * Shows the sixth skin-type question as a multi-select image grid and passes the chosen answers on
 * to the next question screen. onCreate reads a JSON array of questions from a file on external
 * storage, and setupView fills the title and grid from entry 5 of it. Tapping a cell toggles its
 * flag in mImage_bs through ImageAdapter.changeState, and the listener then rebuilds lists with
 * the indices of every flagged cell. The next button turns those indices into letters, joins them,
 * appends them after a comma to the incoming desc string and starts TestSeven with the result.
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

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 功 能： 肤质的第六题 
 */
public class TestSix extends BaseActivity2 {
	// 题目标题 题号
	private TextView tv_test_title , tv_number;
	// 下一题按钮 关闭按钮
	private Button btn_next, btn_right_guanbi;
	/**
	 * Zero-based index into the question array, so 5 selects the sixth entry, matching the "06"
	 * label.
	 */
	private int page = 5;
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
		desc1 = "";
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.testone);
		Intent intent = getIntent();
		// Letters gathered by earlier questions. getExtras() must be non-null, so this screen has
		// to be started with a Bundle.
		desc = intent.getExtras().getString("desc");
		String jsonString1 = WriteJsonObject.readFile(
				Environment.getExternalStorageDirectory()
						+ SaveAddress.SAVAADDRESSALL + "SKINLIST").toString();
		// If parsing fails, object stays null. The JSON reads in setupView and the adapter then
		// throw, are caught and print a stack trace, leaving the title unset and the grid empty.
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
				TestSix.this.finish();
			}
		});
		btn_right_guanbi = (Button) this.findViewById(R.id.btn_right_guanbi);
		btn_right_guanbi.setVisibility(View.GONE);
		tv_number = (TextView) this.findViewById(R.id.tv_number);
		tv_number.setText("06");		
		btn_next = (Button) this.findViewById(R.id.btn_next);
		btn_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				descs = new ArrayList<String>();
				// Letters follow the ascending indices in lists, not the order in which cells were
				// tapped.
				for (int i = 0; i < lists.size(); i++) {
					if (lists == null) {
						desc1 = "";
					} else {
						// Index-to-letter mapping: with cells 0 and 2 selected, lists is
						// ["0","2"], descs becomes ["A","C"] and desc1 "AC". An index above 7
						// matches no branch, so desc1 keeps the letter from the previous pass.
						if (lists.get(i).equals("0")) {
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
					}
					descs.add(desc1);
				}

				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < descs.size(); i++) {
					buf = buf.append(descs.get(i));
				}
				desc1 = buf.toString();

				Intent intent = new Intent(TestSix.this, TestSeven.class);
				Bundle bundle = new Bundle();
				// With incoming desc "X" and cells 0 and 2 chosen, this stores "X,AC". With
				// nothing chosen, lists is empty, desc1 is "" and the value ends in a bare comma,
				// "X,".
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
		// true becomes multiChoose, which lets changeState toggle flags. Without it, taps would
		// only redraw the grid.
		adapter = new ImageAdapter(TestSix.this, object, page, true);
		mGridView.setAdapter(adapter);

		mGridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Toggle first so that mImage_bs already holds the new state when lists is rebuilt
				// below.
				adapter.changeState(position);
				// Rebuilt from scratch on every tap, so lists always mirrors the current flags
				// rather than the tap history.
				lists = new ArrayList<String>();
				for (int i = 0; i < mImage_bs.size(); i++) {
					if (mImage_bs.elementAt(i)) {
						lists.add(String.valueOf(i));
					}
				}
			}
		});
	}

	ArrayList<String> lists = new ArrayList<String>();
	ArrayList<String> descs;

	/**
	 * Image path for each answer, filled by the ImageAdapter constructor. It lives on the activity
	 * so the click listener and the adapter read the same vectors by position.
	 */
	private Vector<String> mImageIds = new Vector<String>();

	/**
	 * One selection flag per answer, index-aligned with mImageIds and starting all false.
	 */
	private Vector<Boolean> mImage_bs = new Vector<Boolean>();

	class ImageAdapter extends BaseAdapter {
		boolean b;
		Context context;
		JSONArray object;
		int page;

		public ImageAdapter(Context context, JSONArray object, int page,
				boolean b) {
			try {
				this.context = context;
				this.object = object;
				this.page = page;
				this.multiChoose = b;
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
			// Reads the answer count from the JSON on every call. Any failure yields 0 and an
			// empty grid.
			int num = 0;
			try {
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
			// and every other position inflates a new row.
			if (view == null || ((ViewHolder) view.getTag()).flag != position) {
				holder = new ViewHolder();
				Display d = ((Activity) context).getWindowManager()
						.getDefaultDisplay();
				final int screenHeight = d.getWidth();

				view = LayoutInflater.from(context).inflate(
						R.layout.skin_item, parent, false);
				holder.rel = (RelativeLayout) view.findViewById(R.id.rel);
				holder.img_view = (ImageView) view.findViewById(R.id.img_view);
				// Three columns with 60 px held back for spacing; screenHeight holds the display
				// width. On a 720 px wide screen, (720-60)/3 = 220, and the height becomes
				// (int)(220/0.65) = 338. The integer division runs before the division by 0.65.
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
				// makeBmp runs first as an argument, so the row background and check mark are
				// updated before the image path reaches the loader.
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

		private boolean multiChoose;

		public void changeState(int pos) {
			// When multiChoose is false, the flags are left untouched and only a redraw happens.
			if (multiChoose) {
				mImage_bs.setElementAt(!mImage_bs.elementAt(pos), pos);
			}
			notifyDataSetChanged();
		}

	}
}
