package match.chart;

import android.view.MotionEvent;

import w3.b_2;
import w3.c_2;

/**
 * Empty callbacks, so a listener can override only the gestures it needs.
 */
public class ChartGestureAdapter implements c_2 {
    @Override
    public void f(MotionEvent me, b_2.a_2 lastPerformedGesture) {

    }

    @Override
    public void g(MotionEvent me, b_2.a_2 lastPerformedGesture) {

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


}
