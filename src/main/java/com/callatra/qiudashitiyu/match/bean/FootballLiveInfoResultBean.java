package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Answer of app/match/soccerLiveInfo; its data is a FootballLiveInfo.
 */
public class FootballLiveInfoResultBean {

    /**
     * A football match's live data: the events of the timeline and the text-live lines.
     */
    public static class FootballLiveInfo {
        private List<FootballEvents> events;
        private List<Phrases> phrases;

        public List<FootballEvents> getEvents() {
            return events;
        }

        public List<Phrases> getPhrases() {
            return phrases;
        }
    }
}
