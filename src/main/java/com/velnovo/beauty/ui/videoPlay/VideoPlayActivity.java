/*
 * Shows one video post and, when the user leaves, may offer a red packet. onCreateView reads the
 * Post from the intent, builds the layout and view models, makes the video area square, and hands
 * the post to VideoPlayViewModel to fill the page. The header back button (onClick) and the system
 * back key run the same exit logic. If a packet can still be claimed today, the current playback
 * position is added to a running total kept in SPUtil under "video_red_packet". Once that total
 * passes 120 seconds, a dialog with a random amount replaces the plain finish.
 */
package com.velnovo.beauty.ui.videoPlay;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.config.BannerNavigator;
import com.velnovo.beauty.config.BannerType;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.base.BaseActivity;
import com.velnovo.beauty.ui.databinding.ActivityVideoPlayBinding;
import com.velnovo.beauty.ui.databinding.RedPacketVideoDialogBinding;
import com.velnovo.beauty.ui.user.LoginActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.StringUtils;
import com.velnovo.beauty.utils.UIUtils;
import com.velnovo.beauty.viewModel.RedBagViewModel;
import com.velnovo.beauty.viewModel.home.VideoPlayViewModel;

import java.util.Random;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {
    private ActivityVideoPlayBinding mBinding;
    private Post mVideoDetail;
    private RedBagViewModel mRedBagViewModel;
    /**
     * Set only while null, so every dialog shown by the same activity instance reuses the first
     * drawn amount.
     */
    private String mFormat;//随机生成的红包金额格式化为2位小数

    @Override
    protected View onCreateView() {
        // The Post must be present under "video_detail"; the calls to getTitle and getVideos below
        // read it without a null check.
        mVideoDetail = (Post) getIntent().getSerializableExtra("video_detail");

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_video_play, null, false);

        // Kept in a field because the dialog's claim button uses it long after onCreateView
        // returns.
        mRedBagViewModel = new RedBagViewModel(getActivityBaseViewBinding());

        VideoPlayViewModel videoPlayViewModel = new VideoPlayViewModel(getActivityBaseViewBinding());
        mBinding.setVideoPlayVM(videoPlayViewModel);

        getActivityBaseViewBinding().baseTitle.showHeader();
        getActivityBaseViewBinding().baseTitle.setHeaderTitle(mVideoDetail.getTitle());
        // Passing this routes the header back click to onClick below, which applies the red packet
        // logic before finishing.
        getActivityBaseViewBinding().baseTitle.setLeftBackListener(false, this);

        //视频区域的高度等于屏幕宽度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, UIUtils.getScreenWidth(this));
        // -1 is MATCH_PARENT; both the container and the video view get a height equal to the
        // screen width, so a 1080 px wide screen gives a 1080 px square video area.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, UIUtils.getScreenWidth(this));

        mBinding.rlVideoPlayContainer.setLayoutParams(layoutParams);
        mBinding.vvVideo.setLayoutParams(layoutParams1);

        videoPlayViewModel.setPost(mVideoDetail, mBinding);
        // Only pulling from the bottom end is enabled on the scroll view.
        mBinding.ptrsvVideoDetail.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        return mBinding.getRoot();
    }

    /**
     * 点击返回按钮
     */
    @Override
    public void onClick(View v) {
        /**
         * 点击返回按钮时
         * 如果今天还可以领取红包 则累加观看视频时长
         * 累计时长超过120s时显示红包弹窗, 否则直接关闭
         */
        if (UIUtils.isGetRedBagToday()) {
            // The position is added before the check so this session counts toward the threshold.
            // For example, a stored 100000 ms plus a position of 25000 gives 125000, and 125000 /
            // 1000 = 125 > 120, so the dialog opens. A total of exactly 120 seconds finishes the
            // activity.
            setLookVideoTime();
            //如果累计观看视频时长大于120s
            if ((SPUtil.getLong("video_red_packet", 0) / 1000) > 120)
                showRedBagDialog();
            else {
                finish();
            }
        } else {
            finish();
        }

    }

    /**
     * VideoPlay点击返回键
     */
    @Override
    public void onBackPressed() {
        // Same branch as onClick for the system back key; the two must be changed together to keep
        // both exits consistent.
        if (UIUtils.isGetRedBagToday()) {
            setLookVideoTime();
            //如果累计观看视频时长大于120s
            if ((SPUtil.getLong("video_red_packet", 0) / 1000) > 120)
                showRedBagDialog();
            else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 得到本次视频观看时长
     */
    private void setLookVideoTime() {
        // VideoView reports the playback position in milliseconds; that value, not wall-clock
        // viewing time, is what accumulates in the stored total.
        int currentPosition = mBinding.vvVideo.getCurrentPosition();
        SPUtil.setLong("video_red_packet", currentPosition + SPUtil.getLong("video_red_packet", 0));
        L.e("本次视频播放的时长是: " + currentPosition);
    }

    /**
     * 显示红包弹窗
     */
    private void showRedBagDialog() {
        // Records when the packet was offered and resets the total to zero before the dialog
        // appears, so the next offer needs another full 120 seconds.
        SPUtil.setLong("video_today", System.currentTimeMillis());
        SPUtil.setLong("video_red_packet", 0);
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        RedPacketVideoDialogBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.red_packet_video_dialog, null, false);

        // The dialog can't be cancelled by back or an outside touch; only its close button or the
        // claim flow through RedBagViewModel dismisses it.
        dialog.setCancelable(false);

        // 设置关闭按钮
        binding.ibtnCancel.setOnClickListener(v -> dialog.dismiss());

        //设置随机充值金额

        Random random = new Random();
        // The cap is the amount string of the first video's red packet; Double.valueOf throws if
        // that string isn't a number.
        String videoRedPacketMax = mVideoDetail.getVideos().get(0).getRedbag().getAmount();
        Double videoRedPacketMaxDouble = Double.valueOf(videoRedPacketMax);
        // The amount is drawn in hundredths. A cap of "1.5" gives 150, and nextInt(150) + 1 yields
        // 1..150, i.e. 0.01 to 1.50. A cap below 0.01 truncates to 0 and the amount becomes 0.
        int calInt = (int) (videoRedPacketMaxDouble * 100);
        int nextInt = calInt > 0 ? random.nextInt(calInt) + 1 : 0;
        if (mFormat == null)
            mFormat = StringUtils.formatDoubleTwo((nextInt / 100.0));
        L.e("充值金额为" + mFormat);
        binding.tvAmount.setText(mFormat);

        //设置立即领取
        binding.ibtnGetRedPacket.setOnClickListener(v -> {
            // A user who isn't logged in is sent to LoginActivity without the dialog being
            // dismissed, so the same amount can be claimed on return.
            if (UIUtils.isLogin()) {
                mRedBagViewModel.addRedBag("video", mFormat, dialog);
            } else {
                ActivitySwitchUtil.switchActivity(LoginActivity.class);
            }
        });

        //查看领取规则
        binding.ibtnRedPacketRules.setOnClickListener(v -> {
            // The rules page opens through the same path as a web-type banner.
            Banner bannerNew = new Banner();
            bannerNew.setType(BannerType.getDesc(BannerType.WEB));
            bannerNew.setWeb_url("http://help.example/v1/help/how-to-play-redbag.html");
            BannerNavigator.navigateTo(bannerNew);
        });

        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
