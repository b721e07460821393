/*
 * Asks the user for a period in a modal OK/Cancel dialog and keeps the answer in static fields
 * that callers read afterwards. Call setup first, then check that getStatus is 1 before using
 * getStart and getEnd.
 */
package com.brabeza.license;

import java.awt.Component;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks a period: a start and an end date in the current date format.
 */
public class PeriodSelector
{
	private static int status = 2;
	private static Date start = null;
	private static Date end = null;

	/** Asks the dates (modal); the status is 1 when the user gave both, else 2 */
	public static void setup(Component parent)
	{
		SimpleDateFormat format = DateFormats.getDateFormat();
		// The labels show the pattern in capitals, e.g. dd/MM/yyyy shown as DD/MM/YYYY.
		String pattern = format.toPattern().toUpperCase();
		JTextField startField = new JTextField(10);
		JTextField endField = new JTextField(10);
		JPanel panel = new JPanel(new GridLayout(2, 2, 5, 5));
		panel.add(new JLabel(MessageFormat.format(StringDecoder.getMessage("filter.period.start"), pattern)));
		panel.add(startField);
		panel.add(new JLabel(MessageFormat.format(StringDecoder.getMessage("filter.period.end"), pattern)));
		panel.add(endField);
		// Reset before asking, so Cancel or closing the dialog reports 2.
		status = 2;
		if (JOptionPane.showConfirmDialog(parent, panel, StringDecoder.getMessage("filter.period.title"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return;
		try
		{
			// Unparsed dates keep their previous values; if only the end fails, start already
			// holds the new date while status stays 2.
			start = format.parse(startField.getText());
			end = format.parse(endField.getText());
			status = 1;
		}
		catch (ParseException e)
		{
			MessageBox.showWarning(StringDecoder.getMessage("filter.period.invalid"));
		}
	}

	public static int getStatus()
	{
		return status;
	}

	public static Date getStart()
	{
		return start;
	}

	public static Date getEnd()
	{
		return end;
	}
}
