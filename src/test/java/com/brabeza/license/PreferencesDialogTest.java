/*
 * Tests the preferences dialog by opening it on the test thread while a helper thread waits for it
 * to show, runs a check on the Swing event thread, and clicks Cancel if the dialog is still open.
 * Any error from the helper is kept in a volatile field and thrown again on the test thread after
 * the join. The small helpers find buttons, fields and the page list by the order in which the
 * container search lists them. The tests cover Apply, Cancel, window closing, Reset, clamping of
 * the count, per-unit start values, label checks on page three and resetting a single page.
 */
package com.brabeza.license;

import static com.brabeza.AutoClose.all;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.*;

import org.junit.Test;

import com.brabeza.AutoClose;

public class PreferencesDialogTest
{
	private static final JFrame frame = new JFrame();
	private static volatile Throwable failure;

	/** Opens the dialog on a page from this thread while another thread acts in it; Cancel closes it if still open. */
	private static void open(int page, Consumer<PreferencesDialog> action) throws Throwable
	{
		// Cleared first so an error left by an earlier open does not fail this one.
		failure = null;
		Thread thread = new Thread(() -> {
			try
			{
				PreferencesDialog found = null;
				// Polls every 50 ms for a showing dialog; if none appears, only the test timeout
				// ends the loop.
				while (found == null)
				{
					Thread.sleep(50);
					for (Window w : Window.getWindows())
						if (w instanceof PreferencesDialog && w.isShowing()) found = (PreferencesDialog)w;
				}
				PreferencesDialog dialog = found;
				// The action runs on the event thread, and any error it throws comes back wrapped
				// in InvocationTargetException, which the catch below unwraps.
				SwingUtilities.invokeAndWait(() -> {
					try
					{
						action.accept(dialog);
					}
					finally
					{
						// Cancel is clicked even when an assertion fails, so the dialog closes and
						// openDialog can return to let the join finish.
						if (dialog.isShowing()) button(dialog, 2).doClick();
					}
				});
			}
			catch (Throwable e)
			{
				failure = e instanceof InvocationTargetException ? e.getCause() : e;
			}
		});
		thread.start();
		assertTrue(PreferencesDialog.openDialog(frame, page));
		thread.join();
		// Assertion errors from the helper thread surface here as the test's failure.
		if (failure != null) throw failure;
	}

	/** 0 Reset, 1 Apply, 2 Cancel. */
	private static JButton button(PreferencesDialog d, int index)
	{
		// The buttons are taken from the panel that holds the default button, so the index relies
		// on their order in that panel.
		return all(d.getRootPane().getDefaultButton().getParent(), JButton.class).get(index);
	}

	private static NumericField count(PreferencesDialog d)
	{
		return all(d.getContentPane(), NumericField.class).get(0);
	}

	private static List<InputField> inputs(PreferencesDialog d)
	{
		return all(d.getContentPane(), InputField.class);
	}

	private static void page(PreferencesDialog d, int page)
	{
		all(d.getContentPane(), JList.class).get(0).setSelectedIndex(page);
	}

	/** The date page's order, separator and enabled box as it shows them */
	private static List<Object> datePage(PreferencesDialog d)
	{
		// Switches to page 2 first. List.of rejects null, so a separator combo with no selected
		// item would throw here.
		page(d, 2);
		return List.of(all(d.getContentPane(), JRadioButton.class).get(0).isSelected(),
				PreferencesDialog.getSeparatorCombo().getSelectedItem(), all(d.getContentPane(), JCheckBox.class).get(0).isSelected());
	}

	private static void labels(PreferencesDialog d, String label, String hint, String tag)
	{
		inputs(d).get(0).setText(label);
		inputs(d).get(1).setText(hint);
		inputs(d).get(2).setText(tag);
		// Apply is clicked after all three fields are set, so the three values are checked
		// together.
		button(d, 1).doClick();
	}

	@Test(timeout = 60000)
	public void applyStoresCancelDoesNotAndResetRestoresDefaults() throws Throwable
	{
		String[] value = new String[2];
		AutoClose.start(JOptionPane.YES_OPTION);
		open(0, d -> {
			button(d, 0).doClick();
			value[0] = count(d).getText();
			// Picks a value that differs from the default: with a default of "7" it stores "8",
			// otherwise "7".
			value[1] = value[0].equals("7") ? "8" : "7";
			count(d).setText(value[1]);
			button(d, 1).doClick();
		});
		// Status 1 follows Apply; the later checks expect 2 after Cancel and after closing the
		// window.
		assertEquals(1, PreferencesDialog.status);
		assertEquals(1, AutoClose.shown.size());
		open(0, d -> {
			assertEquals(value[1], count(d).getText());
			count(d).setText("42");
			button(d, 2).doClick();
		});
		assertEquals(2, PreferencesDialog.status);
		open(0, d -> {
			count(d).setText("42");
			// Closing the window discards the typed 42 just as Cancel does, since the next open
			// still shows value[1].
			d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
		});
		assertEquals(2, PreferencesDialog.status);
		// Only the Cancel in open's finally block follows this Reset, yet the next open shows the
		// default, so Reset takes effect without Apply.
		open(0, d -> {
			assertEquals(value[1], count(d).getText());
			button(d, 0).doClick();
			assertEquals(value[0], count(d).getText());
		});
		open(0, d -> assertEquals(value[0], count(d).getText()));
	}

	@Test(timeout = 60000)
	public void countIsKeptWithinOneToHundred() throws Throwable
	{
		open(0, d -> {
			// 250 is cut to 100 and 0 raised to 1; "x" leaves the previous "1" in place.
			count(d).setText("250");
			assertEquals("100", count(d).getText());
			count(d).setText("0");
			assertEquals("1", count(d).getText());
			count(d).setText("x");
			assertEquals("1", count(d).getText());
			button(d, 1).doClick();
		});
		open(0, d -> assertEquals("1", count(d).getText()));
	}

	private static void relative(PreferencesDialog d, int unit, String value)
	{
		all(d.getContentPane(), JRadioButton.class).get(1).setSelected(true);
		all(d.getContentPane(), JComboBox.class).get(0).setSelectedIndex(unit);
		PreferencesDialog.getStartInput().setText(value);
		button(d, 1).doClick();
	}

	@Test(timeout = 60000)
	public void unitShowsStartOrEndValue() throws Throwable
	{
		// Stores 4 under unit 0 and 6 under unit 1 in two separate dialogs, each through Apply.
		open(0, d -> relative(d, 0, "4"));
		open(0, d -> relative(d, 1, "6"));
		open(0, d -> {
			JComboBox unit = all(d.getContentPane(), JComboBox.class).get(0);
			unit.setSelectedIndex(0);
			assertEquals("4", PreferencesDialog.getStartInput().getText());
			unit.setSelectedIndex(1);
			assertEquals("6", PreferencesDialog.getStartInput().getText());
		});
	}

	@Test(timeout = 60000)
	public void pageThreeRefusesInvalidLabelHintOrTag() throws Throwable
	{
		AutoClose.start(JOptionPane.OK_OPTION);
		open(3, d -> {
			// Each triple has exactly one field differing from the valid one at 181: a shorter
			// label, a shorter hint or an empty tag.
			String[][] invalid = {{"short", "hint", "t"}, {"long label", "hi", "t"}, {"long label", "hint", ""}};
			for (String[] entry : invalid)
			{
				labels(d, entry[0], entry[1], entry[2]);
				// A refused entry leaves the dialog open and shows a box, three boxes in all for
				// the three triples.
				assertTrue(d.isShowing());
			}
			assertEquals(3, AutoClose.shown.size());
			labels(d, "long label", "hint", "t");
			assertFalse(d.isShowing());
		});
		assertEquals(1, PreferencesDialog.status);
		open(3, d -> assertEquals("long label", inputs(d).get(0).getText()));
	}

	@Test(timeout = 60000)
	public void resetOfOnePageKeepsTheOthers() throws Throwable
	{
		String[] value = new String[1];
		List<List<Object>> dates = new ArrayList<List<Object>>();
		// Reset on page 0 is answered YES, and the date page's state right after it is kept as the
		// reference in dates.
		AutoClose.start(JOptionPane.YES_OPTION);
		open(0, d -> {
			button(d, 0).doClick();
			value[0] = count(d).getText();
			dates.add(datePage(d));
		});
		open(3, d -> labels(d, "kept label", "hint", "t"));
		open(1, d -> {
			all(d.getContentPane(), JCheckBox.class).get(0).setSelected(true);
			button(d, 1).doClick();
		});
		open(2, d -> {
			// Clicks whichever of the first two radio buttons was not selected in the reference,
			// so the order changes.
			all(d.getContentPane(), JRadioButton.class).get(dates.get(0).get(0).equals(true) ? 1 : 0).doClick();
			JComboBox separator = PreferencesDialog.getSeparatorCombo();
			separator.setSelectedIndex(separator.getSelectedIndex() == 0 ? 1 : 0);
			all(d.getContentPane(), JCheckBox.class).get(0).doClick();
			button(d, 1).doClick();
		});
		open(0, d -> {
			count(d).setText(value[0].equals("7") ? "8" : "7");
			button(d, 1).doClick();
		});
		// With NO answered, Reset on page 0 brings back only the count; the label on page 3 stays.
		AutoClose.start(JOptionPane.NO_OPTION);
		open(0, d -> {
			button(d, 0).doClick();
			assertEquals(value[0], count(d).getText());
			page(d, 3);
			assertEquals("kept label", inputs(d).get(0).getText());
		});
		open(2, d -> {
			// The date page still shows the changed values until its own Reset restores the
			// reference, while page 1's box stays ticked.
			assertNotEquals(dates.get(0), datePage(d));
			button(d, 0).doClick();
			assertEquals(dates.get(0), datePage(d));
			page(d, 1);
			assertTrue(all(d.getContentPane(), JCheckBox.class).get(0).isSelected());
		});
	}
}
