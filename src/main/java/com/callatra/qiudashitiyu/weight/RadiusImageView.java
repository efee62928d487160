/*
 * Clips its whole drawing area to a rounded rectangle before the image is drawn, so any picture's
 * corners are cut to the radius.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (4dp), as news covers show.
 */
public class RadiusImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * The corner radius in pixels, fixed at 4dp when constructed: at density 2.0 it is 8px.
     */
    private final float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so the clip follows the current size after a resize.
        // The clip must be set before super.onDraw, or the image would be drawn unclipped.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
