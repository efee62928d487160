/*
 * Stacks a full-size cover image with a start icon centred over it. The getters expose both views,
 * so the caller can load the cover and attach a click handler to the icon.
 */
package com.callatra.qiudashitiyu.weight.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;

/**
 * A video row before it plays: the cover (thumb) with a start button over it.
 */
public class CustomPrepareView extends FrameLayout {

    private final ImageView thumb;
    private final ImageView mIvStartPlay;

    public CustomPrepareView(Context context) {
        this(context, null);
    }

    public CustomPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = new ImageView(context);
        // CENTER_CROP fills the frame and trims whatever overflows, so covers of any shape leave
        // no empty bands.
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvStartPlay = new ImageView(context);
        // The fixed id lets other code find the start icon with findViewById as well as through
        // the getter.
        mIvStartPlay.setId(R.id.iv_start_play);
        mIvStartPlay.setImageResource(R.drawable.icon_video_start_play);
        addView(mIvStartPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getThumb() {
        return thumb;
    }

    public ImageView getmIvStartPlay() {
        return mIvStartPlay;
    }
}
