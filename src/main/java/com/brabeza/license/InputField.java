package com.brabeza.license;

import javax.swing.JTextField;

/**
 * A text entry of the preferences dialog, of the dialog's field size.
 */
public class InputField extends JTextField
{
	public InputField(PreferencesDialog dialog, String text)
	{
		super(text);
		setPreferredSize(PreferencesDialog.getFieldSize());
		setMaximumSize(PreferencesDialog.getFieldSize());
	}
}
