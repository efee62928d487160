// Stand-in for MPAndroidChart's Description (not served by Maven Central): the chart's caption.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    /** Sets the caption text. */
    public void m(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
