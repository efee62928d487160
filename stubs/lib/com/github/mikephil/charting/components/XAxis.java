// Stand-in for MPAndroidChart's XAxis (not served by Maven Central): the horizontal axis settings.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;

    /** Where the axis is drawn. */
    public void W(XAxisPosition position) {
        this.position = position;
    }
}
