/*
 * Walks from the Me page into the makeup box, opens the first boxed product, then opens the one
 * video that uses it. Each step waits for its list to be filled before reading rows. The test
 * checks the two product names, the product title on the videos screen, and that playback receives
 * post 102 and shows its cosmetics section.
 */
package com.velnovo.beauty.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.velnovo.beauty.AppTest;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.home.MainActivity;
import com.velnovo.beauty.ui.user.MakeupBoxActivity;
import com.velnovo.beauty.ui.user.MakeupVideoActivity;
import com.velnovo.beauty.ui.videoPlay.VideoPlayActivity;

import org.junit.Test;

import java.util.Arrays;

/** The makeup box: the products I added from videos → the videos using one → playing one. */
public class MakeupBoxTest extends AppTest {

    @Test
    public void aBoxedProductLeadsToItsVideos() {
        MainActivity main = openMe();
        tap(main, R.id.ll_makeup_box);
        MakeupBoxActivity box = follow(MakeupBoxActivity.class);
        RecyclerView products = find(box.getWindow().getDecorView(), RecyclerView.class);
        // Exactly two boxed products are expected; the wait ends only when the adapter count
        // reaches 2.
        waitUntil("my products", () -> products.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("自然眉笔", "柔雾持妆粉底液"), shownTexts(products));
        tap(row(products, 0));

        MakeupVideoActivity videos = follow(MakeupVideoActivity.class);
        assertTrue(shows(videos, "自然眉笔"));
        RecyclerView rows = find(videos.getWindow().getDecorView(), RecyclerView.class);
        // The adapter can still be null while the screen loads, so it is checked before its count.
        waitUntil("the videos using it", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(shownTexts(rows).contains("新手也能学会的眉毛画法"));
        tap(row(rows, 0));
        VideoPlayActivity play = follow(VideoPlayActivity.class);
        // The row tap must pass the whole post as the serializable "video_detail" extra; its id
        // 102 identifies the tutorial.
        assertEquals(102, ((Post) play.getIntent().getSerializableExtra("video_detail")).getId());
        waitUntil("the video's page", () -> shows(play, "视频中用到的化妆品"));
        assertTrue(shows(play, "新手也能学会的眉毛画法"));
    }
}
