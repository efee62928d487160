package com.callatra.qiudashitiyu.chat.bean;

import java.util.List;

/**
 * Socket push "message": private chat messages from user take_id to user to_uid.
 */
public class ChatMessageBean {

    private String type;
    private int take_id;
    private int to_uid;
    private List<ChatMsgInfo> data;

    public int getTake_id() {
        return take_id;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public List<ChatMsgInfo> getData() {
        return data;
    }
}
