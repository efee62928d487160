package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Data of app/match/basketballLiveInfo: the score table (one row per team) and the text-live lines.
 */
public class BasketballLiveInfoResultBean {
    private List<LiveScore> scores;
    private List<Phrases> phrases;

    public List<LiveScore> getScores() {
        return scores;
    }

    public List<Phrases> getPhrases() {
        return phrases;
    }
}
