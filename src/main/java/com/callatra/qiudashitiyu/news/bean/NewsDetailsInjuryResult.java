package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * Injury and suspension report: per match, its league, kick-off hour, teams, an analysis text and
 * each side's injured or suspended players.
 */
public class NewsDetailsInjuryResult {

    public static class ContentInjury {
        private String league_name;
        private String hour;
        private String host_team_name;
        private String guest_team_name;
        private String injury_analysis;
        private List<Injury> host_injury;
        private List<Injury> guest_injury;

        public String getLeague_name() {
            return league_name;
        }

        public String getHour() {
            return hour;
        }

        public String getHost_team_name() {
            return host_team_name;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getInjury_analysis() {
            return injury_analysis;
        }

        public List<Injury> getHost_injury() {
            return host_injury;
        }

        public List<Injury> getGuest_injury() {
            return guest_injury;
        }
    }

    /**
     * One injured or suspended player and the reason.
     */
    public static class Injury {
        private String player_name;
        private String reason;

        public String getPlayer_name() {
            return player_name;
        }

        public String getReason() {
            return reason;
        }
    }
}
