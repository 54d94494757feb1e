/*
 * Backs a RecyclerView list of post sections. addData and replaceData fill one shared list and
 * refresh the whole view. onCreateViewHolder inflates a data-bound item, and onBindViewHolder
 * sizes that item's image to the full screen width before binding the section. The image height is
 * scaled from the section's stored pixel size to keep its aspect ratio, and falls back to
 * wrap-content when no width is known.
 */
package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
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

//每个sections 的适配器
public class PostSectionsAdapter extends RecyclerView.Adapter<PostSectionsAdapter.MyViewHolder> {
    /**
     * Owned by the adapter and read by getItemCount and onBindViewHolder. getData returns this
     * same list, so changes made through it skip notifyDataSetChanged.
     */
    private List<Section> data = new ArrayList<>();

    public List<Section> getData() {
        return data;
    }

    /**
     * Appends rather than replaces. A null list adds nothing but still refreshes the whole view.
     */
    public void addData(List<Section> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the current items and the view untouched, while an empty list clears
     * everything and refreshes.
     */
    public void replaceData(List<Section> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemPostDetailSectionViewBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.item_post_detail_section_view, null, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Section section = data.get(position);
        int image_width = section.getImage_width();
        int image_height = section.getImage_height();
        L.e("原来的宽度: " + image_width + " 原来的高度: " + image_height);
        int screenWidth = UIUtils.getScreenWidth(PageManager.getCurrentActivity());
        RelativeLayout.LayoutParams lp;
        // Both sizing branches end at screen width and multiply the height by
        // screenWidth/imageWidth. With a 1080 screen, a 1440x2160 image gives ratio 1.333 and
        // height 1620, and a 540x300 image gives ratio 2.0 and height 600.
        if (image_width > screenWidth) {
            //>屏幕宽度的
            double ratio = image_width / (double) screenWidth;
            lp = new RelativeLayout.LayoutParams(screenWidth, (int) (image_height / ratio));
            L.e("小 现在的宽度： " + lp.width + " 现在的高度是:  " + lp.height + " 比值:" + ratio);
        } else if (image_width > 0) {
            //<屏幕宽度的
            double ratio = screenWidth / (double) image_width;
            lp = new RelativeLayout.LayoutParams(screenWidth, (int) (image_height * ratio));
            L.e("小 现在的宽度： " + lp.width + " 现在的高度是:  " + lp.height + " 比值:" + ratio);
        } else {
            // A width of zero or less would divide by zero or give a negative ratio, so the height
            // is left to wrap the content.
            lp = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        holder.mBinding.ivSection.setLayoutParams(lp);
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
            // Applies the new section at once, so a recycled row does not briefly show the
            // previous section's values.
            mBinding.executePendingBindings();
        }
    }
}
