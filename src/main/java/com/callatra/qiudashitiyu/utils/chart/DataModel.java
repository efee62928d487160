package com.callatra.qiudashitiyu.utils.chart;

/**
 * One point of the match trend chart: its position, its value and the label under it.
 */
public class DataModel {

    public float xValue;
    public float yValue;
    public String label;
}
