/*
 * Request body whose two private int fields have setters and no getters; any field left unset
 * stays 0.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class HitRateExpertListRequestBean {
    private int page;
    private int tab_type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setTab_type(int tab_type) {
        this.tab_type = tab_type;
    }
}
