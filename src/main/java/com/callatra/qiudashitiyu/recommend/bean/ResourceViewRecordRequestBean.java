/*
 * Request body naming one tip by its resource_id.
 */
package com.callatra.qiudashitiyu.recommend.bean;

public class ResourceViewRecordRequestBean {
    public int resource_id;
}
