package com.callatra.qiudashitiyu.recommend.bean;

public class FollowBatchExpertRequestBean {
    /** Comma list of the ids of the experts to follow. */
    public String expert_ids;
}
