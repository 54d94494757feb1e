/*
 * A list row that shows one report post of type BeautyPieBeanPosts with its title, author, time,
 * counts and a strip of square image thumbnails. initView inflates the row and finds its views.
 * refreshUI fills those views, so initView must have run first. refreshUI then calls event, which
 * rebuilds the thumbnail strip from data.image using one shared LayoutParams. deleteView hands the
 * delete icon to code outside the holder.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovo.beauty.adapter.CircleImageView;
import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.BitmapUtil;
import com.velnovo.beauty.util.TimeFormat;
import com.velnovo.beauty.util.UIUtils;

public class TestReportItemHolder extends BaseHolderTwo<BeautyPieBeanPosts> {



    /**
     * Holds one thumbnail per non-empty image URL and is cleared on every refresh.
     */
    private LinearLayout ll_pie_item_addimg;
    /**
     * Made on the first refresh and reused for every thumbnail after it, so the tile size never
     * changes later.
     */
    private LinearLayout.LayoutParams params;
    private int measuredWidth;
    private View view;
    private BeautyPieBeanPosts data;
    private ImageView iv_report_img;
    private ImageView iv_delete;
    private ImageView iv_header_img;
    private TextView people_page_sleftime;
    private TextView pie_item_commentcount;
    private TextView pie_item_playcount;
    private Activity activity;
    private TextView tv_report_name;
    private TextView tv_report_title;
    private TextView tv_report_rank;
    private CircleImageView ci_report_circleview;

    public TestReportItemHolder(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected View initView(Activity activity) {
         view = View.inflate(UIUtils.getContext(), R.layout.test_report_item, null);

        ll_pie_item_addimg = (LinearLayout) view.findViewById(R.id.ll_pie_item_addimg);
        tv_report_rank = (TextView) view.findViewById(R.id.tv_report_rank);
        tv_report_title = (TextView) view.findViewById(R.id.tv_report_title);
        ci_report_circleview = (CircleImageView) view.findViewById(R.id.ci_report_circleview);
        iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        tv_report_name = (TextView) view.findViewById(R.id.tv_report_name);
        iv_header_img = (ImageView) view.findViewById(R.id.iv_header_img);
        people_page_sleftime = (TextView) view.findViewById(R.id.people_page_sleftime);
        pie_item_commentcount = (TextView) view.findViewById(R.id.pie_item_commentcount);
        pie_item_playcount = (TextView) view.findViewById(R.id.pie_item_playcount);

        return view;
    }

    @Override
    protected void refreshUI(BeautyPieBeanPosts data) {
        // With null data the views keep whatever the previous bind showed.
        if(data!=null){
        this.data = data;

        // measuredWidth starts at 0, so only the first refresh computes it. For example, on a
        // 1080px screen where dip2px(16) gives 48, the width is 1032 and each tile is 344x344.
        if (measuredWidth < 10) {
            ll_pie_item_addimg.measure(0, 0);
            measuredWidth = UIUtils.getScreenWidth(activity) - UIUtils.dip2px(16);
        }
        if (params == null) {
            params = new LinearLayout.LayoutParams(measuredWidth / 3, measuredWidth / 3);
        }

        tv_report_title.setText(data.title);
            // Reads several fields of data.author, so a post without an author cannot be shown
            // here.
            UIUtils.setUserHeaderRank(iv_header_img,data.author.role);
        tv_report_name.setText(data.author.nickname);
        tv_report_rank.setText(data.author.rank);
        people_page_sleftime.setText(TimeFormat.getStandardDate(data.datetime));
        pie_item_commentcount.setText(data.comment_count);
        pie_item_playcount.setText(data.pageview);
        BitmapUtil.setCircle(data.author.avatar, ci_report_circleview);
        // Runs after this.data is set, because event reads the images from that field.
        event();
        }
    }

    private void event() {
        // refreshUI can run again on the same holder, and without this the tiles from the earlier
        // post would stay.
        ll_pie_item_addimg.removeAllViews();
        if (data.image != null) {

                for (int i = 0; i< data.image.length ; i++) {
                    // Null or empty entries are skipped, so {"a","","b"} gives two tiles.
                    if(!TextUtils.isEmpty(data.image[i])){
                        ImageView iv = getImageView();
                        BitmapUtil.setCircle(data.image[i], iv);
                        ll_pie_item_addimg.addView(iv);
                    }
                }

        }
    }

    private ImageView getImageView(){
        // Each tile is a new view that shares the same params; CENTER_CROP fills the square.
        ImageView iv = new ImageView(UIUtils.getContext());
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }




    public ImageView deleteView() {

        return iv_delete;
    }

}
