package com.brabeza.license;

import javax.swing.JOptionPane;

import com.brabeza.spv.AppContext;
import com.brabeza.spv.Log;

/**
 * Shows the message of a bundle key at a level: below 20 information, 20 a warning, 30 and above an error.
 */
public class Dialogs
{
	public static void show(int level, String key)
	{
		String text = StringDecoder.getMessage(key);
		Log.status(text);
		JOptionPane.showMessageDialog(AppContext.mainWindow, text, StringDecoder.getMessage("app.title"),
				level >= 30 ? JOptionPane.ERROR_MESSAGE : level >= 20 ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showMessage(int level, String key)
	{
		show(level, key);
	}
}
