/*
 * Adds a horizontal progress bar pinned to the bottom of a video control layer, hidden until
 * showBottomProgress(true). setProgress maps the played position onto it.
 */
package com.callatra.qiudashitiyu.weight.video;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.yc.video.ui.view.BaseControlView;

/**
 * The on-demand video's bottom bar: a progress line of the played part.
 */
public class CustomBottomView extends BaseControlView {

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
    public void setProgress(int duration, int position) {
        // A duration of 0 would give the bar a max of 0, so the max is raised to at least 1.
        progressBar.setMax(Math.max(duration, 1));
        progressBar.setProgress(position);
    }
}
