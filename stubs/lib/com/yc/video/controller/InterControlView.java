// Stand-in for the yc video player's InterControlView (not served by Maven Central): a view that a
// controller adds over the video and tells about state changes.
package com.yc.video.controller;

import android.view.View;
import android.view.animation.Animation;

public interface InterControlView {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
