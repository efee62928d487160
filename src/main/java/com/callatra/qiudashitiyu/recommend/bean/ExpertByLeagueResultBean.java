/*
 * The nested ExpertByLeague is one expert row for a league. It has getters for every field and a
 * setter only for the follow flag.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * The experts of one league, with their tip count and hit rate in it.
 */
public class ExpertByLeagueResultBean {

    public static class ExpertByLeague {
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        private int league_count;
        /**
         * Text, so it is shown as given; nothing here computes it from league_count.
         */
        private String hitRate;
        private int isFollowExpert;

        public int getExpert_id() {
            return expert_id;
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

        /**
         * The only setter, so isFollowExpert is the one field that can change after the row is
         * filled.
         */
        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }
    }
}
