package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Socket push "playerstat": the players' statistics of match match_num.
 */
public class WebSocketPlayerStatBean {

    private String type;
    private String match_num;
    private List<PlayerStat> data;

    public String getMatch_num() {
        return match_num;
    }

    public List<PlayerStat> getData() {
        return data;
    }
}
