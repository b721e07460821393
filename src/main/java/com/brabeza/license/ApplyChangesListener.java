package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A page setup button: stores the page setup when its fields are valid, then refreshes the print preview or the main window.
 */
class ApplyChangesListener implements ActionListener {
	private final PageSetupDialog dialog;

	ApplyChangesListener(PageSetupDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		PageSetupDialog.applyChangesOf(dialog);
	}
}
