package com.callatra.qiudashitiyu.bean;

/**
 * The server's show list: which parts of the app are displayed (1 shown, 0 hidden).
 */
public class TabListConfig {

    private int display = 1;
    private int show = 1;
    public int show_phone = 1;
    private int show_comment_model = 1;

    public int getDisplay() {
        return display;
    }

    public int getShow() {
        return show;
    }

    public int getShow_comment_model() {
        return show_comment_model;
    }
}
