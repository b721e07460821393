/*
 * Runs the application end to end from the sample document and checks that a failed save throws
 * SaveException. A background thread answers each file chooser by polling for a showing dialog
 * whose content is a JFileChooser. The main test saves a copy, tries to open a file that is not a
 * document, and then opens the copy.
 */
package com.brabeza.spv;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.brabeza.AutoClose;
import com.brabeza.SaveException;
import com.brabeza.license.SettingsHolder;

public class StartTest
{
	/**
	 * Resolved against the working directory, so the tests must run from the project root.
	 */
	static final String SAMPLE = new File("examples/sample.spv").getAbsolutePath();

	/** Answers the next file chooser with the file. */
	static void choose(File file)
	{
		new Thread(() -> {
			// Up to 100 tries 100 ms apart, about ten seconds; on timeout or any exception the
			// thread ends without answering.
			for (int i = 0; i < 100; i++)
			{
				try
				{
					Thread.sleep(100);
					JFileChooser[] found = new JFileChooser[1];
					SwingUtilities.invokeAndWait(() -> {
						for (java.awt.Window w : java.awt.Window.getWindows())
							if (w.isShowing() && w instanceof javax.swing.JDialog
									&& ((javax.swing.JDialog)w).getContentPane().getComponentCount() > 0
									&& ((javax.swing.JDialog)w).getContentPane().getComponent(0) instanceof JFileChooser)
								found[0] = (JFileChooser)((javax.swing.JDialog)w).getContentPane().getComponent(0);
					});
					if (found[0] != null)
					{
						SwingUtilities.invokeAndWait(() -> {
							found[0].setSelectedFile(file);
							found[0].approveSelection();
						});
						return;
					}
				}
				catch (Exception e)
				{
					return;
				}
			}
		}).start();
	}

	@Test
	public void startsUnlicensedWithTheDocumentThenSavesAndOpensACopy() throws Exception
	{
		AutoClose.start(JOptionPane.OK_OPTION);
		AppContext.main(new String[] { SAMPLE });
		assertTrue(AppContext.mainWindow.isShowing());
		assertFalse(ScaleUtil.isEnabled());
		assertEquals(1, AutoClose.shown.size());
		assertEquals(4, AppContext.instance.shown.size());

		File dir = Files.createTempDirectory("spv").toFile();
		choose(new File(dir, "copy"));
		SwingUtilities.invokeAndWait(ScaleUtil::chooseSaveFile);
		// The name given as "copy" is saved with Document.EXTENSION appended.
		File copy = new File(dir, "copy" + Document.EXTENSION);
		assertTrue(copy.isFile());
		assertTrue(AppContext.instance.statusLine.getText().endsWith(copy.getPath()));

		File notADocument = new File(dir, "notes" + Document.EXTENSION);
		Files.write(notADocument.toPath(), "hello\n".getBytes());
		AutoClose.shown.clear();
		choose(notADocument);
		SwingUtilities.invokeAndWait(() -> SettingsHolder.getInstance().chooseFile());
		// The sleep gives the refused file time to raise its one message box before the count is
		// checked.
		Thread.sleep(1500);
		assertEquals(1, AutoClose.shown.size());
		// No chooser is opened here by the test; after the refused file a new one is expected to
		// appear, and this thread answers it with the copy.
		choose(copy);
		Thread.sleep(2500);
		assertEquals(copy.getPath(), AppContext.getDocument().getPath());
		assertEquals(4, AppContext.getDocument().getEntries().size());
	}

	@Test(expected = SaveException.class)
	public void aFailedWriteRaisesSaveException() throws Exception
	{
		// The folder does not exist under the working directory, so the write fails.
		Document.load(SAMPLE).save(new File("no/such/folder/x.spv").getPath());
	}
}
