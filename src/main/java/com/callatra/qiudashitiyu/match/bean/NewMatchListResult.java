package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * One page of the match list: the matches and how many the whole query holds.
 */
public class NewMatchListResult {
    private List<NewMatch> data;
    private int total;

    public List<NewMatch> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
