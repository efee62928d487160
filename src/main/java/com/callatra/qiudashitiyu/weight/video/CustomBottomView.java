package com.callatra.qiudashitiyu.weight.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.yc.video.controller.ControlWrapper;
import com.yc.video.controller.InterControlView;

/**
 * The on-demand video's bottom bar: a progress line of the played part.
 */
public class CustomBottomView extends FrameLayout implements InterControlView {

    private final ProgressBar progressBar;

    public CustomBottomView(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void showBottomProgress(boolean show) {
        progressBar.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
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
        progressBar.setMax(Math.max(duration, 1));
        progressBar.setProgress(position);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
