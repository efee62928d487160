// Stand-in part of the yc video player's control views (not served by Maven Central): a plain
// FrameLayout that a controller can add; it keeps the control wrapper and ignores state changes.
package com.yc.video.ui.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.yc.video.controller.ControlWrapper;
import com.yc.video.controller.InterControlView;

public class BaseControlView extends FrameLayout implements InterControlView {

    protected ControlWrapper mControlWrapper;

    public BaseControlView(Context context) {
        super(context);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
