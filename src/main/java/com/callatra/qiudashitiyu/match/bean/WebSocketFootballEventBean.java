package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Socket push "event": new events (goals, cards, substitutions) of football match match_num.
 */
public class WebSocketFootballEventBean {

    private String type;
    private String match_num;
    private List<FootballEvents> data;

    public String getMatch_num() {
        return match_num;
    }

    public List<FootballEvents> getData() {
        return data;
    }
}
