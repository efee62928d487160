/*
 * A flat answer for one expert with no nested type. Every field has a getter and none has a
 * setter, so nothing in the class changes them after filling.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * An expert's page header: name, head, title, introduction, fans and whether the user follows.
 */
public class ExpertDetailsResult {
    private int expert_id;
    private String expert_name;
    private String headimgurl;
    private String identity_desc;
    private String introduce;
    private int fans_num;
    private int resource_count;
    /**
     * There is no setter here, unlike in ExpertByLeague and HitRateExpert, so this value cannot be
     * updated in place.
     */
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

    public String getIdentity_desc() {
        return identity_desc;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getResource_count() {
        return resource_count;
    }

    public int getIsFollowExpert() {
        return isFollowExpert;
    }
}
