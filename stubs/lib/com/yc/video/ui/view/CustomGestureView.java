// Stand-in for the yc video player's CustomGestureView (not served by Maven Central): a plain view.
package com.yc.video.ui.view;

import android.content.Context;

public class CustomGestureView extends BaseControlView {

    public CustomGestureView(Context context) {
        super(context);
    }
}
