package com.velnovo.beauty.ui.view.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A stack of cards: the adapter's first items, the first one on top (the active card). When
 * swiping is on, the active card follows the finger; let go beyond a quarter of the width it flies
 * out to that side, and the fling listener is told (removeFirstObjectInAdapter, then
 * onLeftCardExit / onRightCardExit with the item, then onAdapterAboutToEmpty with the count left).
 * Otherwise it springs back. A tap on the active card goes to the OnItemClickListener.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    //最多显示的卡片数
    private static final int MAX_VISIBLE = 3;
    private static final int ANIMATION_DURATION = 200;

    private Adapter mAdapter;
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
        }
    };
    private onFlingListener mFlingListener;
    private OnItemClickListener mOnItemClickListener;
    private boolean mIsNeedSwipe = true;
    private View mActiveCard;
    private Object mActiveData;
    private boolean mInLayout;
    //数据变化后才重建卡片
    private boolean mDataChanged;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private boolean mFlinging;
    private MotionEvent mDownEvent;

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return mActiveCard;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    public View getActiveCard() {
        return mActiveCard;
    }

    public void setFlingListener(onFlingListener flingListener) {
        mFlingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * false keeps the cards still; taps still reach the item click listener.
     */
    public void setIsNeedSwipe(boolean isNeedSwipe) {
        mIsNeedSwipe = isNeedSwipe;
    }

    @Override
    public void requestLayout() {
        if (!mInLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            measureCard(getChildAt(i));
        }
    }

    private void measureCard(View child) {
        LayoutParams lp = child.getLayoutParams();
        int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                getPaddingLeft() + getPaddingRight(), lp.width);
        int heightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY),
                getPaddingTop() + getPaddingBottom(), lp.height);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mAdapter == null || mFlinging) {
            return;
        }
        mInLayout = true;
        if (mDataChanged) {
            mDataChanged = false;
            addCardsFromAdapter();
        }
        for (int i = 0; i < getChildCount(); i++) {
            layoutCard(getChildAt(i), getChildCount() - 1 - i);
        }
        mInLayout = false;
    }

    private void addCardsFromAdapter() {
        int count = mAdapter.getCount();
        if (count > 0 && mActiveCard != null && mAdapter.getItem(0) == mActiveData) {
            // The top card still shows the first item: keep it (a playing video goes on), rebuild
            // the cards below it.
            removeViewsInLayout(0, getChildCount() - 1);
            addCards(1, count);
        } else {
            removeAllViewsInLayout();
            mActiveCard = null;
            mActiveData = null;
            addCards(0, count);
            if (count > 0) {
                mActiveCard = getChildAt(getChildCount() - 1);
                mActiveData = mAdapter.getItem(0);
                mActiveCard.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClicked(mDownEvent, v, mActiveData);
                    }
                });
            }
        }
    }

    /**
     * Adds the cards of positions from..MAX_VISIBLE-1 below the ones present, each under the one
     * before, so the last position is at the bottom.
     */
    private void addCards(int from, int count) {
        int last = Math.min(count, MAX_VISIBLE) - 1;
        for (int position = from; position <= last; position++) {
            View card = mAdapter.getView(position, null, this);
            LayoutParams lp = card.getLayoutParams();
            if (lp == null) {
                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(card, 0, lp, true);
            measureCard(card);
        }
    }

    /**
     * Centres the card horizontally at the top; each card lower in the stack sits a little lower.
     */
    private void layoutCard(View card, int depth) {
        int width = card.getMeasuredWidth();
        int height = card.getMeasuredHeight();
        int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
        int top = getPaddingTop();
        card.layout(left, top, left + width, top + height);
        if (card != mActiveCard || !mDragging) {
            card.setTranslationY(depth * 8 * getResources().getDisplayMetrics().density);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mActiveCard == null || mFlinging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return mIsNeedSwipe && isOnActiveCard(mDownX, mDownY)
                        && (Math.abs(ev.getX() - mDownX) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mActiveCard == null || mFlinging) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Only a touch on the active card is ours; elsewhere the parent handles it.
                return mIsNeedSwipe && isOnActiveCard(mDownX, mDownY);
            case MotionEvent.ACTION_MOVE:
                if (mIsNeedSwipe) {
                    mDragging = true;
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    mActiveCard.setTranslationX(dx);
                    mActiveCard.setTranslationY(dy);
                    mActiveCard.setRotation(dx / getWidth() * 15f);
                    if (mFlingListener != null) {
                        mFlingListener.onScroll(Math.max(-1f, Math.min(1f, dx / flingThreshold())), dx / getWidth());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - mDownX;
                mDragging = false;
                if (mIsNeedSwipe && Math.abs(dx) > flingThreshold()) {
                    flingActiveCard(dx < 0);
                } else {
                    mActiveCard.animate().translationX(0).translationY(0).rotation(0)
                            .setDuration(ANIMATION_DURATION).setListener(null);
                    if (mFlingListener != null) {
                        mFlingListener.onScroll(0, 0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        if (mDownEvent != null) {
            mDownEvent.recycle();
        }
        mDownEvent = MotionEvent.obtain(ev);
    }

    private boolean isOnActiveCard(float x, float y) {
        return x >= mActiveCard.getLeft() && x < mActiveCard.getRight()
                && y >= mActiveCard.getTop() + mActiveCard.getTranslationY()
                && y < mActiveCard.getBottom() + mActiveCard.getTranslationY();
    }

    private float flingThreshold() {
        return getWidth() / 4f;
    }

    /**
     * Flies the active card out to the left or right, then tells the fling listener; the listener
     * takes the item out of the adapter, which brings the next card up.
     */
    private void flingActiveCard(final boolean left) {
        final View card = mActiveCard;
        final Object data = mActiveData;
        mFlinging = true;
        float exitX = (left ? -1.5f : 1.5f) * getWidth();
        card.animate().translationX(exitX).rotation(left ? -30f : 30f).setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        card.animate().setListener(null);
                        mFlinging = false;
                        removeViewInLayout(card);
                        mActiveCard = null;
                        mActiveData = null;
                        mDataChanged = true;
                        if (mFlingListener != null) {
                            mFlingListener.removeFirstObjectInAdapter();
                            if (left) {
                                mFlingListener.onLeftCardExit(data);
                            } else {
                                mFlingListener.onRightCardExit(data);
                            }
                            mFlingListener.onAdapterAboutToEmpty(mAdapter.getCount());
                        }
                        requestLayout();
                    }
                });
    }

    /**
     * 卡片点击监听
     */
    public interface OnItemClickListener {
        void onItemClicked(MotionEvent event, View v, Object dataObject);
    }

    /**
     * 卡片滑动监听
     */
    public interface onFlingListener {
        /**
         * The active card has left; the listener removes the first item of the adapter.
         */
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        /**
         * @param progress        -1 (far left) to 1 (far right) of the fling distance
         * @param scrollXProgress the horizontal drag as a share of the view's width
         */
        void onScroll(float progress, float scrollXProgress);
    }
}
