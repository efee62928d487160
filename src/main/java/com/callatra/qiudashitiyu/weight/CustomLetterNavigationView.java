/*
 * Draws a list of strings as evenly spaced rows down the view and turns touches into row
 * selections. A touch's y position is divided by the row height and clamped to a valid index.
 * Down, and each change of row during a move, go through touch, which highlights that row and
 * reports it to the listener. Up or cancel clear the highlight. Setting a new list also clears the
 * highlight and redraws.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical index bar: draws its entries (letters) one under another; touching or sliding over an
 * entry reports it, so the list beside it can scroll to that group.
 */
public class CustomLetterNavigationView extends View {

    /**
     * Callbacks come in gesture order: onDown once per press, onScroll for the first row and each
     * later row change, then onUp on release or cancel.
     */
    public interface OnNavigationScrollerListener {
        void onDown();

        void onScroll(String letter, int letterId);

        void onUp();
    }

    private final List<String> contentList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnNavigationScrollerListener listener;
    /**
     * Index of the highlighted row, or -1 when no finger is on the bar.
     */
    private int touchedIndex = -1;

    public CustomLetterNavigationView(Context context) {
        this(context, null);
    }

    public CustomLetterNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnNavigationScrollerListener(OnNavigationScrollerListener listener) {
        this.listener = listener;
    }

    public void setNavigationContentList(List<String> list) {
        contentList.clear();
        contentList.addAll(list);
        touchedIndex = -1;
        invalidate();
    }

    private float itemHeight() {
        // Rows share the padded height equally, and an empty list gives 0 instead of dividing by
        // zero. For example, 400px tall with no padding and 20 entries gives 20px rows.
        return contentList.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / contentList.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < contentList.size(); i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#F1321D") : Color.parseColor("#666666"));
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // The baseline is shifted by half of ascent plus descent so each glyph sits centred on
            // its row's middle.
            canvas.drawText(contentList.get(i), getWidth() / 2f, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries the row height is zero, so the event is passed on before the division
        // below.
        if (contentList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight());
        // Clamped so a finger beyond the ends maps to the first or last row: with 20 rows of 20px,
        // y=430 gives 21, clamped to 19.
        index = Math.max(0, Math.min(contentList.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onDown();
                }
                touch(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only a new row is reported, so sliding within one row calls onScroll once.
                if (index != touchedIndex) {
                    touch(index);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                if (listener != null) {
                    listener.onUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void touch(int index) {
        touchedIndex = index;
        invalidate();
        if (listener != null) {
            listener.onScroll(contentList.get(index), index);
        }
    }
}
