package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Applies a filter box's selection. While the document is busy, or when the user cancels the
 * selection, the box goes back to its previous item and the filter value stays.
 */
abstract class ComboFilterListener implements ActionListener
{
	final FilterToolBar bar;
	final String anyValue;
	private int previous = 0;
	/** set while this listener works: the box put back meanwhile is not a new choice */
	private boolean active = false;

	ComboFilterListener(FilterToolBar bar, String anyValue)
	{
		this.bar = bar;
		this.anyValue = anyValue;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (active)
			return;
		active = true;
		JComboBox combo = (JComboBox) e.getSource();
		if (FilterToolBar.accessIsBusy(bar) || !apply((String) combo.getSelectedItem()))
			combo.setSelectedIndex(previous);
		previous = combo.getSelectedIndex();
		active = false;
	}

	/** Applies the selected item to the filter; false when the user cancelled it */
	abstract boolean apply(String item);
}
