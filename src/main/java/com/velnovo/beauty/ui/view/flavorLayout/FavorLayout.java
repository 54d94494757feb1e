package com.velnovo.beauty.ui.view.flavorLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velnovo.beauty.ui.R;

import java.util.Random;

/**
 * 点赞动画: every addFavors() lets a heart pop up at the bottom centre and float to the top along
 * a random Bezier curve ({@link BezierEvaluator}), fading out; it is removed at the end.
 */
public class FavorLayout extends RelativeLayout {

    private static final int POP_DURATION = 300;
    private static final int FLOAT_DURATION = 2500;

    private final Random mRandom = new Random();

    public FavorLayout(Context context) {
        super(context);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFavors() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.iv_praise_red);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(heart, lp);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        heart.measure(unspecified, unspecified);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(popAnimator(heart), floatAnimator(heart));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animatorSet.start();
    }

    private Animator popAnimator(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.ALPHA, 0.2f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.2f, 1f));
        set.setDuration(POP_DURATION);
        set.setInterpolator(new LinearInterpolator());
        return set;
    }

    /**
     * Moves the heart's top-left corner from the bottom centre to a random point on the top edge;
     * the two control points lie in the lower and the upper half.
     */
    private Animator floatAnimator(final View target) {
        int width = getWidth();
        int height = getHeight();
        int heartWidth = target.getMeasuredWidth();
        int heartHeight = target.getMeasuredHeight();
        PointF start = new PointF((width - heartWidth) / 2f, height - heartHeight);
        PointF end = new PointF(mRandom.nextInt(Math.max(1, width - heartWidth)), 0);
        BezierEvaluator evaluator = new BezierEvaluator(randomPoint(width, height, 2), randomPoint(width, height, 1));
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        animator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            // The layout rules place the heart at the bottom centre; translation moves it from there.
            target.setTranslationX(point.x - start.x);
            target.setTranslationY(point.y - start.y);
            target.setAlpha(1 - animation.getAnimatedFraction());
        });
        animator.setDuration(FLOAT_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * A random point in the given half (1 = upper, 2 = lower) of the layout.
     */
    private PointF randomPoint(int width, int height, int half) {
        float x = mRandom.nextInt(Math.max(1, width));
        float y = mRandom.nextInt(Math.max(1, height / 2)) + (half - 1) * height / 2f;
        return new PointF(x, y);
    }
}
