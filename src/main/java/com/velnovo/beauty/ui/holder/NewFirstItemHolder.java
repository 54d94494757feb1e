/*
 * Binds one feed post to a card: poster image, tag, view count, title and duration. Posts whose
 * page is "zt" get a square poster and hide the duration row, while all other posts use a 16:9
 * poster. Tapping the image opens the target through DecideGoToView, preferring pageid over id.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.fragment.DecideGoToView;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUrlUtils;
import com.velnovo.beauty.util.UIUtils;

public class NewFirstItemHolder extends BaseHolder<BeautyPieBeanPosts> implements View.OnClickListener {
    private View view;
    private ImageView iv_new_first_page_item_img;
    private TextView tv_new_first_page_video_time;
    private TextView tv_new_first_page_video_click_count;
    private TextView tv_new_first_page_video_tag;
    private TextView tv_new_first_page_video_title;
    private LinearLayout ll_time;
    private BeautyPieBeanPosts data;
    private Activity activity;
    /** 屏幕宽度 */
    private int screenWidth;
    private RelativeLayout.LayoutParams params;
    private RelativeLayout.LayoutParams paramsTwo;

    public NewFirstItemHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        view = View.inflate(UIUtils.getContext(), R.layout.new_first_page_content, null);
        iv_new_first_page_item_img = (ImageView) view.findViewById(R.id.iv_new_first_page_item_img);
        tv_new_first_page_video_time = (TextView) view.findViewById(R.id.tv_new_first_page_video_time);
        tv_new_first_page_video_click_count = (TextView) view.findViewById(R.id.tv_new_first_page_video_click_count);
        tv_new_first_page_video_tag = (TextView) view.findViewById(R.id.tv_new_first_page_video_tag);
        tv_new_first_page_video_title = (TextView) view.findViewById(R.id.tv_new_first_page_video_title);
        ll_time = (LinearLayout) view.findViewById(R.id.ll_time);
        return view;
    }

    @Override
    protected void refreshUI(BeautyPieBeanPosts data) {
        if (data != null) {
            this.data = data;
            // The layout params are built once per holder and reused on later binds; paramsTwo
            // relies on screenWidth being set here, and both are null together on the first call.
            if (params == null) {
                screenWidth = UIUtils.getScreenWidth(activity);
                // The height is computed with integer division before the multiply. For example, a
                // 1080 px screen gives a width of 1100 and a height of 1060 / 16 * 9 = 66 * 9 =
                // 594.
                params = new RelativeLayout.LayoutParams(screenWidth + 20, (screenWidth - 20) / 16 * 9);
            }
            if (paramsTwo == null) {
                // For example, a 1080 px screen gives a 1100 by 1060 area.
                paramsTwo = new RelativeLayout.LayoutParams(screenWidth + 20, screenWidth - 20);
            }
            // With the literal on the left, a null page compares as false and takes the 16:9
            // branch instead of throwing.
            if ("zt".equalsIgnoreCase(data.page)) {
                ll_time.setVisibility(View.GONE);
                iv_new_first_page_item_img.setLayoutParams(paramsTwo);
                String url = data.poster640_640;
                String urlPath = StringUrlUtils.getStringUrl(url);
                UIUtils.getInstance().displayImage(urlPath, iv_new_first_page_item_img,
                        PictureOption.getSimpleOptions());
            } else {
                ll_time.setVisibility(View.VISIBLE);
                iv_new_first_page_item_img.setLayoutParams(params);
                String url = data.poster640_360;
                String urlPath = StringUrlUtils.getStringUrl(url);
                UIUtils.getInstance().displayImage(urlPath, iv_new_first_page_item_img,
                        PictureOption.getSimpleOptions16x9());
            }
            iv_new_first_page_item_img.setOnClickListener(this);
            tv_new_first_page_video_tag.setText(data.tag);
            tv_new_first_page_video_click_count.setText(data.pageview);
            tv_new_first_page_video_title.setText(data.title);
            tv_new_first_page_video_time.setText(data.duration);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_new_first_page_item_img:// 点击了图片
                String id2 = "";
                // TextUtils.isEmpty treats both null and "" as empty, so either value falls back
                // to the post's own id.
                if (TextUtils.isEmpty(data.pageid)) {
                    id2 = data.id;
                } else {
                    id2 = data.pageid;
                }
                DecideGoToView.gotoViewTwo(activity, data.page, id2, data.title, data.content);
                break;
            default:
                break;
        }
    }

}
