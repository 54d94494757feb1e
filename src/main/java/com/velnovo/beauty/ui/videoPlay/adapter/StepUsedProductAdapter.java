/*
 * Feeds an AdapterView from a list of Product, with each row drawn from the data-bound
 * item_video_step_product layout. addData appends and notifies, while replaceData clears and then
 * reuses addData. getView inflates a binding only when no recycled view is given; otherwise it
 * takes the binding already attached to convertView.
 */
package com.velnovo.beauty.ui.videoPlay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velnovo.beauty.bean.base.Product;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemVideoStepProductBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频步骤中用到的产品列表
 */
public class StepUsedProductAdapter extends BaseAdapter {
    private List<Product> mProductList = new ArrayList<>();

    public void addData(List<Product> productList) {
        if (productList != null) {
            mProductList.addAll(productList);
        }
        notifyDataSetChanged();
    }

    public void replaceData(List<Product> productList) {
        // The clear runs even for a null list, so replaceData(null) leaves no rows and still
        // notifies once through addData.
        mProductList.clear();
        addData(productList);
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are added or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemVideoStepProductBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent and attachToRoot false, the AdapterView adds the returned root
            // itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.item_video_step_product, null, false);
        } else {
            // A recycled row keeps its binding, which is bound to this position's product below.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setProduct(mProductList.get(position));
        // Flushing now makes the returned view show this product before it is measured and drawn.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
