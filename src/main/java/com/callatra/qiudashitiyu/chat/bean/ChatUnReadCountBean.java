package com.callatra.qiudashitiyu.chat.bean;

/**
 * Socket push "unreadCount": how many private chat messages the user has not read.
 */
public class ChatUnReadCountBean {

    private String type;
    private int data;
}
