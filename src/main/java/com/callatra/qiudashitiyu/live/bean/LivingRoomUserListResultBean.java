/*
 * Gson shape of one page of room users: Data holds the total count and the page's User rows. Each
 * row has an id, a name, an avatar, two time strings and the mute length. Only totalCount can be
 * set after parsing; everything else is read through getters.
 */
package com.callatra.qiudashitiyu.live.bean;

import java.util.List;

/**
 * Answer of app/groupChat/getRoomUserList: one page of a room's online, muted or black-listed users.
 */
public class LivingRoomUserListResultBean {
    /**
     * Stays null when the answer has no data key, and getData then returns null.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int totalCount;
        /**
         * May be null when the page has no list key; totalCount stays 0 when its key is absent.
         */
        private List<User> list;

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * The only setter in the file, letting a caller overwrite the parsed total.
         */
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<User> getList() {
            return list;
        }

        public static class User {
            private int user_id;
            private String nick_name;
            private String headimgurl;
            private String add_blacklist_time;
            private String add_forbidden_time;
            /** The mute's length as text, e.g. 1小时. */
            private String forbidden_time;
            /** The mute's length as chosen: 1 to 4. */
            private int forbidden_option;

            public int getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getAdd_blacklist_time() {
                return add_blacklist_time;
            }

            public String getAdd_forbidden_time() {
                return add_forbidden_time;
            }

            public String getForbidden_time() {
                return forbidden_time;
            }

            public int getForbidden_option() {
                return forbidden_option;
            }
        }
    }
}
