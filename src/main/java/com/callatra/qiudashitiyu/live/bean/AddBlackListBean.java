package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "addblack": user data.user_id was blacklisted in room data.room_id.
 */
public class AddBlackListBean {

    private String type;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int room_id;
        private int user_id;

        public int getRoom_id() {
            return room_id;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
