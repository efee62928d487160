package com.callatra.qiudashitiyu.news.bean;

/**
 * One reply under a news comment: who replied to whom, when, its text, its likes and whether the user liked it (is_fabulous 1).
 */
public class CommentReply {

    private String headimgurl;
    private String nick_name;
    private String to_nick_name;
    private String create_time;
    private int prase_count;
    private String content;
    private int is_fabulous;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTo_nick_name() {
        return to_nick_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPrase_count() {
        return prase_count;
    }

    public String getContent() {
        return content;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }
}
