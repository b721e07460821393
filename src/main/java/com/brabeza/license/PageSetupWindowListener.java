package com.brabeza.license;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the page setup window is a Cancel: the dialog goes back to the state it opened with.
 */
class PageSetupWindowListener extends WindowAdapter {
	private final PageSetupDialog dialog;

	PageSetupWindowListener(PageSetupDialog dialog) {
		this.dialog = dialog;
	}

	public void windowClosing(WindowEvent e) {
		PageSetupDialog.restoreStateOf(dialog);
	}
}
