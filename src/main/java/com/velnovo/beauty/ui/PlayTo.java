/*
 * Shows a post as two tabs, a full tutorial and a step-by-step one, in a ViewPager linked to a
 * sliding tab indicator. getUrl reads the post id and title from the intent extras, and isEmpty
 * flags responses with no videos. event ignores the response, so init builds the tabs directly.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.velnovo.beauty.R;
import com.velnovo.beauty.fragment.MainPlayFragment;
import com.velnovo.beauty.fragment.StepPlayFragment;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.beauty.indicator.TabSlidingIndicator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayTo extends BaseFragmentActivity{
 private TabSlidingIndicator mIndicator;
 private ViewPager mPager;
 private String [] mTitles;
 private List<Fragment> list;
 private int playId;
 private String title;
 	@Override
	public int getId() {
		return R.layout.newactivity_playall;
	}
	@Override
	public String getUrl() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Fills playId and title from the intent extras; getSavaUrl builds its cache key from this
		// playId.
		playId = bundle.getInt("id");
		title = bundle.getString("title");
		String url = String.format(
				"http://www.beautyapp.example/beauty/data.php?method=post&postid=%s",
				playId);
		return url;
	}
	@Override
	public String getSavaUrl() {
		return "PLAYALL"+playId;
	}
	
	@Override
	protected void isEmpty(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray array = jsonObject.getJSONArray("video");
			if (array.length() == 0) {
				setISEMPTY(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void init() {
		mIndicator = (TabSlidingIndicator) findViewById(R.id.main_indicator);
		mPager = (ViewPager) findViewById(R.id.main_pager);
		setData();
	}
	/**
	 * The titles array and fragment list must stay the same length, since the pager's count comes
	 * from mTitles while pages come from list.
	 */
	private void setData(){
		mTitles = new String[]{"完整教程","分布教程"};
		list = new ArrayList<Fragment>();
		list.add(new MainPlayFragment());
		list.add(new StepPlayFragment());
		mPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
		mIndicator.setTextColor(UIUtils.getColor(R.color.tab_text_normal),UIUtils.getColor(R.color.top_color2));
		mIndicator.setViewPager(mPager);
	}
	@Override
	public void event(String jsonObject, int tag) {
		
	}
	class MainPagerAdapter extends FragmentPagerAdapter{
		public MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}
		@Override
		public int getCount() {
			// Uses the titles array for the page count, and gives 0 pages while it is null.
			return mTitles != null ? mTitles.length : 0;
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles != null ? mTitles[position] : super.getPageTitle(position);
		}
	}
	
}
