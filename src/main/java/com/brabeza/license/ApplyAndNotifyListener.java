package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A page setup button: stores the page setup when its fields are valid, then starts printing.
 */
class ApplyAndNotifyListener implements ActionListener {
	private final PageSetupDialog dialog;

	ApplyAndNotifyListener(PageSetupDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		PageSetupDialog.applyAndNotifyOf(dialog);
	}
}
