/*
 * Draws a vertical picker whose state is the current item index plus a pixel offset from the
 * centre. Touch moves feed doScroll, which turns whole items of offset into index changes and
 * limits overscroll at the ends. On release a Scroller, stepped by a main-thread Handler every 10
 * ms, either flings and then justifies, or only justifies. The justify pass normally ends in
 * finishScrolling, which zeroes the offset and fires onScrollingFinished.
 */
package com.velnovo.beauty.ui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.velnovo.beauty.ui.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: shows the adapter's items as text, the current one in the middle between two
 * lines. Dragging scrolls the items (a quick drag flings them); when the wheel comes to rest it
 * settles on the nearest item and tells the scrolling listeners. getCurrentItem() is the item in
 * the middle.
 */
public class WheelView extends View {

    /**
     * Handler message kinds: when a fling finishes it continues with justify, and when a justify
     * finishes the scroll ends.
     */
    private static final int MSG_SCROLL = 0;
    private static final int MSG_JUSTIFY = 1;
    /**
     * Duration of the settling animation in ms; FRAME_DELAY is the number of ms between animation
     * steps.
     */
    private static final int JUSTIFY_DURATION = 300;
    private static final int FRAME_DELAY = 10;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    //当前项相对居中位置的偏移(px), 正数表示内容下移
    private int mScrollingOffset;
    /**
     * True from the first real move until finishScrolling, so each touch scroll reports start and
     * finish once.
     */
    private boolean mIsScrollingPerformed;
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    /**
     * Set from 40dp at construction; at density 3 it is 120 px, the figure used in the examples
     * below.
     */
    private final int mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Scroller mScroller;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchY;
    /**
     * Last Scroller y seen by the handler. Each step scrolls by the difference, so it is reset to
     * 0 before every new fling or startScroll.
     */
    private int mLastScrollY;

    private final Handler mAnimationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Scroller runs are started with the negated distance, so last minus current gives the
            // item movement with doScroll's sign, positive when the items move down.
            mScroller.computeScrollOffset();
            int currY = mScroller.getCurrY();
            int delta = mLastScrollY - currY;
            mLastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!mScroller.isFinished()) {
                sendEmptyMessageDelayed(msg.what, FRAME_DELAY);
            } else if (msg.what == MSG_SCROLL) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        // At least 1 px, so the lines stay visible on low-density screens.
        mLinePaint.setStrokeWidth(Math.max(1, density));
        mScroller = new Scroller(context, new DecelerateInterpolator());
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        // A shorter list keeps the current item inside it.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, getItemsCount() - 1));
        mScrollingOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Jumps to the item (kept inside the list) and stops any scrolling.
     */
    public void setCurrentItem(int index) {
        stopScrolling();
        mScrollingOffset = 0;
        mCurrentItem = Math.max(0, Math.min(index, getItemsCount() - 1));
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80dp wide by visible items times item height; resolveSize gives way to exact or
        // smaller limits from the parent.
        int width = resolveSize((int) (80 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        int height = resolveSize(mVisibleItems * mItemHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int count = getItemsCount();
        // One extra item is drawn on each side so that items partly scrolled into view appear;
        // with 5 visible, i runs from -3 to 3.
        int half = mVisibleItems / 2 + 1;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Shifts the baseline so the vertical middle of the text sits on y.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Example: an offset of 30 with i = 1 gives y 150 px below centre, a distance of 1.25
            // items.
            float y = centerY + i * mItemHeight + mScrollingOffset;
            float distance = Math.abs(y - centerY) / mItemHeight;
            mTextPaint.setColor(distance < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            // setAlpha comes after setColor because setColor replaces the alpha. With half 3, a
            // distance of 2 gives 1 - 2/4 = 0.5, about 127; the floor is 0.3.
            mTextPaint.setAlpha((int) (255 * Math.max(0.3f, 1 - distance / (half + 1))));
            canvas.drawText(mAdapter.getItemText(index).toString(), centerX, y + baselineShift, mTextPaint);
        }
        float top = centerY - mItemHeight / 2f;
        float bottom = centerY + mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent scroll container from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A touch during a fling or settle stops it where it is; the scroll stays open, so
                // this gesture's release justifies from the current offset.
                stopScrolling();
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Truncated to whole px. Adding only the used delta to mLastTouchY carries the
                // fraction over to the next move, so slow drags are not lost.
                int delta = (int) (event.getY() - mLastTouchY);
                if (delta != 0) {
                    startScrolling();
                    mLastTouchY += delta;
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second. A touch without any move leaves mIsScrollingPerformed
                // false, so nothing happens on release.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mIsScrollingPerformed && Math.abs(velocityY) > mMinFlingVelocity) {
                    mLastScrollY = 0;
                    // The y range is effectively unbounded; the list ends are enforced in
                    // doScroll, which stops the scroller at them.
                    mScroller.fling(0, 0, 0, -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    mAnimationHandler.sendEmptyMessage(MSG_SCROLL);
                } else if (mIsScrollingPerformed) {
                    justify();
                }
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!mIsScrollingPerformed) {
            mIsScrollingPerformed = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the items by delta px (down when positive); whole items passed change the current
     * item, which stops at the ends of the list.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        mScrollingOffset += delta;
        // Integer division truncates toward zero. With 120 px items, an offset of 130 moves to
        // index - 1 and leaves 10; an offset of -130 moves to index + 1 and leaves -10.
        int itemsToScroll = mScrollingOffset / mItemHeight;
        int position = mCurrentItem - itemsToScroll;
        // Near an end, only the items that exist are passed and the rest stays in the offset; at
        // index 0 an offset of 130 stays 130 until the clamp below.
        if (position < 0) {
            position = 0;
            itemsToScroll = mCurrentItem;
        } else if (position >= count) {
            position = count - 1;
            itemsToScroll = mCurrentItem - position;
        }
        mCurrentItem = position;
        mScrollingOffset -= itemsToScroll * mItemHeight;
        // At an end of the list the items may be pulled at most half an item further.
        if ((position == 0 && mScrollingOffset > 0) || (position == count - 1 && mScrollingOffset < 0)) {
            int limit = mItemHeight / 2;
            mScrollingOffset = Math.max(-limit, Math.min(limit, mScrollingOffset));
            // Stopping the Scroller makes the next handler step see it finished and move on to
            // justify.
            mScroller.forceFinished(true);
        }
        invalidate();
    }

    /**
     * Scrolls the rest of the way to the nearest item.
     */
    private void justify() {
        int offset = mScrollingOffset;
        int count = getItemsCount();
        int delta;
        // Past half an item, and not at an end, it completes to the neighbour. An offset of 70
        // gives delta 50, taking the offset to 120, which doScroll turns into index - 1 and offset
        // 0.
        if (offset > mItemHeight / 2 && mCurrentItem > 0) {
            delta = mItemHeight - offset;
        } else if (offset < -mItemHeight / 2 && mCurrentItem < count - 1) {
            delta = -mItemHeight - offset;
        } else {
            // Otherwise it scrolls back to the current item, which also undoes any overscroll at
            // the ends.
            delta = -offset;
        }
        // Already aligned, so it finishes at once, since no animation will reach finishScrolling.
        if (delta == 0) {
            finishScrolling();
            return;
        }
        mLastScrollY = 0;
        mScroller.startScroll(0, 0, 0, -delta, JUSTIFY_DURATION);
        mAnimationHandler.sendEmptyMessage(MSG_JUSTIFY);
    }

    private void finishScrolling() {
        // Drops any pixels left over from integer rounding during the animation.
        mScrollingOffset = 0;
        invalidate();
        if (mIsScrollingPerformed) {
            mIsScrollingPerformed = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    private void stopScrolling() {
        mScroller.forceFinished(true);
        // Removing queued messages ends the animation loop without calling justify or
        // finishScrolling, so mIsScrollingPerformed stays as it was.
        mAnimationHandler.removeMessages(MSG_SCROLL);
        mAnimationHandler.removeMessages(MSG_JUSTIFY);
    }
}
