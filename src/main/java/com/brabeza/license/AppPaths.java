package com.brabeza.license;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * The date formats offered by the preferences. A format is month (or, compact, day) first,
 * then the other, then the year, joined by a separator; the first one is the default.
 */
public class AppPaths
{
	/** Month, day and year of each format. */
	private static final String[][] fields = {{"MM", "dd", "yyyy"}, {"MM", "dd", "yy"}, {"MMM", "dd", "yyyy"}};

	/** The separator the choices are shown with: the one chosen in the preferences. */
	static String separator = StringDecoder.valueList.get(0);

	static String pattern(int index, boolean compact, String separator)
	{
		String[] parts = fields[index];
		return(parts[compact ? 1 : 0] + separator + parts[compact ? 0 : 1] + separator + parts[2]);
	}

	/** The date shown in each format. */
	public static Vector formatChoices(Date date, boolean compact)
	{
		Vector choices = new Vector();
		for (int i = 0; i < fields.length; i++)
		{
			choices.add(new SimpleDateFormat(pattern(i, compact, separator)).format(date));
		}
		return(choices);
	}

	/** The pattern of the format at the index. */
	public static String formatDate(int index, boolean compact)
	{
		return(pattern(index, compact, separator));
	}

	/** The index of the format of a pattern, whatever its order and separator, or -1. */
	public static int formatIndex(String value)
	{
		String letters = value.replaceAll("[^A-Za-z]", "");
		for (int i = 0; i < fields.length; i++)
		{
			if (letters.equals(pattern(i, false, "")) || letters.equals(pattern(i, true, ""))) return(i);
		}
		return(-1);
	}

	/** The choice selected by default. */
	public static String defaultFormat(boolean compact)
	{
		return((String)formatChoices(new Date(), compact).get(0));
	}
}
