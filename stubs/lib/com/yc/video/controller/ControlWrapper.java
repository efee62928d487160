// Stand-in for the yc video player's ControlWrapper (not served by Maven Central): what a controller
// and its views may ask of the player and the controller.
package com.yc.video.controller;

import com.yc.video.player.VideoPlayer;

public class ControlWrapper {

    private final VideoPlayer player;
    private final BaseVideoController controller;

    public ControlWrapper(VideoPlayer player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public void toggleLockState() {
        controller.setLocked(!controller.isLocked());
    }


    /** Leaves full screen; true when the player was in full screen. */
    public boolean stopFullScreen() {
        return player.stopFullScreen();
    }
}
