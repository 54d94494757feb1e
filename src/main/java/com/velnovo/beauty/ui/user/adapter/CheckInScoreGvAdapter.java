/*
 * Feeds a grid of five fixed score choices, each cell a label, a dot and connecting lines on its
 * left and right, and highlights the cell at mSelectedItem. Callers move the highlight through
 * setSelectedItem, which triggers a redraw so getView repaints every cell; the first cell starts
 * highlighted because the int field defaults to zero.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovo.beauty.config.BeautyApplication;
import com.velnovo.beauty.ui.R;

/*
 * @描述： 签到评分通用适配器
 */
public class CheckInScoreGvAdapter extends BaseAdapter {
    /**
     * Zero-based position of the highlighted score, with no range check: a value outside 0..4
     * matches no cell, so none is highlighted.
     */
    private int mSelectedItem;
    public int getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        mSelectedItem = selectedItem;
        notifyDataSetChanged();
    }

    /**
     * Labels indexed by position, so the array length must stay equal to SCORE_COUNT or getView
     * will index past the end.
     */
    private String[] scoreTexts = new String[]{"  2分", "  4分", "  6分", "  8分", "  10分"};

    private static final int SCORE_COUNT = 5;

    @Override
    public int getCount() {
        return SCORE_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckInScoreViewHolder holder;
        // A new cell is inflated only when the grid offers no recycled view, and the holder
        // travels with that view as its tag.
        if(null == convertView) {
            convertView = View.inflate(BeautyApplication.sContext, R.layout.item_check_in_score_item, null);
            holder = new CheckInScoreViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (CheckInScoreViewHolder) convertView.getTag();
        }

        holder.tv_score_text = (TextView)convertView.findViewById(R.id.tv_score_text);
        holder.iv_score_dot = (ImageView)convertView.findViewById(R.id.iv_score_dot);
        holder.v_line_right = convertView.findViewById(R.id.v_line_right);
        holder.v_line_left = convertView.findViewById(R.id.v_line_left);

        holder.tv_score_text.setText(scoreTexts[position]);

        if(position == mSelectedItem) {
            holder.iv_score_dot.setSelected(true);
            holder.tv_score_text.setTextColor(BeautyApplication.sContext.getResources().getColor(R.color.red_tao));
        } else {
            holder.tv_score_text.setTextColor(BeautyApplication.sContext.getResources().getColor(R.color.kmz_898989));
            holder.iv_score_dot.setSelected(false);
        }

        // The first cell hides its left line and the last (position 4) hides its right line, so
        // the connector runs only between dots. Both branches set visibility because recycled
        // cells keep their earlier state.
        if(position == 0) {
            holder.v_line_left.setVisibility(View.INVISIBLE);
        } else {
            holder.v_line_left.setVisibility(View.VISIBLE);
        }

        if(position == SCORE_COUNT - 1) {
            holder.v_line_right.setVisibility(View.INVISIBLE);
        } else {
            holder.v_line_right.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class CheckInScoreViewHolder {
        TextView tv_score_text;
        ImageView iv_score_dot;
        View v_line_right;
        View v_line_left;
    }
}
