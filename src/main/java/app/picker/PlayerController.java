/*
 * Abstracts playback over a view type T. An implementation creates the view, attaches its event
 * plumbing, binds a LocalMedia, and starts, pauses, queries, releases or resets playback.
 * OnPlayerListener objects register with it to hear its events.
 */
package app.picker;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnPlayerListener;

public interface PlayerController<T> {

    void addListener(OnPlayerListener listener);

    void removeListener(OnPlayerListener listener);

    boolean isPlaying(T view);

    void pause(T view);

    void attachListeners(T view);

    void start(T view);

    void bindMedia(T view, LocalMedia media);

    View createView(Context context);

    void release(T view);

    void reset(T view);
}
