package com.callatra.qiudashitiyu.recommend.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An expert recommended on a tip page. expert_type tells the list it came from (0 recent red,
 * 1 high profit) and is the row type of the list.
 */
public class ResourceDetailRecommendExpert implements MultiItemEntity {
    private int expert_id;
    private String expert_name;
    private String identity_desc;
    private String headimgurl;
    private int isFollowExpert;
    private String recent_red;
    private String profit_all;
    private int expert_type;

    public int getExpert_id() {
        return expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getIdentity_desc() {
        return identity_desc;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getIsFollowExpert() {
        return isFollowExpert;
    }

    public void setIsFollowExpert(int isFollowExpert) {
        this.isFollowExpert = isFollowExpert;
    }

    public String getRecent_red() {
        return recent_red;
    }

    public String getProfit_all() {
        return profit_all;
    }

    public int getExpert_type() {
        return expert_type;
    }

    public void setExpert_type(int expert_type) {
        this.expert_type = expert_type;
    }

    @Override
    public int getItemType() {
        return expert_type;
    }
}
