/*
 * Checks that the page setup stores its choices, that a new dialog reads them back and that bad
 * input is refused. It also checks that the print preview lays entries out on pages of the stored
 * setup. Margins are typed in inches and read back in points, at 72 to the inch. The tests set the
 * dialog's fields directly and press its buttons found through AutoClose.all.
 */
package com.brabeza.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.print.PageFormat;
import java.io.File;
import java.nio.file.Files;

import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.brabeza.AutoClose;
import com.brabeza.spv.AppContext;

public class PageSetupTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// shows the page setup on the main window with the first page size and the margins in inches
	private static PageSetupDialog fill(boolean landscape, String left, String top, String right, String bottom) {
		// Creates the application when no main frame exists yet, because the dialog is shown on
		// that frame.
		if (SettingsHolder.mainFrame == null) {
			new AppContext();
		}
		PageSetupDialog setup = new PageSetupDialog();
		setup.show(SettingsHolder.mainFrame);
		// Index 0 is expected to be the first size loadPageSizes returns, which the tests compare
		// against.
		setup.pageSizeCombo.setSelectedIndex(0);
		(landscape ? setup.landscapeRadio : setup.portraitRadio).setSelected(true);
		setup.leftMarginField.setText(left);
		setup.topMarginField.setText(top);
		setup.rightMarginField.setText(right);
		setup.bottomMarginField.setText(bottom);
		return setup;
	}

	// clicks the page setup's button with this text
	private static void click(PageSetupDialog setup, String text) {
		// Searches the whole window for the button and fails with the missing text when none
		// matches.
		for (JButton button : AutoClose.all(window(setup), JButton.class)) {
			if (text.equals(button.getText())) {
				button.doClick();
				return;
			}
		}
		throw new AssertionError(text);
	}

	private static Window window(PageSetupDialog setup) {
		// The window is reached through a component inside it.
		return SwingUtilities.getWindowAncestor(setup.pageSizeCombo);
	}

	private static void apply(PageSetupDialog setup) {
		click(setup, "OK");
	}

	@Test
	public void applyStoresTheSetupInPointsAndANewDialogReadsItBack() {
		// 1, 0.5, 0.75 and 1.25 inches become 72, 36, 54 and 90 points.
		PageSetupDialog setup = fill(true, "1", "0.5", "0.75", "1.25");
		setup.headerCheck.setSelected(true);
		setup.footerCheck.setSelected(false);
		apply(setup);
		assertFalse(window(setup).isVisible());
		PageSize size = PageSetupDialog.loadPageSizes().get(0);
		PageSetupDialog read = new PageSetupDialog();
		// landscape swaps the size's width and height
		assertEquals(size.getHeight(), read.getPageWidth(), 0);
		assertEquals(size.getWidth(), read.getPageHeight(), 0);
		assertEquals(72, read.getLeftMargin(), 0.001);
		assertEquals(36, read.getTopMargin(), 0.001);
		// the right and bottom margins are stored as the imageable width and height
		assertEquals(size.getHeight() - 72 - 54, read.getRightMargin(), 0.001);
		assertEquals(size.getWidth() - 36 - 90, read.getBottomMargin(), 0.001);
		assertTrue(read.isHeaderOption());
		assertFalse(read.isFooterOption());

		read.show(SettingsHolder.mainFrame);
		// The stored right margin comes back in inches in the reopened dialog.
		assertEquals("0.75", read.rightMarginField.getText());
		assertTrue(read.landscapeRadio.isSelected());
		// closing the window is a Cancel: nothing is stored
		read.leftMarginField.setText("2");
		new PageSetupWindowListener(read).windowClosing(null);
		assertEquals(72, new PageSetupDialog().getLeftMargin(), 0.001);
	}

	@Test
	public void aMarginOrScaleThatIsNotANumberIsRefused() {
		// A valid portrait setup with 1-inch margins is stored first, as the baseline the refused
		// setup must not change.
		apply(fill(false, "1", "1", "1", "1"));
		AutoClose.start(JOptionPane.OK_OPTION);
		PageSetupDialog setup = fill(true, "one", "0", "0", "0");
		// The non-number left margin makes OK show one pane and store nothing, so the left margin
		// stays 72 and the page stays portrait.
		apply(setup);
		assertEquals(1, AutoClose.shown.size());
		PageSetupDialog read = new PageSetupDialog();
		assertEquals(72, read.getLeftMargin(), 0.001);
		assertTrue(read.getPageWidth() < read.getPageHeight());

		// the custom scale takes whole numbers from 1 to 100
		InputVerifier verifier = setup.customValueField.getInputVerifier();
		for (String text : new String[] {"0", "101", "1.5", "x"}) {
			setup.customValueField.setText(text);
			assertFalse(text, verifier.verify(setup.customValueField));
		}
		setup.customValueField.setText("100");
		assertTrue(verifier.verify(setup.customValueField));
	}

	// the entries fill the lines left by the column titles and the header and footer (two lines each)
	private static void assertPages(int entries, PreviewFrame preview) {
		// Rows per page are the whole lines that fit the imageable height, less five, and pages
		// round up. If 720 points held lines of 12, rows would be 60 - 5 = 55, and 150 entries
		// would take (150 + 54) / 55 = 3 pages.
		int rows = (int)(preview.pages.getPageFormat(0).getImageableHeight() / PrintManager.LINE_HEIGHT) - 5;
		assertEquals((entries + rows - 1) / rows, preview.pages.getNumberOfPages());
	}

	@Test
	public void printShowsTheEntriesOnPagesOfThePageSetup() throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= 150; i++) {
			// Ids 1 to 150, otherwise all alike.
			text.append("entry=" + i + "|Entry " + i + "|open|task|2024-01-02 10:00|high|disk\n");
		}
		File doc = folder.newFile("print.spv");
		Files.write(doc.toPath(), text.toString().getBytes("UTF-8"));
		assertTrue(AppContext.open(doc.getPath()));
		PageSetupDialog setup = fill(false, "1", "0.5", "1", "0.5");
		setup.headerCheck.setSelected(true);
		setup.footerCheck.setSelected(true);
		apply(setup);

		// start is expected to show the preview in SettingsHolder.previewFrame.
		PrintManager.start();
		PreviewFrame preview = SettingsHolder.previewFrame;
		assertTrue(preview.isVisible());
		PageSize size = PageSetupDialog.loadPageSizes().get(0);
		PageFormat pf = preview.pages.getPageFormat(0);
		assertEquals(size.getWidth(), pf.getWidth(), 0);
		assertEquals(72, pf.getImageableX(), 0.001);
		// The two 1-inch side margins take 144 points off the width.
		assertEquals(size.getWidth() - 144, pf.getImageableWidth(), 0.001);
		assertPages(150, preview);

		// landscape in the page setup re-lays the open preview, and Apply leaves the dialog open
		setup = fill(true, "1", "0.5", "1", "0.5");
		click(setup, "Apply");
		assertTrue(window(setup).isVisible());
		pf = preview.pages.getPageFormat(0);
		assertEquals(PageFormat.LANDSCAPE, pf.getOrientation());
		assertEquals(size.getHeight(), pf.getWidth(), 0);
		assertEquals(72, pf.getImageableX(), 0.001);
		// The landscape format keeps imageable X and Y at the 1-inch left and 0.5-inch top
		// margins.
		assertEquals(36, pf.getImageableY(), 0.001);
		assertPages(150, preview);
	}
}
