package com.callatra.qiudashitiyu.chat.bean;

/**
 * Socket push "init", the first message of a connection: client_id names this connection, so
 * that the server can bind it to a user or a live room.
 */
public class ChatInitBean {

    private String type;
    private String client_id;

    public String getClient_id() {
        return client_id;
    }
}
