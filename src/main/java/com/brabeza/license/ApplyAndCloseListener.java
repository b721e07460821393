package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A page setup button: stores the page setup when its fields are valid, closes the dialog and re-lays an open print preview.
 */
class ApplyAndCloseListener implements ActionListener {
	private final PageSetupDialog dialog;

	ApplyAndCloseListener(PageSetupDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		PageSetupDialog.applyAndCloseOf(dialog);
	}
}
