/*
 * Holds a document's settings in mutable fields with defaults, and encodes a list of filter ranges
 * into the string that DateRange.parse reads back. The font name is static, so every Settings
 * shares one value.
 */
package com.brabeza;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;

/**
 * The settings kept in a document: first day of the week, date settings,
 * disabled indexes and the busy flag.
 */
public class Settings
{
	private static String fontName = null;

	private int firstDayOfWeek = Calendar.MONDAY;
	private DateSettings dateSettings = new DateSettings(0, true, "/");
	private ArrayList<Integer> disabledIndexes = new ArrayList<Integer>();
	private boolean flagged = false;

	public String encode(LinkedList<DateRange> ranges)
	{
		StringBuilder sb = new StringBuilder();
		for (DateRange range : ranges)
		{
			// A ';' goes only between parts. An empty list gives "", and the text range High
			// followed by the any-value range gives "High;IS_ANY_VALUE,0,,,true".
			if (sb.length() > 0)
				sb.append(';');
			sb.append(String.valueOf(range));
		}
		return sb.toString();
	}

	public int getFirstDayOfWeek()
	{
		return firstDayOfWeek;
	}

	public void setFirstDayOfWeek(int day)
	{
		firstDayOfWeek = day;
	}

	public DateSettings getDateSettings()
	{
		return dateSettings;
	}

	public void setDateSettings(DateSettings settings)
	{
		dateSettings = settings;
	}

	/**
	 * Returns the list itself, so changes a caller makes to it change these settings.
	 */
	public ArrayList<Integer> getDisabledIndexes()
	{
		return disabledIndexes;
	}

	public boolean isFlagged()
	{
		return flagged;
	}

	public void setFlagged(boolean flagged)
	{
		this.flagged = flagged;
	}

	public static void setFontName(String name)
	{
		fontName = name;
	}

	public static String getFontName()
	{
		return fontName;
	}
}
