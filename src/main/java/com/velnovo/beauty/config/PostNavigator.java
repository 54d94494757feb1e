/*
 * Picks a detail screen from the first post's type string and hands the whole post over in a
 * Bundle as a Serializable. Video, trial and everything else each go to a different activity.
 */
package com.velnovo.beauty.config;

import android.os.Bundle;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.mbar.PostDetailActivity;
import com.velnovo.beauty.ui.trial.ApplicationDetailActivity;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;

import java.util.List;

/**
 * 按帖子类型打开详情: 视频 → VideoPlayActivity, 试用 → ApplicationDetailActivity, 其他 → PostDetailActivity
 */
public class PostNavigator {

    private PostNavigator() {
    }

    /**
     * 打开列表中的第一个帖子 (调用方传入只含被点击帖子的列表)
     */
    public static void navigateTo(List<Post> posts) {
        // Null or empty input opens nothing. Only index 0 is used, and any later posts are
        // ignored.
        if (posts == null || posts.isEmpty()) {
            return;
        }
        Post post = posts.get(0);
        Bundle bundle = new Bundle();
        // The literal comes first, so a post whose type is null does not throw. It falls through
        // to PostDetailActivity.
        if ("video".equals(post.getType())) {
            // Video posts are stored under video_detail, while the two other screens receive the
            // post under post_detail.
            bundle.putSerializable("video_detail", post);
            ActivitySwitchUtil.switchActivity(VideoPlayActivity.class, bundle);
        } else if ("trial".equals(post.getType())) {
            bundle.putSerializable("post_detail", post);
            ActivitySwitchUtil.switchActivity(ApplicationDetailActivity.class, bundle);
        } else {
            bundle.putSerializable("post_detail", post);
            ActivitySwitchUtil.switchActivity(PostDetailActivity.class, bundle);
        }
    }
}
