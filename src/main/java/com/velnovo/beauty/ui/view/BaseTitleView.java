package com.velnovo.beauty.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.BaseTitleViewBinding;

/**
 * Title bar of activity_base_view (layout base_title_view): the back button on the left (id
 * tv_title_left), the title in the middle and an optional text or icon on the right (id
 * tv_title_right). Hidden until showHeader(). The back button finishes the hosting activity
 * unless setLeftBackListener says otherwise.
 */
public class BaseTitleView extends RelativeLayout {

    private BaseTitleViewBinding mBinding;

    public BaseTitleView(Context context) {
        super(context);
        init(context);
    }

    public BaseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.base_title_view, this, true);
        setVisibility(GONE);
        mBinding.tvTitleLeft.setOnClickListener(v -> finishActivity());
        mBinding.tvTitleRight.setVisibility(GONE);
    }

    private void finishActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void showHeader() {
        setVisibility(VISIBLE);
    }

    public void hideHeader() {
        setVisibility(GONE);
    }

    public void hideLeftIcon() {
        mBinding.tvTitleLeft.setVisibility(GONE);
    }

    public void setHeaderTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    /**
     * The back button calls the listener (the view's id is R.id.tv_title_left) and also finishes
     * the activity when finish is true.
     */
    public void setLeftBackListener(boolean finish, OnClickListener listener) {
        mBinding.tvTitleLeft.setOnClickListener(v -> {
            listener.onClick(v);
            if (finish) {
                finishActivity();
            }
        });
    }

    /**
     * 右侧文字; an empty text hides the right view.
     */
    public void setHeaderRightText(String text) {
        mBinding.tvTitleRight.setText(text);
        mBinding.tvTitleRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        mBinding.tvTitleRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * 右侧图标
     */
    public void setHeaderRightIcon(int resId) {
        mBinding.tvTitleRight.setText("");
        mBinding.tvTitleRight.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        mBinding.tvTitleRight.setVisibility(VISIBLE);
    }

    public void setHeaderRightBackground(int resId) {
        mBinding.tvTitleRight.setBackgroundResource(resId);
    }

    /**
     * Clicks on the right text or icon; the view's id is R.id.tv_title_right.
     */
    public void setRightIconListener(OnClickListener listener) {
        mBinding.tvTitleRight.setOnClickListener(listener);
    }
}
