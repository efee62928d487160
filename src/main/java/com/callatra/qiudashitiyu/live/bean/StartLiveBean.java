package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "start_live": the anchor of room data.room_id started the live.
 */
public class StartLiveBean {

    private String type;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int room_id;

        public int getRoom_id() {
            return room_id;
        }
    }
}
