package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Socket push "phase": new lines of the text commentary of match match_num.
 */
public class WebSocketTextLiveBean {

    private String type;
    private String match_num;
    private List<Phrases> data;

    public String getMatch_num() {
        return match_num;
    }

    public List<Phrases> getData() {
        return data;
    }
}
