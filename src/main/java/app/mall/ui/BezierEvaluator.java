/*
 * Computes a point on a quadratic Bézier curve from an animator's start and end PointF and one
 * fixed control point, so an animated point follows a curve instead of a line.
 */
package app.mall.ui;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {

    public PointF controlPoint;

    public BezierEvaluator(PointF pointF) {
        this.controlPoint = pointF;
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        PointF startPointF = (PointF) startValue;
        PointF endPointF = (PointF) endValue;
        PointF centerPointF = new PointF();

        // Weights are (1-t)², 2t(1-t) and t²; at t=0.5, x = 0.25·start + 0.5·control + 0.25·end.
        centerPointF.x =
                (1 - t) * (1 - t) * startPointF.x +
                        2 * t * (1 - t) * controlPoint.x +
                        t * t * endPointF.x;
        centerPointF.y =
                (1 - t) * (1 - t) * startPointF.y +
                        2 * t * (1 - t) * controlPoint.y +
                        t * t * endPointF.y;
        return centerPointF;
    }

}
