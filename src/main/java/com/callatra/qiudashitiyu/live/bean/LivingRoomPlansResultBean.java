package com.callatra.qiudashitiyu.live.bean;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

/**
 * Answer of app/groupChat/getLiveResource: the plans pushed into a room.
 */
public class LivingRoomPlansResultBean {
    public DataBean data;

    public static class DataBean {
        public int total;
        public List<ResourceResult> list;
    }
}
