package com.callatra.qiudashitiyu.special.bean;

/**
 * Experts ranked within a league.
 */
public class LeagueExpertRankResultBean {

    /**
     * One expert's rank, tips in the league, hit rate and whether the user follows the expert (1).
     */
    public static class LeagueExpertRank {
        private int rank;
        private String expert_name;
        private String headimgurl;
        private int league_count;
        private String hitRate;
        private int isFollowExpert;

        public int getRank() {
            return rank;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getLeague_count() {
            return league_count;
        }

        public String getHitRate() {
            return hitRate;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }
    }
}
