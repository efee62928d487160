/*
 * Has no fields or methods, so it carries nothing.
 */
package com.callatra.qiudashitiyu.chat.bean;

public class ChatOpenCloseRequestBean {
}
