// Stand-in for MPAndroidChart's LineDataSet (not served by Maven Central): the points of one line and
// its look. The stand-in chart draws the line in its colour and width (filled when asked); the other
// options are kept as given. Method names are those the app's files call.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineDataSet {

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    private final String label;
    private int color = 0xff8ceaff;
    private float lineWidth = 1f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor = 0xff8ceaff;
    private int fillAlpha = 85;
    private int highlightColor = 0xffbbbbbb;
    private boolean drawValues = true;
    private ValueFormatter valueFormatter;
    private Mode mode = Mode.LINEAR;
    /** Options the stand-in keeps but does not draw, by the name of their setter. */
    private final Map<String, Object> options = new HashMap<>();

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public Mode getMode() {
        return mode;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    /** Whether the values are written beside the points. */
    public void F0(boolean draw) {
        drawValues = draw;
    }

    /** Formatter of the values. */
    public void S0(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Line colour. */
    public void U0(int color) {
        this.color = color;
    }

    public void V0(float value) {
        options.put("V0", value);
    }

    public void W0(float value) {
        options.put("W0", value);
    }

    public void X0(boolean value) {
        options.put("X0", value);
    }

    /** Colour of the highlight line. */
    public void Y0(int color) {
        highlightColor = color;
    }

    public void Z0(float value) {
        options.put("Z0", value);
    }

    public void g1(int value) {
        options.put("g1", value);
    }

    public void h1(float lineLength, float spaceLength, float phase) {
        options.put("h1", new float[]{lineLength, spaceLength, phase});
    }

    public void i1(boolean value) {
        options.put("i1", value);
    }

    public void j1(boolean value) {
        options.put("j1", value);
    }

    public void k1(boolean value) {
        options.put("k1", value);
    }

    public void l1(float value) {
        options.put("l1", value);
    }

    public void m1(boolean value) {
        options.put("m1", value);
    }

    /** Alpha (0..255) of the fill colour. */
    public void n1(int alpha) {
        fillAlpha = alpha;
    }

    /** Fill colour. */
    public void o1(int color) {
        fillColor = color;
    }

    /** Fill background. */
    public void p1(Drawable drawable) {
        fillDrawable = drawable;
    }

    /** Line width in dp. */
    public void q1(float width) {
        lineWidth = width;
    }

    public void s1(int value) {
        options.put("s1", value);
    }

    public void t1(int value) {
        options.put("t1", value);
    }

    public void u1(float value) {
        options.put("u1", value);
    }

    public void v1(float value) {
        options.put("v1", value);
    }

    /** Whether the area under the line is filled. */
    public void w1(boolean filled) {
        drawFilled = filled;
    }

    public void x1(boolean value) {
        options.put("x1", value);
    }

    /** How the points are joined. */
    public void y1(Mode mode) {
        this.mode = mode;
    }
}
