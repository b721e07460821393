/*
 * Checks the filter tool bar against AppContext.passes and DateRange. It covers combo choices that
 * narrow a set of entries and survive a save and restore of the filter state, and date presets
 * that give half-open ranges from today or a given day. It also checks that cancelled or refused
 * dialogs leave the previous choice, and that date and number inputs parse in the current formats.
 * JUnit builds a new instance for each test, and so a new bar reset to defaults; AutoClose and a
 * helper thread answer the dialogs the bar opens.
 */
package com.brabeza.license;

import static java.util.Calendar.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.*;

import javax.swing.*;

import org.junit.Test;

import com.brabeza.AnnotatedElement;
import com.brabeza.AutoClose;
import com.brabeza.DateRange;
import com.brabeza.Settings;
import com.brabeza.spv.AppContext;
import com.brabeza.spv.ScaleUtil;

public class FilterToolBarTest
{
	private static final long DAY = 86400000L;
	/**
	 * The callback does nothing, so the tests see the bar only through its combos and filter
	 * values.
	 */
	private final FilterToolBar bar = new FilterToolBar("filters", (b, t) -> {}, false);
	{
		bar.resetToDefaults();
	}

	/**
	 * Returns the ids, in argument order, of the entries the bar's current filter values let
	 * through.
	 */
	private List<Integer> passing(AnnotatedElement... entries)
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (AnnotatedElement e : entries)
			if (AppContext.passes(e, bar.getFilterValues()))
				ids.add(e.getUniqueID());
		return ids;
	}

	/**
	 * Each field's value sits at that field's ordinal in the filter value list.
	 */
	private String value(FilterField field)
	{
		return bar.getFilterValues().get(field.ordinal());
	}

	private boolean dated(long millis)
	{
		return DateRange.accepts(value(FilterField.DATE), new Date(millis));
	}

	/**
	 * Returns local midnight today moved by days; add carries across months and years, so on the
	 * first three days of a month midnight(-3) falls in the previous month.
	 */
	private static GregorianCalendar midnight(int days)
	{
		GregorianCalendar c = new GregorianCalendar();
		// set with six arguments leaves the milliseconds untouched, so MILLISECOND is cleared on
		// its own.
		c.set(c.get(YEAR), c.get(MONTH), c.get(DAY_OF_MONTH), 0, 0, 0);
		c.set(MILLISECOND, 0);
		c.add(DAY_OF_YEAR, days);
		return c;
	}

	@Test
	public void boxesNarrowTheEntriesAndStatesRoundTrip()
	{
		Date now = new Date(), old = new Date(now.getTime() - 40 * DAY);
		String level = FilterToolBar.levelCritical;
		// Entry 1 is recent, active and an error; entry 2 is closed, an error and 40 days old;
		// entry 3 is active, a warning and 40 days old; all three share one level.
		AnnotatedElement[] entries = { new AnnotatedElement(1, "first", FilterToolBar.statusActive, FilterToolBar.typeError, now, level, "disk0"),
			new AnnotatedElement(2, "second", FilterToolBar.statusClosed, FilterToolBar.typeError, old, level, "disk0"),
			new AnnotatedElement(3, "third", FilterToolBar.statusActive, FilterToolBar.typeWarning, old, level, "disk0") };
		assertEquals(Arrays.asList(1, 2, 3), passing(entries));
		bar.getTypeCombo().setSelectedItem(FilterToolBar.typeError);
		assertEquals(Arrays.asList(1, 2), passing(entries));
		bar.getDateCombo().setSelectedItem(FilterToolBar.dateLast30Days);
		// Last 30 days keeps only entry 1, because the other two are 40 days old.
		assertEquals(Arrays.asList(1), passing(entries));
		bar.getDateCombo().setSelectedItem(FilterToolBar.dateAny);
		bar.getStatusCombo().setSelectedItem(FilterToolBar.statusClosed);
		bar.getLevelCombo().setSelectedItem(FilterToolBar.levelCritical);
		// Only entry 2 is closed.
		assertEquals(Arrays.asList(2), passing(entries));

		// After reset empties the state, the saved state must bring back both the combos and the
		// same result.
		FilterState state = bar.getFilterState();
		bar.reset();
		assertTrue(bar.getFilterState().isEmpty());
		assertEquals(Arrays.asList(1, 2, 3), passing(entries));
		bar.setFilterState(state);
		assertEquals(FilterToolBar.statusClosed, bar.getStatusCombo().getSelectedItem());
		assertEquals(FilterToolBar.typeError, bar.getTypeCombo().getSelectedItem());
		assertEquals(Arrays.asList(2), passing(entries));
		bar.resetToDefaults();
		// A state built from the default values selects the first status item and lets every entry
		// through.
		bar.setFilterState(new FilterState("", bar.getFilterValues()));
		assertEquals(0, bar.getStatusCombo().getSelectedIndex());
		assertEquals(Arrays.asList(1, 2, 3), passing(entries));
	}

	/**
	 * Applies the preset with no reference day and checks the half-open range from start to amount
	 * units of field later: one millisecond before start is out, start is in, one second before
	 * the end is in, and the end itself is out.
	 */
	private void checkRange(String item, GregorianCalendar start, int field, int amount)
	{
		bar.applyDateSelection(item, null);
		GregorianCalendar end = (GregorianCalendar) start.clone();
		end.add(field, amount);
		assertFalse(item, dated(start.getTimeInMillis() - 1));
		assertTrue(item, dated(start.getTimeInMillis()));
		assertTrue(item, dated(end.getTimeInMillis() - 1000));
		assertFalse(item, dated(end.getTimeInMillis()));
	}

	@Test
	public void datePresetsComputeTheirRangesFromToday()
	{
		Settings settings = AppContext.getSettings();
		// Calendar weekdays run from SUNDAY (1) to SATURDAY (7). On a Wednesday (4), a Sunday
		// start gives midnight(-3), and a start equal to today's weekday gives today; both offsets
		// are zero or negative, so the week holds today.
		int weekday = midnight(0).get(DAY_OF_WEEK);
		for (int first : new int[] { SUNDAY, weekday })
		{
			settings.setFirstDayOfWeek(first);
			checkRange(FilterToolBar.dateThisWeek, midnight(first - weekday), DAY_OF_YEAR, 7);
		}
		settings.setFirstDayOfWeek(MONDAY);
		// a Sunday lies in the week that began on the Monday before it
		bar.applyDateSelection(FilterToolBar.dateThisWeek, new GregorianCalendar(2026, DECEMBER, 13, 12, 0));
		assertTrue(dated(new GregorianCalendar(2026, DECEMBER, 7).getTimeInMillis()));
		assertFalse(dated(new GregorianCalendar(2026, DECEMBER, 14).getTimeInMillis()));
		// The first day of this month: on the 17th this is midnight(-16).
		GregorianCalendar month = midnight(1 - midnight(0).get(DAY_OF_MONTH));
		checkRange(FilterToolBar.dateThisMonth, month, MONTH, 1);
		checkRange(FilterToolBar.dateThisYear, month, YEAR, 1);
		GregorianCalendar quarter = (GregorianCalendar) month.clone();
		// Steps back to the quarter's first month: May has index 4, 4 % 3 is 1, so the quarter
		// starts in April.
		quarter.add(MONTH, -(month.get(MONTH) % 3));
		checkRange(FilterToolBar.dateThisQuarter, quarter, MONTH, 3);

		// Not this month accepts the last millisecond before the month and rejects its first
		// instant.
		bar.applyDateSelection(FilterToolBar.dateNotThisMonth, null);
		assertTrue(dated(month.getTimeInMillis() - 1));
		assertFalse(dated(month.getTimeInMillis()));
		bar.applyDateSelection(FilterToolBar.dateLast7Days, null);
		long now = System.currentTimeMillis();
		// Six days back falls inside the last seven days; eight days back and one day ahead do
		// not.
		assertTrue(dated(now - 6 * DAY));
		assertFalse(dated(now - 8 * DAY));
		assertFalse(dated(now + DAY));
	}

	/** Another thread types into the DateInputDialog when it shows, then presses OK or Cancel, or closes its window when ok is null */
	private static void answerDateDialog(String text, Boolean ok)
	{
		// Polls every 50 ms until a DateInputDialog is showing, then collects its fields and
		// buttons off the event thread.
		new Thread(() -> {
			try
			{
				DateInputDialog dialog = null;
				while (dialog == null)
				{
					Thread.sleep(50);
					for (Window w : Window.getWindows())
						if (w instanceof DateInputDialog && w.isShowing())
							dialog = (DateInputDialog) w;
				}
				List<JTextField> fields = AutoClose.all(dialog.getContentPane(), JTextField.class);
				List<JButton> buttons = AutoClose.all(dialog.getContentPane(), JButton.class);
				// The root pane's default button counts as OK; when ok is false, every other
				// button is clicked.
				JButton okButton = dialog.getRootPane().getDefaultButton();
				Window window = dialog;
				SwingUtilities.invokeAndWait(() -> {
					for (JTextField field : fields)
						field.setText(text);
					if (ok == null)
						window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
					else for (JButton button : buttons)
						if ((button == okButton) == ok)
							button.doClick();
				});
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}).start();
	}

	@Test
	public void cancelKeepsThePreviousChoice()
	{
		JComboBox dates = bar.getDateCombo();
		// A known date choice, to compare against after three refused changes.
		dates.setSelectedItem(FilterToolBar.dateThisMonth);
		String before = value(FilterField.DATE);
		// The picked-date dialog is cancelled.
		answerDateDialog("", false);
		dates.setSelectedItem(FilterToolBar.datePicked);
		// Every pane the period choice opens is answered Cancel.
		AutoClose.start(JOptionPane.CANCEL_OPTION);
		dates.setSelectedItem(FilterToolBar.datePeriod);
		// start clears shown, so it then holds only the panes of the second period choice; the
		// second of these must carry the invalid-period message once the first is answered OK.
		AutoClose.start(JOptionPane.OK_OPTION);
		dates.setSelectedItem(FilterToolBar.datePeriod);
		assertEquals(StringDecoder.getMessage("filter.period.invalid"), AutoClose.shown.get(1));
		// After all three attempts, the combo and the date filter value are still this month.
		assertEquals(FilterToolBar.dateThisMonth, dates.getSelectedItem());
		assertEquals(before, value(FilterField.DATE));
	}

	@Test
	public void aBusyDocumentRefusesWithAMessage()
	{
		Settings flagged = new Settings();
		flagged.setFlagged(true);
		// Flagged settings applied through ScaleUtil are expected to make the bar refuse a status
		// change, show one pane that is answered OK, and put the status back to any.
		new ScaleUtil().applySettings(flagged);
		AutoClose.start(JOptionPane.OK_OPTION);
		String before = value(FilterField.STATUS);
		bar.getStatusCombo().setSelectedItem(FilterToolBar.statusClosed);
		new ScaleUtil().applySettings(new Settings());
		assertEquals(1, AutoClose.shown.size());
		assertEquals(FilterToolBar.statusAny, bar.getStatusCombo().getSelectedItem());
		assertEquals(before, value(FilterField.STATUS));
	}

	@Test
	public void dateInputParsesInTheCurrentFormat()
	{
		// Three days ago at midnight, typed in the current date format so the dialog can parse it
		// back exactly.
		GregorianCalendar day = midnight(-3);
		answerDateDialog(DateFormats.getDateFormat().format(day.getTime()), true);
		bar.getDateCombo().setSelectedItem(FilterToolBar.datePicked);
		assertEquals(day.getTime(), DateInputDialog.getParsedDate());
		// The picked day covers its 24 hours: midnight and the last millisecond are in, and the
		// instants on either side are out.
		assertTrue(dated(day.getTimeInMillis()) && dated(day.getTimeInMillis() + DAY - 1));
		assertFalse(dated(day.getTimeInMillis() + DAY) || dated(day.getTimeInMillis() - 1));
		// Unparseable text confirmed with OK is expected to give result 1 and no date.
		answerDateDialog("no such day", true);
		DateInputDialog.show(null, DatePart.DATE);
		assertEquals(1, DateInputDialog.getResult());
		assertNull(DateInputDialog.getParsedDate());
		// Closing the window instead is expected to give result 2.
		answerDateDialog("", null);
		DateInputDialog.show(null, DatePart.DATE);
		assertEquals(2, DateInputDialog.getResult());

		// 12.5 written in the current number format must verify, while trailing letters must not.
		JTextField number = new JTextField(SettingsHolder.getInstance().getNumberFormat().format(12.5));
		assertTrue(new NumericInputVerifier().verify(number));
		number.setText("12x");
		assertFalse(new NumericInputVerifier().verify(number));
	}
}
