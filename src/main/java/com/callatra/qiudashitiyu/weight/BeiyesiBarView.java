package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The Bayesian analysis' bar of the win / draw / loss weights.
 */
public class BeiyesiBarView extends View {

    public BeiyesiBarView(Context context) {
        super(context);
    }

    public BeiyesiBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
