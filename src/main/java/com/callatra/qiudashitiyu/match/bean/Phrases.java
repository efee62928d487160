package com.callatra.qiudashitiyu.match.bean;

/**
 * One text-live line of a match: clock time, period (basketball), score at that moment and the
 * Chinese commentary text.
 */
public class Phrases {
    private String time;
    private String period;
    private String score;
    private String cn_text;

    public String getTime() {
        return time;
    }

    public String getPeriod() {
        return period;
    }

    public String getScore() {
        return score;
    }

    public String getCn_text() {
        return cn_text;
    }
}
