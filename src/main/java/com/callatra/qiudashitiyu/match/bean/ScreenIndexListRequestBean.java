package com.callatra.qiudashitiyu.match.bean;

public class ScreenIndexListRequestBean {
    /** 1 football, 2 basketball */
    public int match_type;
    /** 1 handicap (yazhi), 3 goal line (size) */
    public int index_type;
    /** Match page tab: 1 result, 2 immediate, 3 schedule */
    public int tab_type;
}
