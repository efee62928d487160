/*
 * Implements OnChartGestureListener with empty bodies for all eight callbacks, so a subclass
 * overrides only the ones it needs; MatchTrendChart subclasses it anonymously and overrides only a
 * and h.
 */
package match.chart;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public class ChartGestureAdapter implements OnChartGestureListener {
    @Override
    public void f(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void g(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void c(MotionEvent me) {

    }

    @Override
    public void d(MotionEvent me) {

    }

    @Override
    public void e(MotionEvent me) {

    }

    @Override
    public void b(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void a(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void h(MotionEvent me, float dX, float dY) {

    }


}
