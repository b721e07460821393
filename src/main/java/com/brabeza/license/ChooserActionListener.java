/*
 * Handles the open dialog's approve action. The chosen path goes through the owner's resolveFile:
 * a null result reopens the dialog after 100 ms through DelayedTask, and any other result is
 * applied.
 */
package com.brabeza.license;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * The open dialog's approve action: the same steps as the file dialog's.
 */
class ChooserActionListener implements ActionListener
{
	final FileOpenTask task;

	ChooserActionListener(FileOpenTask task)
	{
		this.task = task;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Cancel and any other command are ignored.
		if (!JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand()))
			return;
		JFileChooser fc = (JFileChooser)e.getSource();
		SettingsHolder.setSelectedFile(fc.getSelectedFile().getPath());
		SettingsHolder.setSelectedFile(task.owner.resolveFile(SettingsHolder.getSelectedFile()));
		if (SettingsHolder.getSelectedFile() == null)
			SettingsHolder.getTimer().schedule(new DelayedTask(task.owner), 100);
		else
			task.owner.applySelection();
	}
}
