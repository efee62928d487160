/*
 * Request body naming the one expert to follow.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class FollowExpertRequestBean {
    public int expert_id;
}
