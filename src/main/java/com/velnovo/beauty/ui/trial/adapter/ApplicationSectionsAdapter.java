/*
 * Backs the nested list of a post's content sections, where each row shows a section image sized
 * to fill the screen width at its own aspect ratio, using the section's stored image dimensions
 * and the current activity's screen width. Data arrives through addData or replaceData, and each
 * bind sets the image view's layout params before handing the section to data binding.
 */
package com.velnovo.beauty.ui.trial.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velnovo.beauty.bean.base.Section;
import com.velnovo.beauty.config.PageManager;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemPostDetailSectionViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationSectionsAdapter extends RecyclerView.Adapter<ApplicationSectionsAdapter.MyViewHolder> {

    private List<Section> data = new ArrayList<>();

    public List<Section> getData() {
        return data;
    }

    /**
     * Appends and refreshes every row, even when the list is null.
     */
    public void addData(List<Section> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored; otherwise the list is cleared and addData notifies once.
     */
    public void replaceData(List<Section> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPostDetailSectionViewBinding mBinding = DataBindingUtil.inflate((LayoutInflater) parent.getContext()
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE), R.layout.item_post_detail_section_view, null, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Section section = data.get(position);
        int image_width = section.getImage_width();
        int image_height = section.getImage_height();
        RelativeLayout.LayoutParams layoutParams = null;
        int screenWidth = UIUtils.getScreenWidth(PageManager.getCurrentActivity());
        // Scale the image height so that the image fills the screen width
        if (image_width > screenWidth) {
            // Both branches reduce to height = image_height * screenWidth / image_width; for
            // example a 1080 screen and a 2160x1000 image give proportion 2.0 and height 500.
            double proportion = image_width / (screenWidth * 1.0);
            int height = (int) (image_height / proportion);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            // Narrower images are scaled up: a 540x300 image on a 1080 screen gives proportion 2.0
            // and height 600; the int cast drops any fraction.
            double proportion = screenWidth / (image_width * 1.0);
            int height = (int) (image_height * proportion);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // New params are created on every bind, so a recycled row never keeps the previous
        // section's height.
        holder.mBinding.ivSection.setLayoutParams(layoutParams);

        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPostDetailSectionViewBinding mBinding;

        public MyViewHolder(ItemPostDetailSectionViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Section section) {
            mBinding.setSection(section);
            mBinding.executePendingBindings();
        }
    }

}
