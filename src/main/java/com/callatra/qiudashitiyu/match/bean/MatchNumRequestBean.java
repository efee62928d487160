package com.callatra.qiudashitiyu.match.bean;

public class MatchNumRequestBean {
    public String match_num;
    /** 1 football, 2 basketball (read by matchLineup) */
    public int match_type;
}
