/*
 * Keeps the shared AppPaths.separator in step with the dialog's separator box, and has the dialog
 * rebuild its date choices when a different separator is selected.
 */
package com.brabeza.license;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Rebuilds the date format choices with the separator chosen.
 */
public class SeparatorListener implements ItemListener
{
	private final PreferencesDialog dialog;

	/** The separator the choices show. */
	private String separator;

	public SeparatorListener(PreferencesDialog dialog, String separator)
	{
		this.dialog = dialog;
		this.separator = separator;
		AppPaths.separator = separator;
	}

	public void itemStateChanged(ItemEvent event)
	{
		String chosen = (String)PreferencesDialog.getSeparatorCombo().getSelectedItem();
		// Deselect events and reselecting the current separator stop here, so the choices reload
		// once per change.
		if ((event.getStateChange() != ItemEvent.SELECTED) || chosen.equals(separator)) return;
		separator = chosen;
		AppPaths.separator = chosen;
		PreferencesDialog.reloadDates();
	}
}
