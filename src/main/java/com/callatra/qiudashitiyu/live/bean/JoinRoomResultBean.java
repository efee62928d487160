package com.callatra.qiudashitiyu.live.bean;

/**
 * Answer of app/groupChat/joinRoom: code 200 joined, 200005 the user is on the room's black list.
 */
public class JoinRoomResultBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
