package com.brabeza.license;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Timer;

import javax.swing.SwingUtilities;

import com.brabeza.spv.AppContext;
import com.brabeza.spv.Document;
import com.brabeza.spv.Log;

/**
 * Holds the windows and the file selection of the open dialog, and opens the selected document.
 */
public class SettingsHolder
{
	public static Frame frame = null;
	public static AppContext mainFrame = null;
	public static PreviewFrame previewFrame = null;

	private static final SettingsHolder instance = new SettingsHolder();
	private static String selectedFile = null;
	private static Timer timer = null;

	/** the document read by resolveFile, opened by applySelection */
	private Document resolved = null;

	public static SettingsHolder getInstance()
	{
		return instance;
	}

	public static void setSelectedFile(String path)
	{
		selectedFile = path;
	}

	public static String getSelectedFile()
	{
		return selectedFile;
	}

	public static synchronized Timer getTimer()
	{
		if (timer == null)
			timer = new Timer(true);
		return timer;
	}

	/** Whether documents are opened from .jar packages (the system property spv.jars). */
	public static boolean usesJarFiles()
	{
		return Boolean.getBoolean("spv.jars");
	}

	public static void log(String text)
	{
		Log.info(text);
	}

	/** Shows the open dialog. */
	public void chooseFile()
	{
		SwingUtilities.invokeLater(new FileOpenTask(this));
	}

	/**
	 * Returns the path when it names a document that opens, otherwise tells the user and returns null.
	 */
	public String resolveFile(String path)
	{
		resolved = null;
		try
		{
			if (!new File(path).isFile())
				throw new IOException(StringDecoder.getMessage("file.missing"));
			resolved = Document.load(path);
			return path;
		}
		catch (IOException e)
		{
			MessageBox.showError(StringDecoder.getMessage("file.refused") + " " + path + ": " + e.getMessage());
			return null;
		}
	}

	/** Opens the selected file as the document. */
	public void applySelection()
	{
		if (resolved != null && resolved.getPath().equals(selectedFile))
			AppContext.open(resolved);
		else
			AppContext.open(selectedFile);
		resolved = null;
	}

	public NumberFormat getNumberFormat()
	{
		return NumberFormat.getNumberInstance();
	}
}
