package com.brabeza.spv;

import com.brabeza.license.MessageBox;
import com.brabeza.license.StringDecoder;

/**
 * The program's log, its status line and its alerts.
 * Levels: below 20 the status line only, 20 a warning, 30 and above an error.
 */
public class Log
{
	public static void error(String text)
	{
		System.err.println(text);
	}

	public static void info(String text)
	{
		System.out.println(text);
	}

	public static void status(String text)
	{
		info(text);
		if (AppContext.instance != null)
			AppContext.instance.showStatus(text);
	}

	public static void alert(int level, String text)
	{
		status(text);
		if (level >= 30)
			MessageBox.showError(text);
		else if (level >= 20)
			MessageBox.showWarning(text);
	}

	public static void report(int level, String key)
	{
		alert(level, StringDecoder.getMessage(key));
	}
}
