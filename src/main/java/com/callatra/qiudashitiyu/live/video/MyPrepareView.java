package com.callatra.qiudashitiyu.live.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.yc.video.controller.ControlWrapper;
import com.yc.video.controller.InterControlView;

/**
 * What the room shows before the video plays: a cover picture, the match and the video's size and
 * length. It goes away while the video plays or is paused.
 */
public class MyPrepareView extends FrameLayout implements InterControlView {

    private final ImageView thumb;
    private final TextView matchText;
    private final TextView sizeText;
    private final TextView timeText;

    public MyPrepareView(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER);
        matchText = addText(info);
        sizeText = addText(info);
        timeText = addText(info);
        addView(info, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView addText(LinearLayout parent) {
        TextView text = new TextView(getContext());
        text.setTextColor(0xffffffff);
        parent.addView(text);
        return text;
    }

    public ImageView getThumb() {
        return thumb;
    }

    /** Lets go of the cover picture when the room closes. */
    public void release() {
        thumb.setImageDrawable(null);
    }

    public void setVideoSize(String size) {
        sizeText.setText(size);
    }

    public void setVideoTime(String time) {
        timeText.setText(time);
    }

    /** Shows "host vs guest" of the room's match. */
    public void setMatchInfo(NewMatch match) {
        matchText.setText(match == null ? "" : match.getHost_team_name() + " VS " + match.getGuest_team_name());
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

    /** Hidden while playing (3) or paused (4); shown in every other state. */
    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == 3 || playState == 4 ? GONE : VISIBLE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
