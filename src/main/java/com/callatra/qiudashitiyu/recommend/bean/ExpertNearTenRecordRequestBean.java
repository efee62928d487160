/*
 * Request body naming the one expert whose recent record is wanted.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class ExpertNearTenRecordRequestBean {
    public int expert_id;
}
