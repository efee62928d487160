package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "forbidden": user data.user_id was muted in room data.room_id.
 */
public class NoSpeakingBean {

    private String type;
    private Data data;

    public static class Data {
        private int room_id;
        private int user_id;
    }
}
