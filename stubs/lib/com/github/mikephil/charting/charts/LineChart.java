// Stand-in for MPAndroidChart's LineChart (not served by Maven Central): a plain view that keeps its
// settings, axes and data, draws the lines with their labels inside its content area (moved by the
// touch matrix), and on a tap shows the marker for the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bare View rather than MPAndroidChart's chart: offsets are fixed, the legend and right axis are
 * never drawn, and touch only moves the highlight, never pans or zooms.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    private OnChartGestureListener gestureListener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xfff7bd51;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawBorders;
    private int borderColor = 0xff000000;
    private float borderWidth = 1f;
    private boolean drawGridBackground;
    private boolean drawMarkers = true;
    private float extraTopOffset;
    private float extraBottomOffset;
    private float extraRightOffset;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public RectF getContentRect() {
        return viewPortHandler.getContentRect();
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
    }

    /**
     * Only drops the highlight, whereas the library's version recomputes data ranges and offsets;
     * here bounds() is worked out again on every draw instead.
     */
    public void notifyDataSetChanged() {
        highlighted = null;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean drawMarkers) {
        this.drawMarkers = drawMarkers;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Stored but never read, as are the scale, pinch, double-tap and deceleration flags: this
     * chart has no drag or zoom gestures, whereas in MPAndroidChart these settings turn them on or
     * off.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setDrawBorders(boolean draw) {
        drawBorders = draw;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setExtraTopOffset(float dp) {
        extraTopOffset = dp;
    }

    public void setExtraBottomOffset(float dp) {
        extraBottomOffset = dp;
    }

    public void setExtraRightOffset(float dp) {
        extraRightOffset = dp;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float label = dp(xAxis.isEnabled() ? 20 : 5);
        getContentRect().set(dp(axisLeft.isEnabled() ? 35 : 5), dp(5 + extraTopOffset),
                w - dp(5 + extraRightOffset), h - label - dp(extraBottomOffset));
    }

    /** The bounds of all points: min x, max x, min y, max y (fixed axis limits win). */
    private float[] bounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        // Only left-axis limits apply, and the range gets no extra space, unlike the library's y
        // axis, which by default pads the top and bottom by ten percent each.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) b[2] = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) b[3] = axisLeft.getAxisMaximum();
        if (b[1] <= b[0]) b[1] = b[0] + 1;
        if (b[3] <= b[2]) b[3] = b[2] + 1;
        return b;
    }

    /** Screen position of a point: mapped into the content area, then moved by the touch matrix. */
    private float[] position(Entry e, float[] b) {
        RectF r = getContentRect();
        float[] p = {r.left + (e.getX() - b[0]) / (b[1] - b[0]) * r.width(),
                r.bottom - (e.getY() - b[2]) / (b[3] - b[2]) * r.height()};
        viewPortHandler.q().mapPoints(p);
        return p;
    }

    private boolean hasData() {
        if (data == null) return false;
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF r = getContentRect();
        if (!hasData()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            canvas.drawText(noDataText, getWidth() / 2f - paint.measureText(noDataText) / 2, getHeight() / 2f, paint);
            return;
        }
        float[] b = bounds();
        paint.setStrokeWidth(dp(1));
        paint.setStyle(Paint.Style.STROKE);
        if (drawBorders) {
            paint.setColor(borderColor);
            paint.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(r, paint);
        }
        paint.setTextSize(dp(axisLeft.getTextSize()));
        for (int i = 0; axisLeft.isEnabled() && i < axisLeft.getLabelCount(); i++) {
            float value = b[2] + (b[3] - b[2]) * i / Math.max(1, axisLeft.getLabelCount() - 1);
            float y = r.bottom - r.height() * i / Math.max(1, axisLeft.getLabelCount() - 1);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axisLeft.getGridColor());
            canvas.drawLine(r.left, y, r.right, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.getFormattedLabel(value), 0, y, paint);
        }
        canvas.save();
        // Clips to the whole view, so lines may run outside the content area; MPAndroidChart clips
        // data to the content rectangle by default.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float[] p = position(e, b);
                if (first) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
                first = false;
                if (xAxis.isEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(dp(xAxis.getTextSize()));
                    String label = xAxis.getFormattedLabel(e.getX());
                    canvas.drawText(label, p[0] - paint.measureText(label) / 2, getHeight() - dp(4), paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            if (set.isDrawFilled()) {
                float[] last = position(set.getEntries().get(set.getEntries().size() - 1), b);
                float[] start = position(set.getEntries().get(0), b);
                path.lineTo(last[0], r.bottom);
                path.lineTo(start[0], r.bottom);
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
                paint.setAlpha(255);
            }
        }
        canvas.restore();
        if (highlighted != null && marker != null && drawMarkers) {
            float[] p = position(highlighted, b);
            marker.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
            canvas.save();
            // Centres the marker above the point; MPAndroidChart's MarkerView puts its top-left
            // corner at the point unless an offset is set.
            canvas.translate(p[0] - marker.getMeasuredWidth() / 2f, p[1] - marker.getMeasuredHeight());
            marker.draw(canvas);
            canvas.restore();
        }
        if (description != null && description.isEnabled() && description.getText().length() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            canvas.drawText(description.getText(), r.right - paint.measureText(description.getText()), r.bottom - dp(4), paint);
        }
    }

    /** A tap highlights the nearest point and refreshes the marker; a drag also does when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return super.onTouchEvent(event);
        }
        boolean tap = event.getAction() == MotionEvent.ACTION_UP && highlightPerTapEnabled;
        boolean drag = event.getAction() == MotionEvent.ACTION_MOVE && highlightPerDragEnabled;
        if (tap || drag) {
            float[] b = bounds();
            Entry nearest = null;
            float distance = Float.MAX_VALUE;
            for (LineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    // Picks the entry nearest by x alone over all data sets, with no distance
                    // limit, and a repeated tap keeps it highlighted; the library also weighs y
                    // and deselects a tapped value that is already highlighted.
                    float d = Math.abs(position(e, b)[0] - event.getX());
                    if (d < distance) {
                        distance = d;
                        nearest = e;
                    }
                }
            }
            highlighted = nearest;
            if (marker != null && nearest != null) {
                marker.refreshContent(nearest);
            }
            if (tap && gestureListener != null) {
                gestureListener.e(event);
            }
            invalidate();
        }
        return true;
    }
}
