package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lzy.imagepicker.bean.ImageItem;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemPostImageViewBinding;
import com.velnovo.beauty.ui.mbar.NewPostActivity;
import com.velnovo.beauty.ui.view.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the images picked for a new post. Each row's buttons carry their ImageItem as a tag, so
 * the handlers can tell which image was tapped.
 */
public class PostImageAdapter extends RecyclerView.Adapter<PostImageAdapter.MyViewHolder> {

    private List<ImageItem> data = new ArrayList<>();
    private NewPostActivity newPostActivity;

    /**
     * A null list leaves the items unchanged but still refreshes the whole list.
     */
    public void addData(List<ImageItem> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored: nothing is cleared and nothing is refreshed.
     */
    public void replaceData(List<ImageItem> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    /**
     * Stores the NewPostActivity handed to every row binding. Set it before rows bind, or they get
     * null.
     */
    public void setNewPostActivity(NewPostActivity newPostActivity) {
        this.newPostActivity = newPostActivity;
    }

    public List<ImageItem> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemPostImageViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_post_image_view, null, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(data.get(position), newPostActivity);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemPostImageViewBinding mBinding;
        private SimpleTextWatcher mDesWatcher;

        public MyViewHolder(ItemPostImageViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(ImageItem imageItem, NewPostActivity newPostActivity) {
            mBinding.setImageItem(imageItem);
            // All three buttons share the same item tag, so a click handler can act on that image.
            mBinding.ibtnBeautyPic.setTag(imageItem);
            mBinding.ibtnDeletePic.setTag(imageItem);
            mBinding.ibtnReplacePic.setTag(imageItem);
            //set image des
            if (mDesWatcher != null) {
                mBinding.etImageDes.removeTextChangedListener(mDesWatcher);
            }
            mDesWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The typed description is kept in imageItem.mimeType, so the item itself
                    // carries the text.
                    imageItem.mimeType = s.toString();
                }
            };
            mBinding.etImageDes.addTextChangedListener(mDesWatcher);
            mBinding.setNewPost(newPostActivity);
            // Applies the bindings immediately so a recycled row does not briefly show the
            // previous image.
            mBinding.executePendingBindings();
        }
    }
}
