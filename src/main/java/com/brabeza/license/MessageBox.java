/*
 * Shows a modal error or warning dialog over the main window, titled with the message of the
 * app.error or app.warning key.
 */
package com.brabeza.license;

import javax.swing.JOptionPane;

import com.brabeza.spv.AppContext;

/**
 * Shows an error or a warning to the user.
 */
public class MessageBox
{
	public static void showError(String text)
	{
		JOptionPane.showMessageDialog(AppContext.mainWindow, text, StringDecoder.getMessage("app.error"), JOptionPane.ERROR_MESSAGE);
	}

	public static void showWarning(String text)
	{
		JOptionPane.showMessageDialog(AppContext.mainWindow, text, StringDecoder.getMessage("app.warning"), JOptionPane.WARNING_MESSAGE);
	}
}
