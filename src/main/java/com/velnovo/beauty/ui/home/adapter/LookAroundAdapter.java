/*
 * Supplies the rows of a list of video posts, each showing a cover image, title, author avatar,
 * nickname and publish date, with inline playback inside the row. Callers fill or reset the post
 * list through addData, replaceData and remove, each of which notifies the list view to redraw.
 * getView binds one post into a recycled ViewHolder and attaches the play and avatar click
 * handlers. A play click shows the video view, starts playback and calls videoPlay, which
 * registers the listeners that drive the seek bar and the time labels. On completion,
 * onVideoComplete rewinds the player and puts the row back in its cover state.
 */
package com.velnovo.beauty.ui.home.adapter;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.bean.base.Video;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.ui.view.fenster.FensterVideoView;
import com.velnovo.beauty.ui.view.scalableVideoView.NoDragSeekBar;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.ImageLoadUtils;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.SPUtil;
import com.velnovo.beauty.utils.TimeFormatUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LookAroundAdapter extends BaseAdapter{
    /**
     * Backing list for every row; getCount, getItem and getView all read from it.
     */
    ArrayList<Post> mDatas = new ArrayList<>();
    private static final int SHOW_MEDIA_CONTROLLER = 11;

    /**
     * A null list adds nothing, but the size is still logged and the view is still told to redraw.
     */
    public void addData(List<Post> data) {
        if (data != null) {
            this.mDatas.addAll(data);
        }
        L.e("adapter :  size: "+ mDatas.size());
        notifyDataSetChanged();
    }
    /**
     * A null list leaves the current posts untouched, because the clear happens only inside the
     * null check.
     */
    public void replaceData(List<Post> data) {
        if (data != null) {
            this.mDatas.clear();
            addData(data);
        }
    }
    public ArrayList<Post> getDatas() {
        return mDatas;
    }
    public boolean isEmpty(){
        return mDatas.isEmpty();
    }

    public void remove(int position) {
        // Positions outside 0..size-1 are ignored silently instead of throwing.
        if (position > -1 && position < mDatas.size()) {
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Post getItem(int position) {
        // Returns null only when the list is empty; otherwise the position is passed straight to
        // ArrayList.get.
        return mDatas != null && mDatas.size() != 0 ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder mHolder ;
        // A new row inflates the layout once and caches its child views in a ViewHolder stored as
        // the view's tag, so recycled rows skip the findViewById lookups.
        if(convertView == null){
            mHolder= new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_around_view,parent,false);
            mHolder.mVideoName = (TextView) convertView.findViewById(R.id.tv_video_name);
            mHolder.mPlay = (ImageButton) convertView.findViewById(R.id.btn_video_play);
            mHolder.mUserICon = (CircleImageView) convertView.findViewById(R.id.civ_user_icon);
            mHolder.mUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            mHolder.mLastTime = (TextView) convertView.findViewById(R.id.tv_publish_time);
            mHolder.mVideoIcon = (ImageView) convertView.findViewById(R.id.iv_look_around_video_icon);
            mHolder.mController = (LinearLayout) convertView.findViewById(R.id.ll_controller);
            mHolder.mCurrentTime = (TextView) convertView.findViewById(R.id.tv_current_time);
            mHolder.mSeekBar = (NoDragSeekBar) convertView.findViewById(R.id.seek_bar);
            mHolder.mEndTime = (TextView) convertView.findViewById(R.id.tv_end_time);
            mHolder.mVideoView = (FensterVideoView) convertView.findViewById(R.id.fenster);

            convertView.setTag(mHolder);

        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        final Post post = getItem(position);
        // Each post is expected to carry at least one video, because the first entry supplies both
        // the stream URL and the cover image.
        final List<Video> videos = post.getVideos();
        final String videoPath = videos.get(0).getVideo_url();
        String imageUrl = videos.get(0).getImage_url();
        ImageLoadUtils.DisplayImage(ImageLoader.getInstance(), imageUrl, mHolder.mVideoIcon, ImageLoadUtils
                .getOptions());
        String avatar = post.getAuthor().getAvatar_url();
        String videName = post.getTitle();
        String nickname = post.getAuthor().getNickname();
        String datetime = post.getCreated_at();

        mHolder.mVideoName.setText(videName);
        mHolder.mUserName.setText(nickname);
        Glide.with(parent.getContext()).load(avatar).into(mHolder.mUserICon);
        mHolder.mLastTime.setText(TimeFormatUtil.getStandardDay(datetime));

        // The listeners are set again on every bind, replacing those of the post the recycled row
        // showed before; each lambda captures this bind's post and path.
        mHolder.mPlay.setOnClickListener((v) -> {
            // The path is loaded only while the shared preference flag is true, and the flag is
            // then cleared. Because the flag is app-wide, later play clicks in any row start
            // whatever source that row's video view already holds.
            if (SPUtil.getBoolean("ISNEEDSETPATH")) {
                mHolder.mVideoView.setVideo(videoPath);             // 设置一个视频
                SPUtil.setBoolean("ISNEEDSETPATH", false);
            }
            mHolder.mPlay.setVisibility(View.GONE);
            mHolder.mVideoIcon.setVisibility(View.GONE);
            mHolder.mVideoView.setVisibility(View.VISIBLE);
            mHolder.mVideoView.start();
            // 5 秒后隐藏控制条
            Runnable runnable = () -> mHolder.mController.setVisibility(View.GONE);
            // The handler was created on the thread that built the adapter, so the controller is
            // hidden on that thread 5000 ms after the click.
            mHandler.postDelayed(runnable,5000);


            // The prepared, buffering and completion listeners are registered here, after start()
            // has already been called.
            videoPlay(mHolder);
        });
        mHolder.mUserICon.setOnClickListener((v) ->{
            User author = post.getAuthor();
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", author);
            ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
        });

        return convertView;
    }
    public void videoPlay(ViewHolder mHolder){
        mHolder.mVideoView.setOnPreparedListener(
                (mp) -> {
                    // getDuration is in milliseconds, so dividing by 1000 gives whole seconds for
                    // the end-time label.
                    mHolder.mEndTime.setText(TimeFormatUtil.secToMinuteAndSecond((mHolder.mVideoView.getDuration() / 1000)));
                    mp.setOnBufferingUpdateListener(
                            (player,percent) -> {
                                int position = mHolder.mVideoView.getCurrentPosition(); // 播放的进度
                                int duration = mHolder.mVideoView.getDuration();     // 总进度
                                // Playback progress comes from the player position, while the
                                // secondary progress is the buffering percent. For example,
                                // position 30000 ms and duration 120000 ms give 25. Both are
                                // refreshed only when a buffering update arrives.
                                int progress = (position * 100) / duration;         // 获取当前进度（百分比）
                                mHolder.mSeekBar.setSecondaryProgress(percent);
                                mHolder.mSeekBar.setProgress(progress);
                                mHolder.mCurrentTime.setText(TimeFormatUtil.secToMinuteAndSecond((position / 1000)));
                            }
                    );
                    mp.setOnCompletionListener((v) -> {
                        onVideoComplete(mHolder);
                    });
                }
        );
    }
    /**
     * Resets the row to its idle look so the play button can start the video again from zero.
     */
    private void onVideoComplete(ViewHolder mHolder) {
        mHolder.mVideoView.pause();              // 暂停
        mHolder.mVideoView.seekTo(0);            // 跳到起始位置

        mHolder.mSeekBar.setProgress(0);
        mHolder.mSeekBar.setSecondaryProgress(0);
        mHolder.mPlay.setVisibility(View.VISIBLE);
        mHolder.mVideoIcon.setVisibility(View.VISIBLE);
        // INVISIBLE instead of GONE keeps the video view's space in the layout.
        mHolder.mVideoView.setVisibility(View.INVISIBLE);
    }
    /**
     * Holds the child views of one row so that getView and the playback listeners can reach them
     * without further lookups.
     */
    public static class ViewHolder {
        public TextView mVideoName;
        public TextView mLastTime;
        public ImageButton mPlay;
        public CircleImageView mUserICon;
        public TextView mUserName;
        public ImageView mVideoIcon;
        public FensterVideoView mVideoView;
        public LinearLayout mController;
        public TextView mEndTime;
        public TextView mCurrentTime;
        public NoDragSeekBar mSeekBar;
    }
    /**
     * In this class the handler only runs the delayed runnable; incoming messages are read and
     * nothing else is done with them.
     */
    private Handler  mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

}
