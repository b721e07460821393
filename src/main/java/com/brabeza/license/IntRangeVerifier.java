package com.brabeza.license;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Accepts the text of a JTextField only when it is a whole number from min to max.
 */
class IntRangeVerifier extends InputVerifier {
	private final int min;
	private final int max;

	IntRangeVerifier(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public boolean verify(JComponent input) {
		try {
			int value = Integer.parseInt(((JTextField)input).getText().trim());
			return value >= min && value <= max;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
