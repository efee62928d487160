package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Socket push "teamstat": the team statistics of match match_num.
 */
public class WebSocketTeamStatBean {

    private String type;
    private String match_num;
    private List<TeamStat> data;

    public String getMatch_num() {
        return match_num;
    }

    public List<TeamStat> getData() {
        return data;
    }
}
