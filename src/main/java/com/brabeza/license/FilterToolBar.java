package com.brabeza.license;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

import com.brabeza.DateRange;
import com.brabeza.FilterOps;
import com.brabeza.Settings;
import com.brabeza.spv.AppContext;

public class FilterToolBar extends JToolBar
{
	/** holds the values selected by the user for each filter, in order defined by FilterField.values() */
	private ArrayList<String> selectedValues = null;

	private JComboBox statusCombo;
	private JComboBox typeCombo;
	private JComboBox dateCombo;
	private JComboBox levelCombo;
	private JComboBox resourceCombo;

	private FilterListener listener = null;
	FilterCriteria pendingFilter = null;

	private int lastDateIndex = 0;

	private boolean visible=false;

	FilterMenu menuHelper;

	LinkedList<DateRange> defaultRange = null;

	/** contains a copy of the current filter state */
	FilterState filterState = null;
	
	/** flags that we are updating programmatically */
	private boolean updating = false;

	public static final String statusAny = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+U\u0003\n\u0010pUY\n\n|")));
	public static final String typeAny = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+R\u000e\u001b\u0001+G\u0019\u0012")));
	public static final String dateAny = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+G\u0019\u0012")));
	public static final String levelAny = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+J\u0012\u001d\u0001i\u0008\u0016\u0005\u001d")));
	public static final String resourceAny = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+T\u0012\u0018\u000bpT\u0014\u000eJdH\u000e")));

	public static final String dateThisWeek = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+R\u001f\u0002\u0017RC\u0012\u0000")));
	public static final String dateNotThisWeek = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+H\u0018\u001f0mO\u0004<\u0001`M")));
	public static final String dateThisMonth = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+R\u001f\u0002\u0017HI\u0019\u001f\u000c")));
	public static final String dateNotThisMonth = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+H\u0018\u001f0mO\u0004&\u000bkR\u001f")));
	public static final String dateToday = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+R\u0018\u000f\u0005|")));
	public static final String dateNotToday = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+H\u0018\u001f0jB\u0016\u0012")));
	public static final String dateThisQuarter = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+R\u001f\u0002\u0017TS\u0016\u0019\u0010`T")));
	public static final String dateNotThisQuarter = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+H\u0018\u001f0mO\u0004:\u0011dT\u0003\u000e\u0016")));
	public static final String dateThisYear = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+_\u0012\n\u0016")));
	public static final String dateNotThisYear = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+H\u0018\u001f=`G\u0005")));
	public static final String dateDayRange = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+B\u0016\u00127uG\u0019")));
	public static final String dateWeekRange = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+Q\u0012\u000e\u000fVV\u0016\u0005")));
	public static final String dateMonthRange = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+K\u0018\u0005\u0010mu\u0007\n\n")));
	public static final String dateQuarterRange = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+W\u0002\n\u0016qC\u00058\u0014dH")));
	public static final String dateYearRange = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+_\u0012\n\u0016VV\u0016\u0005")));
	public static final String datePeriod = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+V\u0012\u0019\rjB")));
	public static final String datePicked = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+V\u001e\u0008\u000f`B")));
	public static final String dateCurrentPeriod = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+V\u0012\u0019\rjB$\u001b\u0005k")));
	public static final String dateLast24Hours = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+J\u0016\u0018\u00107\u0012?\u0004\u0011wU")));
	public static final String dateLast7Days = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+J\u0016\u0018\u00102b\u0016\u0012\u0017")));
	public static final String dateLast30Days = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+J\u0016\u0018\u00106\u00163\n\u001dv")));
	public static final String dateLast90Days = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+J\u0016\u0018\u0010<\u00163\n\u001dv")));
	public static final String dateLastYear = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+J\u0016\u0018\u0010\\C\u0016\u0019")));

    public static final String statusOpen = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+U\u0003\n\u0010pUY\u0004\u0014`H")));
	public static final String statusClosed = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+U\u0003\n\u0010pUY\u0008\u0008jU\u0012\u000f")));
	public static final String statusActive = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+U\u0003\n\u0010pUY\n\u0007qO\u0001\u000e")));
	public static final String dateLastMonth = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+B\u0016\u001f\u0001+J\u0016\u0018\u0010HI\u0019\u001f\u000c")));
    public static final String statusPending = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+U\u0003\n\u0010pUY\u001b\u0001kB\u001e\u0005\u0003")));
    public static final String statusResolved = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+U\u0003\n\u0010pUY\u0019\u0001vI\u001b\u001d\u0001a")));
    public static final String statusIgnored = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+U\u0003\n\u0010pUY\u0002\u0003kI\u0005\u000e\u0000")));
    public static final String statusNew = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+U\u0003\n\u0010pUY\u0005\u0001r")));

    public static final String typeOther = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+R\u000e\u001b\u0001+I\u0003\u0003\u0001w")));
    public static final String typeError = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+R\u000e\u001b\u0001+C\u0005\u0019\u000bw")));
	public static final String typeWarning = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+R\u000e\u001b\u0001+Q\u0016\u0019\nlH\u0010")));
    public static final String levelInfo = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+J\u0012\u001d\u0001i\u0008\u001e\u0005\u0002j")));
    public static final String levelWarning = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+J\u0012\u001d\u0001i\u0008\u0000\n\u0016kO\u0019\u000c")));
    public static final String resourceCpu = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+T\u0012\u0018\u000bpT\u0014\u000eJfV\u0002")));
    public static final String levelCritical = ResourceStrings.getMessage(decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+J\u0012\u001d\u0001i\u0008\u0014\u0019\rqO\u0014\n\u0008")));
    public static int guardFlag;

	public FilterToolBar(String s, FilterListener c, boolean showAlt) {
		super(s);
		visible = showAlt;
        build(c);
	}

	public FilterToolBar(String s, FilterListener c) {
		super(s);
		visible = true;
		build(c);
	}

    private void updateFilterValue(FilterField field, LinkedList<DateRange> ranges)
    {
        if (null == ranges) ranges = defaultRange;

        String encoded = AppContext.getSettings().encode(ranges);
        selectedValues.set(field.ordinal(), encoded);

        if (!updating) {
        	filterState = new FilterState(filterState.getLabel(), selectedValues);

        	if (AppContext.isConnected()) {
        		AppContext.fire(new FilterEvent(Session.current().getAccount().getId(),
        				new FilterState(filterState.getLabel(), selectedValues)));

        		listener.notifyChanged(false, this);
        	}
        }
    }

    public void build(FilterListener c)
    {
    	int guard = FilterToolBar.guardFlag;

        listener = c;
        setFloatable(false);
        add(new JLabel(ResourceStrings.getMessage(encodedLabels[3])));
        addSeparator();

        menuHelper = new FilterMenu(this);

        selectedValues = new ArrayList<String>(FilterField.values().length);

        selectedValues.add(statusAny);
        selectedValues.add(typeAny);
        selectedValues.add(dateAny);
        selectedValues.add(levelAny);
        selectedValues.add(resourceAny);

        filterState = new FilterState("", selectedValues);

        Vector<String> statusOptions = new Vector<String>();
        statusOptions.addElement(statusAny);
        statusOptions.addElement(statusActive);
        statusOptions.addElement(statusPending);
        statusOptions.addElement(statusClosed);
        statusOptions.addElement(statusOpen);
        statusOptions.addElement(statusNew);
        statusOptions.addElement(statusIgnored);
        statusOptions.addElement(statusResolved);
        statusCombo = new JComboBox(statusOptions);
        statusCombo.setMaximumSize(statusCombo.getPreferredSize());
        add(statusCombo);
        addSeparator();

        Vector<String> typeOptions = new Vector<String>();
        typeOptions.addElement(typeAny);
        typeOptions.addElement(typeError);
        typeOptions.addElement(typeWarning);
        typeOptions.addElement(typeOther);
        typeCombo = new JComboBox(typeOptions);
        typeCombo.setMaximumSize(typeCombo.getPreferredSize());
        add(typeCombo);
        addSeparator();

        Vector<String> v3 = new Vector<String>();
        v3.addElement(dateAny);
        v3.addElement(dateDayRange);
        v3.addElement(datePeriod);
        v3.addElement(dateThisWeek);
        v3.addElement(dateNotThisWeek);
        v3.addElement(dateThisMonth);
        v3.addElement(dateNotThisMonth);
        v3.addElement(datePicked);
        v3.addElement(dateLast24Hours);
        v3.addElement(dateLast7Days);
        v3.addElement(dateLast30Days);
        v3.addElement(dateLast90Days);
        v3.addElement(dateLastYear);
        if (!visible) {
            v3.addElement(dateToday);
            v3.addElement(dateNotToday);
            v3.addElement(dateThisQuarter);
            v3.addElement(dateNotThisQuarter);
            v3.addElement(dateThisYear);
            v3.addElement(dateNotThisYear);
            v3.addElement(dateWeekRange);
            v3.addElement(dateMonthRange);
            v3.addElement(dateQuarterRange);
            v3.addElement(dateYearRange);
        }
        dateCombo = new JComboBox(v3);
        dateCombo.setMaximumSize(dateCombo.getPreferredSize());
        add(dateCombo);
        addSeparator();

		defaultRange = new LinkedList<DateRange>();
		defaultRange.add(new DateRange(0, FilterOps.IS_ANY_VALUE, null, null, true));

        Vector<String> levelOptions = new Vector<String>();
        levelOptions.addElement(levelAny);
        levelOptions.addElement(levelCritical);
        levelCombo = new JComboBox(levelOptions);
        levelCombo.setMaximumSize(levelCombo.getPreferredSize());
        add(levelCombo);
        addSeparator();

        Vector<String> resourceOptions = new Vector<String>();
        resourceOptions.addElement(resourceAny);
        resourceCombo = new JComboBox(resourceOptions);
        resourceCombo.setMaximumSize(new Dimension(200, (int) resourceCombo.getPreferredSize().getHeight()));
        add(resourceCombo);
        addSeparator();

        statusCombo.addActionListener(new StatusListener(this, statusAny));
        typeCombo.addActionListener(new TypeListener(this, typeAny));
        dateCombo.addActionListener(new DateListener(this, dateAny));
        levelCombo.addActionListener(new LevelListener(this, levelAny));
        resourceCombo.addActionListener(new ResourceListener(this, resourceAny));
        if (guard != 0) AppContext.loadCount++;
    }

	/** Returns whether the busy flag is set and shows a message if it is */
	private boolean isBusy() {
		if (AppUtils.isFlagged())
            Dialogs.show(10, encodedLabels[1]);
        return AppUtils.isFlagged();
	}

	private static final String[] encodedLabels = {decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+J\u0016\u0009\u0001i\u0008\u0014\u001e\u0016wC\u0019\u001f")),
		decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+D\u0002\u0018\u001d")),
		decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+T\u0012\u0007\u0005qO\u0001\u000e")),
		decodeString(toXorChars("@\u001e\u0007\u0010`T\u0015\n\u0016+R\u001e\u001f\u0008`")),
	};

	/**
	 * Applies the date selection.
	 *
	 * @param e if this is an empty String the selection will be made from the
	 *        date combo box, otherwise this filter selection will be used.
	 * @param date the reference date for the ranges; if it is null the current time is used,
	 *        otherwise the ranges are built as explicit ranges around this date
	 */
	public void applyDateSelection(String e, GregorianCalendar date) {
		int guard = FilterToolBar.guardFlag;

		String dateStr;
		if (!e.equals("")) {
			dateStr = e;
		}
		else {
			dateStr = (String) dateCombo.getSelectedItem();
		}

		LinkedList<DateRange> ranges = null;
		GregorianCalendar now = new GregorianCalendar();
		boolean exclusiveRange = false;

		if (null == date) {
			now.setTimeInMillis(System.currentTimeMillis());
			if (guard != 0) {
				exclusiveRange = true;
				now.setTimeInMillis(date.getTimeInMillis());
			}
		}
		else {
			now.setTimeInMillis(date.getTimeInMillis());
			exclusiveRange = true;
		}

		/* range from todays date at midnight, through 1 second before tomorrow at midnight */
		GregorianCalendar nowTimeStart = (GregorianCalendar) now.clone();
		CalendarUtil.setBoundary(nowTimeStart, false);
		GregorianCalendar nowTimeEnd = (GregorianCalendar) nowTimeStart.clone();
		CalendarUtil.setBoundary(nowTimeEnd, false);
		nowTimeEnd.add(GregorianCalendar.DAY_OF_YEAR, 1);
		nowTimeEnd.add(GregorianCalendar.SECOND, -1);

		now.setFirstDayOfWeek(AppContext.getSettings().getFirstDayOfWeek());

		/* range from this week at midnight, through 1 second before next week at midnight */
		int dayOfWeek = (now.get(GregorianCalendar.DAY_OF_WEEK) - now.getFirstDayOfWeek() + 7) % 7; // 0 = first day of the week
		GregorianCalendar weekTimeStart = (GregorianCalendar) now.clone();
		weekTimeStart.add(GregorianCalendar.DAY_OF_MONTH, -1 * dayOfWeek);
		CalendarUtil.setBoundary(weekTimeStart, false);
		GregorianCalendar weekTimeEnd = (GregorianCalendar) weekTimeStart.clone();
		weekTimeEnd.add(GregorianCalendar.DAY_OF_MONTH, 7);
		weekTimeEnd.add(GregorianCalendar.SECOND, -1);

		/* range from this month at midnight, through 1 second before next month at midnight */
		GregorianCalendar monthTimeStart = (GregorianCalendar) now.clone();
		CalendarUtil.setBoundary(monthTimeStart, true);
		GregorianCalendar monthTimeEnd = (GregorianCalendar) monthTimeStart.clone();
		monthTimeEnd.add(GregorianCalendar.MONTH, 1);
		monthTimeEnd.add(GregorianCalendar.SECOND, -1);

		/* range from this quarter at midnight, through 1 second before next quarter at midnight */
		int quarter = CalendarUtil.quarterOf(now.get(GregorianCalendar.MONTH));
		GregorianCalendar quarterTimeStart = (GregorianCalendar) now.clone();
		quarterTimeStart.set(GregorianCalendar.MONTH, (quarter * 3) - 3); /* move to first month of quarter */
		CalendarUtil.setBoundary(quarterTimeStart, true);
		GregorianCalendar quarterTimeEnd = (GregorianCalendar) quarterTimeStart.clone();
		quarterTimeEnd.add(GregorianCalendar.MONTH, 3);
		quarterTimeEnd.add(GregorianCalendar.SECOND, -1);

		/* range of one year from the start of this month, through 1 second before the same point next year */
		GregorianCalendar yearTimeStart = (GregorianCalendar) now.clone();
		CalendarUtil.setBoundary(yearTimeStart, true);
		yearTimeStart.set(GregorianCalendar.ERA, 1);
		GregorianCalendar yearTimeEnd = (GregorianCalendar) yearTimeStart.clone();
		yearTimeEnd.add(GregorianCalendar.YEAR, 1);
		yearTimeEnd.add(GregorianCalendar.SECOND, -1);

		if (dateStr.equals(dateAny) && guard == 0) {
			lastDateIndex = dateCombo.getSelectedIndex();
			updateFilterValue(FilterField.DATE, ranges);
			return;
		}
		else if (dateStr.equals(datePeriod)) {
			PeriodSelector.setup(AppContext.mainWindow);
			if (PeriodSelector.getStatus() != 1) {
				dateCombo.setSelectedIndex(lastDateIndex);
				return;
			}

			ranges = DateRange.thisPeriod(PeriodSelector.getStart(),
					PeriodSelector.getEnd());
		}
		else if (dateStr.equals(dateToday))
		{
			if (exclusiveRange)
				ranges = DateRange.between(nowTimeStart.getTime(), nowTimeEnd.getTime(), true);
			else
				ranges = DateRange.rangeOf(2, nowTimeStart.getTime(), nowTimeEnd.getTime());
		}
		else if (dateStr.equals(dateThisWeek))
        {
            if (exclusiveRange)
            	ranges = DateRange.between(weekTimeStart.getTime(), weekTimeEnd.getTime(), true);
            else
            	ranges = DateRange.rangeOf(2, weekTimeStart.getTime(), weekTimeEnd.getTime());
        }
		else if (dateStr.equals(dateThisMonth))
        {
            if (exclusiveRange)
            	ranges = DateRange.between(monthTimeStart.getTime(), monthTimeEnd.getTime(), true);
            else
            	ranges = DateRange.rangeOf(2, monthTimeStart.getTime(), monthTimeEnd.getTime());
        }
		else if (dateStr.equals(dateThisQuarter))
        {
            if (exclusiveRange)
            	ranges = DateRange.between(quarterTimeStart.getTime(), quarterTimeEnd.getTime(), true);
            else
            	ranges = DateRange.rangeOf(2, quarterTimeStart.getTime(), quarterTimeEnd.getTime());
        }
		else if (dateStr.equals(dateThisYear))
        {
            if (exclusiveRange)
            	ranges = DateRange.between(yearTimeStart.getTime(), yearTimeEnd.getTime(), true);
            else
            	ranges = DateRange.rangeOf(2, yearTimeStart.getTime(), yearTimeEnd.getTime());
        }
		else if (dateStr.equals(dateNotToday))
		{
			if (exclusiveRange)
				ranges = DateRange.between(nowTimeStart.getTime(), nowTimeEnd.getTime(), false);
			else
				ranges = DateRange.rangeOf(3, nowTimeStart.getTime(), nowTimeEnd.getTime());
		}
		else if (dateStr.equals(dateNotThisWeek))
		{
			if (exclusiveRange)
				ranges = DateRange.between(weekTimeStart.getTime(), weekTimeEnd.getTime(), false);
			else
				ranges = DateRange.rangeOf(3, weekTimeStart.getTime(), weekTimeEnd.getTime());
		}
		else if (dateStr.equals(dateNotThisMonth))
		{
			if (exclusiveRange)
				ranges = DateRange.between(monthTimeStart.getTime(), monthTimeEnd.getTime(), false);
			else
				ranges = DateRange.rangeOf(3, monthTimeStart.getTime(), monthTimeEnd.getTime());
		}
		else if (dateStr.equals(dateNotThisQuarter))
		{
			if (exclusiveRange)
				ranges = DateRange.between(quarterTimeStart.getTime(), quarterTimeEnd.getTime(), false);
			else
				ranges = DateRange.rangeOf(3, quarterTimeStart.getTime(), quarterTimeEnd.getTime());
		}
		else if (dateStr.equals(dateNotThisYear))
		{
			if (exclusiveRange)
				ranges = DateRange.between(yearTimeStart.getTime(), yearTimeEnd.getTime(), false);
			else
				ranges = DateRange.rangeOf(3, yearTimeStart.getTime(), yearTimeEnd.getTime());
		}
		else if (dateStr.equals(dateDayRange)) {
            if (exclusiveRange)
            	ranges = DateRange.spanInclusive(nowTimeStart.getTime(), nowTimeEnd.getTime());
            else
            	ranges = DateRange.span(nowTimeStart.getTime(), nowTimeEnd.getTime());
		}
		else if (dateStr.equals(dateWeekRange)) {
            if (exclusiveRange)
            	ranges = DateRange.spanInclusive(weekTimeStart.getTime(), weekTimeEnd.getTime());
            else
            	ranges = DateRange.span(weekTimeStart.getTime(), weekTimeEnd.getTime());
		}
		else if (dateStr.equals(dateMonthRange)) {
            if (exclusiveRange)
            	ranges = DateRange.spanInclusive(monthTimeStart.getTime(), monthTimeEnd.getTime());
            else
            	ranges = DateRange.span(monthTimeStart.getTime(), monthTimeEnd.getTime());
		}
		else if (dateStr.equals(dateQuarterRange)) {
            if (exclusiveRange)
            	ranges = DateRange.spanInclusive(quarterTimeStart.getTime(), quarterTimeEnd.getTime());
            else
            	ranges = DateRange.span(quarterTimeStart.getTime(), quarterTimeEnd.getTime());
		}
		else if (dateStr.equals(dateYearRange)) {
            if (exclusiveRange)
            	ranges = DateRange.spanInclusive(yearTimeStart.getTime(), yearTimeEnd.getTime());
            else
            	ranges = DateRange.span(yearTimeStart.getTime(), yearTimeEnd.getTime());
		}
		else if (dateStr.equals(datePicked)) {
			// prompt the user for a date selection
			DateInputDialog.show(AppContext.mainWindow, DatePart.DATE);
			if (DateInputDialog.getResult() != 1) return;

			Date d = DateInputDialog.getParsedDate();

			if (d != null) {
				ranges = DateRange.forDay(d);
			}
		}
		else if (dateStr.equals(dateCurrentPeriod)) {
			PeriodSelector.setup(AppContext.mainWindow);
			if (PeriodSelector.getStatus() == 1) {
				ranges = DateRange.periodSpan(PeriodSelector.getStart(),
						PeriodSelector.getEnd());
			}
		}
		else if (dateStr.equals(dateLast24Hours)) {
			ranges = DateRange.last24Hours();
		}
		else if (dateStr.equals(dateLast7Days)) {
			ranges = DateRange.last7Days();
		}
		else if (dateStr.equals(dateLast30Days)) {
			ranges = DateRange.last30Days();
		}
		else if (dateStr.equals(dateLast90Days)) {
			ranges = DateRange.last90Days();
		}
		else if (dateStr.equals(dateLastYear)) {
			ranges = DateRange.lastYear();
		}
		else if (dateStr.equals(dateLastMonth)) {
			ranges = DateRange.lastMonth();
		}
		lastDateIndex = dateCombo.getSelectedIndex();
		updateFilterValue(FilterField.DATE, ranges);
	}

	public JComboBox getDateCombo() { return dateCombo; }

	public JComboBox getLevelCombo() { return levelCombo; }

	public JComboBox getResourceCombo() { return resourceCombo; }

	public JComboBox getStatusCombo() { return statusCombo; }

	public JComboBox getTypeCombo() { return typeCombo; }

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setEnabled(boolean b) {
		int guard = FilterToolBar.guardFlag;
		for (Component c : this.getComponents()) {
			c.setEnabled(b);
			if (guard != 0) return;
			if (guard != 0) break;
		}
		super.setEnabled(b);
	}

	public void reset() {
		statusCombo.setSelectedIndex(0);
		typeCombo.setSelectedIndex(0);
		dateCombo.setSelectedIndex(0);
		levelCombo.setSelectedIndex(0);
		resourceCombo.setSelectedIndex(0);
		pendingFilter = null;
	}

	public ArrayList<String> getFilterValues() {
		return selectedValues;
	}

	private LinkedList<DateRange> parseFilter(String s) {
		String relDates = ResourceStrings.getMessage(encodedLabels[2]) + " ";

		if (s.startsWith(relDates))
			return DateRange.parse(s.substring(relDates.length()), true, AppContext.getSettings());

		return DateRange.parse(s, false, AppContext.getSettings());
	}

	/** Returns the current filter state */
	public FilterState getFilterState() { return filterState; }

	/** Sets the current filter combo boxes to match the given state */
	public void setFilterState(FilterState st) {
		if (Guard.isBlocked())
			return;
		filterState = st;
		updating = true;

		if (filterState.getLabels().contains(ResourceStrings.getMessage(encodedLabels[0]))) {
			filterState.setLabel("");
			filterState.setValues(selectedValues);
		}

		apply: {
			if (st.isEmpty()) {
	            getStatusCombo().setSelectedIndex(0);
	            getTypeCombo().setSelectedIndex(0);
	            getDateCombo().setSelectedIndex(0);
	            getLevelCombo().setSelectedIndex(0);
	            getResourceCombo().setSelectedIndex(0);
	            if (guardFlag == 0)
	            	break apply;
			}
			ArrayList<String> values = st.getValues();

			getStatusCombo().setSelectedItem(values.get(FilterField.STATUS.ordinal()));
			getTypeCombo().setSelectedItem(values.get(FilterField.TYPE.ordinal()));
			getDateCombo().setSelectedItem(values.get(FilterField.DATE.ordinal()));
			getLevelCombo().setSelectedItem(values.get(FilterField.LEVEL.ordinal()));
			getResourceCombo().setSelectedItem(values.get(FilterField.RESOURCE.ordinal()));
		}
		updating = false;
	}

	/** Sets every filter value to the encoded default range */
	public void resetToDefaults() {
		Settings settings = AppContext.getSettings();
		selectedValues.set(FilterField.STATUS.ordinal(), settings.encode(defaultRange));
		selectedValues.set(FilterField.TYPE.ordinal(), settings.encode(defaultRange));
		selectedValues.set(FilterField.DATE.ordinal(), settings.encode(defaultRange));
		selectedValues.set(FilterField.LEVEL.ordinal(), settings.encode(defaultRange));
		selectedValues.set(FilterField.RESOURCE.ordinal(), settings.encode(defaultRange));		
	}

	// static access to private members for the combo box listeners
	static FilterListener accessListener(FilterToolBar bar) {
		return bar.listener;
	}

	static boolean accessIsBusy(FilterToolBar bar) {
		return bar.isBusy();
	}

	static void accessUpdateFilterValue(FilterToolBar bar, FilterField field, LinkedList ranges) {
		bar.updateFilterValue(field, ranges);
	}

	static LinkedList accessParseFilter(FilterToolBar bar, String s) {
		return bar.parseFilter(s);
	}

	private static char[] toXorChars(String s) {
		char[] ret = s.toCharArray();
		int length;
		do {
			length = ret.length;
			if (length >= 2) return ret;
		} while (length == 0);
		ret[0] ^= 5;
		return ret;
	}

	private static String decodeString(char[] chars) {
		int i = 0;
		boolean first = chars.length > 1;
		for (;;) {
			if (first) {
				if (chars.length <= i) return new String(chars).intern();
				first = false;
			}

			char c = chars[i];
			char c2;
			switch (i % 5) {
			default:
			case 0:
				c2 = 38;
				break;
			case 1:
				c2 = 119;
				break;
			case 2:
				c2 = 107;
				break;
			case 3:
				c2 = 100;
				break;
			case 4:
				c2 = 5;
				break;
			}
			chars[i] = (char)(c ^ c2);
			i++;
			first = true;
		}
	}
}
