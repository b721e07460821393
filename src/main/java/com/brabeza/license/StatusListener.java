package com.brabeza.license;

/**
 * Filters the entries by the status box's item.
 */
class StatusListener extends TextFilterListener
{
	StatusListener(FilterToolBar bar, String anyValue)
	{
		super(bar, anyValue, FilterField.STATUS);
	}
}
