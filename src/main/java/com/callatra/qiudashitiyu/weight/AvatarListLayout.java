/*
 * Builds a row of five equal image slots when constructed, each slot after the first pulled left
 * so it overlaps its neighbour. The layout never loads images itself. It hands its slot list to
 * whatever listener is set, and that listener fills the slots.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of overlapping avatar slots (the buyers of a tip). The owner fills the slots through
 * AvatarListListener, which is handed the slots in order, left to right.
 */
public class AvatarListLayout extends LinearLayout {

    /**
     * The slot count is fixed here, so the list handed to the listener always holds exactly this
     * many views.
     */
    private static final int SLOT_COUNT = 5;
    private static final int SLOT_SIZE_DP = 24;
    private static final int OVERLAP_DP = 8;

    private final List<ImageView> avatars = new ArrayList<>();

    public AvatarListLayout(Context context) {
        this(context, null);
    }

    public AvatarListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels: at density 3.0 a slot is 72px square and the overlap margin is
        // -24px.
        int size = (int) (SLOT_SIZE_DP * density);
        for (int i = 0; i < SLOT_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            // The first slot keeps a zero margin so the row starts at the layout's left edge.
            if (i > 0) {
                params.leftMargin = -(int) (OVERLAP_DP * density);
            }
            addView(imageView, params);
            avatars.add(imageView);
        }
    }

    /**
     * The listener is called at once with the live slot list and is not stored, so a null listener
     * does nothing and later updates need another call.
     */
    public void setAvatarListListener(AvatarListListener listener) {
        if (listener != null) {
            listener.onAvatarList(avatars);
        }
    }

    public interface AvatarListListener {
        void onAvatarList(List<ImageView> avatars);
    }
}
