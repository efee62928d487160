/*
 * Request for one match's resources, paged by offset and pagesize.
 */
package com.callatra.qiudashitiyu.match.bean;

public class CaseResourceListRequestBean {
    /** 1 football, 2 basketball */
    public int match_type;
    public String match_num;
    public int offset;
    public int pagesize;
}
