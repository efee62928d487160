package com.callatra.qiudashitiyu.recommend.bean;

public class ExpertNearTenRecordRequestBean {
}
