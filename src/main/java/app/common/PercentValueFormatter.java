/*
 * Formats a chart value as a whole-number percentage: the ### pattern keeps no decimals and
 * rounds, so 42.6 becomes "43 %".
 */
package app.common;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PercentValueFormatter extends ValueFormatter {

	protected DecimalFormat decimalFormat;

	public PercentValueFormatter() {
		decimalFormat = new DecimalFormat("###");
	}

	@Override
	public String f(float value) {
		return decimalFormat.format(value) + " %";
	}

}
