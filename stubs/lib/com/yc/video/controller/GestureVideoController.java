// Stand-in for the yc video player's GestureVideoController (not served by Maven Central): the gesture
// settings are kept (no field initialisers: subclasses set them from initView, inside the super
// constructor); the stand-in acts on no gesture.
package com.yc.video.controller;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GestureVideoController extends BaseVideoController {

    private boolean enableOrientation;
    private boolean canChangePosition;
    private boolean enableInNormal;
    private boolean gestureEnabled;

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public void setEnableInNormal(boolean enableInNormal) {
        this.enableInNormal = enableInNormal;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }
}
