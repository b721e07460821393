package com.brabeza.license;

/**
 * Told when the filter tool bar's values change (the main window filters its entries again).
 */
public interface FilterListener
{
	void notifyChanged(boolean b, FilterToolBar bar);
}
