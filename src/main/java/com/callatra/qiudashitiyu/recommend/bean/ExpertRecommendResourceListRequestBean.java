package com.callatra.qiudashitiyu.recommend.bean;

public class ExpertRecommendResourceListRequestBean {
    public int expert_id;
    /** The tip being shown, left out of the answer */
    public int resource_id;
}
