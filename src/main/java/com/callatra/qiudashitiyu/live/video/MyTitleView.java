/*
 * Builds the top bar entirely in code: a one-line title, a heat text and two square icon slots.
 * The two ImageViews are handed out through getters, so the caller supplies their pictures and
 * clicks. Visibility follows only the lock state; all other control callbacks are left to
 * BaseControlView.
 */
package com.callatra.qiudashitiyu.live.video;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.video.ui.view.BaseControlView;

/**
 * The live room's bar over the video: title, heat, volume and share buttons. Hidden while the
 * screen is locked.
 */
public class MyTitleView extends BaseControlView {

    private final TextView titleText;
    private final TextView hotText;
    private final ImageView volumeImage;
    private final ImageView shareImage;

    public MyTitleView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 8dp to pixels; for example, density 3 gives 24 px, and the cast truncates any
        // fraction.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        titleText.setTextColor(0xffffffff);
        titleText.setSingleLine(true);
        // Width 0 with weight 1 gives the title all the width left after the heat text and the
        // icons. A long title is therefore cut to one line instead of pushing the icons off the
        // bar.
        bar.addView(titleText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        hotText = new TextView(context);
        hotText.setTextColor(0xffffffff);
        bar.addView(hotText);
        // The icons are 24dp squares, converted the same way as the padding.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        volumeImage = new ImageView(context);
        bar.addView(volumeImage, new LinearLayout.LayoutParams(size, size));
        shareImage = new ImageView(context);
        bar.addView(shareImage, new LinearLayout.LayoutParams(size, size));
        // The gravity pins the bar to the top edge of this view, over the video.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setHotCount(String count) {
        hotText.setText(count);
    }

    /**
     * No image or listener is set here, so the slot shows nothing until the caller fills it
     * through this getter.
     */
    public ImageView getmTvVolume() {
        return volumeImage;
    }

    public ImageView getIv_share() {
        return shareImage;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        setVisibility(isLocked ? GONE : VISIBLE);
    }
}
