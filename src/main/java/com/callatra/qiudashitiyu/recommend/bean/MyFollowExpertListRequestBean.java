/*
 * Paged request body for followed experts. It has four private int fields with setters only, and
 * any field not set stays 0.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class MyFollowExpertListRequestBean {
    private int user_id;
    private int expert_platform;
    private int page;
    private int pagesize;

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setExpert_platform(int expert_platform) {
        this.expert_platform = expert_platform;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
