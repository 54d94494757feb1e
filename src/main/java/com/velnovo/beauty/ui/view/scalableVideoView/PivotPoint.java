package com.velnovo.beauty.ui.view.scalableVideoView;

/**
 * Enum represents different scalable video view scale point. All are based on a 3x3 matrix.
 */
public enum PivotPoint {
    /**
     * Declared column by column, top to bottom within each column.
     */
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,
}
