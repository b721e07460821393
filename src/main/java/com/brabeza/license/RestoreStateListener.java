package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A page setup button: the dialog goes back to the state it opened with.
 */
class RestoreStateListener implements ActionListener {
	private final PageSetupDialog dialog;

	RestoreStateListener(PageSetupDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		PageSetupDialog.restoreStateOf(dialog);
	}
}
