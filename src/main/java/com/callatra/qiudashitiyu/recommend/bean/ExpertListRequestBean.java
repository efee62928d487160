package com.callatra.qiudashitiyu.recommend.bean;

public class ExpertListRequestBean {
    public int page;
    public int pagesize;
    /** red (continued red), fans, week_fans (new fans this week) */
    public String type;
    /** part of the expert's name to search for */
    public String keyword;
}
