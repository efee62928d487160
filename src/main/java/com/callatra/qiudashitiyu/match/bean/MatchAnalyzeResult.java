/*
 * Groups the analysis response. The rank field holds each side's standing, meeting holds the
 * shared record of both teams, recent holds each team's own record, and later holds each team's
 * coming games. RecentResult pairs a summary Stat with its match list and serves both meeting and
 * each side of recent. Matches is the single row type for every list, past or coming.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * 赛事分析: 积分排名, 历史交锋, 近期战绩, 未来赛程 (data of app/match/matchanalyze).
 */
public class MatchAnalyzeResult {
    private Rank rank;
    private RecentResult meeting;
    private MatchResult recent;
    private Later later;

    public Rank getRank() {
        return rank;
    }

    public RecentResult getMeeting() {
        return meeting;
    }

    public MatchResult getRecent() {
        return recent;
    }

    public Later getLater() {
        return later;
    }

    /**
     * host and guest are objects when the teams have a standing, otherwise the server sends an
     * empty array, so they are kept untyped and mapped to RankTeam by the reader.
     */
    public static class Rank {
        private Object host;
        private Object guest;
    }

    /**
     * All values are Strings, numbers included, so rank and win_rate are shown as sent and never
     * parsed here.
     */
    public static class RankTeam {
        private String name;
        private String matchs;
        private String wdl;
        private String gfg;
        private String total_score;
        private String win_rate;
        private String rank;

        public String getName() {
            return name;
        }

        public String getMatchs() {
            return matchs;
        }

        public String getWdl() {
            return wdl;
        }

        public String getGfg() {
            return gfg;
        }

        public String getTotal_score() {
            return total_score;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public String getRank() {
            return rank;
        }
    }

    /**
     * host and guest each carry their own Stat and match list, so the two teams' records are
     * counted separately.
     */
    public static class MatchResult {
        private RecentResult host;
        private RecentResult guest;

        public RecentResult getHost() {
            return host;
        }

        public RecentResult getGuest() {
            return guest;
        }
    }

    /**
     * stat is sent alongside matches, not computed from the list here, so nothing ties its counts
     * to the size of matches.
     */
    public static class RecentResult {
        private Stat stat;
        private List<Matches> matches;

        public Stat getStat() {
            return stat;
        }

        public List<Matches> getMatches() {
            return matches;
        }
    }

    /**
     * Unlike RecentResult, this type has only lists and no Stat, since the games have not been
     * played yet.
     */
    public static class Later {
        private List<Matches> host;
        private List<Matches> guest;

        public List<Matches> getHost() {
            return host;
        }

        public List<Matches> getGuest() {
            return guest;
        }
    }

    /**
     * The counts are Strings. For example, win "3", draw "1" and loss "2" agree with match_count
     * "6" only if the server sends consistent values; nothing here checks that.
     */
    public static class Stat {
        private String match_count;
        private String win;
        private String draw;
        private String loss;

        public String getMatch_count() {
            return match_count;
        }

        public String getWin() {
            return win;
        }

        public String getDraw() {
            return draw;
        }

        public String getLoss() {
            return loss;
        }
    }

    /**
     * One row type for past and coming games. The scores, half scores, corner and handicap and
     * over/under results belong to played games, while days belongs to coming ones.
     */
    public static class Matches {
        private String match_id;
        private String match_time;
        private String date;
        private String league_alias;
        /**
         * The team ids are ints while match_id is a String, so comparing them with other ids needs
         * matching types.
         */
        private int host_team_id;
        private int guest_team_id;
        private String host_team_alias;
        private String guest_team_alias;
        private String host_score;
        private String guest_score;
        private String host_half;
        private String guest_half;
        private String corner;
        private String handicap;
        private String handicap_result;
        private String overunder;
        private String overunder_result;
        private String result;
        private int days;
        /**
         * The only field with a setter, so a caller can change it on one row in place and redraw
         * without fetching the analysis again.
         */
        private int is_attention;

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getDate() {
            return date;
        }

        public String getLeague_alias() {
            return league_alias;
        }

        public int getHost_team_id() {
            return host_team_id;
        }

        public int getGuest_team_id() {
            return guest_team_id;
        }

        public String getHost_team_alias() {
            return host_team_alias;
        }

        public String getGuest_team_alias() {
            return guest_team_alias;
        }

        public String getHost_score() {
            return host_score;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public String getHost_half() {
            return host_half;
        }

        public String getGuest_half() {
            return guest_half;
        }

        public String getCorner() {
            return corner;
        }

        public String getHandicap() {
            return handicap;
        }

        public String getHandicap_result() {
            return handicap_result;
        }

        public String getOverunder() {
            return overunder;
        }

        public String getOverunder_result() {
            return overunder_result;
        }

        public String getResult() {
            return result;
        }

        public int getDays() {
            return days;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }
    }
}
