/*
 * Blinks by toggling alpha between 0 and 1 on a main-thread handler. beginRun posts the toggle
 * after one delay, and each toggle reposts itself, so the cycle continues until release removes
 * the pending post.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The blinking mark beside a running match clock: once started it turns its text visible and
 * invisible every delay until released.
 */
public class TwinkleTextView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delayMillis = 500;
    private boolean run;
    /**
     * The runnable reads delayMillis on each repost, so a new delay takes effect from the next
     * toggle.
     */
    private final Runnable twinkle = new Runnable() {
        @Override
        public void run() {
            setAlpha(getAlpha() > 0 ? 0f : 1f);
            handler.postDelayed(this, delayMillis);
        }
    };

    public TwinkleTextView(Context context) {
        super(context);
    }

    public TwinkleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isRun() {
        return run;
    }

    public void beginRun() {
        // Releasing first drops any pending toggle, so repeated calls never run two cycles at
        // once.
        release();
        run = true;
        handler.postDelayed(twinkle, delayMillis);
    }

    /**
     * Stops blinking and leaves the text shown.
     */
    public void release() {
        run = false;
        handler.removeCallbacks(twinkle);
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting runnable once the view leaves the window, so it does not keep
        // running.
        release();
    }
}
