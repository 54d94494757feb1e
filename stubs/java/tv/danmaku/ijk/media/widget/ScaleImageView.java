// Stand-in for the ijkplayer sample widget tv.danmaku.ijk.media.widget.ScaleImageView (library not served):
// an ImageView that takes the width it is given and a height in the proportion of the image's set size.
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {

    private int mImageWidth;
    private int mImageHeight;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageWidth(int width) {
        mImageWidth = width;
        requestLayout();
    }

    public void setImageHeight(int height) {
        mImageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mImageWidth <= 0 || mImageHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mImageWidth : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) ((long) width * mImageHeight / mImageWidth);
        setMeasuredDimension(width, height);
    }
}
