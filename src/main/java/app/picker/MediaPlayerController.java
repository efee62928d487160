/*
 * Drives a MediaPlayerView's MediaPlayer and relays its prepared, completion and error events to
 * registered OnPlayerListener objects. attachListeners must run before bindMedia, because
 * bindMedia uses the view's player without a null check. While a view has no player, isPlaying
 * reports false and pause and start do nothing. One listener list serves every view this
 * controller drives.
 */
package app.picker;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.util.concurrent.CopyOnWriteArrayList;

import com.luck.picture.lib.interfaces.OnPlayerListener;

public class MediaPlayerController implements PlayerController<MediaPlayerView> {
    /**
     * A copy-on-write list. addListener skips duplicates, so a listener added twice is still
     * notified once per event.
     */
    private final CopyOnWriteArrayList<OnPlayerListener> listeners = new CopyOnWriteArrayList<>();
    @Override
    public void addListener(OnPlayerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(OnPlayerListener listener) {
        // Passing null removes every listener instead of one.
        if (listener != null) {
            listeners.remove(listener);
        } else {
            listeners.clear();
        }
    }

    @Override
    public boolean isPlaying(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void pause(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void attachListeners(MediaPlayerView view) {
        // Sets new callbacks on the player returned by initMediaPlayer; each view needs this call
        // before its media is bound.
        MediaPlayer player = view.initMediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts before listeners hear onPlayerReady().
                mediaPlayer.start();
                for (int i = 0; i < listeners.size(); i++) {
                    OnPlayerListener listener = listeners.get(i);
                    listener.onPlayerReady();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The player is reset before listeners hear onPlayerEnd(), so it needs a new data source and
                // prepare before it can play again.
                mediaPlayer.reset();
                for (int i = 0; i < listeners.size(); i++) {
                    OnPlayerListener listener = listeners.get(i);
                    listener.onPlayerEnd();
                }
                // The view's canvas is cleared only after every listener has heard onPlayerEnd().
                view.clearCanvas();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                for (int index = 0; index < listeners.size(); index++) {
                    OnPlayerListener listener = listeners.get(index);
                    listener.onPlayerError();
                }
                // false leaves the error unhandled, so MediaPlayer then calls the completion
                // listener: listeners hear onPlayerError() and then onPlayerEnd().
                return false;
            }
        });
    }

    @Override
    public void start(MediaPlayerView view) {
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void bindMedia(MediaPlayerView view, LocalMedia media) {
        String path = media.getAvailablePath();
        MediaPlayer mediaPlayer = view.getMediaPlayer();
        SurfaceView surfaceView = view.getSurfaceView();
        // Paths that isHasHttp accepts put the surface on top in Z-order; all other paths do not.
        surfaceView.setZOrderOnTop(com.luck.picture.lib.config.PictureMimeType.isHasHttp(path));
        // Looping follows the selector config's isLoopAutoPlay flag, which is read again on every
        // bind.
        mediaPlayer.setLooping(com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay);
        view.start(path);
    }

    @Override
    public View createView(Context context) {
        return new MediaPlayerView(context);
    }

    @Override
    public void release(MediaPlayerView view) {
        view.release();
    }

    /**
     * Reset does the same as release: both hand off to view.release().
     */
    @Override
    public void reset(MediaPlayerView view) {
        view.release();
    }
}
