/*
 * Builds a small card in code (bold title, message and a full-width button on a rounded red
 * background) and hosts it in a Dialog. show() uses the Dialog that builder() creates, so
 * builder() has to run first. The button's click handler dismisses that same Dialog. Every size
 * passes through dp(), which converts density-independent values to pixels for the current screen.
 */
package com.velnovo.beauty.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown after a red bag has been added to the wallet: new RedBagSuccessDialog(ctx).builder().show().
 * Its button closes it.
 */
public class RedBagSuccessDialog {

    private final Context mContext;
    /**
     * Assigned by builder(); null before that.
     */
    private Dialog mDialog;

    public RedBagSuccessDialog(Context context) {
        this.mContext = context;
    }

    public RedBagSuccessDialog builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dp(20), dp(24), dp(20), dp(20));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E94F6B"));
        background.setCornerRadius(dp(10));
        // A GradientDrawable is used instead of a plain colour so the card can have 10 dp rounded
        // corners.
        root.setBackground(background);

        TextView title = new TextView(mContext);
        title.setText("领取成功");
        title.setTextColor(Color.parseColor("#FFE08A"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);

        TextView msg = new TextView(mContext);
        msg.setText("红包已存入您的钱包");
        msg.setTextColor(Color.WHITE);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.topMargin = dp(12);
        root.addView(msg, msgParams);

        TextView button = new TextView(mContext);
        button.setText("知道了");
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#E94F6B"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#FFE08A"));
        buttonBackground.setCornerRadius(dp(20));
        button.setBackground(buttonBackground);
        // The lambda reads mDialog only when tapped, and by then it has been assigned further down
        // in builder().
        button.setOnClickListener(v -> mDialog.dismiss());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        buttonParams.topMargin = dp(20);
        root.addView(button, buttonParams);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The card is 70% of the screen width; on a 1080 px wide screen it is (int) 756.0 = 756
        // px.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.7f);
        mDialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background means only the rounded card is drawn, with no default
        // dialog frame showing at its corners.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void show() {
        mDialog.show();
    }
}
