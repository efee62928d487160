// Stand-in for MPAndroidChart's Legend (not served by Maven Central): legend settings kept as fields.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;

    /** Whether the legend is drawn inside the chart. */
    public void G(boolean inside) {
        drawInside = inside;
    }

    /** Shape of the legend's colour marks. */
    public void I(LegendForm form) {
        this.form = form;
    }

    public void J(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void K(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void L(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }
}
