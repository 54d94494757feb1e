/*
 * Builds the dialog in code. builder() must run before any setter, because it creates the views
 * and the Dialog they touch. The setters only record text, listeners and flags. show() calls
 * setLayout to turn the flags into visibility, so setters may be called in any order, but changes
 * made after show only take effect on the next show. Subclasses call super.builder() and then add
 * views to mContentLayout using matchWrap and dp.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog: new BeautyDialog(ctx).builder().setTitle(..).setMsg(..)
 * .setPositiveButton(text, listener).setNegativeButton(text, listener).show().
 * The content is built in code: title, message, then the negative and positive buttons side by
 * side. A button runs its listener and then closes the dialog; with no button set, a single
 * "确定" just closes it.
 */
public class BeautyDialog {

    protected final Context mContext;
    protected Dialog mDialog;
    /**
     * Padded column holding the title and message, exposed so that subclasses can append their own
     * views below them.
     */
    protected LinearLayout mContentLayout;
    private TextView mTitle;
    private TextView mMsg;
    private TextView mNegButton;
    private TextView mPosButton;
    private View mButtonLine;
    /**
     * Each of these four flags starts false, is set to true by its setter, and is read only in
     * setLayout when show runs.
     */
    private boolean mShowTitle;
    private boolean mShowMsg;
    private boolean mShowPosButton;
    private boolean mShowNegButton;

    public BeautyDialog(Context context) {
        this.mContext = context;
    }

    public BeautyDialog builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // dp(8) rounds the corners of the white background; the transparent window background set
        // below keeps them visible.
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        mContentLayout = new LinearLayout(mContext);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mContentLayout.setPadding(dp(20), dp(20), dp(20), dp(16));
        root.addView(mContentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTitle = new TextView(mContext);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setVisibility(View.GONE);
        mContentLayout.addView(mTitle, matchWrap());

        mMsg = new TextView(mContext);
        mMsg.setGravity(Gravity.CENTER);
        mMsg.setTextColor(Color.parseColor("#333333"));
        mMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMsg.setVisibility(View.GONE);
        LinearLayout.LayoutParams msgParams = matchWrap();
        // The gap of 8dp separates the message from the title.
        msgParams.topMargin = dp(8);
        mContentLayout.addView(mMsg, msgParams);

        View divider = new View(mContext);
        divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // A 1-pixel line, in raw pixels rather than dp, separates the content from the buttons.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegButton = createButton("#898989");
        mPosButton = createButton("#E94F6B");
        mButtonLine = new View(mContext);
        mButtonLine.setBackgroundColor(Color.parseColor("#DDDDDD"));
        // Both buttons have width 0 and weight 1, so they split the row equally. A GONE button
        // takes no space, so a single button fills the row.
        buttons.addView(mNegButton, new LinearLayout.LayoutParams(0, dp(44), 1));
        // A vertical 1-pixel line sits between the two buttons; setLayout shows it only when both
        // buttons are visible.
        buttons.addView(mButtonLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mPosButton, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(buttons, matchWrap());

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 80% of the screen width, truncated; for example, 1080 px gives 864.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
        mDialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    private TextView createButton(String color) {
        TextView button = new TextView(mContext);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Each button stays hidden until setLayout decides from its flag.
        button.setVisibility(View.GONE);
        return button;
    }

    protected LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Rounds to the nearest pixel; for example, at density 1.5, dp(20) is 30 and dp(16) is 24.
     */
    protected int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public BeautyDialog setTitle(String title) {
        mShowTitle = true;
        mTitle.setText(title);
        return this;
    }

    public BeautyDialog setMsg(String msg) {
        mShowMsg = true;
        mMsg.setText(msg);
        return this;
    }

    public BeautyDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public BeautyDialog setPositiveButton(String text, final View.OnClickListener listener) {
        mShowPosButton = true;
        mPosButton.setText(text);
        // The listener runs first and the dialog closes after it. The listener is called without a
        // null check, so it must not be null.
        mPosButton.setOnClickListener(v -> {
            listener.onClick(v);
            mDialog.dismiss();
        });
        return this;
    }

    public BeautyDialog setNegativeButton(String text, final View.OnClickListener listener) {
        mShowNegButton = true;
        mNegButton.setText(text);
        // Same order as the positive button: the caller's listener runs, and then the dialog is
        // dismissed.
        mNegButton.setOnClickListener(v -> {
            listener.onClick(v);
            mDialog.dismiss();
        });
        return this;
    }

    private void setLayout() {
        mTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mMsg.setVisibility(mShowMsg ? View.VISIBLE : View.GONE);
        // When neither button was set, a "确定" button that only dismisses is put in place of the
        // positive button.
        if (!mShowPosButton && !mShowNegButton) {
            mPosButton.setText("确定");
            mPosButton.setOnClickListener(v -> mDialog.dismiss());
            // The flag stays true afterwards, so the default button remains on any later show.
            mShowPosButton = true;
        }
        mPosButton.setVisibility(mShowPosButton ? View.VISIBLE : View.GONE);
        mNegButton.setVisibility(mShowNegButton ? View.VISIBLE : View.GONE);
        // The separator between the buttons appears only when both are visible; for example,
        // positive only means no line and a full-width button.
        mButtonLine.setVisibility(mShowPosButton && mShowNegButton ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // Visibility is applied right before showing, so it reflects every setter called up to
        // this point.
        setLayout();
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
