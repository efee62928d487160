/*
 * A View subclass with only the standard constructors and no drawing code, so it shows nothing of
 * its own.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The Bayesian analysis' line chart area.
 */
public class LineChartView extends View {

    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
