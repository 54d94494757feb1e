package com.velnovo.beauty.ui.view.scalableVideoView;

/**
 * How {@link ScalableVideoView} fits the video frame into the view.
 */
public enum ScalableType {
    /**
     * The video at its own size, from the top left corner.
     */
    NONE,
    /**
     * Stretched to the whole view.
     */
    FIT_XY,
    /**
     * Scaled to fit inside the view, keeping its aspect ratio, centred.
     */
    FIT_CENTER,
    /**
     * Scaled to cover the view, keeping its aspect ratio, centred and cropped.
     */
    CENTER_CROP,
}
