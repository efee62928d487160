// Stand-in for MPAndroidChart's ComponentBase (not served by Maven Central): the settings shared by
// axes, legend and description, kept as plain fields. Method names are those the app's files call.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean enabled = true;
    protected int textColor = 0xff000000;
    protected float textSize = 10f;

    /** Turns the component on or off. */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the text colour. */
    public void h(int color) {
        textColor = color;
    }

    /** Sets the text size in dp. */
    public void i(float size) {
        textSize = size;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
