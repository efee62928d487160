// Stand-in for the yc video player's BaseVideoController (not served by Maven Central): a plain view
// over the video that inflates its layout, holds its control views and hands them the player's state
// changes, the lock state and its own showing / hiding.
package com.yc.video.controller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.yc.video.tool.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {

    protected ControlWrapper mControlWrapper;
    protected Activity mActivity;
    private final List<InterControlView> controlComponents = new ArrayList<>();
    private boolean locked;
    private boolean showing;

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected abstract int getLayoutId();

    protected void initView(Context context) {
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        mActivity = PlayerUtils.scanForActivity(context);
    }

    /** Called by the player when the controller is set on it. */
    public void setMediaPlayer(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        for (InterControlView component : controlComponents) {
            component.attach(controlWrapper);
        }
    }

    public void addControlComponent(InterControlView... components) {
        for (InterControlView component : components) {
            controlComponents.add(component);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            addView(component.getView(), 0);
        }
    }

    public void removeControlComponent(InterControlView component) {
        controlComponents.remove(component);
        removeView(component.getView());
    }

    public void removeAllControlComponent() {
        for (InterControlView component : controlComponents) {
            removeView(component.getView());
        }
        controlComponents.clear();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        for (InterControlView component : controlComponents) {
            component.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        setShowing(true);
    }

    public void hide() {
        setShowing(false);
    }

    private void setShowing(boolean isShowing) {
        showing = isShowing;
        for (InterControlView component : controlComponents) {
            component.onVisibilityChanged(isShowing, null);
        }
        onVisibilityChanged(isShowing, null);
    }

    /** Called by the player with its play state. */
    public void setPlayState(int playState) {
        for (InterControlView component : controlComponents) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    /** Called by the player with its mode (normal, full screen). */
    public void setPlayerState(int playerState) {
        for (InterControlView component : controlComponents) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    protected void onPlayStateChanged(int playState) {
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    protected void setProgress(int duration, int position) {
        for (InterControlView component : controlComponents) {
            component.setProgress(duration, position);
        }
    }

    /** Leaves full screen; true when the player was in full screen. */
    protected boolean stopFullScreen() {
        return mControlWrapper != null && mControlWrapper.stopFullScreen();
    }

    /** No display cut-out on the stand-in's screen. */
    public boolean hasCutout() {
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void destroy() {
    }
}
