// Stand-in for the yc video player's CustomLiveControlView (not served by Maven Central): a plain view
// shown with the controls.
package com.yc.video.ui.view;

import android.content.Context;
import android.view.animation.Animation;

public class CustomLiveControlView extends BaseControlView {

    public CustomLiveControlView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }
}
