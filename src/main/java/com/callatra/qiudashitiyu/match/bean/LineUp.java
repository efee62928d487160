package com.callatra.qiudashitiyu.match.bean;

/**
 * One player of a line-up: name, photo url and shirt number.
 */
public class LineUp {
    private String name;
    private String photo;
    private String shit_num;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getShit_num() {
        return shit_num;
    }
}
