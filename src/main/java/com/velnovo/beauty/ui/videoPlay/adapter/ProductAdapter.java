/*
 * Lists the products used in a video, showing at most the first two until expandProduct toggles to
 * the full list. Each row binds its Product and the shared VideoPlayViewModel. The product's
 * favorite flag selects the add-makeup icon, and the icon's tag carries the product for click
 * handling.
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
import com.velnovo.beauty.ui.databinding.ItemVideoProductBinding;
import com.velnovo.beauty.viewModel.home.VideoPlayViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter {
    private List<Product> mProductList = new ArrayList<>();
    /**
     * Starts false, so the list begins collapsed.
     */
    private boolean isExpanded;//是否展开全部产品, 折叠时最多显示2个
    private VideoPlayViewModel videoPlayViewModel;

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * 切换展开/折叠状态
     */
    public void expandProduct() {
        // Toggles rather than sets, so two calls restore the previous state.
        isExpanded = !isExpanded;
        notifyDataSetChanged();
    }

    public void addData(List<Product> productList, VideoPlayViewModel videoPlayViewModel) {
        if (productList != null) {
            mProductList.addAll(productList);
            // Unlike CommentAdapter, the view model is stored only when the product list is
            // non-null.
            this.videoPlayViewModel = videoPlayViewModel;
        }
        notifyDataSetChanged();
    }

    public void replaceData(List<Product> productList, VideoPlayViewModel videoPlayViewModel) {
        // A null list still clears the products, leaving an empty list.
        mProductList.clear();
        addData(productList, videoPlayViewModel);
    }

    @Override
    public int getCount() {
        // For example, 5 products show 5 rows when expanded and 2 when collapsed; 1 product shows
        // 1 row either way.
        if (isExpanded)
            return mProductList.size();
        else {
            if (mProductList.size() == 0) {
                return 0;
            } else if (mProductList.size() <= 2) {
                return mProductList.size();
            } else {
                return 2;
            }
        }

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemVideoProductBinding itemVideoProductBinding;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            itemVideoProductBinding = DataBindingUtil.inflate(inflater, R.layout.item_video_product, null, false);
            convertView = itemVideoProductBinding.getRoot();
        } else {
            // Recycled rows get back the binding that inflate attached to their root view.
            itemVideoProductBinding = DataBindingUtil.getBinding(convertView);
        }

        Product product = mProductList.get(position);
        itemVideoProductBinding.setProduct(product);
        // Selection is set in both branches so a recycled row doesn't keep the previous product's
        // state.
        if (product.isHas_favorited()) itemVideoProductBinding.ivAddMakeup.setSelected(true);
        else itemVideoProductBinding.ivAddMakeup.setSelected(false);
        itemVideoProductBinding.setVideoPlayVM(videoPlayViewModel);
        itemVideoProductBinding.ivAddMakeup.setTag(product);
        itemVideoProductBinding.executePendingBindings();
        return convertView;
    }

}
