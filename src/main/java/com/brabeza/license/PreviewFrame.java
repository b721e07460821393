package com.brabeza.license;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import com.brabeza.spv.AppContext;

/**
 * The print preview: shows the pages of a PrintManager one at a time, and prints them.
 */
public class PreviewFrame extends JFrame implements ActionListener {
	private static final int GAP = 10;

	PrintManager pages = null;
	private int page = 0;

	private final JButton previousButton = new JButton(StringDecoder.getMessage("print.previous"));
	private final JButton nextButton = new JButton(StringDecoder.getMessage("print.next"));
	private final JButton printButton = new JButton(StringDecoder.getMessage("print.print"));
	private final JLabel pageLabel = new JLabel();

	// draws the current page scaled to fit, on white paper
	private final JPanel view = new JPanel() {
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			PageFormat pf = pages.getPageFormat(page);
			double scale = Math.min((getWidth() - 2 * GAP) / pf.getWidth(), (getHeight() - 2 * GAP) / pf.getHeight());
			Graphics2D g2 = (Graphics2D)g.create();
			g2.translate((getWidth() - pf.getWidth() * scale) / 2, GAP);
			g2.scale(scale, scale);
			g2.setColor(Color.WHITE);
			g2.fillRect(0, 0, (int)pf.getWidth(), (int)pf.getHeight());
			g2.setColor(Color.GRAY);
			g2.drawRect(0, 0, (int)pf.getWidth(), (int)pf.getHeight());
			pages.print(g2, pf, page);
			g2.dispose();
		}
	};

	public PreviewFrame() {
		super(StringDecoder.getMessage("print.preview"));
		setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		JPanel buttons = new JPanel();
		buttons.add(previousButton);
		buttons.add(pageLabel);
		buttons.add(nextButton);
		buttons.add(printButton);
		previousButton.addActionListener(this);
		nextButton.addActionListener(this);
		printButton.addActionListener(this);
		view.setBackground(Color.LIGHT_GRAY);
		getContentPane().add(buttons, BorderLayout.NORTH);
		getContentPane().add(view, BorderLayout.CENTER);
		setSize((int)(500 * ScaleUtil.getScale()), (int)(650 * ScaleUtil.getScale()));
		setLocationRelativeTo(AppContext.mainWindow);
	}

	/**
	 * Selects the page to show (from 0); relayout() shows it.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Reads the page setup again and lays the document's pages anew.
	 */
	public void rebuild() {
		pages = new PrintManager();
	}

	/**
	 * Shows the selected page, kept within the pages there are.
	 */
	public void relayout() {
		page = Math.max(0, Math.min(page, pages.getNumberOfPages() - 1));
		pageLabel.setText(MessageFormat.format(StringDecoder.getMessage("print.pageOf"), page + 1, pages.getNumberOfPages()));
		previousButton.setEnabled(page > 0);
		nextButton.setEnabled(page < pages.getNumberOfPages() - 1);
		validate();
		repaint();
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == printButton) {
			print();
			return;
		}
		setPage(e.getSource() == nextButton ? page + 1 : page - 1);
		relayout();
	}

	// hands the same pages to the printer: the print dialog (which reports a missing printer) then printing
	private void print() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPageable(pages);
		try {
			if (job.printDialog()) {
				job.print();
			}
		} catch (PrinterException e) {
			MessageBox.showError(MessageFormat.format(StringDecoder.getMessage("print.failed"), e.getMessage()));
		}
	}
}
