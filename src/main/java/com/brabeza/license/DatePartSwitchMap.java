package com.brabeza.license;

/**
 * Maps a DatePart's ordinal to DateInputDialog's case: 1 for a date, 2 for a number.
 */
class DatePartSwitchMap
{
	static final int[] ordinalMap = new int[DatePart.values().length];

	static
	{
		ordinalMap[DatePart.DATE.ordinal()] = 1;
		ordinalMap[DatePart.NUMBER.ordinal()] = 2;
	}
}
