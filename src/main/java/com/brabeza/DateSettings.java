package com.brabeza;

/**
 * How a document shows dates: the index of the date format, the order of day and month, and the separator.
 */
public class DateSettings
{
	private final int value;
	private final boolean monthsFirst;
	private final String separator;

	public DateSettings(int value, boolean monthsFirst, String separator)
	{
		this.value = value;
		this.monthsFirst = monthsFirst;
		this.separator = separator;
	}

	public int getValue()
	{
		return value;
	}

	public boolean areMonthsFirst()
	{
		return monthsFirst;
	}

	public String getDateSeparator()
	{
		return separator;
	}
}
