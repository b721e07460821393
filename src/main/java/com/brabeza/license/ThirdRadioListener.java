package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing this option shows the numeric date text.
 */
public class ThirdRadioListener implements ActionListener
{
	/** The dialog whose page this listener updates. */
	private final PreferencesDialog dialog;

	public ThirdRadioListener(PreferencesDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event)
	{
		PreferencesDialog.getIconLabel().setText(PreferencesDialog.getNumericDateText());
	}
}
