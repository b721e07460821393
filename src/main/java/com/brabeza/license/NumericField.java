/*
 * A one-line text field that only ever holds a whole number between min and max. A document filter
 * turns every insert and removal into one replace step. That step builds the text the edit would
 * produce, refuses it unless it is one to nine digits, and otherwise writes back the number
 * clamped to the range.
 */
package com.brabeza.license;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * A text field holding a whole number kept within min..max: other text is refused,
 * a number out of range becomes the nearest bound.
 */
public class NumericField extends JTextField
{
	public NumericField(String value, final int min, final int max, int columns)
	{
		super(columns);
		((AbstractDocument)getDocument()).setDocumentFilter(new DocumentFilter()
		{
			public void insertString(FilterBypass bypass, int offset, String text, AttributeSet attributes) throws BadLocationException
			{
				replace(bypass, offset, 0, text, attributes);
			}

			public void remove(FilterBypass bypass, int offset, int length) throws BadLocationException
			{
				replace(bypass, offset, length, "", null);
			}

			public void replace(FilterBypass bypass, int offset, int length, String text, AttributeSet attributes) throws BadLocationException
			{
				Document document = bypass.getDocument();
				StringBuilder result = new StringBuilder(document.getText(0, document.getLength()));
				result.replace(offset, offset + length, text == null ? "" : text);
				// Empty text is refused, so the last digit can't be deleted; nine digits at most
				// keeps parseInt within int.
				if (!result.toString().matches("[0-9]{1,9}")) return;
				// With min 1 and max 100, typing 5 after 50 gives 505, stored as 100; 007 is
				// written back as 7.
				int number = Math.max(min, Math.min(max, Integer.parseInt(result.toString())));
				bypass.replace(0, document.getLength(), Integer.toString(number), attributes);
			}
		});
		// The initial value goes through the filter too, so it is clamped, and text other than
		// digits leaves the field empty.
		setText(value);
		setMaximumSize(getPreferredSize());
	}
}
