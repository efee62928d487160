// Stand-in for the yc video player's CustomErrorView (not served by Maven Central): shows a line of
// text while the player is in the error state.
package com.yc.video.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class CustomErrorView extends BaseControlView {

    public CustomErrorView(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("视频加载失败");
        text.setTextColor(0xffffffff);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == -1 ? VISIBLE : GONE);
    }
}
