package com.brabeza.license;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * Opens the open dialog again, after a file was refused.
 */
class DelayedTask extends TimerTask
{
	final SettingsHolder owner;

	DelayedTask(SettingsHolder owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		SwingUtilities.invokeLater(new FileOpenTask(owner));
	}
}
