package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "heat": the new heat (popularity) of room data.room_id.
 */
public class LiveHeatBean {

    private String type;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int room_id;
        private int heat;

        public int getRoom_id() {
            return room_id;
        }

        public int getHeat() {
            return heat;
        }
    }
}
