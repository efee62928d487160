/*
 * A plain holder for one chat message, read and written through getters and setters with no
 * checks.
 */
package com.callatra.qiudashitiyu.chat.bean;

/**
 * One private chat message: its content type, send time and text.
 */
public class ChatMsgInfo {

    /**
     * Kept as the raw number from the message; no values are defined here.
     */
    private int contentType;
    /**
     * Kept as text; nothing here parses it as a time.
     */
    private String createdAt;
    private String text;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
