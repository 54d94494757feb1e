package com.velnovo.beauty.ui.view.wheelview;

/**
 * Told when a {@link WheelView} starts and stops scrolling by touch.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    /**
     * The wheel has settled on its current item.
     */
    void onScrollingFinished(WheelView wheel);
}
