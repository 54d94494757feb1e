/*
 * Shows one video post as a scrolling list with a video header row, a product section, an
 * expand/collapse row and then the comments, with posting, deleting and paged loading of comments.
 * The post arrives either ready-made from the hosting NewPlayAllActivity (getUrl) or as JSON
 * parsed in getData. Both paths run initWcCeshi first, which builds the one shared VideoView,
 * gesture overlay and MediaController that the adapter later moves into the header row. parseData
 * turns fromJson into the product and comments lists that drive the adapter's row count. Scroll
 * callbacks, overlay gestures and the prepared callback decide when to play or pause, sharing
 * currentPosition so playback resumes where it stopped.
 */
package com.velnovo.beauty.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.haarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.itheima.beauty.base.BaseFragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseProtect1;
import com.velnovo.beauty.bean.Comments1;
import com.velnovo.beauty.bean.NewAuthor;
import com.velnovo.beauty.bean.NewComment1;
import com.velnovo.beauty.bean.NewPlayAllBean;
import com.velnovo.beauty.broadcast.ScreenBroadcast;
import com.velnovo.beauty.ui.LoginActivity;
import com.velnovo.beauty.ui.NewPlayAllActivity;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.holder.BaseHolder;
import com.velnovo.beauty.ui.holder.NewPalyAllBottemPostHolder;
import com.velnovo.beauty.ui.holder.NewPlayAllThreeHolder;
import com.velnovo.beauty.ui.holder.NewPlayHeaderHolder;
import com.velnovo.beauty.ui.holder.NewProductInfoItemHolder;
import com.velnovo.beauty.ui.wxapi.MyImageView;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.FirstPageListview;
import com.velnovo.beauty.util.FirstPageListview.IFirstPageListviewListener;
import com.velnovo.beauty.util.GlobConsts;
import com.velnovo.beauty.util.HideSoft;
import com.velnovo.beauty.util.HttpUtil;
import com.velnovo.beauty.util.HttpUtils1;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.ToastUtils;
import com.velnovo.beauty.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener;
import tv.danmaku.ijk.media.widget.MediaController;
import tv.danmaku.ijk.media.widget.VideoView;

/**
 * Implements the list's pull-refresh and load-more callbacks; refresh only stops the indicator,
 * and load-more fetches further comment pages into the shared comments list.
 */
public class MainPlayFragment extends BaseFragment implements IFirstPageListviewListener { // ListView 上拉和下拉刷新接口
    /**
     * Saved playback position in milliseconds; playVideo seeks to it when it is above 10 and then
     * resets it to 0, so a stored position is applied at most once.
     */
    private int currentPosition;// 记录播放器当前播放位置
    private FirstPageListview mListView;
    private int playId;
    private AsyncHttpClient client;
    private static final int HEADERVIEW = 0;
    private static final int PUODUCTVIEW = 1;
    private static final int COMMEND = 2;
    private static final int HEADER = 3;
    private PlayAllAdapter playAllAdapter;
    private SwingBottomInAnimationAdapter swingBottomInAnimationAdapter;
    private NewPlayAllThreeHolder newPlayAllThreeHolder;
    private Gson gson;
    private int checkPosition;
    private EditText commentEdit;
    private Button reply;
    private String userid;
    private int firstViewble;
    private int comment_count;
    private ImageView ivOpenComment;
    /**
     * True while the product section is collapsed to two items; the toggle row flips it and picks
     * its icon from it.
     */
    private boolean isChick = true;
    private MediaController mMediaController;
    /**
     * Products shown in the list, either the whole product list of the first video or a copy of
     * its first entries when collapsed.
     */
    private List<NewPlayAllBean.Video.Product> product;
    /**
     * Same list object as fromJson.comments.comments after parseData, so adding or removing
     * through either name changes what the adapter shows.
     */
    private List<Comments1> comments;
    /**
     * Comment page index for load-more; raised before each request and lowered again when the
     * request fails, so a retry asks for the same page.
     */
    private int page;
    private final int NODATA = 2;
    private final int DATA = 1;
    private final int UPDATA = 3;
    private String savaAddress;
    private String locationTime;
    public boolean isPlay = false;
    private String commentContent = "";
    private NewPlayAllActivity mainActivity;
    private static final int NONETWORK = -1;
    private View aboveOnVideo;
    private NewPlayAllBean fromJson;
    private VideoView myWebView;
    /**
     * Id of the comment being replied to; it is set by a row tap, set to "0" by a delete and
     * cleared after each send.
     */
    private String parantId;
    private ImageView iv_above_video;
    private ImageView ivPlayAboveVideo;
    /**
     * Autoplay setting read from preferences: 0 plays only when the network type is 0, 1 plays on
     * any available network, and any other value keeps the video paused when it is prepared.
     */
    private int state;
    private LinearLayout pb_progress;
    private View ll_bgplaytime;
    private TextView tvShowTimeStart;
    private TextView tvShowTimeEnd;
    private int totalDuration;
    private View rl_fast_slow;
    private ImageView ivFastAboveVideo;
    private ImageView ivSlowAboveVideo;
    private RelativeLayout.LayoutParams params1;
    private RelativeLayout.LayoutParams params;
    /**
     * Set once the first prepared callback has applied the autoplay decision; scroll and gesture
     * handling ignore events until then.
     */
    private boolean isOk = false;
    private MyImageView miv_above_video;
    private RelativeLayout fl_video1;
    /**
     * True until a fast or slow gesture has captured the live position into currentPosition;
     * playVideo sets it back so the next gesture captures the position again.
     */
    private boolean OPENFASTORSLOW = true;
    /**
     * Lets the header row attach the controller and set the video path only the first time that
     * row is built, since getView rebuilds that row whenever the list redraws.
     */
    private boolean bool = true;
    JSONObject jsonObject;
    private ScreenBroadcast screenBroadcast;
    private String urlTo;

    public boolean isPlay() {
        return isPlay;
    }


    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }


    /**
     * Inflates the list, starts with products collapsed to two via parseData(2), and wires the
     * adapter and the reply controls of the hosting activity. fromJson must already be set by
     * getUrl or getData, because parseData skips everything when it is null.
     */
    @Override
    protected View onSuccessView() {
        View view = View.inflate(getActivity(), R.layout.pie_list, null);
        mListView = (FirstPageListview) view.findViewById(R.id.listview_sns_pie);
        mListView.setPullLoadEnable(true);
        mListView.setFirstPageListviewListener(this);
        page = 0;
        parseData(2);
        playAllAdapter = new PlayAllAdapter();
        swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(playAllAdapter);
        swingBottomInAnimationAdapter.setListView(mListView);
        mListView.setAdapter(playAllAdapter);
        mainActivity = (NewPlayAllActivity) getActivity();
        if (mainActivity != null) {
            reply = mainActivity.getReply();
        }
        commentEdit = mainActivity.getCommentEdit();
        event();
        return mListView;
    }


    /**
     * Installs the scroll handling that pauses and resumes the video, the row tap that starts a
     * reply, and the send button that posts a comment.
     */
    private void event() {
        mListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (isOk) {
                    switch (scrollState) {
                        case OnScrollListener.SCROLL_STATE_IDLE:// 空闲状态
                            // Resumes only while the video row is in view: either it is the first
                            // visible row, or row 1 is first and the first child's bottom edge is
                            // still below the screen height.
                            if (myWebView != null && (firstViewble == 0 || (firstViewble == 1 && view.getChildAt(0).getBottom() > UIUtils.getScreenHigh(getActivity())))) {
                                // Re-arms the flag so that the next scroll start stores the
                                // position again.
                                REMEBLECURRENT = true;
                                if (mMediaController.getParent() != null) {
                                    ((RelativeLayout) mMediaController.getParent()).removeView(mMediaController);
                                    mMediaController.getParent();
                                }
                                fl_video1.addView(mMediaController);
                                myWebView.requestFocus();
                                playVideo();
                            } else {
                                if (myWebView != null && myWebView.isPlaying()) {
                                    ivPlayAboveVideo.setVisibility(View.VISIBLE);
                                    myWebView.pause();
                                }
                            }
                            break;
                        case OnScrollListener.SCROLL_STATE_FLING:// 滑动状态
                            // Only the first scroll event after a resume stores the position, so
                            // later events in the same gesture cannot overwrite it.
                            if (myWebView != null && REMEBLECURRENT) {
                                REMEBLECURRENT = false;
                                currentPosition = myWebView.getCurrentPosition();
                                ivPlayAboveVideo.setVisibility(View.VISIBLE);
                                myWebView.pause();
                            }
                            break;
                        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 手指按下状态
                            if (myWebView != null && REMEBLECURRENT) {
                                REMEBLECURRENT = false;
                                currentPosition = myWebView.getCurrentPosition();
                                ivPlayAboveVideo.setVisibility(View.VISIBLE);
                                myWebView.pause();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Stored for the idle check above and for the prepared callback, which pauses when
                // the list is already past row 1.
                firstViewble = firstVisibleItem;
            }
        });
        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap position runs one above the index getView uses for the same comment, so
                // with 2 products a tap at position 5 selects comment 0 (5 - 2 - 3).
                if (position > product.size() + 2) { // 当产品在头部动态增加
                    int count = position - product.size() - 3;
                    Comments1 itemComments = fromJson.comments.comments.get(count);
                    parantId = itemComments.id;
                    commentContent = "@" + itemComments.author.nickname + ":";
                    commentEdit.setText(commentContent);
                    commentEdit.setSelection(commentContent.length());
                }
            }
        });
        if (reply != null) {
            reply.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the button into its sending state; each branch below that does not post
                    // a comment restores the "发送" label itself, and the network callback restores
                    // it when the server answers.
                    UIUtils.btnShapeSelect(reply, "发送中");
                    String text = commentEdit.getText().toString();
                    // Strips the "@nickname:" prefix only for a real reply: the parent id is set,
                    // is not "0", and the text still begins with the prefix. For example,
                    // "@Ann:hi" becomes "hi".
                    if (!TextUtils.isEmpty(parantId)) {
                        if (!"0".equals(parantId)) {
                            if (!TextUtils.isEmpty(text)) {
                                if (text.startsWith(commentContent)) {
                                    text = text.substring(commentContent.length());
                                }
                            }
                        }
                    }
                    // Checks emptiness after the prefix is removed, so sending only the untouched
                    // prefix counts as an empty comment.
                    if (text.isEmpty()) {
                        ToastUtils.show(getActivity(), "评价内容不能为空");
                        UIUtils.btnShape(reply, "发送");
                    } else {
                        // Without a stored user id the comment is not posted and the login screen
                        // opens instead.
                        if (TextUtils.isEmpty(UIUtils.getUserID())) {
                            ToastUtils.show(getActivity(), "亲,您还没有登录哦!");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            UIUtils.btnShape(reply, "发送");
                        } else {
                            // The new comment is added at index 0 before the request completes.
                            // Its id and date are filled from the response on success, and it is
                            // removed again in commentFail.
                            final Comments1 comm = new Comments1();
                            NewAuthor author = new NewAuthor();
                            comm.author = author;
                            comm.author.id = UIUtils.getUserID();
                            comm.content = commentContent + text;
                            if (!TextUtils.isEmpty(commentContent)) {
                                commentContent = "";
                            }
                            comm.date = "刚刚";
                            comm.post_id = fromJson.id;
                            comm.author.nickname = UIUtils.getUserInfo().getString("nickname", "");
                            comm.author.avatar = UIUtils.getUserInfo().getString("avatar", "");
                            comm.author.rank = UIUtils.getUserInfo().getString("rank", "");
                            comments.add(0, comm);
                            // comment_count is kept in the same leading-space form that parseData
                            // reads back with substring(1); for example, 12 becomes " 13".
                            fromJson.comment_count = " " + String.valueOf(++comment_count);
                            playAllAdapter.notifyDataSetChanged();
                            HideSoft.hideSoftInput(getActivity(), commentEdit);
                            // The parent id is appended as the last format argument, after the
                            // post id, the user id and the URL-encoded text with all spaces
                            // removed.
                            String commentUrl = String.format(GlobConsts.SUBMIT_COMMENT + "&parent=%s", fromJson.id,
                                    UIUtils.getUserID(), StringUrlUtils.getEcodeUrlTwo(text.replace(" ", "")), parantId);

                            // Cleared so the next send is a top-level comment unless a row is
                            // tapped again.
                            parantId = "";
                            new HttpUtils1(mainActivity, commentUrl) {
                                private String jsonResult;

                                @Override
                                public void getResult(int statusCode, String body) {
                                    UIUtils.btnShape(reply, "发送");
                                    if (statusCode == 200) {
                                        if (body != null) {
                                            try {
                                                JSONObject json = new JSONObject(body);
                                                jsonResult = json.getString("result");
                                                // Counts the post as successful only when the body
                                                // parses, holds a comment object and result equals
                                                // "ok", ignoring case. Any other outcome, including
                                                // a non-200 status or a JSON error, calls
                                                // commentFail.
                                                if (json.getJSONObject("comment") != null) {
                                                    if ("ok".equalsIgnoreCase(jsonResult)) {
                                                        comm.id = json.getJSONObject("comment").getString("id");
                                                        comm.date = json.getJSONObject("comment").getString("date");
                                                        ToastUtils.show(getActivity(), "评论成功");
                                                        commentEdit.setText(""); // 清空评论区
                                                    } else {
                                                        commentFail();
                                                    }
                                                } else {
                                                    commentFail();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                commentFail();
                                            }
                                        } else {
                                            commentFail();
                                        }
                                    } else {
                                        commentFail();
                                    }
                                }

                                // Undoes the local insert: it removes the comment, decrements the
                                // count and asks the handler to redraw the list.
                                private void commentFail() {
                                    ToastUtils.show(getActivity(), "error:" + jsonResult);
                                    comments.remove(comm);
                                    fromJson.comment_count = " " + String.valueOf(--comment_count);
                                    hand.sendEmptyMessage(UPDATA);
                                }
                            };
                        }
                    }
                }
            });
        }
    }


    /**
     * Derives the product and comment lists from fromJson. param is the number of products kept
     * when there are more than two; for example, with 5 products parseData(2) keeps the first 2
     * and parseData(5) keeps all 5.
     */
    private void parseData(int param) {
        if (fromJson != null) {
            // Expects comment_count to be one character followed by an integer, such as " 12"; the
            // leading character is dropped before parsing.
            comment_count = Integer.parseInt(fromJson.comment_count.substring(1));
            if (fromJson.video.size() < 1) {
                ToastUtils.show(getActivity(), "数据错误");
            } else {
                if (fromJson.video.get(0).product.size() > 2) { // 这边做一个判断是否要看美妆
                    product = new ArrayList<NewPlayAllBean.Video.Product>(fromJson.video.get(0).product.subList(0, param));
                } else {
                    product = fromJson.video.get(0).product;
                }
                comments = fromJson.comments.comments;
                // 对下面listview的数据进行控制
                if (comments != null) {
                    // Fewer than 5 comments fills less than one page of 5, so pulling to load more
                    // is turned off.
                    if (comments.size() < 5) {
                        mListView.setPullLoadEnable(false);
                    }
                }
            }
        }
    }

    /**
     * Builds the video widgets once per data load: the gesture overlay with its time, fast and
     * slow indicators, the VideoView with its prepared and completion callbacks, and the
     * bottom-aligned controller. It must run before the header row is drawn, because getView adds
     * these views to that row.
     */
    private void initWcCeshi() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("NEWWORK", Context.MODE_PRIVATE);
        // Reads the autoplay setting used by onPrepared.
        state = sharedPreferences.getInt("state", 0);
        aboveOnVideo = View.inflate(getActivity(), R.layout.newplayall_above_video, null);
        // 视频底部控制条上的播放按钮--查看视频
        params1 = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(getActivity()) - 150);
        // The gesture image is first sized to the screen width minus 150 px in height; params1 is
        // then replaced by a square of screen width for the poster and the video.
        miv_above_video = (MyImageView) aboveOnVideo.findViewById(R.id.miv_above_video);
        ll_bgplaytime = aboveOnVideo.findViewById(R.id.ll_bgplaytime);
        // 视频底部控制条信息
        iv_above_video = (ImageView) aboveOnVideo.findViewById(R.id.iv_above_video);
        ivPlayAboveVideo = (ImageView) aboveOnVideo.findViewById(R.id.iv_play_above_video);
        // 底部时间放上去，待完善功能
        tvShowTimeStart = (TextView) aboveOnVideo.findViewById(R.id.tv_show_time_start);
        tvShowTimeEnd = (TextView) aboveOnVideo.findViewById(R.id.tv_show_time_end);
        // 点击了快进倒退滑条
        rl_fast_slow = aboveOnVideo.findViewById(R.id.rl_fast_slow);
        ivFastAboveVideo = (ImageView) aboveOnVideo.findViewById(R.id.iv_fast_above_video);
        ivSlowAboveVideo = (ImageView) aboveOnVideo.findViewById(R.id.iv_slow_above_video);
        // 小菊花
        pb_progress = (LinearLayout) aboveOnVideo.findViewById(R.id.pb_progress);
        // Shows the loading spinner until the header row or a play or pause call hides it.
        pb_progress.setVisibility(View.VISIBLE);
        // Each gesture callback below acts only after the first prepare (isOk).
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
                    // The first slow step reads the live position; later steps keep stepping back
                    // from the stored value until playVideo resets the flag.
                    if (OPENFASTORSLOW) { // 当倒退的时候，手指来回滑动，时间有问题（有待改善）
                        currentPosition = myWebView.getCurrentPosition();
                        OPENFASTORSLOW = false;
                    }
                    // Steps back 3000 ms only when at least that much has played, so a position of
                    // 2500 stays at 2500 rather than going below zero.
                    if (currentPosition >= 3000) {
                        currentPosition -= 3000;
                    }
                    tvShowTimeEnd.setText("00:" + mMediaController.stringForTime(totalDuration));
                    tvShowTimeStart.setText("00:" + mMediaController.stringForTime(currentPosition) + "/");
                    ivPlayAboveVideo.setVisibility(View.GONE);
                    ivFastAboveVideo.setVisibility(View.GONE);
                    rl_fast_slow.setVisibility(View.VISIBLE);
                    ll_bgplaytime.setVisibility(View.VISIBLE);
                    ivSlowAboveVideo.setVisibility(View.VISIBLE);
                }
            }

            // Tapping toggles playback: a playing video is paused and shows the controller and
            // play icon, and a paused one resumes through playVideo.
            @Override
            public void isPause() {
                if (isOk) {
                    if (iv_above_video != null) {
                        iv_above_video.setVisibility(View.GONE);
                    }
                    if (myWebView != null) {
                        if (myWebView.isPlaying()) {
                            myWebView.pause();
                            if (mMediaController != null) {
                                if (!mMediaController.isShowing()) {
                                    mMediaController.show();
                                }
                            }
                            if (ivPlayAboveVideo != null) {
                                ivPlayAboveVideo.setVisibility(View.VISIBLE);
                            }
                        } else {
                            playVideo();
                        }
                    }
                }
            }

            @Override
            public void fastGo() {
                if (isOk) {
                    // Same capture-once rule as in slowGo.
                    if (OPENFASTORSLOW) {
                        currentPosition = myWebView.getCurrentPosition();
                        OPENFASTORSLOW = false;
                    }
                    // Fast forward adds 3000 ms while the position is below totalDuration. With a
                    // total of 10000 and a position of 9000, it stops at 10000.
                    if (currentPosition < totalDuration) {
                        currentPosition = Math.min(currentPosition + 3000, totalDuration);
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
        // 如果给imageview设置了监听事件，不设置宽高将无效，因为setWebSettings后覆盖了父布局，所以要设置view的宽高
        miv_above_video.setLayoutParams(params1);
        // 播放器大小布局
        myWebView = new VideoView(getActivity());
        // Transparent so the poster and overlay stacked over the video in the header row stay
        // visible.
        myWebView.setBackgroundColor(Color.TRANSPARENT);

        myWebView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iPlayer) {
                // Stores the duration used to cap fast-forward and to show the total time.
                totalDuration = myWebView.getDuration();
                // Autoplay is considered only when the activity's count is 0; otherwise the video
                // is prepared but held paused.
                if (mainActivity.getCount() == 0) {
                    if (myWebView != null) {
                        if (ivPlayAboveVideo != null) {
                            // Chooses whether to start by the saved setting and the current
                            // network type, which uses -1 for no network. Only this branch sets
                            // isOk, so without it scroll and gesture handling stay off.
                            if (state == 0) { // WIFI
                                if (UIUtils.getNetWorkType() == 0) {
                                    playVideo();
                                } else {
                                    viodePause();
                                }
                            } else if (state == 1) {
                                if (UIUtils.getNetWorkType() != NONETWORK) {
                                    playVideo();
                                } else {
                                    viodePause();
                                }
                            } else {
                                viodePause();
                            }
                            isOk = true;
                        }
                    }
                } else {
                    viodePause();
                }
                if (myWebView != null) {
                    // Even when autoplay chose to play, it is paused again if the list has already
                    // scrolled past row 1.
                    if (firstViewble > 1) { // 当划过页面后不播放让他也暂停
                        viodePause();
                    }
                }
            }
        });
        // At the end of the video it pauses, shows the play icon and rewinds to 0, so the next tap
        // plays it from the start.
        myWebView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer player) {
                if (myWebView != null && ivPlayAboveVideo != null) {
                    myWebView.pause();
                    ivPlayAboveVideo.setVisibility(View.VISIBLE);
                    myWebView.seekTo(0);
                }
            }
        });
        params1 = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.getScreenWidth(getActivity()));
        iv_above_video.setLayoutParams(params1);
        myWebView.setLayoutParams(params1);
        params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 在下面显示控制条
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mMediaController = new MediaController(getActivity());
        mMediaController.setLayoutParams(params);
        // Shows the controller with the largest int timeout so that it stays visible.
        mMediaController.show(Integer.MAX_VALUE);
    }

    /**
     * Pauses if playing and shows the play icon; a stopped video is left as it is.
     */
    public void isPauseOrPlay() {
        if (myWebView != null && myWebView.isPlaying()) {
            myWebView.pause();
            if (ivPlayAboveVideo != null) {
                ivPlayAboveVideo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Pauses and shows the paused state: controller, poster, play icon, and no spinner.
     */
    private void viodePause() {
        if (myWebView != null) {
            myWebView.pause();
            if (mMediaController != null) {
                if (!mMediaController.isShowing()) {
                    mMediaController.show();
                }
            }
            iv_above_video.setVisibility(View.VISIBLE);
            ivPlayAboveVideo.setVisibility(View.VISIBLE);
            pb_progress.setVisibility(View.GONE);
        }
    }

    /**
     * Set when playback resumes and cleared by the first scroll event that stores the position.
     */
    private boolean REMEBLECURRENT = true;

    /**
     * Hides every overlay, applies and clears any stored position, and starts the video if it is
     * not already running.
     */
    private void playVideo() {
        if (!myWebView.isPlaying()) {
            pb_progress.setVisibility(View.VISIBLE);
        }
        if (mMediaController != null) {
            if (!mMediaController.isShowing()) {
                mMediaController.show(); // 在初始渲染的时候隐藏了，就无法显示了。
            }
        }
        iv_above_video.setVisibility(View.GONE);
        rl_fast_slow.setVisibility(View.GONE);
        ivFastAboveVideo.setVisibility(View.GONE);
        ivSlowAboveVideo.setVisibility(View.GONE);
        ivPlayAboveVideo.setVisibility(View.GONE);
        ll_bgplaytime.setVisibility(View.GONE);
        // Positions of 10 ms or less are not sought, so playback continues from wherever the
        // player is.
        if (currentPosition > 10) {
            myWebView.seekTo(currentPosition);
            currentPosition = 0;
        }
        if (myWebView.isPlaying()) {
            pb_progress.setVisibility(View.GONE);
        } else {
            pb_progress.setVisibility(View.GONE);
            myWebView.start();
        }
        // Re-arms position capture for the next fast or slow gesture.
        OPENFASTORSLOW = true; // 滑动状态
    }

    public VideoView getMyWebView() {
        return myWebView;
    }

    /**
     * Row layout: position 0 is the video header, positions 1 to product.size() are products,
     * product.size() + 1 is the expand/collapse row, and the rest are comments. With 2 products
     * and 3 comments there are 7 rows, and comment 0 is at position 4.
     */
    class PlayAllAdapter extends BaseAdapter {
        private String post_id;

        /**
         * Two is added for the header and the toggle row; the count stays 0 until parseData has
         * set both lists.
         */
        @Override
        public int getCount() {
            int count = 0;
            if (comments != null && product != null) {
                count = product.size() + comments.size() + 2;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Follows the same layout as getCount; every row after the toggle row reports HEADER,
         * which here marks comment rows.
         */
        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADERVIEW : position > 0
                    && position <= product.size() ? PUODUCTVIEW : position == product.size() + 1 ? COMMEND : HEADER;
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Builds a new holder for every row instead of reusing convertView, so the header row
            // and its listeners are recreated each time the list redraws.
            checkPosition = position; // 传值
            if (fromJson != null) {
                BaseHolder baseHolder = null;
                if (position == 0) {
                    baseHolder = new NewPlayHeaderHolder(getActivity());
                    NewPlayAllBean itemPoji = fromJson;
                    baseHolder.setData(itemPoji);
                } else if (position > 0 && position <= product.size()) {
                    baseHolder = new NewProductInfoItemHolder(getActivity());
                    // Reads from the full product list; because product is a prefix of it, the
                    // indices match.
                    NewPlayAllBean.Video.Product productE = fromJson.video.get(0).product.get(position - 1);
                    baseHolder.setData(productE);
                } else if (position == product.size() + 1) {
                    // The toggle row expands the product section to all products or collapses it
                    // back to two. It rebuilds the lists through parseData and refreshes through
                    // the animation adapter, and does nothing when there are fewer than two
                    // products.
                    baseHolder = new NewPlayAllThreeHolder(getActivity());
                    newPlayAllThreeHolder = (NewPlayAllThreeHolder) baseHolder;
                    ivOpenComment = newPlayAllThreeHolder.getIvOpenComment();
                    if (isChick) {
                        ivOpenComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.openmakeup));
                    } else {
                        ivOpenComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.isup));
                    }
                    if (newPlayAllThreeHolder.getIvOpenComment() != null) {
                        newPlayAllThreeHolder.getIvOpenComment().setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (isChick) {
                                    ivOpenComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.isup));
                                    if (fromJson.video.get(0).product.size() >= 2) {
                                        parseData(fromJson.video.get(0).product.size());
                                        swingBottomInAnimationAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    ivOpenComment.setBackgroundDrawable(getResources().getDrawable(R.drawable.openmakeup));
                                    if (fromJson.video.get(0).product.size() >= 2) {
                                        parseData(2);
                                        swingBottomInAnimationAdapter.notifyDataSetChanged();
                                    }
                                }
                                isChick = !isChick;
                            }
                        });
                    }
                    baseHolder.setData(fromJson);
                } else {
                    baseHolder = new NewPalyAllBottemPostHolder(getActivity());
                    NewPalyAllBottemPostHolder newPalyAllBottem = (NewPalyAllBottemPostHolder) baseHolder;
                    // A comment at position p uses index p - product.size() - 2; the same index is
                    // passed to the delete handler.
                    Comments1 item = fromJson.comments.comments.get(position - product.size() - 2);
                    baseHolder.setData(item);
                    // 添加，删除设置监听
                    Button delBtn = newPalyAllBottem.getTvPlayAllDelete();
                    deletePosition(delBtn, position - product.size() - 2);
                }
                // The header row then receives the shared player: its poster is shown, and the
                // VideoView and overlay are moved from any previous parent into this row's
                // fl_playall container.
                convertView = baseHolder.getRootView();
                if (position == 0) {
                    iv_above_video.setVisibility(View.VISIBLE);
                    pb_progress.setVisibility(View.GONE);
                    BitmapUtil.setCircle(fromJson.video.get(position).poster, iv_above_video);
                    fl_video1 = (RelativeLayout) convertView
                            .findViewById(R.id.fl_playall);
                    urlTo = StringUrlUtils.getEcodeUrl(fromJson.video.get(0).url);
                    if (myWebView.getParent() != null) {
                        ((RelativeLayout) myWebView.getParent()).removeView(myWebView);
                    }
                    if (aboveOnVideo.getParent() != null) {
                        ((RelativeLayout) aboveOnVideo.getParent()).removeView(aboveOnVideo);
                    }
                    fl_video1.addView(myWebView);
                    fl_video1.addView(aboveOnVideo);
                    myWebView.setMediaController(mMediaController);
                    // The controller is attached and the video path set only once; later rebuilds
                    // of the header only move the existing views.
                    if (bool) {
                        bool = false;
                        if (mMediaController.getParent() != null) {
                            ((ViewGroup) mMediaController.getParent()).removeView(mMediaController);
                        }
                        fl_video1.addView(mMediaController);
                        myWebView.setVideoPath(urlTo);
                        myWebView.requestFocus();
                        if (ivPlayAboveVideo != null) {
                            ivPlayAboveVideo.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return convertView;
        }


        /**
         * 删除帖子
         */
        private void deletePosition(Button delBtn, final int position) {
            // The confirm dialog removes the comment locally and then asks the server to delete
            // it. The cancel button only closes the dialog.
            delBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.show();
                    Window window = alertDialog.getWindow();
                    View v1 = View.inflate(getActivity(), R.layout.alert_dialog_double_btn, null);
                    window.setContentView(v1);
                    v1.findViewById(R.id.tv_cancle).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    });
                    v1.findViewById(R.id.tv_ensure).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                            // Setting the parent id to "0" makes the next send skip prefix
                            // stripping.
                            checkPosition = position;
                            parantId = "0";
                            commentEdit.setText("");
                            // 操作成功后从网络中移除
                            userid = UIUtils.getUserID();
                            post_id = fromJson.comments.comments.get(checkPosition).id;
                            // A comment without an id cannot be addressed on the server, so it
                            // stays in the list and the user is asked to refresh.
                            if (TextUtils.isEmpty(post_id)) {
                                if (getActivity() != null) {
                                    ToastUtils.show(getActivity(), "删除帖子失败,请下拉刷新重试");
                                }
                            } else {
                                // Removed before the server call, and the local list is not
                                // restored if that call fails.
                                fromJson.comments.comments.remove(checkPosition);
                                fromJson.comment_count = " " + String
                                        .valueOf(--comment_count);
                                notifyDataSetChanged();
                                if (client == null) {
                                    client = new AsyncHttpClient();
                                }
                                HttpUtil.sendMsg(getActivity(), String.format(GlobConsts.DECOMMENT, post_id, userid), "删除成功", "删除失败");
                            }
                        }
                    });
                    alertDialog.setCanceledOnTouchOutside(false);
                }
            });
        }
    }

    /**
     * Called with the downloaded JSON: the video widgets are built first, then the response is
     * parsed both as a JSONObject and into fromJson with Gson. A parse error leaves fromJson null
     * and shows a data error toast.
     */
    @Override
    protected void getData(String data, int statusCode) {
        initWcCeshi();
        try {
            jsonObject = new JSONObject(data);
            fromJson = new Gson().fromJson(data, NewPlayAllBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.show(getActivity(), "数据错误");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils.show(getActivity(), "数据错误");
        }
    }


    /**
     * When the activity already holds the post, it is used directly, the video widgets are built
     * and null is returned instead of a URL. Otherwise the post URL is built from the play id and
     * the user id.
     */
    @Override
    protected String getUrl() {
        mainActivity = (NewPlayAllActivity) getActivity();
        playId = mainActivity.getPlayId();
        if (mainActivity.getJsonData() != null) {
            fromJson = mainActivity.getJsonData();
            initWcCeshi();
            return null;
        } else {
            return String.format(GlobConsts.NEWPLAYALL, playId, UIUtils.getUserID());
        }

    }

    /**
     * Cache key for this post's data, unique per play id.
     */
    @Override
    protected String getSavaUrl() {
        return "NEWPLAYALL" + playId;
    }

    /**
     * Runs list updates posted from network callbacks: UPDATA redraws, DATA ends a load-more,
     * NODATA ends loading and turns off further loads, and NONETWORK only stops the indicators.
     */
    Handler hand = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case UPDATA:
                    playAllAdapter.notifyDataSetChanged();
                    break;
                case NODATA:
                    ToastUtils.show(getActivity(), "没有更多数据");
                    swingBottomInAnimationAdapter.notifyDataSetChanged();
                    mListView.noLoad();
                    mListView.stopRefresh();
                    mListView.setRefreshTime(UIUtils.getCurrntTime());
                    mListView.setPullLoadEnable(false);
                    break;
                case DATA:
                    mListView.stopLoadMore();
                    swingBottomInAnimationAdapter.notifyDataSetChanged();
                    break;
                case NONETWORK:
                    mListView.stopLoadMore();
                    mListView.stopRefresh();
                    break;
            }
        }
    };

    /**
     * Refresh is not supported here; the indicator is only stopped, when the list exists.
     */
    @Override
    public void onRefresh() {
        if (mListView != null) { // 不加if没有这个控件代表假数用不处理
            mListView.stopRefresh();
        }
    }

    /**
     * Clears the cache address and time, advances to the next page, then requests it.
     */
    @Override
    public void onLoadMore() {
        savaAddress = "";
        locationTime = "";
        page++;
        getDataRefreshOrLoadMore();
    }

    /**
     * Requests 5 comments for the current page. A reply of fewer than 5 marks the end of the
     * comments, so DATA is sent only for a full page.
     */
    private void getDataRefreshOrLoadMore() {
        new BaseProtect1(String.format(GlobConsts.NEWPLAYALLCOMMENT + "&page=%s&count=5", playId, UIUtils.getUserID(),
                page), savaAddress, locationTime) {
            @Override
            public void getData(String jsonObject, int statusCode) {
                if (statusCode == 200) {
                    gson = new Gson();
                    NewComment1 newComment = gson.fromJson(jsonObject, NewComment1.class);
                    List<Comments1> newComments = newComment.comments;
                    if (newComments != null && newComments.size() > 0) {
                        // Page 0 replaces the post's comment list with the new one; later pages
                        // append to the shared comments list.
                        if (page == 0) {
                            fromJson.comments.comments.clear();
                            fromJson.comments.comments = newComments;
                        } else {
                            comments.addAll(newComment.comments);
                        }
                        if (newComments.size() < 5) {
                            hand.sendEmptyMessage(NODATA);
                        } else {
                            hand.sendEmptyMessage(DATA);
                        }
                    } else {
                        hand.sendEmptyMessage(NODATA);
                    }
                } else {
                    // On a failed request the page number is rolled back so the next load-more
                    // asks for the same page again.
                    ToastUtils.show(getActivity(), "网络异常");
                    page--;
                    hand.sendEmptyMessage(NONETWORK);
                }
            }
        };
    }

    /**
     * Supplies the base class with an empty location time, as load-more also does before it builds
     * its request.
     */
    @Override
    protected String savaLocationTime() {
        return "";
    }
}
