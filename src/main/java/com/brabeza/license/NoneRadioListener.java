package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing this option clears the icon label.
 */
public class NoneRadioListener implements ActionListener
{
	/** The dialog whose page this listener updates. */
	private final PreferencesDialog dialog;

	public NoneRadioListener(PreferencesDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event)
	{
		PreferencesDialog.getIconLabel().setText("");
	}
}
