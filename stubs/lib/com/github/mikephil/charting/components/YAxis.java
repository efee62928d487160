// Stand-in for MPAndroidChart's YAxis (not served by Maven Central): the vertical axis settings.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean drawZeroLine;

    /** Whether a line is drawn at zero. */
    public void i0(boolean draw) {
        drawZeroLine = draw;
    }
}
