package com.brabeza.license;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

/**
 * Shows the start value for the first unit and the end value for the second one.
 */
public class UnitComboListener implements ItemListener
{
	/** The dialog whose page this listener updates. */
	private final PreferencesDialog dialog;

	public UnitComboListener(PreferencesDialog dialog)
	{
		this.dialog = dialog;
	}

	public void itemStateChanged(ItemEvent event)
	{
		if (event.getStateChange() != ItemEvent.SELECTED) return;
		boolean first = ((JComboBox)event.getSource()).getSelectedIndex() == 0;
		int value = first ? PreferencesDialog.getStartValue() : PreferencesDialog.getEndValue();
		PreferencesDialog.getStartInput().setText(Integer.toString(value));
	}
}
