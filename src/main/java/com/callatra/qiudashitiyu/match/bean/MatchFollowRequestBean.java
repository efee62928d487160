package com.callatra.qiudashitiyu.match.bean;

public class MatchFollowRequestBean {
    /** 1 football, 2 basketball */
    public int match_type;
    public String match_num;
    /** Kick-off, "yyyy-MM-dd HH:mm" */
    public String match_time;
}
