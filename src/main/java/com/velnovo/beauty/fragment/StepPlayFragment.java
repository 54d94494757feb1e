/*
 * Shows a list of step videos for one play and plays them through a single shared VideoView that
 * is moved into whichever row is mostly on screen. Step data comes either from the host activity's
 * cached NewPlayAllBean in getUrl or from a JSON response in getData; both drop the first video
 * entry, size the per-row arrays and call initWcCeshi to build the player, overlay and controller.
 * The adapter attaches the player to row 0 on its first build and records each row's measured
 * height, which the scroll listener uses once scrolling stops to pick the row to play. Touch
 * scrolling or flinging pauses the player and saves its position, and gestures on the overlay
 * image toggle pause, preview seeks in 3-second steps and commit them through playVideo.
 */
package com.velnovo.beauty.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.itheima.beauty.base.BaseFragment;
import com.itheima.beauty.base.BaseListView;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.ui.NewPlayAllActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewStepHolder;
import com.velnovo.beauty.ui.wxapi.MyImageView;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.widget.MediaController;
import tv.danmaku.ijk.media.widget.VideoView;

public class StepPlayFragment extends BaseFragment {
    private NewPlayAllActivity mActivity;
    private int playId;
    private BaseListView mListView;
    private List<NewPlayAllBean.Video> videoList;
    private NewPlayAllBean fromJson;
    private String urlTo;
    private TextView tvShowTimeStart;
    private TextView tvShowTimeEnd;
    private LinearLayout pb_progress;
    private RelativeLayout.LayoutParams params;
    private ImageView iv_above_video;
    private ImageView ivPlayAboveVideo;
    private View aboveOnVideo;
    /**
     * The one player instance for the whole list; addVideoView detaches it from its old row and
     * adds it to the new one, so only one row hosts it at a time.
     */
    private VideoView myWebView;
    private View rl_fast_slow;
    private ImageView ivFastAboveVideo;
    private ImageView ivSlowAboveVideo;
    private View ll_bgplaytime;
    /**
     * Set true in onPrepared; every overlay gesture callback does nothing until then.
     */
    private boolean isOk;
    /**
     * When true, the next fast or slow gesture first copies the player's real position into
     * currentPosition; playVideo sets it and the gestures clear it, so consecutive gestures step
     * from the preview value rather than from the player.
     */
    private boolean OPENFASTORSLOW;
    /**
     * Duration in milliseconds read in onPrepared, used as the upper bound for fast-forward
     * previews.
     */
    private int totalDuration;
    /**
     * Preview position in milliseconds moved by the fast and slow gestures and sought to by
     * playVideo.
     */
    private int currentPosition;
    public boolean isPlay = false;
    private MediaController mMediaController;
    private MyImageView miv_above_video;
    private RelativeLayout fl_video1;
    /**
     * Adapter position of the row that currently hosts the player; also the index into arrCount.
     */
    private int playPosition;
    /**
     * First visible adapter position, updated by onScroll and read when scrolling becomes idle.
     */
    private int firstViewable;
    /**
     * Saved playback position in milliseconds per adapter position, written on pause and scroll
     * and read by addVideoView to resume a row.
     */
    int[] arrCount = new int[10];
    /**
     * Measured row height in pixels per adapter position, filled once per position by getView; the
     * idle scroll check subtracts a row's visible bottom from it to get the part scrolled off the
     * top.
     */
    int[] arrSize = new int[10];
    private View firstView;
    /**
     * Cleared by the scroll listener, so later rebuilds of row 0 in getView no longer attach the
     * player there automatically.
     */
    private boolean first = true;

    public int getFirstViewable() {
        return firstViewable;
    }

    public void setFirstViewable(int firstViewable) {
        this.firstViewable = firstViewable;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    @Override
    protected View onSuccessView() {
        // The adapter's getCount yields 0 until videoList is set, and getView reads fromJson for
        // the author avatar.
        mListView = new BaseListView(UIUtils.getContext());
        mListView.setAdapter(new AppAdapter());
        event();
        return mListView;
    }

    private void event() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 0, 1 and 2 are AbsListView's idle, touch-scroll and fling states.
                switch (scrollState) {
                    case 0:
                        // Idle: arrSize minus the first child's bottom is how many pixels of the
                        // first visible row lie above the list top. If that is under half the
                        // screen height, the first row is chosen. With a 1920 px screen (threshold
                        // 960), a 1200 px row with bottom 500 has 700 hidden, so it plays; with
                        // bottom 100 it has 1100 hidden and the else branch runs.
                        if ((arrSize[firstViewable] - view.getChildAt(0).getBottom())
                                < UIUtils.getScreenHigh(getActivity()) * 0.5) {
                            if (myWebView != null) {
                                if (view.getChildAt(0) != null) {
                                    // Same row as before: the player is still attached here, so it
                                    // is only resumed and the poster and play button hidden,
                                    // without reloading the source.
                                    if (firstViewable == playPosition) {
                                        first = false;
                                        myWebView.start();
                                        iv_above_video.setVisibility(View.GONE);
                                        ivPlayAboveVideo.setVisibility(View.GONE);
                                    } else {
                                        // Different row: the player moves into it, which sets the
                                        // new path and seeks to that row's saved position.
                                        playPosition = firstViewable;
                                        addVideoView(view.getChildAt(0));
                                    }
                                }
                            }
                        } else {
                            // First row mostly hidden: if its bottom is above mid-screen the
                            // second visible child takes the player, as in the 100 px example;
                            // otherwise neither row qualifies and playback pauses.
                            if (view.getChildAt(0).getBottom()
                                    < UIUtils.getScreenHigh(getActivity()) * 0.5) {
                                if (view.getChildAt(1) != null) {
                                    // firstViewable + 1 is the adapter position of child 1,
                                    // compared with playPosition to choose between resuming and
                                    // moving.
                                    if (firstViewable + 1 == playPosition) {
                                        myWebView.start();
                                        ivPlayAboveVideo.setVisibility(View.GONE);
                                    } else {
                                        playPosition = firstViewable + 1;
                                        addVideoView(view.getChildAt(1));
                                    }
                                }
                            } else {
                                if (myWebView.isPlaying()) {
                                    myWebView.pause();
                                }
                            }
                        }
                        break;
                    case 1:
                        // Touch scroll: the playing position is saved for this row before pausing
                        // so a later addVideoView into it can seek back; first is cleared even
                        // when nothing is playing.
                        if (myWebView != null) {
                            first = false;
                            if (myWebView.isPlaying()) {
                                arrCount[playPosition] = myWebView.getCurrentPosition();
                                myWebView.pause();
                                ivPlayAboveVideo.setVisibility(View.VISIBLE);

                            }
                        }
                        break;
                    case 2:

                        // Fling does the same save and pause, but clears first only when the
                        // player was playing.
                        if (myWebView != null) {
                            if (myWebView.isPlaying()) {
                                first = false;
                                arrCount[playPosition] = myWebView.getCurrentPosition();
                                myWebView.pause();
                                ivPlayAboveVideo.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Only records the first visible position; the play decision waits for the idle
                // state.
                firstViewable = firstVisibleItem;
            }
        });
    }

    /**
     * Moves the shared player, overlay and controller into the row's rl_stepfragmentvideo
     * container and loads the step at playPosition, which the caller must set beforehand. They are
     * added in that order so the overlay sits above the video and the controller above both.
     */
    private void addVideoView(View convertView) {

        fl_video1 = (RelativeLayout) convertView.findViewById(R.id.rl_stepfragmentvideo);
        urlTo = StringUrlUtils.getEcodeUrl(videoList.get(playPosition).url);
        //防止view已经被添加在另一个view中，所以先从上一个中移除
        if (myWebView.getParent() != null) {
            ((RelativeLayout) myWebView.getParent()).removeView(myWebView);
        }
        // The overlay and the controller need the same detaching, since ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent.
        if (aboveOnVideo.getParent() != null) {
            ((RelativeLayout) aboveOnVideo.getParent()).removeView(aboveOnVideo);
        }
        if (mMediaController.getParent() != null) {
            ((ViewGroup) mMediaController.getParent()).removeView(mMediaController);
        }
        fl_video1.addView(myWebView);
        fl_video1.addView(aboveOnVideo);
        myWebView.setMediaController(mMediaController);
        fl_video1.addView(mMediaController);
        // The poster is shown again over the new video, loaded from this step's poster address.
        iv_above_video.setVisibility(View.VISIBLE);
        BitmapUtil.setCircle(videoList.get(playPosition).poster, iv_above_video);
        myWebView.setVideoPath(urlTo);
        myWebView.requestFocus();
        if (myWebView.isPlaying()) {
            myWebView.pause();
        }
        // A row never paused still holds 0 and starts from the beginning; one paused at 12000 ms
        // is sought 12 s in before start.
        if (arrCount[playPosition] > 0) {//跳转到之前暂停的播放位置
            myWebView.seekTo(arrCount[playPosition]);
            myWebView.start();
        } else {
            myWebView.start();
        }
        if (ivPlayAboveVideo != null) {
            ivPlayAboveVideo.setVisibility(View.GONE);
        }
    }

    public VideoView getMyWebView() {
        return myWebView;
    }


    @Override
    protected String getUrl() {
        // The host must be a NewPlayAllActivity; the cast throws ClassCastException otherwise.
        mActivity = (NewPlayAllActivity) getActivity();
        playId = mActivity.getPlayId();
        //使用缓存的数据
        if (mActivity.getJsonData() != null) {
            fromJson = mActivity.getJsonData();
            //去除第一个条目的数据，所有数据中包含了创作者的数据
            videoList = new ArrayList<NewPlayAllBean.Video>(fromJson.video.subList(1, fromJson.video.size()));
            // 每个条目都需要一个位置记录
            arrCount = new int[Math.max(10, videoList.size())];
            // Both arrays are indexed by adapter position and get one slot per step, with a floor
            // of 10.
            arrSize = new int[Math.max(10, videoList.size())];
            initWcCeshi();  //组装数据
            // No request address is returned when the cached data was used.
            return null;
        } else {
            // GlobConsts.NEWPLAYALL is formatted with the play id and the user id.
            return String.format(GlobConsts.NEWPLAYALL, playId, UIUtils.getUserID());
        }
    }

    @Override
    protected String getSavaUrl() {
        // Key is NEWPLAYALL followed by the play id, so play 42 gives NEWPLAYALL42.
        return "NEWPLAYALL" + playId;
    }

    @Override
    protected void getData(String result, int midErrCode) {
        try {
            JSONObject object = new JSONObject(result);
            // The bean is parsed only while videoList is unset, so data already taken from the
            // activity cache is kept; initWcCeshi still runs in both cases and rebuilds the player
            // views. Malformed text throws JSONException in the JSONObject constructor and is only
            // logged.
            if (videoList == null) {
                String json = object.toString();
                Gson gson = new Gson();
                fromJson = gson.fromJson(json, NewPlayAllBean.class);
                //去除第一个条目的数据，所有数据中包含了创作者的数据
                videoList = new ArrayList<NewPlayAllBean.Video>(fromJson.video.subList(1, fromJson.video.size()));
                // 每个条目都需要一个位置记录
                arrCount = new int[Math.max(10, videoList.size())];
                arrSize = new int[Math.max(10, videoList.size())];
            }
            initWcCeshi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the overlay, player and controller from the step list; it reads videoList.get(0) for
     * the first poster, so the list must hold at least one step. Each call inflates a fresh
     * overlay and assigns new VideoView and MediaController instances to the fields.
     */
    private void initWcCeshi() {
        // Inflated without a parent; addVideoView attaches it to a row.
        aboveOnVideo = View.inflate(getActivity(), R.layout.newplayall_above_video, null);
        // 重新设置布局
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UIUtils.getScreenWidth(getActivity()) - 150);
        miv_above_video = (MyImageView) aboveOnVideo.findViewById(R.id.miv_above_video);
        iv_above_video = (ImageView) aboveOnVideo.findViewById(R.id.iv_above_video);
        //在视频上层的播放按钮
        ivPlayAboveVideo = (ImageView) aboveOnVideo.findViewById(R.id.iv_play_above_video);
        tvShowTimeStart = (TextView) aboveOnVideo.findViewById(R.id.tv_show_time_start);
        tvShowTimeEnd = (TextView) aboveOnVideo.findViewById(R.id.tv_show_time_end);

        ivFastAboveVideo = (ImageView) aboveOnVideo.findViewById(R.id.iv_fast_above_video);
        ivSlowAboveVideo = (ImageView) aboveOnVideo.findViewById(R.id.iv_slow_above_video);
        rl_fast_slow = aboveOnVideo.findViewById(R.id.rl_fast_slow);
        ll_bgplaytime = aboveOnVideo.findViewById(R.id.ll_bgplaytime);
        pb_progress = (LinearLayout) aboveOnVideo.findViewById(R.id.pb_progress);

        // Gesture callbacks from MyImageView; all four are gated on isOk.
        miv_above_video.setOnIsCanclListener(new MyImageView.IsOnCanclListener() {

            @Override
            public void videoPlay() {
                if (isOk) {
                    playVideo();
                }
            }

            @Override
            public void slowGo() {
                if (isOk) {
                    // OPENFASTORSLOW is true only after playVideo, so the first slow step after
                    // that snapshots the player position; later steps move only the preview.
                    if (OPENFASTORSLOW) {
                        currentPosition = myWebView.getCurrentPosition();
                        OPENFASTORSLOW = false;
                    }
                    // Steps back 3000 ms only when at least that much has played: 10000 becomes
                    // 7000, but 2000 stays 2000 rather than going negative.
                    if (currentPosition >= 3000) {
                        currentPosition -= 3000;
                    }
                    // The labels show preview and total time, each behind a literal 00: prefix;
                    // the player itself is not sought until playVideo.
                    tvShowTimeEnd.setText("00:" + mMediaController.stringForTime(totalDuration));
                    tvShowTimeStart.setText("00:" + mMediaController.stringForTime(currentPosition) + "/");
                    ivPlayAboveVideo.setVisibility(View.GONE);
                    rl_fast_slow.setVisibility(View.VISIBLE);
                    ivFastAboveVideo.setVisibility(View.GONE);
                    ivSlowAboveVideo.setVisibility(View.VISIBLE);
                    ll_bgplaytime.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void isPause() {
                if (isOk) {
                    // A tap toggles: pausing shows the controller, saves the position for the
                    // current row and shows the play button; resuming starts the player and hides
                    // that button. The poster is hidden either way.
                    iv_above_video.setVisibility(View.GONE);
                    if (myWebView != null) {
                        if (myWebView.isPlaying()) {
                            myWebView.pause();
                            if (mMediaController != null && !mMediaController.isShowing()) {
                                mMediaController.show();
                            }
                            arrCount[playPosition] = myWebView.getCurrentPosition();
                            if (ivPlayAboveVideo != null) {
                                ivPlayAboveVideo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            myWebView.start();
                            if (mMediaController != null && !mMediaController.isShowing()) {
                                mMediaController.show();
                            }
                            if (ivPlayAboveVideo != null) {
                                ivPlayAboveVideo.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void fastGo() {
                if (isOk) {
                    if (OPENFASTORSLOW) {
                        currentPosition = myWebView.getCurrentPosition();
                        OPENFASTORSLOW = false;
                    }
                    // Steps forward only while 3000 ms fit before the end: with a 60000 ms video,
                    // 57000 becomes 60000 but 58000 stays 58000.
                    if (currentPosition <= totalDuration - 3000) {
                        currentPosition += 3000;
                    }
                    tvShowTimeEnd.setText("00:" + mMediaController.stringForTime(totalDuration));
                    tvShowTimeStart.setText("00:" + mMediaController.stringForTime(currentPosition) + "/");
                    ivPlayAboveVideo.setVisibility(View.GONE);
                    rl_fast_slow.setVisibility(View.VISIBLE);
                    ivFastAboveVideo.setVisibility(View.VISIBLE);
                    ivSlowAboveVideo.setVisibility(View.GONE);
                    ll_bgplaytime.setVisibility(View.VISIBLE);
                }
            }

        });
        // The overlay image uses the first params, screen width minus 150 px tall, so 930 px on a
        // 1080 px wide screen.
        miv_above_video.setLayoutParams(params);
        myWebView = new VideoView(getActivity());
        // Color 0 is fully transparent.
        myWebView.setBackgroundColor(0);
        pb_progress.setVisibility(View.VISIBLE);
        // Once the source is prepared, playback is paused, the controller hidden and the play
        // button shown, leaving playback to a later tap or scroll; the duration is read here and
        // isOk unlocks the gestures.
        myWebView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                if (myWebView != null) {
                    if (ivPlayAboveVideo != null) {
                        myWebView.pause();
                        if (mMediaController != null) {
                            mMediaController.hide();
                        }
                        ivPlayAboveVideo.setVisibility(View.VISIBLE);
                        totalDuration = myWebView.getDuration();
                        pb_progress.setVisibility(View.GONE);
                        isOk = true;
                    }
                }
            }
        });
        // At the end the player pauses, shows the play button and rewinds to 0, so the next start
        // begins again from the top.
        myWebView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (myWebView != null) {
                    if (ivPlayAboveVideo != null) {
                        myWebView.pause();
                        ivPlayAboveVideo.setVisibility(View.VISIBLE);
                        myWebView.seekTo(0);
                    }
                }
            }
        });

        // Video and poster get a square box, screen width by screen width.
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UIUtils.getScreenWidth(getActivity()));
        myWebView.setLayoutParams(params);
        iv_above_video.setLayoutParams(params);
        // The first step's poster is loaded here; addVideoView loads the poster for playPosition
        // when attaching.
        BitmapUtil.setCircle(videoList.get(0).poster, iv_above_video);
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The controller spans the width and is pinned to the container's bottom.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //自定义控制条该用这个
        mMediaController = new MediaController(getActivity());
        mMediaController.setLayoutParams(params);
        // Integer.MAX_VALUE is passed as the show timeout, far longer than any step video.
        mMediaController.show(Integer.MAX_VALUE);
    }

    /**
     * Only pauses a playing player and saves its position for the current row; it never starts
     * playback.
     */
    public void isPauseOrPlay() {
        if (myWebView != null) {
            if (myWebView.isPlaying()) {
                myWebView.pause();
                arrCount[playPosition] = myWebView.getCurrentPosition();
                if (ivPlayAboveVideo != null) {
                    ivPlayAboveVideo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        if (!myWebView.isPlaying()) {
            pb_progress.setVisibility(View.VISIBLE);
        }
        if (mMediaController != null) {
            if (!mMediaController.isShowing()) {
                mMediaController.show();
            }
        }

        iv_above_video.setVisibility(View.GONE);
        rl_fast_slow.setVisibility(View.GONE);
        ivFastAboveVideo.setVisibility(View.GONE);
        ivSlowAboveVideo.setVisibility(View.GONE);
        ivPlayAboveVideo.setVisibility(View.GONE);
        ll_bgplaytime.setVisibility(View.GONE);
        // Seeks to the position previewed by the fast and slow gestures; values of 10 ms or less,
        // such as the initial 0, are not sought.
        if (currentPosition > 10) {
            myWebView.seekTo(currentPosition);
        }
        if (myWebView.isPlaying()) {
            pb_progress.setVisibility(View.GONE);
        } else {
            pb_progress.setVisibility(View.GONE);
        }
        // Arms the next fast or slow gesture to start from the player's real position again.
        OPENFASTORSLOW = true;

    }

    /**
     * Shows the overlay play button; the null check makes it do nothing before initWcCeshi has
     * run.
     */
    public void checkPlay() {
        if (ivPlayAboveVideo != null) {
            ivPlayAboveVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getItem and getItemId return null and 0, so rows are looked up in videoList by position.
     */
    class AppAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return videoList != null ? videoList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BaseHolder<NewPlayAllBean.Video> holder = null;
            if (convertView == null) {
                // A new row gets a holder built with its position and the author avatar; the else
                // branch expects the holder in the recycled view's tag.
                holder = new NewStepHolder(getActivity(), position, fromJson.author.avatar);
                convertView = holder.getRootView();
                // measure(0, 0) passes UNSPECIFIED specs, giving the row's natural height.
                convertView.measure(0, 0);
                // Only the first creation of row 0, while first is still true, gets the player
                // automatically.
                if (position == 0 && first) {
                    playPosition = 0;
                    firstView = convertView;
                    addVideoView(convertView);
                }
                convertView = holder.getRootView();
            } else {
                holder = (BaseHolder<NewPlayAllBean.Video>) convertView.getTag();
            }
            holder.setData(videoList.get(position));
            convertView.measure(0, 0);
            // Height is stored once per position; later measurements of a recycled row keep the
            // first value.
            if (arrSize[position] <= 0) {
                arrSize[position] = convertView.getMeasuredHeight();
            }
            return convertView;
        }
    }


    @Override
    protected String savaLocationTime() {
        return "";
    }
}
