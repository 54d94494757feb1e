/*
 * Shows followed users held as FollowBean objects, one row per list entry, with avatar, nickname,
 * a role badge and description. Rows are recycled through a ViewHolder, and addMoreAtt appends
 * entries to the same list that getCount measures.
 */
package com.velnovo.beauty.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovo.beauty.bean.FollowBean;
import com.velnovo.beauty.ui.MyAttention;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyAttAdapter extends BaseAdapter {
	private Context context;
	JSONObject jsonObj;

	List<FollowBean> list;

	/**
	 * A null list becomes an empty one, so getCount and addMoreAtt work from the start. A non-null
	 * list is used directly, so the caller's later changes to it show up in this adapter.
	 */
	public MyAttAdapter(MyAttention myattention, List<FollowBean> list,
			JSONObject jsonObj) {
		context = myattention;
		if (list == null) {
			this.list = new ArrayList<FollowBean>();
		} else {
			this.list = list;
		}
		this.jsonObj = jsonObj;
	}

	/**
	 * Only appends; the rows redraw after notifyDataSetChanged is called on the adapter.
	 */
	public void addMoreAtt(FollowBean followBean) {
		list.add(followBean);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the FollowBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "UseValueOf", "InflateParams" })
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder myHolder = null;
		if (view == null) {
			myHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.myattention_item, null);
			myHolder.myattention_item_circle_img = (CircleImageView) view
					.findViewById(R.id.myattention_item_circle_img);
			myHolder.myattention_item_name = (TextView) view
					.findViewById(R.id.myattention_item_name);
			myHolder.myattention_item_role = (ImageView) view
					.findViewById(R.id.myattention_item_role);
			myHolder.myattention_item_description = (TextView) view
					.findViewById(R.id.myattention_item_description);

			view.setTag(myHolder);
		} else {
			myHolder = (ViewHolder) view.getTag();
		}

		try {

			String removeCharAfterString = list.get(position).getAvatar();
			String circleurl = StringUrlUtils.getStringUrl(removeCharAfterString);
			UIUtils.getInstance().displayImage(circleurl,
					myHolder.myattention_item_circle_img,
					PictureOption.getSimpleOptions());

			String nickname = list.get(position).getNickname();
			myHolder.myattention_item_name.setText(nickname);

			String role = list.get(position).getRole();
			// Exact, case-sensitive match: "editor" and "author" each set their own badge
			// drawable, and any other value, such as "Editor", hides the badge. Visibility is set
			// on every branch because recycled views keep the previous row's state.
			if (role.equals("editor")) {
				myHolder.myattention_item_role.setVisibility(View.VISIBLE);
				myHolder.myattention_item_role
						.setBackgroundResource(R.drawable.new_first_page_shuangguan);
			} else if (role.equals("author")) {
				myHolder.myattention_item_role.setVisibility(View.VISIBLE);
				myHolder.myattention_item_role
						.setBackgroundResource(R.drawable.new_first_page_v);
			} else {
				myHolder.myattention_item_role.setVisibility(View.GONE);
			}

			String description = list.get(position).getDescription();
			myHolder.myattention_item_description.setText(description);
		} catch (Exception e) {

			// Any exception, such as one from a null role, is printed, and the row is returned as
			// filled so far.
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * Holds a row's views, stored as the view tag.
	 */
	class ViewHolder {
		private CircleImageView myattention_item_circle_img;
		private TextView myattention_item_name;
		private ImageView myattention_item_role;
		private TextView myattention_item_description;
	}
}
