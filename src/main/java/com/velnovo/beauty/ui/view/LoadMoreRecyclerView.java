package com.velnovo.beauty.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * RecyclerView that asks its {@link LoadMoreListener} for the next page once the last item is on
 * screen, and reports taps on its items to an {@link OnRecyclerViewItemClickListener}.
 * Auto load-more starts off; notifyMoreFinish / refreshComplete / setAutoLoadMoreEnable turn it on
 * while the server reports more pages.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private LoadMoreListener mLoadMoreListener;
    private OnRecyclerViewItemClickListener mItemClickListener;
    //是否自动加载更多
    private boolean mAutoLoadMoreEnable;
    //是否正在加载更多
    private boolean mLoadingMore;

    private final OnClickListener mItemClickHandler = v -> {
        int position = getChildAdapterPosition(v);
        if (mItemClickListener != null && position != NO_POSITION) {
            mItemClickListener.OnRecyclerViewItemClick(v, position);
        }
    };

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // A layout pass that changes the visible range also arrives here (dx = dy = 0), so a page
        // too short to scroll still asks for the next one.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (mItemClickListener != null) {
                    view.setOnClickListener(mItemClickHandler);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private void checkLoadMore() {
        if (mLoadMoreListener == null || !mAutoLoadMoreEnable || mLoadingMore) {
            return;
        }
        Adapter adapter = getAdapter();
        LayoutManager layoutManager = getLayoutManager();
        if (adapter == null || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (itemCount > 0 && lastVisible == itemCount - 1) {
            mLoadingMore = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * 设置是否自动加载更多
     */
    public void setAutoLoadMoreEnable(boolean autoLoadMore) {
        mAutoLoadMoreEnable = autoLoadMore;
    }

    /**
     * 加载更多完成
     *
     * @param hasMore whether the server has further pages; false stops asking.
     */
    public void notifyMoreFinish(boolean hasMore) {
        mLoadingMore = false;
        setAutoLoadMoreEnable(hasMore);
    }

    /**
     * 下拉刷新完成: ends the pull-to-refresh of the frame and the load-more state.
     */
    public void refreshComplete(PtrFrameLayout frameLayout, boolean hasMore) {
        frameLayout.refreshComplete();
        notifyMoreFinish(hasMore);
    }

    /**
     * Items already on screen take the listener at once; others when they are attached.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
        if (listener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setOnClickListener(mItemClickHandler);
            }
        }
    }

    /**
     * 加载更多监听
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * 条目点击监听; position is the item's adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void OnRecyclerViewItemClick(View itemView, int position);
    }
}
