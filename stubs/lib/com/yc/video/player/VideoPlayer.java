// Stand-in for the yc video player's VideoPlayer (not served by Maven Central): a plain view that holds
// the stream address, volume and controller and reports its states to the controller and listeners.
// It decodes no video: start() goes to preparing, opens an rtmp:// address through the app's RTMP
// data source (app.rtmp, as the real kernel hands such addresses to ExoPlayer's RTMP source), and then
// goes to the error state, as a player does that cannot open or decode its stream.
package com.yc.video.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.controller.BaseVideoController;
import com.yc.video.controller.ControlWrapper;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import app.rtmp.RtmpDataSourceFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayer extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int PLAYER_NORMAL = 1001;
    public static final int PLAYER_FULL_SCREEN = 1002;

    private final List<OnVideoStateListener> listeners = new ArrayList<>();
    private BaseVideoController controller;
    private String url;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(new ControlWrapper(this, controller));
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    public float getRightVolume() {
        return rightVolume;
    }

    public void addOnStateChangeListener(OnVideoStateListener listener) {
        listeners.add(listener);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void start() {
        setPlayState(STATE_PREPARING);
        if (url != null && url.startsWith("rtmp://")) {
            DataSource source = new RtmpDataSourceFactory(null).createDataSource();
            try {
                source.open(new DataSpec(Uri.parse(url)));
                source.close();
            } catch (IOException e) {
                // The stream cannot be opened: the error state below.
            }
        }
        // No decoder here: no stream can be played, whatever the address.
        setPlayState(STATE_ERROR);
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    /** Leaves full screen; true when the player was in full screen. */
    public boolean stopFullScreen() {
        if (!isFullScreen()) {
            return false;
        }
        playerState = PLAYER_NORMAL;
        if (controller != null) {
            controller.setPlayerState(playerState);
        }
        for (OnVideoStateListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playerState);
        }
        return true;
    }

    /** The view as it is drawn now. */
    public Bitmap doScreenShot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(playState);
        }
        for (OnVideoStateListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(playState);
        }
    }
}
