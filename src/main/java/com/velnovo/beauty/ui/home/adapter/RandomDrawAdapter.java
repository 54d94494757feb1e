/*
 * Feeds a RecyclerView with posts, one data-bound row per post, and fills each row's flow layout
 * with a few of that post's tag names. addData and replaceData change the list and trigger a full
 * refresh. onBindViewHolder hands the post to MyViewHolder.bindData, which sets the binding
 * variable, builds the tag adapter and then flushes the binding. Each tag view is drawn in one of
 * four palette colors, chosen at random each time the tag view is created.
 */
package com.velnovo.beauty.ui.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.bean.base.Tag;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemDrawTagViewBinding;
import com.velnovo.beauty.ui.databinding.ItemRandomDrawViewBinding;
import com.velnovo.beauty.utils.L;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomDrawAdapter extends RecyclerView.Adapter<RandomDrawAdapter.MyViewHolder> {

    private List<Post> data = new ArrayList<>();

    public RandomDrawAdapter() {

    }

    public List<Post> getData() {
        return data;
    }

    /**
     * A null list adds nothing, but the size is still logged and the whole list is still
     * refreshed.
     */
    public void addData(List<Post> data) {
        if (data != null) {
            this.data.addAll(data);
        }
        L.e("adapter :  size: " + this.data.size());
        notifyDataSetChanged();
    }

    /**
     * With null input the existing posts stay, because clear runs only inside the null check.
     */
    public void replaceData(List<Post> data) {
        if (data != null) {
            this.data.clear();
            addData(data);
        }
    }

    @Override
    public RandomDrawAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so the root's layout attributes are not resolved
        // against the RecyclerView.
        ItemRandomDrawViewBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_random_draw_view, null, false);
        return new MyViewHolder(binding, parent.getContext());
    }

    @Override
    public void onBindViewHolder(RandomDrawAdapter.MyViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the generated row binding, plus the context used for colors and inflation and a Random
     * instance that is reused for every tag colour in this row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemRandomDrawViewBinding mBinding;
        private Context mContext;
        public Random random = new Random();

        public MyViewHolder(ItemRandomDrawViewBinding binding, Context context) {
            super(binding.getRoot());
            mBinding = binding;
            mContext = context;
        }

        public void bindData(Post post) {
            mBinding.setPost(post);
            setTagName(post);
            // Forces the binding to apply now, so a recycled row does not briefly show the
            // previous post.
            mBinding.executePendingBindings();
        }

        /**
         * Only the first six tags are examined, and of those only names of three characters or
         * fewer are shown. For example, tags "red", "lipstick" and "gel" yield "red" and "gel". A
         * name-less post yields an empty flow layout.
         */
        private void setTagName(Post post) {
            List<Tag> tags = post.getTags();
            int size = 6;
            if (tags.size() < size) {
                size = tags.size();
            }
            List<String> tagList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String name = tags.get(i).getName();
                if (name.length() <= 3) {
                    tagList.add(name);
                }
            }

            final List<Integer> colorList = new ArrayList<>();
            colorList.add(mContext.getResources().getColor(R.color.random_98c465));
            colorList.add(mContext.getResources().getColor(R.color.random_737373));
            colorList.add(mContext.getResources().getColor(R.color.random_b488d3));
            colorList.add(mContext.getResources().getColor(R.color.random_da9e86));

            TagAdapter<String> adapter = new TagAdapter<String>(tagList) {
                int i = 0;

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    ItemDrawTagViewBinding binding = DataBindingUtil.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_draw_tag_view, null, false);
                    binding.tagName.setText(s);
                    // nextInt(4) returns 0 to 3, which matches the four colors added above. A new
                    // color is drawn on every getView call, so a tag's color can change when the
                    // flow layout rebuilds its views.
                    i = random.nextInt(4);
                    binding.tagName.setTextColor(colorList.get(i));
                    return binding.getRoot();
                }
            };
            mBinding.TagFlowLayout.setAdapter(adapter);
        }
    }
}
