package com.callatra.qiudashitiyu.live.bean;

/**
 * Event 10028: user userId was put on (status 1) or taken off (status 0) a room's black list.
 */
public class ChangeAddBlackStatusBean {
    private int userId;
    private int status;

    public ChangeAddBlackStatusBean(int userId, int status) {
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
