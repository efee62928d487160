// Stand-in for MPAndroidChart's ViewPortHandler (not served by Maven Central): the chart's content
// area and the touch matrix (zoom and pan) applied to it. Method names are those the app's files call.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();
    private final Matrix matrixTouch = new Matrix();
    private final float[] values = new float[9];

    public RectF getContentRect() {
        return contentRect;
    }

    /** The touch matrix (zoom and pan of the content). */
    public Matrix q() {
        return matrixTouch;
    }

    /** Takes over a new touch matrix, redraws the chart when asked, and returns the matrix in use. */
    public Matrix M(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return matrixTouch;
    }

    /** Current horizontal scale. */
    public float r() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Current vertical scale. */
    public float u() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_Y];
    }
}
