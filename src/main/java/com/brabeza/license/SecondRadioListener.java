package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing this option shows the short date text.
 */
public class SecondRadioListener implements ActionListener
{
	/** The dialog whose page this listener updates. */
	private final PreferencesDialog dialog;

	public SecondRadioListener(PreferencesDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event)
	{
		PreferencesDialog.getIconLabel().setText(PreferencesDialog.getShortDateText());
	}
}
