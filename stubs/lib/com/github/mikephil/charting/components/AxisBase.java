// Stand-in for MPAndroidChart's AxisBase (not served by Maven Central): axis settings kept as plain
// fields for the chart stand-in to read. Method names are those the app's files call.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected int axisLineColor;
    protected float axisLineWidth = 1f;
    protected float axisMinimum = Float.NaN;
    protected float axisMaximum = Float.NaN;
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected int gridColor = 0xffdddddd;
    protected float gridLineWidth = 1f;
    protected int labelCount = 6;
    protected boolean forceLabels;
    protected float[] gridDash;
    protected ValueFormatter valueFormatter;

    /** Axis line colour. */
    public void F(int color) {
        axisLineColor = color;
    }

    /** Axis line width. */
    public void G(float width) {
        axisLineWidth = width;
    }

    /** Fixed axis maximum. */
    public void H(float max) {
        axisMaximum = max;
    }

    /** Fixed axis minimum. */
    public void I(float min) {
        axisMinimum = min;
    }

    /** Whether grid lines are drawn. */
    public void J(boolean draw) {
        drawGridLines = draw;
    }

    /** Whether the axis line is drawn. */
    public void K(boolean draw) {
        drawAxisLine = draw;
    }

    /** Whether labels are drawn. */
    public void L(boolean draw) {
        drawLabels = draw;
    }

    /** Grid line width. */
    public void M(float width) {
        gridLineWidth = width;
    }

    /** Grid line colour. */
    public void N(int color) {
        gridColor = color;
    }

    /** Number of labels; force keeps exactly that many. */
    public void P(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** Formatter of the axis labels. */
    public void S(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Dashed grid lines: line length, space length, phase. */
    public void k(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    /** The label the formatter gives for an axis value (the value itself without a formatter). */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.f(value) : String.valueOf(value);
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getLabelCount() {
        return labelCount;
    }
}
