/*
 * Shows a two-tab screen of reward records by passing a title, two tab labels and two fragments to
 * NewMyMessageActivity.buildPager and using the returned view as content.
 */
package com.velnovo.beauty.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.itheima.beauty.base.BaseFragment;
import com.velnovo.beauty.fragment.NewMyAwardScoreInfoFragment;
import com.velnovo.beauty.fragment.NewMyAwardUseInfoFragment;

/**
 * 我的奖励: 得分记录 / 使用记录 两页
 */
public class ScoreInfo extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(NewMyMessageActivity.buildPager(this, "我的奖励", new String[] { "得分记录", "使用记录" },
				new BaseFragment[] { new NewMyAwardScoreInfoFragment(), new NewMyAwardUseInfoFragment() }));
	}
}
