/*
 * Lets the user pick a teacher to ask. The list comes from GlobConsts.MORESMALLQSELECT with a
 * fixed default author with id 0 put at the top, and tapping a row returns that author's id,
 * nickname and avatar url to the caller with result code 201 and closes the screen.
 * BaseActivityFour supplies mListView, baseAapter, hand and the message codes used here. event
 * handles a reply from the server, and getMoreData appends further pages to the same authors list.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseActivityFour;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.bean.SmallQBean;
import com.velnovo.beauty.ui.holder.BaseHolderTwo;
import com.velnovo.beauty.ui.holder.SelctTeacherItem;
import com.velnovo.beauty.ui.wxapi.HeaderView;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.ToastUtils;

import java.util.List;

/**
 *	固定选择老师
 */
public class SelectTeacher extends BaseActivityFour{

	private SmallQBean fromJson;
	private Gson gson;
	private HeaderView hv_header;
	private List<NewAuthor> authors;
	private NewAuthor anthor;
	@Override
	public void init() {
		hv_header = (HeaderView) findViewById(R.id.hv_header);
		hv_header.setHeaderText("向TA提问");
		mListView = (FirstPageListview) findViewById(R.id.first_page_listview);
		isOpenRefreshOrLoadMore(true,false);
		baseAapter = new QuestionTeacher();
		mListView.setAdapter(baseAapter);
		eventClick();
	}
	
	private void eventClick() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
				// Subtracts one from the list position, so position 1 maps to authors[0], the
				// default author added in event.
				int position = posi-1;
				Intent intent = new Intent();
				intent.setFlags(100);
				String authorId = authors.get(position).id;
				intent.putExtra("id", authors.get(position).id);
				intent.putExtra("nickname", authors.get(position).nickname);
				intent.putExtra("url", authors.get(position).avatar);
				// The caller receives 201 as the result code, along with the id, nickname and url
				// extras.
				setResult(201,intent);
				finish();
			}
		});
		
	}

	class QuestionTeacher extends BaseAdapter {

		@Override
		public int getCount() {
			return authors != null ? authors.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressWarnings({"unchecked" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			BaseHolderTwo<NewAuthor> baseholder = null;
			if (convertView == null ){
				baseholder = new SelctTeacherItem(SelectTeacher.this);
				convertView = baseholder.getRootView();
			}else{
				baseholder = (BaseHolderTwo<NewAuthor>) convertView.getTag();
			}
			baseholder.setData(authors.get(position));
			
			return convertView;
		}
		
	}

	@Override
	public void event(String jsonObject, int code, Gson gson) {
		this.gson = gson;
		fromJson = gson.fromJson(jsonObject, SmallQBean.class);
		// Requires a non-null authors array in the reply; the default author is then inserted at
		// index 0, shifting the server's authors down by one.
		authors = fromJson.authors;
		getAuthor();
		authors.add(0, anthor);
	}

	
	/**
	 * Builds a new default author with id 0 on each call, stores it in anthor and returns it;
	 * event reads the field, not the return value.
	 */
	public NewAuthor getAuthor() {
		anthor = new NewAuthor();
		anthor.id="0";
		anthor.nickname="小Q老师";
		return anthor;
	}
	
	@Override
	public String savaLocationTime() {
		// Returns the same key as getSavaUrl.
		return "MORESMALLQ";
	}
	
	@Override
	public int getId() {
		return R.layout.activity_normor_list;
	}

	@Override
	public String getUrl() {
		return GlobConsts.MORESMALLQSELECT;
	}
	
	@Override
	public String getSavaUrl() {
		return "MORESMALLQ";
	}
	
	@Override
	protected void getMoreData(String jsonObject, int code) {
		if (code != 200
				&& code != 1001001) {
			ToastUtils.show(this, "网络异常");
			hand.sendEmptyMessage(NONETWORK);
		} else {
			gson = new Gson();
			fromJson = gson.fromJson(jsonObject, SmallQBean.class);
			List<NewAuthor> comments = fromJson.authors;
			if (comments != null && comments.size() > 0) {
				// Later pages are appended after the existing entries, so the default author stays
				// first; fewer than 10 new authors ends paging with NODATA.
				authors.addAll(fromJson.authors);
				if (comments.size() < 10) {
					hand.sendEmptyMessage(NODATA);
				} else {
					hand.sendEmptyMessage(DATA);
				}

			} else if (comments != null && comments.size() == 0) {
				// 没有信息
				hand.sendEmptyMessage(NODATA);
			} else {
				// A reply with no authors array is treated like an empty page and also ends
				// paging.
				hand.sendEmptyMessage(NODATA);
			}
		}

	}
	
}
