package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * One page of the match list.
 */
public class NewMatchListResult {
    private List<NewMatch> data;

    public List<NewMatch> getData() {
        return data;
    }
}
