/*
 * Checks one point of the quadratic curve that the evaluator draws through a control point.
 */
package app.mall.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BezierEvaluatorTest {

    @Test
    public void quadraticCurveThroughTheControlPoint() {
        // At t = 0.5 the weights are 0.25, 0.5 and 0.25, so x = 0.5·100 = 50 and y = 0.5·40 +
        // 0.25·80 = 40.
        PointF p = (PointF) new BezierEvaluator(new PointF(100, 40)).evaluate(0.5f, new PointF(0, 0), new PointF(0, 80));
        assertEquals(50f, p.x, 0.001f);
        assertEquals(40f, p.y, 0.001f);
    }
}
