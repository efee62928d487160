// Stand-in for the yc video player's VideoViewManager (not served by Maven Central): holds the global
// player settings.
package com.yc.video.player;

import com.yc.video.config.VideoPlayerConfig;
import com.yc.video.tool.BaseToast;

public class VideoViewManager {

    private static VideoPlayerConfig config;

    public static void setConfig(VideoPlayerConfig playerConfig) {
        config = playerConfig;
        if (playerConfig != null && playerConfig.context != null) {
            BaseToast.init(playerConfig.context);
        }
    }
}
