package com.callatra.qiudashitiyu.mine.bean;

public class CompleteTaskRequestBean {
    /** The task's type (6: share a live room). */
    public int type;
    public int room_id;
}
