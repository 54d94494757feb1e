/*
 * Drives a question-and-answer list whose first row is a header and whose other rows are posts.
 * Adapter positions are shifted by one against the post list: position p shows post p-1, and the
 * count is always one more than the number of posts. The header binding receives the adapter
 * itself, which gives the header layout access to headerClick. Each post row binds its post and
 * sets a level icon from the author's role.
 */
package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velnovo.beauty.bean.base.Banner;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.HeaderAskAnswerViewBinding;
import com.velnovo.beauty.ui.databinding.ItemAskAnswerLayoutBinding;
import com.velnovo.beauty.ui.mbar.AceRankingActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.utils.AppBasicSetUtil;

import java.util.ArrayList;
import java.util.List;

public class AskAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_HEADER=11;
    private static final int TYPE_ITEM=12;
    private List<Banner> mBannerList=new ArrayList<>();

    private List<Post> data=new ArrayList<>();

    public AskAnswerAdapter() {
    }

    public void addData(List<Post> data){
        if(data!=null){
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void replaceData(List<Post> data){
        if(data!=null){
            this.data.clear();
            addData(data);
        }
    }
    public List<Post> getData(){
        return data;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a post row.
        return position==0?TYPE_HEADER:TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater= (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(viewType==TYPE_HEADER){
            // Inflating with a null parent drops the root's layout attributes, so the header's
            // full width and wrapped height are set by hand.
            HeaderAskAnswerViewBinding binding= DataBindingUtil.inflate(layoutInflater,R.layout.header_ask_answer_view,null,false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.getRoot().setLayoutParams(lp);
            return new HeaderViewHolder(binding);
        }else {
            ItemAskAnswerLayoutBinding binding=DataBindingUtil.inflate(layoutInflater,R.layout.item_ask_answer_layout,null,false);
            return new ItemViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Post rows subtract one to skip the header: with three posts the count is 4, and position
        // 3 binds post index 2.
        if(holder instanceof ItemViewHolder){
            ((ItemViewHolder) holder).bindData(data.get(position-1));
        }else {
            ((HeaderViewHolder)holder).bindData(mBannerList);
        }

    }

    @Override
    public int getItemCount() {
        return data.size()+1;
    }

    /**
     * Only the ace ranking image id is handled; clicks from any other view id are ignored.
     */
    public void headerClick(View view){
        switch (view.getId()){
            case R.id.iv_ace_ranking:
                ActivitySwitchUtil.switchActivity(AceRankingActivity.class);
                break;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder{
        public HeaderAskAnswerViewBinding mBinding;

        public HeaderViewHolder(HeaderAskAnswerViewBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;

        }

        public void bindData(List<Banner> bannerList) {

            // The header holder is an inner class so that it can pass the enclosing adapter to its
            // binding.
            mBinding.setAskAnswerAdapter(AskAnswerAdapter.this);
            mBinding.executePendingBindings();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        public ItemAskAnswerLayoutBinding mBinding;

        public ItemViewHolder(ItemAskAnswerLayoutBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;

        }
        public void bindData(Post post){
            mBinding.setPost(post);
            // The post and its author must not be null, or this line throws a
            // NullPointerException; the author's role goes to setLevelIcon together with the
            // header image view.
            String role=post.getAuthor().getRole();

            AppBasicSetUtil.setLevelIcon(mBinding.ivHeaderImg,role);

            mBinding.executePendingBindings();
        }

    }
}
