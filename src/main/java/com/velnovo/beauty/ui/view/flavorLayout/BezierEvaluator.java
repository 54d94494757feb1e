/*
 * Evaluates a cubic Bezier curve for point animations, with the animator's start and end values as
 * endpoints and the two control points fixed at construction bending the path.
 */
package com.velnovo.beauty.ui.view.flavorLayout;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 贝塞尔曲线类型估值
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    //t:0-1
    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // At t = 0.5 the four weights are 1/8, 3/8, 3/8 and 1/8, while at t = 0 or t = 1 only the
        // start or end point remains.
        float lefTime = 1 - t;
        PointF point = new PointF();//结果

        PointF point0 = startValue;//起点
        PointF point3 = endValue;//终点

        //代入公式
        point.x = lefTime * lefTime * lefTime * (point0.x)
                + 3f * lefTime * lefTime * t * (pointF1.x)
                + 3f * lefTime * t * t * (pointF2.x)
                + t * t * t * (point3.x);

        point.y = lefTime * lefTime * lefTime * (point0.y)
                + 3f * lefTime * lefTime * t * (pointF1.y)
                + 3f * lefTime * t * t * (pointF2.y)
                + t * t * t * (point3.y);

        return point;
    }
}
