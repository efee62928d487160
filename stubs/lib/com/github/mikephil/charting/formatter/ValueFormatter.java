// Stand-in for MPAndroidChart's ValueFormatter (not served by Maven Central): turns a value into the
// text an axis or a data set shows; subclasses override f.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /** The text for a value. */
    public String f(float value) {
        return String.valueOf(value);
    }
}
