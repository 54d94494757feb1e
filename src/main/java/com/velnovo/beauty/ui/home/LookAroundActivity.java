/*
 * Shows a swipeable stack of post cards that hold video players, and ties the time spent watching
 * them to a red-packet reward on exit. onCreateView builds the bindings and both view models and
 * asks LookAroundViewModel to load the posts. onItemClicked toggles playback on a tapped card, and
 * a mostly vertical drag in onTouchEvent opens the top post. Leaving by the back key or the header
 * back button calls setLookVideoTime, which adds the active card's playback position to a total
 * stored under "video_red_packet". If isGetRedBagToday holds and that total is over 120 seconds,
 * showRedBagDialog resets it and offers a random amount.
 */
package com.velnovo.beauty.ui.home;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.MotionEvent;
import android.view.View;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.config.PostNavigator;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityLookAroundBinding;
import com.velnovo.beauty.ui.databinding.RedPacketVideoDialogBinding;
import com.velnovo.beauty.ui.home.adapter.LookAroundAdapter;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.ui.view.flingswipe.SwipeFlingAdapterView;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.SnackbarUtil;
import com.velnovo.beauty.utils.StringUtils;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.RedBagViewModel;
import com.velnovo.beauty.viewModel.home.LookAroundViewModel;

import java.util.ArrayList;
import java.util.Random;

/**
 * 随便看看详情
 */
public class LookAroundActivity extends BaseActivity implements SwipeFlingAdapterView.OnItemClickListener, View.OnClickListener {

    private ActivityLookAroundBinding mBinding;
    private LookAroundViewModel mViewModel;
    //红包Dialog视图
    private RedBagViewModel mRedBagViewModel;
    /**
     * Playback position in milliseconds, read from the active card's VideoView; it keeps its
     * previous value when no card holder is found.
     */
    private int mVideoTime = 0;
    /**
     * Formatted reward amount, computed only on the first dialog, so later dialogs in the same
     * activity show the same amount.
     */
    private String mFormat;
    /**
     * Raw screen coordinates saved on ACTION_DOWN and compared with the ACTION_UP position to
     * detect a vertical drag.
     */
    private float mStartX;
    private float mStartY;

    @Override
    protected View onCreateView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_look_around, null, false);
        getActivityBaseViewBinding().baseTitle.setHeaderTitle("随便看看");
        getActivityBaseViewBinding().baseTitle.showHeader();
        // This activity is passed as the click listener, so a tap on the header back button goes
        // through onClick and the same reward check as the back key.
        getActivityBaseViewBinding().baseTitle.setLeftBackListener(false, this);

        mViewModel = new LookAroundViewModel(getActivityBaseViewBinding(), mBinding);
        mBinding.setLookAroundModel(mViewModel);
        mRedBagViewModel = new RedBagViewModel(getActivityBaseViewBinding());

        // The listener is attached before data is requested, so taps on the first cards are
        // already handled.
        mBinding.swipeView.setIsNeedSwipe(true);

        mBinding.swipeView.setOnItemClickListener(this);
        mViewModel.getLookAroundData(false);

        // onItemClicked only toggles playback once this flag reads false, so card taps do nothing
        // while it stays true.
        SPUtil.setBoolean("ISNEEDSETPATH", true);

        return mBinding.getRoot();

    }

    @Override
    protected void onPause() {
        // Pausing the top card's video here keeps it from playing while the activity is hidden;
        // the video icon is shown again in both branches, and the play button only when a video
        // was stopped.
        super.onPause();
        View activeCard = mBinding.swipeView.getActiveCard();
        if (null != activeCard) {
            if (activeCard.getTag() instanceof LookAroundAdapter.ViewHolder) {
                LookAroundAdapter.ViewHolder holder = (LookAroundAdapter.ViewHolder) activeCard.getTag();
                if (holder.mVideoView.isPlaying()) {
                    holder.mVideoView.pause();
                    holder.mPlay.setVisibility(View.VISIBLE);
                    holder.mVideoIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.mVideoIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {
        // The card's tag must be a LookAroundAdapter.ViewHolder; other views are ignored.
        if (v.getTag() instanceof LookAroundAdapter.ViewHolder) {
            LookAroundAdapter.ViewHolder holder = (LookAroundAdapter.ViewHolder) v.getTag();
            if (!SPUtil.getBoolean("ISNEEDSETPATH")) {
                // A tap on a playing video pauses it and shows the play button and controller; a
                // tap on a stopped one makes the video visible, starts it and hides the play
                // button.
                if (holder.mVideoView.isPlaying()) {
                    holder.mVideoView.pause();
                    holder.mPlay.setVisibility(View.VISIBLE);
                    holder.mController.setVisibility(View.VISIBLE);
                } else {
                    holder.mVideoView.setVisibility(View.VISIBLE);
                    holder.mVideoView.start();
                    holder.mPlay.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getRawX();
                mStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float endY = event.getRawY();
                float endX = event.getRawX();
                int count = mViewModel.adapter.getCount();
                if (count > 0) {
                    // The first adapter item is treated as the top card.
                    Post data = mViewModel.adapter.getDatas().get(0);
                    // A drag counts as vertical only when it is more than 100 pixels longer
                    // vertically than horizontally: start (100,500), end (130,300) gives 200 > 30
                    // + 100, so the top post is opened.
                    if ((Math.abs(endY - mStartY) > Math.abs(endX - mStartX) + 100)) {
                        SnackbarUtil.showSnackBar(getActivityBaseViewBinding(), data.getTitle());
                        ArrayList<Post> homePages = new ArrayList<>();
                        homePages.add(data);
                        PostNavigator.navigateTo(homePages);
                    }
                }
                L.e("Y的距离   " + Math.abs(endY - mStartY));
                L.e("X的距离    " + Math.abs(endX - mStartX));
                break;
            default:
                break;
        }
        // Returning true marks every touch event as consumed.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Same flow as onBackPressed; without a reward available today the activity just closes.
        if (UIUtils.isGetRedBagToday()) {
            setLookVideoTime();
            // The stored total is in milliseconds and integer division gives whole seconds, so
            // 120999 ms gives 120 and finishes; at least 121000 ms is needed.
            if ((SPUtil.getLong("video_red_packet", 0L) / 1000) > 120) {
                showRedBagDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 物理返回键事件拦截
     */
    @Override
    public void onBackPressed() {
        if (UIUtils.isGetRedBagToday()) {
            setLookVideoTime();
            if ((SPUtil.getLong("video_red_packet", 0L) / 1000) > 120) {
                showRedBagDialog();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 播放视频时长累加并保存到SP中
     */
    private void setLookVideoTime() {
        View activeCard = mBinding.swipeView.getActiveCard();
        if (null != activeCard) {
            if (activeCard.getTag() instanceof LookAroundAdapter.ViewHolder) {
                LookAroundAdapter.ViewHolder holder = (LookAroundAdapter.ViewHolder) activeCard.getTag();
                mVideoTime = holder.mVideoView.getCurrentPosition();
            }
        }
        // The total is persisted, so watch time adds up across separate visits until
        // showRedBagDialog resets it.
        SPUtil.setLong("video_red_packet", mVideoTime + SPUtil.getLong("video_red_packet", 0L));
        L.e("退出视频播放时长是: " + mVideoTime);
    }


    private void showRedBagDialog() {

        // With no posts there is no red-bag amount to read, so the activity closes and the stored
        // total is not reset.
        if (mViewModel.mPosts == null || mViewModel.mPosts.isEmpty()) {
            finish();
            return;
        }

        // The award time is recorded and the total cleared, so another reward needs a fresh 120
        // seconds.
        SPUtil.setLong("video_today", System.currentTimeMillis());
        SPUtil.setLong("video_red_packet", 0L);

        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);

        RedPacketVideoDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.red_packet_video_dialog, null, false);
        // Not cancelable, so only the cancel button or a successful claim closes it; dismissing it
        // leaves the activity open.
        dialog.setCancelable(false);

        binding.ibtnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Random random = new Random();
        // The amount string comes from the first post's first video's red bag; a non-numeric
        // string makes Double.valueOf throw NumberFormatException.
        String amount = mViewModel.mPosts.get(0).getVideos().get(0).getRedbag().getAmount();

        // Amount in cents, truncated by the cast: "1.50" gives 150, so nextInt(150) + 1 yields 1
        // to 150 cents, shown as 0.01 to 1.50; a zero amount gives 0.
        int maxCents = (int) (Double.valueOf(amount) * 100);
        int nextInt = maxCents > 0 ? random.nextInt(maxCents) + 1 : 0;

        if (mFormat == null) {
            mFormat = StringUtils.formatDoubleTwo(((double) (nextInt)) / 100);
        }
        L.e("充值金额为" + mFormat);
        binding.tvAmount.setText(mFormat);
        binding.ibtnGetRedPacket.setOnClickListener(v -> {
            // Logged-in users claim the amount through RedBagViewModel, which is handed the
            // dialog; others are sent to the login screen and the dialog stays open.
            if (UIUtils.isLogin()) {
                /**
                 * 添加红包,并将红包金额保存
                 */
                mRedBagViewModel.addRedBag("video", mFormat, dialog);
            } else {
                ActivitySwitchUtil.switchActivity(LoginActivity.class);
            }

        });
        binding.ibtnRedPacketRules.setOnClickListener(v -> {
            // The rules button opens a help page through a WEB-type banner.
            Banner banner = new Banner();
            banner.setType(BannerType.getDesc(BannerType.WEB));
            banner.setWeb_url("http://pro.m.app.example/v1/help/how-to-play-redbag.html");
            BannerNavigator.navigateTo(banner);
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
