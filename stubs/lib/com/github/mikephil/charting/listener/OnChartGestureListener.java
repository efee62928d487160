// Stand-in for MPAndroidChart's OnChartGestureListener (not served by Maven Central): the gesture
// callbacks a chart hands on. Method names are those the app's files implement.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {

    /** Scale gesture. */
    void a(MotionEvent me, float scaleX, float scaleY);

    /** Fling. */
    void b(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** Long press. */
    void c(MotionEvent me);

    /** Double tap. */
    void d(MotionEvent me);

    /** Single tap. */
    void e(MotionEvent me);

    /** Gesture end. */
    void f(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** Gesture start. */
    void g(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** Drag (translate). */
    void h(MotionEvent me, float dX, float dY);
}
