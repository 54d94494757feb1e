/*
 * Builds the step list for a video: row 0 shows the author and each later row shows one VideoStep.
 * selectedItem uses these same row positions to mark the eye icon of the current row. Each step
 * row is tagged with its start time and holds its own StepUsedProductAdapter for that step's
 * products. Rows are inflated fresh on every getView, ignoring convertView, and all share one
 * fixed-height layout params object.
 */
package com.velnovo.beauty.ui.videoPlay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.bean.base.VideoStep;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemVideoStepMasterBinding;
import com.velnovo.beauty.ui.databinding.ItemVideoStepNormalBinding;
import com.velnovo.beauty.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoStepAdapter extends BaseAdapter {
    private List<VideoStep> mVideoStepList = new ArrayList<>();
    private boolean isStepDescExpanded;//步骤描述是否展开
    /**
     * Counts in adapter positions: 0 is the author row and n is step n - 1.
     */
    private int selectedItem = 0;//当前视频步骤默认选中第一个item
    /**
     * Full width (-1, MATCH_PARENT) and 85 dp tall; this one instance is set on every row.
     */
    private AbsListView.LayoutParams lp = new AbsListView.LayoutParams(-1, UIUtils.dip2px(85));
    private User mAuthor;


    public List<VideoStep> getVideoStepList() {
        return mVideoStepList;
    }

    public User getAuthor() {
        return mAuthor;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void addData(List<VideoStep> videoStepList, User author) {
        // The author is stored even when videoStepList is null.
        this.mAuthor = author;
        if (videoStepList != null) {
            mVideoStepList.addAll(videoStepList);
            // Flags whichever step ends the combined list after appending, so the row layout can
            // treat the last step differently.
            if (mVideoStepList.size() != 0)
                mVideoStepList.get(mVideoStepList.size() - 1).setLastItem(true);
        }
        notifyDataSetChanged();
    }

    public void replaceData(List<VideoStep> videoStepList, User author) {
        mVideoStepList.clear();
        addData(videoStepList, author);
    }

    /**
     * 切换步骤描述的展开状态
     */
    public void expandStepListView() {
        isStepDescExpanded = !isStepDescExpanded;
        notifyDataSetChanged();
    }

    /**
     * 第一项为作者, 其后为各个步骤
     */
    @Override
    public int getCount() {
        // One extra row for the author. For example, 4 steps give 5 rows, and an empty list still
        // shows the author row.
        return mVideoStepList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View bindingRoot;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Position 0 always shows the author row, whatever the step data.
        if (position == 0) {
            ItemVideoStepMasterBinding videoStepMasterBinding = DataBindingUtil.inflate(inflater, R.layout.item_video_step_master, null, false);

            videoStepMasterBinding.setUser(mAuthor);
            bindingRoot = videoStepMasterBinding.getRoot();
            videoStepMasterBinding.tvStepVideoEye.setSelected(position == selectedItem);
        } else {
            // Positions from 1 on map to step index position - 1.
            VideoStep videoStep = mVideoStepList.get(position - 1);

            ItemVideoStepNormalBinding videoStepNormalBinding = DataBindingUtil.inflate(inflater, R.layout.item_video_step_normal, null, false);

            // The row's tag holds the step's start time as an Integer, for code that handles the
            // row to read.
            videoStepNormalBinding.getRoot().setTag(Integer.valueOf(mVideoStepList.get(position - 1).getStart_time()));
            videoStepNormalBinding.setVideoStepBean(videoStep);
            videoStepNormalBinding.executePendingBindings();

            // A new nested adapter is created each time the row is bound.
            StepUsedProductAdapter stepUsedProductAdapter = new StepUsedProductAdapter();
            videoStepNormalBinding.lvStepUsedProduct.setAdapter(stepUsedProductAdapter);
            stepUsedProductAdapter.addData(videoStep.getProducts());

            bindingRoot = videoStepNormalBinding.getRoot();
            videoStepNormalBinding.tvStepVideoEye.setSelected(position == selectedItem);
        }
        // The row is fixed at 85 dp whatever its content.
        bindingRoot.setLayoutParams(lp);
        return bindingRoot;

    }

}
