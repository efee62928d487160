package com.callatra.qiudashitiyu.match.bean;

public class NewLeagueRequestBean {
    /** 1 football, 2 basketball */
    public int match_type;
    /** 1 all, 2 hot, 3 jingcai, 4 beidan */
    public int league_type;
    /** Match page tab: 1 result, 2 immediate, 3 schedule */
    public int tab_type;
}
