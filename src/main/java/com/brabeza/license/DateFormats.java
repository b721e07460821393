package com.brabeza.license;

import java.text.SimpleDateFormat;

import com.brabeza.DateSettings;
import com.brabeza.spv.AppContext;

/**
 * Date patterns of the preferences' formats (AppPaths).
 */
public class DateFormats
{
	/** The pattern of the default format with the first separator offered. */
	public static String getDefaultFormat(boolean compact)
	{
		return(AppPaths.pattern(0, compact, StringDecoder.valueList.get(0)));
	}

	/** The format of the current date settings. */
	public static SimpleDateFormat getDateFormat()
	{
		DateSettings dates = AppContext.getSettings().getDateSettings();
		return(new SimpleDateFormat(AppPaths.pattern(dates.getValue(), !dates.areMonthsFirst(), dates.getDateSeparator())));
	}
}
