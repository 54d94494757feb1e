package com.velnovo.beauty.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * {@link BeautyDialog} with a text field under the title. The positive button's listener gets the
 * button view with the entered text as its tag.
 */
public class BeautyEditDialog extends BeautyDialog {

    private EditText mEditText;

    public BeautyEditDialog(Context context) {
        super(context);
    }

    @Override
    public BeautyEditDialog builder() {
        super.builder();
        mEditText = new EditText(mContext);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams params = matchWrap();
        params.topMargin = dp(12);
        mContentLayout.addView(mEditText, params);
        return this;
    }

    @Override
    public BeautyDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return super.setPositiveButton(text, v -> {
            v.setTag(mEditText.getText().toString());
            listener.onClick(v);
        });
    }
}
