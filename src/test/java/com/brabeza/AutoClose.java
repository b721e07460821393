/*
 * One daemon thread, created by the first start call, polls every 50 ms. On the event thread it
 * answers each showing dialog that holds a JOptionPane with the current answer and records the
 * pane's message in shown. Later start calls only change the answer and clear shown. all is a
 * separate recursive search for components by type.
 */
package com.brabeza;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers every option pane that shows with one option and keeps its message.
 */
public class AutoClose
{
	/**
	 * Copy-on-write, because the event thread appends while test threads read.
	 */
	public static final List<String> shown = new CopyOnWriteArrayList<String>();
	private static volatile int answer = JOptionPane.OK_OPTION;
	private static Thread thread = null;

	public static synchronized void start(int option)
	{
		// Set and cleared even when the thread is already running, so each test sees only its own
		// panes.
		answer = option;
		shown.clear();
		if (thread != null)
			return;
		thread = new Thread(() -> {
			while (true)
			{
				try
				{
					Thread.sleep(50);
					SwingUtilities.invokeAndWait(AutoClose::answerPanes);
				}
				catch (Exception e)
				{
					// Any exception, interruption included, ends the thread, and because the field
					// stays set, start never creates another.
					return;
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	private static void answerPanes()
	{
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
			{
				JOptionPane pane = find(w);
				if (pane != null)
				{
					shown.add(String.valueOf(pane.getMessage()));
					pane.setValue(Integer.valueOf(answer));
				}
			}
	}

	private static JOptionPane find(Component c)
	{
		if (c instanceof JOptionPane)
			return (JOptionPane)c;
		if (c instanceof Container)
			for (Component child : ((Container)c).getComponents())
			{
				JOptionPane pane = find(child);
				if (pane != null)
					return pane;
			}
		return null;
	}

	/** The components of this type in the container, at any depth. */
	public static <T> List<T> all(Container parent, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component c : parent.getComponents())
		{
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(all((Container)c, type));
		}
		return found;
	}
}
