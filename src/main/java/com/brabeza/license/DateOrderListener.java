package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Rebuilds the date format choices when the order of day and month changes.
 */
public class DateOrderListener implements ActionListener
{
	/** The dialog whose page this listener updates. */
	private final PreferencesDialog dialog;

	public DateOrderListener(PreferencesDialog dialog)
	{
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent event)
	{
		PreferencesDialog.reloadDates();
	}
}
