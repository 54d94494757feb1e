/*
 * Lists Message rows through data binding on the item_praise_view layout, with one
 * UserNewsViewModel shared by every row. addData or replaceData store the rows and view model and
 * redraw the whole list. onBindViewHolder then passes each row to MyViewHolder.bindData, whose
 * avatar click opens UserHomeActivity for the message's other user.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnovo.beauty.bean.base.Message;
import com.velnovo.beauty.bean.base.User;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemPraiseViewBinding;
import com.velnovo.beauty.ui.user.UserHomeActivity;
import com.velnovo.beauty.utils.ActivitySwitchUtil;
import com.velnovo.beauty.viewModel.user.UserNewsViewModel;

import java.util.ArrayList;
import java.util.List;

public class PraiseAdapter extends RecyclerView.Adapter<PraiseAdapter.MyViewHolder>{

    private List<Message> data = new ArrayList<>();

    private UserNewsViewModel userNewsViewModel;

    /**
     * Appends, so 3 rows plus 2 gives 5. A null list adds nothing and keeps the old view model,
     * yet the list still redraws.
     */
    public void addData(List<Message> list, UserNewsViewModel userNewsViewModel){
        if (list != null) {
            data.addAll(list);
            this.userNewsViewModel = userNewsViewModel;
        }
        notifyDataSetChanged();
    }

    /**
     * A null list changes nothing and skips the redraw. Otherwise the rows are cleared so that
     * only the new ones remain.
     */
    public void replaceData(List<Message> list, UserNewsViewModel userNewsViewModel){
        if (list != null) {
            data.clear();
            addData(list,userNewsViewModel);
        }
    }

    public List<Message> getData() {
        return data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemPraiseViewBinding binding = DataBindingUtil.inflate((LayoutInflater) viewGroup.getContext()
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_praise_view, null, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PraiseAdapter.MyViewHolder myViewHolder, int i) {
        myViewHolder.bindData(data.get(i),userNewsViewModel);
        // Both branches are needed because holders are recycled: a holder last bound at position 0
        // would otherwise keep its divider on a later row.
        if (i == 0) {
            myViewHolder.mBinding.dividerLine.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.mBinding.dividerLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        public ItemPraiseViewBinding mBinding;

        public MyViewHolder(ItemPraiseViewBinding binding) {
            super(binding.getRoot());
            mBinding =binding;
        }

        public void bindData(Message message,UserNewsViewModel userNewsViewModel){
            mBinding.setMessage(message);
            mBinding.setUserNewsVM(userNewsViewModel);
            // The listener is reset on every bind so it captures this row's message.
            // getOther_user() must be non-null when tapped, and the listener sends a new User
            // holding only id, nickname, avatar, role and level name under the key "user".
            mBinding.CircleImageView.setOnClickListener(view -> {
                User user = new User();
                User other_user = message.getOther_user();
                user.setId(other_user.getId());
                user.setNickname(other_user.getNickname());
                user.setAvatar_url(other_user.getAvatar_url());
                user.setRole(other_user.getRole());
                user.setLevel_name(other_user.getLevel_name());
                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                ActivitySwitchUtil.switchActivity(UserHomeActivity.class, bundle);
            });
            // Applies the bound values at once, so a recycled row does not show its old message
            // for a frame.
            mBinding.executePendingBindings();
        }
    }
}
