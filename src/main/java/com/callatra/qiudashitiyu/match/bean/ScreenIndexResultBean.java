package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Pans offered by the index filter (handicap or goal line), each with its number of matches.
 */
public class ScreenIndexResultBean {
    private List<MatchIndex> data;

    public List<MatchIndex> getData() {
        return data;
    }

    public static class MatchIndex {
        private String pan;
        private int match_count;

        public String getPan() {
            return pan;
        }

        public int getMatch_count() {
            return match_count;
        }
    }
}
