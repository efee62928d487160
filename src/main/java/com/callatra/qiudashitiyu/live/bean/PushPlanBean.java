package com.callatra.qiudashitiyu.live.bean;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

/**
 * Socket push "resource": a plan (paid tip) pushed into room room_id by the anchor
 * (recommend_type 1) or customer service (recommend_type 0).
 */
public class PushPlanBean {

    private String type;
    private int room_id;
    private int recommend_type;
    private String nick_name;
    private ResourceResult data;

    public int getRoom_id() {
        return room_id;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public String getNick_name() {
        return nick_name;
    }

    public ResourceResult getData() {
        return data;
    }
}
