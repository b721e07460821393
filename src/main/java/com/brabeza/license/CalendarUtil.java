package com.brabeza.license;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Calendar helpers of the date filter.
 */
public class CalendarUtil
{
	/** Moves the calendar to midnight, and to the 1st of its month when startOfMonth (fields are only set) */
	public static void setBoundary(GregorianCalendar cal, boolean startOfMonth)
	{
		if (startOfMonth)
			cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	/** The quarter (1..4) of a month numbered from 0, as Calendar.MONTH */
	public static int quarterOf(int month)
	{
		return month / 3 + 1;
	}
}
