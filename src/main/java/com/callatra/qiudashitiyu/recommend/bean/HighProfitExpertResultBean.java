package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * Experts with the highest profit; the answer body holds them in data.
 */
public class HighProfitExpertResultBean {

    public static class HighProfitExpertResult {
        private List<ResourceDetailRecommendExpert> data;

        public List<ResourceDetailRecommendExpert> getData() {
            return data;
        }
    }
}
