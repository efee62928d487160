package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * Experts with the longest recent red streaks; the answer body holds them in data.
 */
public class RecentRedExpertResultBean {

    public static class RecentRedExpertResult {
        private List<ResourceDetailRecommendExpert> data;

        public List<ResourceDetailRecommendExpert> getData() {
            return data;
        }
    }
}
