package app.common;

import java.text.DecimalFormat;

import r3.e_2;

public class PercentValueFormatter extends e_2 {

	protected DecimalFormat decimalFormat;

	public PercentValueFormatter() {
		decimalFormat = new DecimalFormat("###");
	}

	@Override
	public String f(float value) {
		return decimalFormat.format(value) + " %";
	}

}
