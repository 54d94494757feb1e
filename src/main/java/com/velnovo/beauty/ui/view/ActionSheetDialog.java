/*
 * Builds the whole sheet in code. builder() must be called first, because it creates the dialog,
 * the title view and the item container that setTitle, setCancelable, addSheetItem and show all
 * use. Rows are appended to mItemsLayout in call order, and each captures its index from
 * mItemCount. The cancel row sits beneath them behind a larger gap. The window has a transparent
 * background, spans the full width and is pinned to the bottom edge.
 */
package com.velnovo.beauty.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Action sheet that slides up from the bottom: an optional title, one row per sheet item, and a
 * "取消" row. Tapping an item closes the sheet and calls its listener with the item's index
 * (0 = first item added).
 */
public class ActionSheetDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private LinearLayout mItemsLayout;
    /**
     * Index the next added item will receive; it is incremented once per addSheetItem.
     */
    private int mItemCount;

    public ActionSheetDialog(Context context) {
        this.mContext = context;
    }

    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the 1-pixel gaps between rows and the 8dp gap above cancel,
        // drawing the dividers.
        root.setBackgroundColor(Color.parseColor("#F1F1F1"));

        mTitle = new TextView(mContext);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.parseColor("#898989"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitle.setBackgroundColor(Color.WHITE);
        // The title takes no space until setTitle makes it visible.
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        mItemsLayout = new LinearLayout(mContext);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(mItemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = createRow("取消", "#333333");
        // Cancel only dismisses the dialog and calls no item listener.
        cancel.setOnClickListener(v -> mDialog.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content width is set to the full screen width in pixels, so the rows span edge to
        // edge.
        mDialog.setContentView(root, new ViewGroup.LayoutParams(
                mContext.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom gravity with a MATCH_PARENT width makes the sheet sit on the bottom edge across
        // the whole screen.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView createRow(String text, String color) {
        TextView row = new TextView(mContext);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor(color));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to the nearest pixel. For example, at density 2.625,
        // dp(44) is 115.5 + 0.5 = 116, and dp(48) is 126.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public ActionSheetDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public void hideTitle() {
        mTitle.setVisibility(View.GONE);
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Post-increment gives the first item 0, the second 1 and so on. The lambda below captures
        // this value, not the counter.
        final int which = mItemCount++;
        // One-pixel gap above every row, so the grey background shows as a divider.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        // The margin applies to every row, including the first, so a thin line also separates the
        // title from the first item.
        params.topMargin = 1;
        // The enum supplies a hex string that createRow parses with Color.parseColor.
        TextView row = createRow(text, color.getName());
        row.setOnClickListener(v -> {
            // The sheet is dismissed before the listener runs, and the listener receives the
            // captured index.
            mDialog.dismiss();
            listener.onClick(which);
        });
        mItemsLayout.addView(row, params);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * Each constant holds the hex color text that is used for the row's text color.
         */
        Blue("#037BFF"), Black("#333333");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
