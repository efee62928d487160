package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "group_say": one chat message (or, with is_system_msg 1, a notice) in room
 * data.room_id. user_type "0" is a viewer, "1" the anchor, "2" customer service.
 */
public class GroupSayBean {

    private String type;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String room_id;
        private String from_uid;
        private String nick_name;
        private String user_type;
        private String content;
        private int is_system_msg;

        public String getRoom_id() {
            return room_id;
        }

        public String getFrom_uid() {
            return from_uid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getContent() {
            return content;
        }

        public int is_system_msg() {
            return is_system_msg;
        }
    }
}
