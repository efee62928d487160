package com.callatra.qiudashitiyu.match.bean;

public class MatchAnalyzeRequestBean {
    public String match_num;
    /** 1 football, 2 basketball */
    public int match_type;
    /** Filters of the recent results and of the head-to-head history: 0 none, 1 same league, 2 same host/guest side, 3 both. */
    public int recent_type;
    public int meeting_type;
}
