/*
 * A View subclass with only the two usual constructors and no drawing or state of its own, so it
 * renders as a plain View.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The Bayesian analysis' check panel.
 */
public class BeiyesiCheckView extends View {

    public BeiyesiCheckView(Context context) {
        super(context);
    }

    public BeiyesiCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
