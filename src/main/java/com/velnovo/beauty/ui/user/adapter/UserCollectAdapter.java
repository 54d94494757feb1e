/*
 * Lists collected Post rows in swipeable items, where each row is a SwipeLayout whose right edge
 * drags out a delete area. As a RecyclerSwipeAdapter, it relies on an item manager that tracks
 * rows by position through the layout id from getSwipeLayoutResourceId. Rows and a shared
 * UserCollectViewModel arrive through addData or replaceData, and bindData sets the post and view
 * model on the binding.
 */
package com.velnovo.beauty.ui.user.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.velnovo.beauty.bean.base.Post;
import com.velnovo.beauty.ui.R;
import com.velnovo.beauty.ui.databinding.ItemCollectViewBinding;
import com.velnovo.beauty.utils.L;
import com.velnovo.beauty.viewModel.user.UserCollectViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserCollectAdapter extends RecyclerSwipeAdapter<UserCollectAdapter.MyViewHolder> {

    private List<Post> data = new ArrayList<>();
    private UserCollectViewModel userCollectViewModel;

    public List<Post> getData() {
        return data;
    }

    /**
     * A null list adds nothing but still replaces the view model and redraws. Otherwise the rows
     * are appended, so 5 plus 5 gives 10.
     */
    public void addData(List<Post> list, UserCollectViewModel userCollectViewModel) {
        if (list != null) {
            data.addAll(list);
        }
        this.userCollectViewModel = userCollectViewModel;
        L.e("adapter :  size: " + data.size());
        notifyDataSetChanged();
    }

    /**
     * A null list keeps everything and skips the redraw. Otherwise the rows are cleared so that
     * only the new ones stay.
     */
    public void replaceData(List<Post> list, UserCollectViewModel userCollectViewModel) {
        if (list != null) {
            data.clear();
            addData(list, userCollectViewModel);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCollectViewBinding binding = DataBindingUtil.inflate((LayoutInflater) viewGroup.getContext()
                        .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE),
                R.layout.item_collect_view, null, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UserCollectAdapter.MyViewHolder myViewHolder, int i) {
        /**
         * 回收 SwipeRecyclerView历史记录
         */
        mItemManger.closeAllItems();

        myViewHolder.bindData(data.get(i), userCollectViewModel);
        // Hands the item view and its position to the swipe library's item manager, which uses
        // them to follow that row's open state.
        mItemManger.bindView(myViewHolder.itemView, i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // item中SwipeLayout的id
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        public ItemCollectViewBinding mBinding;

        public MyViewHolder(ItemCollectViewBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The listener is added once per holder here rather than in bindData, so recycled rows
            // do not stack listeners. When a row opens, it plays a 500 ms Tada animation on the
            // delete icon after a 100 ms delay.
            mBinding.swipe.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    //当SwipeLayout打开时候做动画
                    YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(mBinding.ivDelete);
                }
            });
        }

        public void bindData(Post post, UserCollectViewModel userCollectViewModel) {
            //设置swipeLayout的显示模式
            mBinding.swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
            //为swipeLayout添加右侧拖出的删除部分
            mBinding.swipe.addDrag(SwipeLayout.DragEdge.Right, mBinding.llDragDel);
            mBinding.setPost(post);

            // item点击
            mBinding.llItem.setTag(post);
            mBinding.setUserCollectVM(userCollectViewModel);
            // item删除
            mBinding.ivDelete.setTag(post);

            mBinding.executePendingBindings();
        }
    }
}
