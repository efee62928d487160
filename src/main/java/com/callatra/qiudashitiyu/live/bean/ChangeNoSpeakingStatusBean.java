package com.callatra.qiudashitiyu.live.bean;

/**
 * Event 10027: user userId was muted (status 1) or had the mute lifted (status 0) in a room.
 */
public class ChangeNoSpeakingStatusBean {
    private int userId;
    private int status;

    public ChangeNoSpeakingStatusBean(int userId, int status) {
        this.userId = userId;
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
