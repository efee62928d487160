/*
 * Checks that LocalMediaLoader turns a directory of images into LocalMedia entries and a
 * LocalMediaFolder as the SelectorConfig queued on SelectorProviders allows. It also checks that
 * MediaPlayerController drives a MediaPlayerView and passes player events on to registered
 * listeners. Before each test, files() writes three 60x40 bitmaps and one zero-length file into a
 * "Camera" directory under the cache dir, next to an empty "sub" directory. Each loader test
 * queues its config before calling the loader. The player test registers media info with
 * Robolectric's ShadowMediaPlayer for a path that has no file, so preparing that path succeeds.
 */
package app.localmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.interfaces.OnPlayerListener;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.picker.MediaPlayerController;

/** Local media for the picture picker, and its player. */
@RunWith(RobolectricTestRunner.class)
public class LocalMediaTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private File dir;

    @Before
    public void files() throws Exception {
        // The directory's last path segment is the folder name that aFolderOfPicturesIsLoaded
        // checks.
        dir = new File(context.getCacheDir(), "Camera");
        // mkdirs creates Camera and its child together; sub gets no files, so buildFolder on it
        // returns null.
        new File(dir, "sub").mkdirs();
        picture("a.png", Bitmap.CompressFormat.PNG);
        picture("b.jpg", Bitmap.CompressFormat.JPEG);
        // PNG bytes under a .gif name: the tests count it only when isGif is true, so the name
        // decides.
        picture("c.gif", Bitmap.CompressFormat.PNG);
        // Zero bytes; neither count (2 or 3) includes it.
        new File(dir, "empty.png").createNewFile();
    }

    @Test
    public void aFolderOfPicturesIsLoaded() {
        SelectorConfig config = new SelectorConfig();
        config.chooseMode = SelectMimeType.ofImage();
        config.isGif = false;
        SelectorProviders.getInstance().addSelectorConfigQueue(config);

        LocalMediaFolder folder = LocalMediaLoader.buildFolder(context, dir.getPath());
        assertEquals("Camera", folder.getFolderName());
        // 2 is a.png plus b.jpg: c.gif is dropped because isGif is false, and empty.png is not
        // counted.
        assertEquals(2, folder.getFolderTotalNum());
        List<String> names = new ArrayList<>();
        for (LocalMedia media : folder.getData()) names.add(media.getFileName());
        assertTrue(names.containsAll(List.of("a.png", "b.jpg")));
        // Every written bitmap is 60 wide, so the first entry is 60 wide whatever the order.
        assertEquals(60, folder.getData().get(0).getWidth());
    }

    @Test
    public void gifsWhenAllowedAndNoFolderForNothing() {
        SelectorConfig config = new SelectorConfig();
        config.chooseMode = SelectMimeType.ofImage();
        config.isGif = true;
        SelectorProviders.getInstance().addSelectorConfigQueue(config);
        assertEquals(3, LocalMediaLoader.scanDirectory(context, dir.getPath()).size());

        // An empty path gives null, a missing directory gives an empty list, and a directory with
        // no media gives no folder.
        assertNull(LocalMediaLoader.scanDirectory(context, ""));
        assertTrue(LocalMediaLoader.scanDirectory(context, new File(dir, "missing").getPath()).isEmpty());
        assertNull(LocalMediaLoader.buildFolder(context, new File(dir, "sub").getPath()));
    }

    @Test
    public void thePlayerTellsItsListenersOnce() {
        List<String> heard = new ArrayList<>();
        OnPlayerListener listener = new OnPlayerListener() {
            public void onPlayerError() { heard.add("error"); }
            public void onPlayerReady() { heard.add("ready"); }
            public void onPlayerLoading() { heard.add("loading"); }
            public void onPlayerEnd() { heard.add("end"); }
        };
        MediaPlayerController controller = new MediaPlayerController();
        MediaPlayerView view = (MediaPlayerView) controller.createView(context);
        assertFalse(controller.isPlaying(view));
        controller.addListener(listener);
        // The listener is added twice, yet the expected events hold one ready, so a duplicate
        // registration is not called twice.
        controller.addListener(listener);
        controller.attachListeners(view);

        String path = new File(dir, "clip.mp4").getPath();
        // MediaInfo(1000, 0) is a 1000 ms duration with no preparation delay, so the player
        // prepares as soon as the looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        LocalMedia media = LocalMedia.create();
        media.setPath(path);
        controller.bindMedia(view, media);
        // Idling runs the prepared callback, which starts playback and reports ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.isPlaying(view));
        controller.pause(view);
        assertFalse(controller.isPlaying(view));
        shadowOf(view.getMediaPlayer()).invokeCompletionListener();
        assertEquals(List.of("ready", "end"), heard);

        // After removeListener(null), an error raised on the player adds nothing, leaving only the
        // two events already heard.
        controller.removeListener(null);
        shadowOf(view.getMediaPlayer()).invokeErrorListener(1, 0);
        assertEquals(2, heard.size());
    }

    private void picture(String name, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // The quality of 90 applies to JPEG; PNG is lossless and ignores it.
            bitmap.compress(format, 90, out);
        }
    }
}
