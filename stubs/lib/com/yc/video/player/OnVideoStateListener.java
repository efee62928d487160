// Stand-in for the yc video player's OnVideoStateListener (not served by Maven Central).
package com.yc.video.player;

public interface OnVideoStateListener {

    /** Player mode: 1001 normal, 1002 full screen. */
    void onPlayerStateChanged(int playerState);

    /** Play state: -1 error, 0 idle, 1 preparing, 3 playing, 4 paused, 5 completed. */
    void onPlayStateChanged(int playState);
}
