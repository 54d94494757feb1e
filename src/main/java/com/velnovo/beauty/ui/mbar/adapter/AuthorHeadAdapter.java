/*
 * Lists author avatar URLs in a RecyclerView. Each holder keeps its URL in its own observable
 * field and hands the holder itself to the binding, so the layout reads the URL through the holder
 * instead of through a plain string variable.
 */
package com.velnovo.beauty.ui.mbar.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemAuthorHeadViewBinding;

import java.util.ArrayList;
import java.util.List;

public class AuthorHeadAdapter extends RecyclerView.Adapter<AuthorHeadAdapter.MyViewHolder> {

    private List<String> data=new ArrayList<>();

    public AuthorHeadAdapter() {
    }

    /**
     * Appends the URLs and redraws every row; a null list still triggers the redraw.
     */
    public void addData(List<String> data){
        if(null!=data){
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument keeps the current URLs and triggers no redraw.
     */
    public void replaceData(List<String> data){
        if(null!=data){
            this.data.clear();
            addData(data);
        }
    }
    public List<String> getData(){
        return data;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemAuthorHeadViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_author_head_view, null, false);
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

    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public ItemAuthorHeadViewBinding mBinding;
        /**
         * Holds the URL of the row that is bound right now; a recycled holder overwrites it on
         * each bind.
         */
        public ObservableField<String> mHeadUrl=new ObservableField<>();

        public MyViewHolder(ItemAuthorHeadViewBinding binding) {
            super(binding.getRoot());
            this.mBinding=binding;
        }
        public void bindData(String url){
            // The URL is set before the binding gets the holder, so the pending binding pass reads
            // the new value.
            mHeadUrl.set(url);
            mBinding.setAuthorHolder(this);
            mBinding.executePendingBindings();
        }
    }
}
