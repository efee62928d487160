/*
 * Request body: one resource id and a list of schedule ids held as strings.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

public class OtherSaleExpertRequestBean {
    public int resource_id;
    public List<String> schedule_ids;
}
