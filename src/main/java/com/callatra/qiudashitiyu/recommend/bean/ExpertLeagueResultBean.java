package com.callatra.qiudashitiyu.recommend.bean;

/**
 * An expert's specialty leagues with his match count and hit rate in each.
 */
public class ExpertLeagueResultBean {

    public static class ExpertLeague {
        private String league_name;
        private int match_count;
        private String hitRate;

        public String getLeague_name() {
            return league_name;
        }

        public int getMatch_count() {
            return match_count;
        }

        public String getHitRate() {
            return hitRate;
        }
    }
}
