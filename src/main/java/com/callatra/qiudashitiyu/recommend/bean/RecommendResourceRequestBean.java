/*
 * Request body paged by offset and pagesize. Six private fields are set only through setters;
 * unset ints stay 0 and platform stays null.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class RecommendResourceRequestBean {
    private int user_id;
    private String platform;
    private int match_type;
    private int is_free;
    private int offset;
    private int pagesize;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
