package com.brabeza.license;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.File;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.List;

import com.brabeza.AnnotatedElement;
import com.brabeza.spv.AppContext;

/**
 * Lays the open document's entries on pages of the page setup's size, orientation and margins,
 * one line an entry; the same pages are shown by the print preview and handed to the printer.
 */
public class PrintManager implements Pageable, Printable {
	static final int LINE_HEIGHT = 12;
	private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
	// share of the imageable width for each column: id, name, status, type, date, level, resource
	private static final double[] COLUMNS = {0.08, 0.26, 0.12, 0.12, 0.18, 0.10, 0.14};

	private final PageFormat format;
	private final List<AnnotatedElement> entries;
	private final String title;
	private final boolean header;
	private final boolean footer;
	private final int rowsPerPage;
	private final int pageCount;

	/**
	 * Lays the pages with the stored page setup.
	 */
	PrintManager() {
		PageSetupDialog setup = new PageSetupDialog();
		format = pageFormat(setup);
		entries = AppContext.getDocument().getEntries();
		title = new File(AppContext.getDocument().getPath()).getName();
		header = setup.isHeaderOption();
		footer = setup.isFooterOption();
		int lines = (int)(format.getImageableHeight() / LINE_HEIGHT) - 1 - (header ? 2 : 0) - (footer ? 2 : 0);
		rowsPerPage = Math.max(1, lines);
		pageCount = Math.max(1, (entries.size() + rowsPerPage - 1) / rowsPerPage);
	}

	/**
	 * Shows the open document in the print preview, whose Print button prints it.
	 */
	public static void start() {
		if (AppContext.getDocument() == null) {
			MessageBox.showWarning(StringDecoder.getMessage("print.noDocument"));
			return;
		}
		if (SettingsHolder.previewFrame == null) {
			SettingsHolder.previewFrame = new PreviewFrame();
		}
		SettingsHolder.previewFrame.setPage(0);
		SettingsHolder.previewFrame.rebuild();
		SettingsHolder.previewFrame.relayout();
		SettingsHolder.previewFrame.setVisible(true);
	}

	/**
	 * The page format of the page setup. Its page width and height are in points, already swapped
	 * for landscape; its right and bottom margins are stored as the imageable width and height.
	 */
	static PageFormat pageFormat(PageSetupDialog setup) {
		double width = setup.getPageWidth();
		double height = setup.getPageHeight();
		double left = setup.getLeftMargin();
		double top = setup.getTopMargin();
		double imageableWidth = setup.getRightMargin();
		double imageableHeight = setup.getBottomMargin();
		PageFormat pf = new PageFormat();
		Paper paper = new Paper();
		if (width > height) {
			// the paper stays upright and the page is turned on it
			paper.setSize(height, width);
			paper.setImageableArea(top, width - left - imageableWidth, imageableHeight, imageableWidth);
			pf.setOrientation(PageFormat.LANDSCAPE);
		} else {
			paper.setSize(width, height);
			paper.setImageableArea(left, top, imageableWidth, imageableHeight);
		}
		pf.setPaper(paper);
		return pf;
	}

	public int getNumberOfPages() {
		return pageCount;
	}

	public PageFormat getPageFormat(int page) {
		return format;
	}

	public Printable getPrintable(int page) {
		return this;
	}

	public int print(Graphics graphics, PageFormat pf, int page) {
		if (page < 0 || page >= pageCount) {
			return NO_SUCH_PAGE;
		}
		Graphics2D g = (Graphics2D)graphics;
		g.setColor(Color.BLACK);
		int x = (int)pf.getImageableX();
		int y = (int)pf.getImageableY();
		int width = (int)pf.getImageableWidth();
		if (header) {
			g.setFont(FONT.deriveFont(Font.BOLD));
			drawCell(g, title, x, y, width);
			y += 2 * LINE_HEIGHT;
		}
		String[] titles = {
			StringDecoder.getMessage("print.id"),
			StringDecoder.getMessage("print.name"),
			StringDecoder.getMessage("print.status"),
			StringDecoder.getMessage("print.type"),
			StringDecoder.getMessage("print.date"),
			StringDecoder.getMessage("print.level"),
			StringDecoder.getMessage("print.resource")
		};
		g.setFont(FONT.deriveFont(Font.BOLD));
		drawRow(g, titles, x, y, width);
		y += LINE_HEIGHT;
		g.setFont(FONT);
		DateFormat dateFormat = DateFormats.getDateFormat();
		int end = Math.min(entries.size(), (page + 1) * rowsPerPage);
		for (int i = page * rowsPerPage; i < end; i++) {
			AnnotatedElement entry = entries.get(i);
			String[] cells = {
				String.valueOf(entry.getUniqueID()),
				entry.getName(),
				entry.getStatus(),
				entry.getType(),
				dateFormat.format(entry.getDate()),
				entry.getLevel(),
				entry.getResource()
			};
			drawRow(g, cells, x, y, width);
			y += LINE_HEIGHT;
		}
		if (footer) {
			String text = MessageFormat.format(StringDecoder.getMessage("print.pageOf"), page + 1, pageCount);
			drawCell(g, text, x, (int)(pf.getImageableY() + pf.getImageableHeight()) - LINE_HEIGHT, width);
		}
		return PAGE_EXISTS;
	}

	private static void drawRow(Graphics2D g, String[] cells, int x, int y, int width) {
		double left = x;
		for (int i = 0; i < cells.length; i++) {
			int cellWidth = (int)(COLUMNS[i] * width);
			drawCell(g, cells[i], (int)left, y, cellWidth - 4);
			left += COLUMNS[i] * width;
		}
	}

	// draws the text on one line, cut at the cell's width
	private static void drawCell(Graphics2D g, String text, int x, int y, int width) {
		Graphics cell = g.create(x, y, Math.max(1, width), LINE_HEIGHT);
		cell.drawString(text, 0, cell.getFontMetrics().getAscent());
		cell.dispose();
	}
}
