/*
 * Provides a controller overlay that covers the player with a translucent black layer and a
 * centred "播放结束" text. It shows only in play state 5 and hides in every other state; the other
 * callbacks do nothing.
 */
package com.callatra.qiudashitiyu.live.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.video.controller.ControlWrapper;
import com.yc.video.controller.InterControlView;

/**
 * Shown when the video has played to its end (state 5).
 */
public class MyCompleteView extends FrameLayout implements InterControlView {

    public MyCompleteView(Context context) {
        super(context);
        // The colour is ARGB: alpha 0x99 is 153 of 255, so the black is about 60% opaque and the
        // last frame stays visible beneath it.
        setBackgroundColor(0x99000000);
        TextView text = new TextView(context);
        text.setText("播放结束");
        text.setTextColor(0xffffffff);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        // Returns itself, so the controller adds this FrameLayout directly as the overlay.
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        setVisibility(playState == 5 ? VISIBLE : GONE);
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
