/*
 * Lists Answer rows through data binding on the item_skin_test_layout, giving every row the same
 * SkinTestViewModel. addData or replaceData fill the list and redraw it. onBindViewHolder then
 * passes each answer, along with the view model, to MyViewHolder.bindData.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Answer;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemSkinTestLayoutBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.user.SkinTestViewModel;

import java.util.ArrayList;
import java.util.List;

public class SkinTestAdapter extends RecyclerView.Adapter<SkinTestAdapter.MyViewHolder>{

    /**
     * This is the same list that getData returns, not a copy, so edits made through it show only
     * after a notify call.
     */
    private List<Answer> data = new ArrayList<>();

    private SkinTestViewModel skinTestViewModel;

    public List<Answer> getData() {
        return data;
    }

    /**
     * Unlike the rows, the view model is stored even when the list is null. Passing null therefore
     * just swaps the view model and redraws.
     */
    public void addData(List<Answer> list, SkinTestViewModel skinTestViewModel){
        if (list != null) {
            data.addAll(list);
        }
        this.skinTestViewModel = skinTestViewModel;
        L.e("adapter :  size: "+data.size());
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current rows and view model and skips the redraw. Otherwise, for
     * example when 6 rows are replaced by 4, the list is cleared and ends with just the 4.
     */
    public void replaceData(List<Answer> list,SkinTestViewModel skinTestViewModel){
        if (list != null) {
            data.clear();
            addData(list,skinTestViewModel);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemSkinTestLayoutBinding binding = DataBindingUtil.inflate((LayoutInflater) viewGroup.getContext()
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_skin_test_layout, null, false);
        return new SkinTestAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.bindData(data.get(i),skinTestViewModel);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        public ItemSkinTestLayoutBinding mBinding;

        public MyViewHolder(ItemSkinTestLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bindData(Answer answer, SkinTestViewModel skinTestViewModel){
            mBinding.setAnswer(answer);
            mBinding.setSkinTestVM(skinTestViewModel);
            mBinding.executePendingBindings();
        }
    }
}
