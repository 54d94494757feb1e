/*
 * A full-size touch layer over a video that drives playback through a VideoPlayController and
 * publishes its state in observable fields for a data-bound layout it inflates into itself.
 * Horizontal drags call fastForward or rew, a tap toggles pause and resume, and a vertical drag
 * hands the gesture back to the parent. Showing the controls starts a one-second position poll on
 * a Handler, and a delayed message hides them and ends the poll. setVideoPlayController must come
 * before showVideoController, which dereferences the controller unchecked.
 */
package com.velnovo.beauty.ui.view.scalableVideoView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ViewBeautyMediaControllerBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;

public class BeautyMediaController extends LinearLayout {

    /**
     * Message codes for mHandler: SHOW_MEDIA_CONTROLLER is the delayed message that hides the
     * controls, and UPDATE_CURRENT_POSITION is the repeating position poll.
     */
    private static final int SHOW_MEDIA_CONTROLLER = 11;
    private static final int UPDATE_CURRENT_POSITION = 12;

    public ObservableInt currentPercentage = new ObservableInt();//进度百分比 0 - 100
    public ObservableInt totalLength = new ObservableInt();//视频总长度
    public ObservableInt mCurrentPosition = new ObservableInt();//当前位置
    public ObservableBoolean showVideoPause = new ObservableBoolean();
    public ObservableBoolean showVideoFF = new ObservableBoolean();//快进
    public ObservableBoolean showVideoREW = new ObservableBoolean();//快退
    public ObservableBoolean showVideoController = new ObservableBoolean();
    public ObservableInt bufferedProgress = new ObservableInt();//缓冲进度
    /**
     * A move must exceed this many pixels (2 dp) of horizontal travel since the previous move to
     * count as one seek step.
     */
    private static final int FF_OR_REW_SLOP = UIUtils.dip2px(2);//快进快退敏感度

    private VideoPlayController mVideoPlayController;
    /**
     * Each position message reposts itself after 1000 ms, so the poll runs until the hide message
     * or stopUpdatePosition removes it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_CURRENT_POSITION:
                    int position = mVideoPlayController.getCurrentPosition();
                    mCurrentPosition.set(position);
                    // The percentage is skipped when either value is 0, which avoids dividing by
                    // zero; a position of 30000 with a length of 120000 gives 30.
                    if (position != 0 && totalLength.get() != 0) {
                        currentPercentage.set(mCurrentPosition.get() * 100 / totalLength.get());
                    }

                    sendEmptyMessageDelayed(UPDATE_CURRENT_POSITION, 1000);
                    break;
                case SHOW_MEDIA_CONTROLLER:
                    showVideoController.set(false);
                    removeMessages(UPDATE_CURRENT_POSITION);
                    break;
            }

        }
    };

    public BeautyMediaController(Context context) {
        super(context);
        init(context);
    }

    public BeautyMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BeautyMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setBufferedProgress(int bufferedProgress) {
        this.bufferedProgress.set(bufferedProgress);
    }

    public void stopUpdatePosition() {
        mHandler.removeMessages(SHOW_MEDIA_CONTROLLER);
        mHandler.removeMessages(UPDATE_CURRENT_POSITION);
    }

    public int getCurrentPosition() {
        return mCurrentPosition.get();
    }

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition.set(currentPosition);
    }

    /**
     * Binds this view as controllerVM, so the layout reads the public observable fields directly.
     */
    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        ViewBeautyMediaControllerBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_beauty_media_controller, null, false);
        binding.setControllerVM(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);


    }

    /**
     * These are raw screen coordinates: mStartX and mStartY hold the down point for the whole
     * gesture, and mActionDownX holds the previous event's x.
     */
    private float mStartX;
    private float mEndX;
    private float mStartY;
    private float mActionDownX;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims the gesture from the parent at once, and the move branch gives it back when
        // vertical travel exceeds the touch slop.
        getParent().requestDisallowInterceptTouchEvent(true);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        int touchSlop = configuration.getScaledTouchSlop();
        requestFocus();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mActionDownX = event.getRawX();
                mStartX = event.getRawX();//获取到距离整个屏幕左边的距离
                mEndX = event.getRawX();
                mStartY = event.getRawY();
                if (mVideoPlayController != null && mVideoPlayController.isInPlaybackState()) {
                    showVideoController(4000);
                }

                L.e("::::::::::::  " + mStartX);
                L.e("video view action down...touch slop " + touchSlop + "....oldX   " + mActionDownX);
                break;
            case MotionEvent.ACTION_MOVE:
                mEndX = event.getRawX();//获取到距离整个屏幕左边的距离
                float newY = event.getRawY();
                float offsetY = newY - mStartY;
                L.e("video view action move....... newX   " + mEndX);
                L.e("newX - oldX  ::::::  " + (mEndX - mActionDownX));

                // Each move is compared only with the previous event, so a long drag calls
                // fastForward or rew repeatedly, while vertical travel from the down point must
                // stay under the touch slop.
                if ((mEndX - mActionDownX) > FF_OR_REW_SLOP && Math.abs(offsetY) < touchSlop) {
                    //快进
                    if (mVideoPlayController != null && mVideoPlayController.isInPlaybackState()) {
                        mVideoPlayController.fastForward();
                        showVideoFF.set(true);
                        showVideoPause.set(false);
                        showVideoREW.set(false);
                    }
                    L.e("fast forward ");
                } else if ((mEndX - mActionDownX) < -FF_OR_REW_SLOP && mVideoPlayController != null
                        && mVideoPlayController.isInPlaybackState() && Math.abs(offsetY) < touchSlop) {
                    //快退
                    L.e("rew ....");
                    if (mVideoPlayController != null) {
                        mVideoPlayController.rew();
                        showVideoFF.set(false);
                        showVideoPause.set(false);
                        showVideoREW.set(true);
                    }
                } else if (Math.abs(offsetY) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);//交给父类view 处理
                    showVideoREW.set(false);
                    showVideoFF.set(false);
                }
                //重新设置手指ACTION_DOWN x 点
                mActionDownX = mEndX;

                break;
            case MotionEvent.ACTION_UP:
                L.e(";;;;;;;;;;;;;  " + (mEndX - mStartX));
                // A gesture counts as a tap when its total horizontal travel from the down point
                // stays within the touch slop, whatever its vertical travel.
                if (Math.abs(mEndX - mStartX) <= touchSlop) {
                    //暂停与播放
                    L.e("pause");
                    if (mVideoPlayController != null && mVideoPlayController.isInPlaybackState()) {
                        if (mVideoPlayController.isPlaying()) {
                            mVideoPlayController.pause();
                            mCurrentPosition.set(mVideoPlayController.getCurrentPosition());
                            L.e("Pause -------- > current Position " + mCurrentPosition);
                            showVideoPause.set(true);
                            // A delay of 0 queues no hide message, so the controls stay up while
                            // paused.
                            showVideoController(0);
                        } else {
                            L.e("Resume ------ > current Position " + mCurrentPosition);
                            // On resume, hiding is left to the 4000 ms message that ACTION_DOWN
                            // queued.
                            showVideoPause.set(false);
                            mVideoPlayController.start();
                        }
                    }
                }
                showVideoREW.set(false);
                showVideoFF.set(false);
                break;
        }

        return true;
    }


    public void setVideoPlayController(VideoPlayController controller) {
        this.mVideoPlayController = controller;
    }

    /**
     * Refreshes position, duration and percentage at once, then cancels any pending hide and
     * schedules a new one after delayDuration ms unless that delay is 0.
     */
    public void showVideoController(long delayDuration) {
        showVideoController.set(true);

        int currentPosition = mVideoPlayController.getCurrentPosition();
        mCurrentPosition.set(currentPosition);
        totalLength.set(mVideoPlayController.getDuration());//视频总长度
        if (currentPosition != 0 && totalLength.get() != 0) {
            currentPercentage.set(mCurrentPosition.get() * 100 / totalLength.get());
        }
        mHandler.removeMessages(SHOW_MEDIA_CONTROLLER);
        if (delayDuration != 0) {
            mHandler.sendEmptyMessageDelayed(SHOW_MEDIA_CONTROLLER, delayDuration);
        }
        // This queues a poll without removing any already queued, and stopUpdatePosition or the
        // hide message removes all of them together.
        mHandler.sendEmptyMessageDelayed(UPDATE_CURRENT_POSITION, 1000);

    }

    public interface VideoPlayController {
        boolean isInPlaybackState();

        boolean isPlaying();

        void pause();

        void start();

        int getCurrentPosition();

        int getDuration();

        void rew();

        void fastForward();

    }


}
