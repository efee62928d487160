/*
 * Bundles the pluggable pieces a picker setup supplies: the app's ImageLoader, LocalMediaLoader
 * and PlayerController. It also supplies library hooks, which are best identified by their return
 * types: a layout-injection listener, a bridge loader factory, a result callback, file-compression
 * and compression engines, a sandbox file engine and a URI-to-file engine.
 */
package app.picker;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.SandboxFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public interface PictureComponents {
    ImageLoader getImageLoader();

    com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener getCameraHelper();

    com.luck.picture.lib.basic.IBridgeLoaderFactory getPermissionChecker();

    OnResultCallbackListener<LocalMedia> getSelectionCache();

    CompressFileEngine getPreviewHelper();

    CompressEngine getCompressor();

    SandboxFileEngine getCropEngine();

    UriToFileTransformEngine getResultListener();

    LocalMediaLoader getLocalMediaLoader();

    /**
     * Uses the raw type, so the caller picks the view type; MediaPlayerController, for example,
     * works on MediaPlayerView.
     */
    PlayerController getPlayerController();
}
