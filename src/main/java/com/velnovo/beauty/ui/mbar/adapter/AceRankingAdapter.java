/*
 * Feeds a RecyclerView with ranking entries, one row per list element and no header. The list is
 * filled through addData or replaceData, and each holder hands its entry to the binding as the
 * ranking variable.
 */
package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.MbarRankingBean;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemAceRankingViewBinding;
import com.velnovo.beauty.utils.L;

import java.util.ArrayList;
import java.util.List;

public class AceRankingAdapter  extends RecyclerView.Adapter<AceRankingAdapter.MyViewHolder>{

    private List<MbarRankingBean.RankingBean> data=new ArrayList<>();

    public AceRankingAdapter() {
    }

    /**
     * Appends the entries and always calls notifyDataSetChanged, even for a null argument, so
     * every row is rebound; the log line reports the new total.
     */
    public void addData(List<MbarRankingBean.RankingBean> data){
        if(null!=data){
            this.data.addAll(data);
        }
        L.e("adapter :  size: "+this.data.size());
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then going through addData turns an append into a replacement; a null
     * argument leaves both the list and the screen untouched.
     */
    public void replaceData(List<MbarRankingBean.RankingBean> data){
        if(null!=data){
            this.data.clear();
            addData(data);
        }
    }
    /**
     * Returns the backing list itself, so edits made through it reach the screen only after a
     * later notify call.
     */
    public List<MbarRankingBean.RankingBean> getData(){
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent lets the root's layout_ attributes from the XML apply.
        ItemAceRankingViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_ace_ranking_view, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemAceRankingViewBinding mBinding;
        public MyViewHolder(ItemAceRankingViewBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;

        }
        public void bindData(MbarRankingBean.RankingBean rankingBean){
            mBinding.setRanking(rankingBean);
            // Applies the binding now instead of on the next frame, so a recycled row never
            // briefly shows its previous entry.
            mBinding.executePendingBindings();
        }

    }
}
