/*
 * Presents a fixed set of intro images in a ViewPager, with a row of dots that tracks the current
 * page and an enter button that appears only on the last page. onCreateView builds one ImageView
 * and one dot per drawable in mPageImages and keeps them at matching indexes in mPages and mDots.
 * The page listener restyles the dots and swaps the dot row for the button. The button calls
 * toMain, which opens MainActivity and closes this screen.
 */
package com.velnovo.beauty.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivitySplashBinding;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: the intro pages shown on the first open of a version (from WelcomeActivity) and again
 * from AboutKmzActivity. The last page's button leads to MainActivity.
 */
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding mBinding;

    /**
     * Both the page count and the dot count come from this array, so adding a drawable adds a page
     * and a dot together.
     */
    private int[] mPageImages = {R.drawable.start_welcome_1, R.drawable.start_welcome_2,
            R.drawable.start_welcome_3};

    /**
     * These are filled once in onCreateView and reused by the adapter, so each page view is
     * created only once.
     */
    private List<ImageView> mPages = new ArrayList<>();
    private List<View> mDots = new ArrayList<>();

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_splash, null, false);

        // Dots are 8dp squares with half that size as margin on each side, so neighbours sit one
        // dot width apart.
        int dotSize = UIUtils.dip2px(8);
        for (int i = 0; i < mPageImages.length; i++) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(mPageImages[i]);
            mPages.add(page);

            View dot = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            lp.leftMargin = dotSize / 2;
            lp.rightMargin = dotSize / 2;
            dot.setLayoutParams(lp);
            // Only the first dot starts focused, which matches page 0, where the pager starts.
            dot.setBackgroundResource(i == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
            mDots.add(dot);
            mBinding.llSplashDots.addView(dot);
        }

        mBinding.vpSplash.setAdapter(new SplashPagerAdapter());
        mBinding.vpSplash.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is reset on each change, so exactly one is focused whichever page was
                // left.
                for (int i = 0; i < mDots.size(); i++) {
                    mDots.get(i).setBackgroundResource(i == position ? R.drawable.dot_focused : R.drawable.dot_normal);
                }
                // The button to the main screen shows only on the last page.
                boolean last = position == mPages.size() - 1;
                mBinding.btnSplashEnter.setVisibility(last ? View.VISIBLE : View.GONE);
                mBinding.llSplashDots.setVisibility(last ? View.GONE : View.VISIBLE);
            }
        });
        mBinding.btnSplashEnter.setOnClickListener(v -> toMain());
        return mBinding.getRoot();
    }

    /**
     * 进入首页. Coming from AboutKmzActivity, the MainActivity already open is brought back
     * instead of stacking a second one.
     */
    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing removes the intro screen, so Back from MainActivity does not return to it.
        finish();
    }

    private class SplashPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // This returns the prebuilt view rather than a new one. Because destroyItem detaches
            // it, it has no parent when it is added again; a view that still had a parent would
            // make addView throw.
            ImageView page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
