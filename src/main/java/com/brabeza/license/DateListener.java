package com.brabeza.license;

/**
 * Filters the entries by the date box's item (FilterToolBar.applyDateSelection); a picked date
 * the user cancelled keeps the previous choice.
 */
class DateListener extends ComboFilterListener
{
	DateListener(FilterToolBar bar, String anyValue)
	{
		super(bar, anyValue);
	}

	boolean apply(String item)
	{
		bar.applyDateSelection("", null);
		return !item.equals(FilterToolBar.datePicked) || DateInputDialog.getResult() == 1;
	}
}
