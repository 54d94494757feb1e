/*
 * Binds one trial-product list item, showing the title, a 16:9 poster as wide as the screen, the
 * score price, the apply count, the quantity and a status badge. refreshUI builds the poster
 * layout params once and reuses them. It parses the status string to an int, and setStatus maps
 * that int to badge text, a background and the apply entry's visibility.
 */
package com.velnovo.beauty.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovo.beauty.bean.BeautyPieBeanPosts;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.util.PictureOption;
import com.velnovo.beauty.util.StringUtils;
import com.velnovo.beauty.util.UIUtils;

/**
 * 试用装界面item
 */
  
public class TestAppyItemHolder extends BaseHolderTwo<BeautyPieBeanPosts>{
    /**
     * A TextView despite the prefix; setStatus shows it only for status 1.
     */
    private TextView bt_test_activity_apply_makeup;
    private TextView tv_test_apply_state;
    private TextView tv_test_apply_number;
    private TextView tv_test_apply_score;
    private TextView tv_test_activity_makeup_name;
    private TextView tv_guanzhu_apply_number;
    
    private ImageView iv_test_apply_item_img;
    private Activity activity;
    /**
     * Built on the first refresh and reused for every later item this holder binds.
     */
    private FrameLayout.LayoutParams params;
    private View view;
    
    public TestAppyItemHolder(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    protected View initView(Activity activity) {
        view=View.inflate(UIUtils.getContext(),R.layout.test_apply_item,null);
        tv_test_apply_state = (TextView) view.findViewById(R.id.tv_test_apply_state);
        tv_test_apply_number = (TextView) view.findViewById(R.id.tv_test_apply_number);
        tv_test_apply_score = (TextView) view.findViewById(R.id.tv_test_apply_score);
        bt_test_activity_apply_makeup = (TextView) view.findViewById(R.id.bt_test_activity_apply_makeup);
        iv_test_apply_item_img = (ImageView) view.findViewById(R.id.iv_test_apply_item_img);
        tv_test_activity_makeup_name = (TextView) view.findViewById(R.id.tv_test_activity_makeup_name);
        tv_guanzhu_apply_number = (TextView) view.findViewById(R.id.tv_guanzhu_apply_number);
        return view;
    }

    @Override
    protected void refreshUI(BeautyPieBeanPosts data) {
        if(params==null){
            // Integer division runs first; for example, a 1080-pixel width gives 1080/16 = 67,
            // then 67*9 = 603 pixels high.
            params=new FrameLayout.LayoutParams(UIUtils.getScreenWidth(activity),UIUtils.getScreenWidth(activity)/16*9);
        }
        // The image view is sized before the display call, matching the 16:9 display options.
        iv_test_apply_item_img.setLayoutParams(params);
        tv_test_activity_makeup_name.setText(data.title);
        UIUtils.getInstance().displayImage(data.poster, iv_test_apply_item_img, PictureOption.getSimpleOptions16x9());
        tv_test_apply_score.setText(data.scoreprice);
        // Shows "0" when StringUtils.isEmptyTwo reports the apply count empty.
        tv_guanzhu_apply_number.setText(StringUtils.isEmptyTwo(data.applycount)?"0":data.applycount);
        tv_test_apply_number.setText(data.count);
        // Integer.valueOf throws NumberFormatException for a status that is null or not numeric.
        int status=Integer.valueOf(data.status);
        setStatus(status);
    }
    
    
    /**
     * 设置状态
     * 1:申请中  2:即将开始  3、5:试用中  4:结束
     * @param status
     */
    private void setStatus(int status) {
        // A value outside 1–5 matches no case and leaves the badge and button as this view last
        // showed them.
        switch(status){
        case 1://申请中
            tv_test_apply_state.setText("申请中");
            tv_test_apply_state.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.testactivity_now_start1));
            // Only the applying state offers the apply entry.
            bt_test_activity_apply_makeup.setVisibility(View.VISIBLE);
            break;
        case 2://即将开始
            tv_test_apply_state.setText("即将开始");
            tv_test_apply_state.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.testactivity_apply));
            bt_test_activity_apply_makeup.setVisibility(View.INVISIBLE);
            break;
        case 3://试用中   
            tv_test_apply_state.setText("试用体验中");
            tv_test_apply_state.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.testactivit_learn));
            bt_test_activity_apply_makeup.setVisibility(View.INVISIBLE);
            break;
        case 4://结束
            tv_test_apply_state.setText("已结束");
            tv_test_apply_state.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.testactivity_over));
            bt_test_activity_apply_makeup.setVisibility(View.INVISIBLE);
            break;
        // Status 5 renders exactly like status 3.
        case 5://试用中   
            tv_test_apply_state.setText("试用体验中");
            tv_test_apply_state.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.testactivit_learn));
            bt_test_activity_apply_makeup.setVisibility(View.INVISIBLE);
            break;
        }
    }
  
}
