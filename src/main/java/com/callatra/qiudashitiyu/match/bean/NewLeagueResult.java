package com.callatra.qiudashitiyu.match.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Leagues offered by the league filter: groups under an initial letter, each league with its
 * number of matches, and the matches of all of them.
 */
public class NewLeagueResult {
    private int match_count;
    private List<LeagueGroup> data;

    public int getMatch_count() {
        return match_count;
    }

    public List<LeagueGroup> getData() {
        return data;
    }

    public static class LeagueGroup {
        private String title;
        private List<LeagueData> data;

        public String getTitle() {
            return title;
        }

        public List<LeagueData> getData() {
            return data;
        }
    }

    public static class LeagueData {
        private String league_num;
        private String league_short_name;
        private int match_count;

        public String getLeague_num() {
            return league_num;
        }

        public String getLeague_short_name() {
            return league_short_name;
        }

        public int getMatch_count() {
            return match_count;
        }
    }

    /**
     * A row of the league filter: a letter header, or one league.
     */
    public static class NewLeague extends SectionEntity<LeagueData> {

        public NewLeague(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public NewLeague(LeagueData data) {
            super(data);
        }
    }
}
