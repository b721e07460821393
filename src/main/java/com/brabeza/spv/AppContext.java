/*
 * Builds and runs the main window and holds the program's static state: the open document, the
 * window instance and default settings. Menu commands are dispatched by their message key to the
 * open, save, page setup, print, preferences and exit actions. Opening a document applies its
 * settings, loads its shadow data, adds its resources to the filter bar and refreshes the list.
 * The filter bar calls back through notifyChanged, and refreshView lists the document's entries
 * that pass each box's value.
 */
package com.brabeza.spv;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import com.brabeza.AnnotatedElement;
import com.brabeza.DateRange;
import com.brabeza.Settings;
import com.brabeza.license.AnnotationPanel;
import com.brabeza.license.FilterEvent;
import com.brabeza.license.FilterListener;
import com.brabeza.license.FilterToolBar;
import com.brabeza.license.MessageBox;
import com.brabeza.license.PageSetupDialog;
import com.brabeza.license.PreferencesDialog;
import com.brabeza.license.PrintManager;
import com.brabeza.license.SettingsHolder;
import com.brabeza.license.StringDecoder;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

/**
 * The program's controller and main window: the menu, the filter tool bar, the open document's
 * entries that pass the filter, the annotations of the selected entry and a status line.
 */
public class AppContext extends JFrame implements FilterListener, ActionListener
{
	/** the licence type this program asks for */
	private static final int LICENSE_TYPE = 1;

	/**
	 * Set by the constructor; the print preview centres on it.
	 */
	public static Component mainWindow = null;
	static AppContext instance = null;
	public static int loadCount = 0;
	public static int probeLevel = 0;

	/**
	 * Null until a document opens; meanwhile filtered returns an empty list, getSettings gives the
	 * defaults and isConnected is false.
	 */
	private static Document document = null;
	private static final Settings defaults = new Settings();
	/**
	 * Receives each opened document's settings.
	 */
	private static final SettingsListener settingsListener = new ScaleUtil();

	private final FilterToolBar filterBar;
	/**
	 * Holds only the entries passing the filter, in document order, and is rebuilt by refreshView.
	 */
	final DefaultListModel<AnnotatedElement> shown = new DefaultListModel<AnnotatedElement>();
	private final JList<AnnotatedElement> list = new JList<AnnotatedElement>(shown);
	private final AnnotationPanel annotationPanel = new AnnotationPanel();
	final JLabel statusLine = new JLabel(" ");
	private PageSetupDialog pageSetup = null;

	public AppContext()
	{
		super(StringDecoder.getMessage("app.title"));
		// Set first so that static methods such as open, refresh and getSelectedEntry reach this
		// window.
		instance = this;
		mainWindow = this;
		SettingsHolder.frame = this;
		SettingsHolder.mainFrame = this;
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu(StringDecoder.getMessage("menu.file"));
		file.add(item("menu.open"));
		file.add(item("menu.saveAs"));
		file.addSeparator();
		file.add(item("menu.pageSetup"));
		file.add(item("menu.print"));
		file.addSeparator();
		file.add(item("menu.exit"));
		JMenu edit = new JMenu(StringDecoder.getMessage("menu.edit"));
		edit.add(item("menu.preferences"));
		bar.add(file);
		bar.add(edit);
		setJMenuBar(bar);

		filterBar = new FilterToolBar(StringDecoder.getMessage("app.filter"), this);
		filterBar.resetToDefaults();
		// Each selection change shows that entry's annotations; a cleared selection passes null.
		list.addListSelectionListener(e -> annotationPanel.setElement(list.getSelectedValue()));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), annotationPanel);
		split.setResizeWeight(0.6);
		getContentPane().add(filterBar, BorderLayout.NORTH);
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(statusLine, BorderLayout.SOUTH);
		setSize(900, 500);
	}

	/**
	 * The action command is the message key, so actionPerformed tells items apart whatever the
	 * display language.
	 */
	private JMenuItem item(String key)
	{
		JMenuItem item = new JMenuItem(StringDecoder.getMessage(key));
		item.setActionCommand(key);
		item.addActionListener(this);
		return item;
	}

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		if (command.equals("menu.open"))
			SettingsHolder.getInstance().chooseFile();
		else if (command.equals("menu.saveAs"))
			ScaleUtil.chooseSaveFile();
		else if (command.equals("menu.pageSetup"))
		{
			// Made on first use and kept, so later openings reuse the same dialog object.
			if (pageSetup == null)
				pageSetup = new PageSetupDialog();
			pageSetup.show(this);
		}
		else if (command.equals("menu.print"))
			PrintManager.start();
		else if (command.equals("menu.preferences"))
			PreferencesDialog.openDialog(this);
		else if (command.equals("menu.exit"))
			System.exit(0);
	}

	/** The program's start: a document path given as the argument opens at once. */
	public static void main(final String[] args) throws Exception
	{
		// Everything runs on the event thread; invokeAndWait makes main return only after the
		// window is up and any argument document has been opened.
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				ScaleUtil.initialize();
				AppContext window = new AppContext();
				ScaleUtil.applyFonts(window);
				SwingUtilities.updateComponentTreeUI(window);
				window.setLocationRelativeTo(null);
				window.setVisible(true);
				// The licence check runs after the window shows, and its result enables or
				// disables the program through ScaleUtil.
				ScaleUtil.setEnabled(ScaleUtil.checkLicenseStatus(false, LICENSE_TYPE, true));
				if (args.length > 0)
					open(args[0]);
			}
		});
	}

	/** Opens the document at the path; tells the user when it can't be read. */
	public static boolean open(String path)
	{
		try
		{
			// A load failure reaches the catch before the current document is replaced, so the old
			// one stays open.
			open(Document.load(path));
			return true;
		}
		catch (IOException e)
		{
			MessageBox.showError(StringDecoder.getMessage("file.refused") + " " + path + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * Works with no window as well: the document, its settings and shadow data are still taken,
	 * and only the view updates are skipped.
	 */
	public static void open(Document doc)
	{
		document = doc;
		settingsListener.applySettings(doc.getSettings());
		ShadowDataFileManager.getInstance().load(doc.getPath());
		if (instance != null)
		{
			// Each resource not yet among the resource box's items is appended, so a resource
			// shared by several entries is added once; existing items are never removed.
			for (AnnotatedElement e : doc.getEntries())
			{
				boolean known = false;
				for (int i = 0; i < instance.filterBar.getResourceCombo().getItemCount(); i++)
					known |= instance.filterBar.getResourceCombo().getItemAt(i).equals(e.getResource());
				if (!known)
					instance.filterBar.getResourceCombo().addItem(e.getResource());
			}
			// The title shows only the file's name, without its folders.
			instance.setTitle(StringDecoder.getMessage("app.title") + " - " + new File(doc.getPath()).getName());
			instance.refreshView();
		}
		Log.status(StringDecoder.getMessage("status.opened") + " " + doc.getPath());
	}

	/** The entries of the open document that pass every box of the filter tool bar. */
	public static List<AnnotatedElement> filtered(FilterToolBar bar)
	{
		List<AnnotatedElement> result = new ArrayList<AnnotatedElement>();
		if (document == null)
			return result;
		// One string per box, in the order status, type, date, level, resource, matching the
		// fields array in passes.
		List<String> values = bar.getFilterValues();
		for (AnnotatedElement e : document.getEntries())
			if (passes(e, values))
				result.add(e);
		return result;
	}

	/** Whether the entry passes every box's value, as FilterToolBar.getFilterValues() holds them. */
	public static boolean passes(AnnotatedElement e, List<String> values)
	{
		// Index i here is tested against index i of the values, so both orders must agree; the
		// first box that fails rejects the entry.
		Object[] fields = { e.getStatus(), e.getType(), e.getDate(), e.getLevel(), e.getResource() };
		for (int i = 0; i < fields.length; i++)
			if (!DateRange.accepts(values.get(i), fields[i]))
				return false;
		return true;
	}

	public void notifyChanged(boolean b, FilterToolBar bar)
	{
		refreshView();
	}

	/** Lists the entries that pass the filter again. */
	public void refreshView()
	{
		// The selection is kept when that entry still passes; otherwise nothing is selected and
		// the annotation panel gets null.
		AnnotatedElement selected = list.getSelectedValue();
		shown.clear();
		for (AnnotatedElement e : filtered(filterBar))
			shown.addElement(e);
		list.setSelectedValue(selected, true);
		annotationPanel.setElement(list.getSelectedValue());
	}

	void showStatus(String text)
	{
		statusLine.setText(text);
	}

	public static AnnotatedElement getSelectedEntry()
	{
		// Null when no window exists or nothing is selected.
		return instance == null ? null : instance.list.getSelectedValue();
	}

	public static Settings getSettings()
	{
		return document == null ? defaults : document.getSettings();
	}

	public static boolean isConnected()
	{
		return document != null;
	}

	/** Hands a filter change of the user's session on. */
	public static void fire(FilterEvent event)
	{
		Log.info(String.valueOf(event));
	}

	/** The program's folder, with a trailing separator: the system property spv.dir, else the folder app. */
	public static String getAppDir()
	{
		// With spv.dir unset this is the folder app under the working directory, made absolute and
		// ending in the separator.
		return new File(System.getProperty("spv.dir", "app")).getAbsolutePath() + File.separator;
	}

	public static String getLookAndFeel()
	{
		return UIManager.getSystemLookAndFeelClassName();
	}

	public static Document getDocument()
	{
		return document;
	}

	public static void prepareSave()
	{
		Log.status(StringDecoder.getMessage("status.saving"));
	}

	public static void refresh(boolean all)
	{
		// Does nothing before the window exists; passing true also repaints the whole window after
		// the list refresh.
		if (instance != null)
		{
			instance.refreshView();
			if (all)
				instance.repaint();
		}
	}
}
