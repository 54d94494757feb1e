/*
 * Hosts three community sections (美圈, 晒妆, 问答区) as ViewPager pages, kept in step with a
 * radio-button tab bar. Checking a tab sets mCurrentIndex and moves the pager. A page change sets
 * the same index, rechecks the tab and calls that page's loadData. The publish button, and a
 * pending "PLAYALL" value read from preferences in onResume, open PublishTopic with the current
 * section as category and its index as request code. onActivityResult then uses that code to hand
 * the returned post to the matching fragment.
 */
package com.velnovo.beauty.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.itheima.beauty.base.BaseFragment;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.fragment.NewBeautyPieFragment;
import com.velnovo.beauty.fragment.NewBeautyQuestionFragment;
import com.velnovo.beauty.fragment.NewShowMakeUpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 美图坊
 */

public class NewBeautyGroup extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {

	private static final String TAG = "ContentFragment";

	/**
	 * Page indexes, also used as request codes for PublishTopic so that a result can be routed
	 * back to its section.
	 */
	private static final int BEAUTYPIE = 0;
	private static final int BEAUTYTOPIC = 1;
	private static final int BEAUTYQUESTION = 2;

	private ViewPager mPager;
	private Button btn_publish;
	private RadioGroup mRadioGroup;
	private List<Fragment> mPagerList;
	/**
	 * Pages in pager order: pie, show-makeup, question. This order must match the three index
	 * constants.
	 */
	private List<BaseFragment> list;
	private RadioButton tab_beautypie;
	private RadioButton tab_beautytopic;
	private RadioButton tab_beautyquestion;

	/**
	 * Index of the shown section, 0 to 2; its default of 0 matches the tab checked in init.
	 */
	private int mCurrentIndex;
	private NewBeautyPieFragment newBeautyPieFragment;
	private NewShowMakeUpFragment newShowMakeUpFragment;
	private NewBeautyQuestionFragment newBeautyQuestionFragment;
	private BaseFragment fragment;
	private BeautyPieBeanPosts post;
	private String PLAY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newbeautygroup);
		init();
		event();
	}

	@Override
	protected void onResume() {
		// The value is read, then the whole "PLAY" file is cleared, so one stored value triggers
		// the jump only once.
		String PLAY = this.getSharedPreferences("PLAY",
				Context.MODE_PRIVATE).getString("PLAYALL", "");
		this.getSharedPreferences("PLAY",
				Context.MODE_PRIVATE).edit().clear()
				.commit();
		this.getSharedPreferences("PLAY",
				Context.MODE_PRIVATE).getString("PLAYALL", "");
		if (!TextUtils.isEmpty(PLAY)) {
			if (PLAY.contains("PLAYALL")) {
				// The id is the text after the first '#': "PLAYALL#42" gives "42". With no '#',
				// indexOf returns -1 and the whole string is kept.
				String id = PLAY
						.substring(PLAY.indexOf("#") + 1);
				mRadioGroup.check(R.id.tab_beautytopic);
				// Called directly so mCurrentIndex is already 1 when the intent is built, which
				// makes the category 晒妆 and the request code 1.
				onCheckedChanged(mRadioGroup, R.id.tab_beautytopic);
				Intent intent = new Intent(NewBeautyGroup.this,
						PublishTopic.class);
				intent.putExtra("category",
						mCurrentIndex == BEAUTYPIE ? "美圈"

								: mCurrentIndex == BEAUTYTOPIC ? "晒妆" : "问答区");
				intent.putExtra("id", id);
				startActivityForResult(intent, mCurrentIndex);

				overridePendingTransition(R.anim.animnext_in,
						R.anim.animnext_out);
			}
		}
		super.onResume();
	}

	private void event() {

		// The fragments are created once here; the adapter's getItem returns these same instances
		// rather than building new ones.
		newBeautyPieFragment = new NewBeautyPieFragment();
		newBeautyQuestionFragment = new NewBeautyQuestionFragment();
		newShowMakeUpFragment = new NewShowMakeUpFragment();
		list = new ArrayList<BaseFragment>();
		list.add(newBeautyPieFragment);
		list.add(newShowMakeUpFragment);
		list.add(newBeautyQuestionFragment);
		// 綁定数据
		mPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
		// Listeners are attached after init's check call, so that initial check does not run
		// onCheckedChanged.
		mRadioGroup.setOnCheckedChangeListener(this);
		mPager.setOnPageChangeListener(this);
		btn_publish.setOnClickListener(this);

	}

	private void init() {
		mPager = (ViewPager) findViewById(R.id.content_pager);
		mRadioGroup = (RadioGroup) findViewById(R.id.content_rg);
		tab_beautypie = (RadioButton) findViewById(R.id.tab_beautypie);
		tab_beautyquestion = (RadioButton) findViewById(R.id.tab_beautyquestion);
		tab_beautytopic = (RadioButton) findViewById(R.id.tab_beautytopic);
		btn_publish = (Button) findViewById(R.id.btn_publish);
		mRadioGroup.check(R.id.tab_beautypie);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An unmatched id leaves mCurrentIndex unchanged.
		switch (checkedId) {
		case R.id.tab_beautypie:
			mCurrentIndex = 0;
			break;
		case R.id.tab_beautytopic:
			mCurrentIndex = 1;
			break;
		case R.id.tab_beautyquestion:
			mCurrentIndex = 2;
			break;
		}
		setCheckImg();
		mPager.setCurrentItem(mCurrentIndex);
	}

	private void setCheckImg() {

		if (mCurrentIndex == 0) {
			mRadioGroup.check(R.id.tab_beautypie);
		} else if (mCurrentIndex == 1) {
			mRadioGroup.check(R.id.tab_beautytopic);

		} else if (mCurrentIndex == 2) {
			mRadioGroup.check(R.id.tab_beautyquestion);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_publish:
			Intent intent = new Intent(NewBeautyGroup.this,
					PublishTopic.class);
			intent.putExtra("category",
					mCurrentIndex == BEAUTYPIE ? "美圈"

							: mCurrentIndex == BEAUTYTOPIC ? "晒妆" : "问答区");
			// The request code is the section index, which onActivityResult reads back to choose
			// the fragment.
			startActivityForResult(intent, mCurrentIndex);

			overridePendingTransition(R.anim.animnext_in,
					R.anim.animnext_out);

			break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When data is null, post keeps its previous value, which is null after each routed
		// result.
		if (data != null) {
			post = (BeautyPieBeanPosts) data
					.getSerializableExtra("sns2");

		}
		if (post != null) {
			if (requestCode == BEAUTYPIE) {
				if (newBeautyPieFragment != null) {
					newBeautyPieFragment.updata(post);
				}
			} else if (requestCode == BEAUTYTOPIC) {
				if (newShowMakeUpFragment != null) {
					newShowMakeUpFragment.updata(post);

				}

			} else if (requestCode == BEAUTYQUESTION) {
				if (newBeautyQuestionFragment != null) {
					newBeautyQuestionFragment.updata(post);
				}

			}
			// Cleared so that a later result without data cannot resend the same post.
			post = null;
		}
	}

	// viewpager 适配器
	class MainPagerAdapter extends FragmentStatePagerAdapter {

		public MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
		}

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the tab bar in step when the user swipes; loadData runs on every selection.
		mCurrentIndex = position;
		setCheckImg();
		fragment = list.get(position);
		fragment.loadData();

	}
}
