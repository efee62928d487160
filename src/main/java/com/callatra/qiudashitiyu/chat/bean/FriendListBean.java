/*
 * Gson shape of the friends-list push: data holds FriendData rows, each with a user id, a name, an
 * avatar, an unread count and the last message.
 */
package com.callatra.qiudashitiyu.chat.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Socket push "friendsList": the user's chat partners, each with the unread count and the last
 * message.
 */
public class FriendListBean {

    private String type;
    /**
     * Starts as an empty list, so a new bean, such as the one UserManager.getFriendList returns
     * when none is held, gives an empty list rather than null.
     */
    private List<FriendData> data = new ArrayList<>();

    public List<FriendData> getData() {
        return data;
    }

    public static class FriendData {
        private int user_id;
        private String nick_name;
        private String headimgurl;
        private int msgCount;
        private ChatMsgInfo msgInfo;

        public int getUser_id() {
            return user_id;
        }

        public int getMsgCount() {
            return msgCount;
        }

        /**
         * The unread count and the last message are the only setters, so rows are updated in place
         * on whichever bean holds them.
         */
        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public void setMsgInfo(ChatMsgInfo msgInfo) {
            this.msgInfo = msgInfo;
        }
    }
}
