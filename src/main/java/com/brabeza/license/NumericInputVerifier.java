package com.brabeza.license;

import java.text.ParsePosition;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Accepts a text field holding a number in the program's number format (or nothing yet).
 */
public class NumericInputVerifier extends InputVerifier
{
	@Override
	public boolean verify(JComponent input)
	{
		String text = ((JTextComponent) input).getText().trim();
		ParsePosition position = new ParsePosition(0);
		SettingsHolder.getInstance().getNumberFormat().parse(text, position);
		return position.getIndex() == text.length();
	}
}
