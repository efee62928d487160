package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "close_live": the live of room data.room_id ended.
 */
public class CloseLiveBean {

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
