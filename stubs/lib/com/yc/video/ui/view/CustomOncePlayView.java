// Stand-in for the yc video player's CustomOncePlayView (not served by Maven Central): the live
// room's message line over the video (its text is set by the app).
package com.yc.video.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class CustomOncePlayView extends BaseControlView {

    private final TextView tvMessage;

    public CustomOncePlayView(Context context) {
        super(context);
        tvMessage = new TextView(context);
        tvMessage.setTextColor(0xffffffff);
        addView(tvMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getTvMessage() {
        return tvMessage;
    }
}
