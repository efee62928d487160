/*
 * Subclasses LinearLayoutManager without overriding anything; both constructors pass their
 * arguments straight to the matching superclass constructors.
 */
package com.callatra.qiudashitiyu.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's LinearLayoutManager for its lists.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
