package app.picker;

import com.luck.picture.lib.entity.LocalMedia;

import app.picker.a_2;
import app.picker.b_2;
import app.picker.i_2;
import app.picker.j_2;
import x7.b0_2;

/**
 * Holds the picker's pluggable parts. getPlayerController returns a raw PlayerController, so its
 * view type goes unchecked.
 */
public interface PictureComponents {
    ImageLoader getImageLoader();

    x7.j_2 getCameraHelper();

    q7.b_2 getPermissionChecker();

    b0_2<LocalMedia> getSelectionCache();

    b_2 getPreviewHelper();

    a_2 getCompressor();

    i_2 getCropEngine();

    j_2 getResultListener();

    LocalMediaLoader getLocalMediaLoader();

    PlayerController getPlayerController();
}
