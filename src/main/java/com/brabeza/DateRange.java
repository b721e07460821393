package com.brabeza;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.brabeza.license.CalendarUtil;

/**
 * One part of a filter box's value: any value, a date range (within or not within) or a text.
 * toString() is the encoded form that Settings.encode joins and parse reads back:
 * a text is itself; a range is "operator,days,start,end,inclusive" with the times in milliseconds.
 */
public class DateRange
{
	private static final long DAY = 24L * 60 * 60 * 1000;
	private static final char SEPARATOR = ';';
	private static final Pattern ENCODED = Pattern.compile(
			"(IS_ANY_VALUE|IS_WITHIN|IS_NOT_WITHIN),(\\d{1,9}),(-?\\d{1,18}|),(-?\\d{1,18}|),(true|false)");

	/** for a range reaching back from the present: its length in days, else 0 */
	private final int days;
	private final FilterOps op;
	private final Date start;
	private final Date end;
	/** whether the end itself is within the range */
	private final boolean inclusive;
	/** the text of an IS_EQUAL value */
	private String text = null;

	public DateRange(int days, FilterOps op, Date start, Date end, boolean inclusive)
	{
		this.days = days;
		this.op = op;
		this.start = start;
		this.end = end;
		this.inclusive = inclusive;
	}

	private DateRange(String text)
	{
		this(0, FilterOps.IS_EQUAL, null, null, true);
		this.text = text;
	}

	/** Whole days: from the start of the first day through the end of the last day */
	public static LinkedList<DateRange> thisPeriod(Date first, Date last)
	{
		GregorianCalendar from = new GregorianCalendar();
		from.setTime(first);
		CalendarUtil.setBoundary(from, false);
		GregorianCalendar to = new GregorianCalendar();
		to.setTime(last);
		CalendarUtil.setBoundary(to, false);
		to.add(Calendar.DAY_OF_YEAR, 1);
		return list(new DateRange(0, FilterOps.IS_WITHIN, from.getTime(), to.getTime(), false));
	}

	public static LinkedList<DateRange> periodSpan(Date first, Date last)
	{
		return thisPeriod(first, last);
	}

	public static LinkedList<DateRange> forDay(Date day)
	{
		return thisPeriod(day, day);
	}

	/** From start through end, the dates within it (or those not within it) */
	public static LinkedList<DateRange> between(Date start, Date end, boolean within)
	{
		return list(new DateRange(0, within ? FilterOps.IS_WITHIN : FilterOps.IS_NOT_WITHIN, start, end, true));
	}

	/** kind 2: within start through end; 3: not within it */
	public static LinkedList<DateRange> rangeOf(int kind, Date start, Date end)
	{
		return between(start, end, kind == 2);
	}

	/** From start up to end, the end itself left out */
	public static LinkedList<DateRange> span(Date start, Date end)
	{
		return list(new DateRange(0, FilterOps.IS_WITHIN, start, end, false));
	}

	public static LinkedList<DateRange> spanInclusive(Date start, Date end)
	{
		return list(new DateRange(0, FilterOps.IS_WITHIN, start, end, true));
	}

	public static LinkedList<DateRange> last24Hours()
	{
		return list(back(1, FilterOps.IS_WITHIN));
	}

	public static LinkedList<DateRange> last7Days()
	{
		return list(back(7, FilterOps.IS_WITHIN));
	}

	public static LinkedList<DateRange> last30Days()
	{
		return list(back(30, FilterOps.IS_WITHIN));
	}

	public static LinkedList<DateRange> last90Days()
	{
		return list(back(90, FilterOps.IS_WITHIN));
	}

	public static LinkedList<DateRange> lastMonth()
	{
		return list(back(daysBack(Calendar.MONTH), FilterOps.IS_WITHIN));
	}

	public static LinkedList<DateRange> lastYear()
	{
		return list(back(daysBack(Calendar.YEAR), FilterOps.IS_WITHIN));
	}

	/**
	 * Reads back the encoded ranges; a part that is not an encoded range is a text. When relative,
	 * the ranges that reach back from the present are taken back from now.
	 */
	public static LinkedList<DateRange> parse(String s, boolean relative, Settings settings)
	{
		LinkedList<DateRange> ranges = new LinkedList<DateRange>();
		for (String part : s.split(Pattern.quote(String.valueOf(SEPARATOR)), -1))
		{
			Matcher m = ENCODED.matcher(part);
			if (!m.matches())
				ranges.add(new DateRange(part));
			else if (relative && Integer.parseInt(m.group(2)) > 0)
				ranges.add(back(Integer.parseInt(m.group(2)), FilterOps.valueOf(m.group(1))));
			else
				ranges.add(new DateRange(Integer.parseInt(m.group(2)), FilterOps.valueOf(m.group(1)),
						toDate(m.group(3)), toDate(m.group(4)), Boolean.parseBoolean(m.group(5))));
		}
		return ranges;
	}

	/**
	 * Whether an entry's value (a String, or a Date for the date box) passes a filter box's value
	 * as FilterToolBar.getFilterValues() holds it: it passes when one of the value's ranges passes it.
	 */
	public static boolean accepts(String filterValue, Object entryValue)
	{
		for (DateRange range : parse(filterValue, false, null))
			if (range.accepts(entryValue))
				return true;
		return false;
	}

	private boolean accepts(Object value)
	{
		if (op == FilterOps.IS_ANY_VALUE)
			return true;
		if (op == FilterOps.IS_EQUAL)
			return text.equals(value);
		boolean within = false;
		if (value instanceof Date)
		{
			Date date = (Date) value;
			within = !date.before(start) && (inclusive ? !date.after(end) : date.before(end));
		}
		return within == (op == FilterOps.IS_WITHIN);
	}

	@Override
	public String toString()
	{
		if (op == FilterOps.IS_EQUAL)
			return text;
		StringBuilder sb = new StringBuilder(op.name());
		sb.append(',').append(days).append(',');
		if (start != null)
			sb.append(start.getTime());
		sb.append(',');
		if (end != null)
			sb.append(end.getTime());
		return sb.append(',').append(inclusive).toString();
	}

	/** The range of the given number of days before now through now */
	private static DateRange back(int days, FilterOps op)
	{
		long now = System.currentTimeMillis();
		return new DateRange(days, op, new Date(now - days * DAY), new Date(now), true);
	}

	/** The days from one unit (month, year) before now to now */
	private static int daysBack(int field)
	{
		GregorianCalendar cal = new GregorianCalendar();
		long now = cal.getTimeInMillis();
		cal.add(field, -1);
		return (int) Math.round((now - cal.getTimeInMillis()) / (double) DAY);
	}

	private static Date toDate(String millis)
	{
		return millis.length() == 0 ? null : new Date(Long.parseLong(millis));
	}

	private static LinkedList<DateRange> list(DateRange range)
	{
		LinkedList<DateRange> ranges = new LinkedList<DateRange>();
		ranges.add(range);
		return ranges;
	}
}
