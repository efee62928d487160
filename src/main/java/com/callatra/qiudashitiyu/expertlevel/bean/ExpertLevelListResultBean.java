package com.callatra.qiudashitiyu.expertlevel.bean;

/**
 * The experts' level list; the followed-experts view takes it but reads nothing from it.
 */
public class ExpertLevelListResultBean {
}
