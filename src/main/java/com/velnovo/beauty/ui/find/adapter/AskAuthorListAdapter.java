/*
 * Keeps a growing list of User records and shows each one through the item_ask_author_view binding
 * in a RecyclerView. Callers append pages with addData or swap the whole list with replaceData,
 * and both end in notifyDataSetChanged, so the list redraws in full. The view model passed in with
 * the data is held in one field and handed to every row at bind time, together with that row's
 * position.
 */
package com.velnovo.beauty.ui.find.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemAskAuthorViewBinding;
import com.velnovo.beauty.viewModel.find.MasterPrefectureViewModel;

import java.util.ArrayList;
import java.util.List;

public class AskAuthorListAdapter extends RecyclerView.Adapter<AskAuthorListAdapter.MyViewHolder> {
    private List<User> data = new ArrayList<>();
    private MasterPrefectureViewModel masterPrefectureViewModel;

    /**
     * A null list leaves both the rows and the held view model unchanged but still triggers a
     * redraw. A non-null list, even an empty one, replaces the view model for all rows.
     */
    public void addData(List<User> datas, MasterPrefectureViewModel viewModel) {
        if (datas != null) {
            this.data.addAll(datas);
            this.masterPrefectureViewModel = viewModel;
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored entirely, with no clear and no redraw. Otherwise the old rows are
     * dropped, and addData appends the new ones and notifies.
     */
    public void replaceData(List<User> datas, MasterPrefectureViewModel viewModel) {
        if (datas != null) {
            this.data.clear();
            this.addData(datas, viewModel);
        }
    }
    /**
     * Returns the live backing list, so changes made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<User> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ItemAskAuthorViewBinding mBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.item_ask_author_view, null, false);
        return new MyViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(data.get(position),masterPrefectureViewModel,position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public ItemAskAuthorViewBinding mBinding;
        public MyViewHolder(ItemAskAuthorViewBinding binding) {
            super(binding.getRoot());
            mBinding=binding;
        }

        /**
         * The position stored as the llItem tag lets handlers in the layout tell rows apart.
         * executePendingBindings applies the user and view model right away, so the row shows its
         * new data before it is drawn rather than on a later frame.
         */
        public void bindData(User user, MasterPrefectureViewModel masterPrefectureViewModel,int position) {
            mBinding.setUser(user);
            mBinding.setMaseterViewModel(masterPrefectureViewModel);
            mBinding.llItem.setTag(position);
            mBinding.executePendingBindings();
        }
    }
}
