/*
 * Request body with three int ids: user, identity and expert.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class FollowExpertAutoReplayRequestBean {
    public int user_id;
    public int identity;
    public int expert_id;
}
