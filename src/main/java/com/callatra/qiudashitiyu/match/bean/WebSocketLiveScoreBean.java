package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Socket push "livescores": the current score and state of the football matches that changed.
 */
public class WebSocketLiveScoreBean {

    private String type;
    private List<NewMatch> data;
}
