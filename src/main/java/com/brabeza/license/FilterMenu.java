package com.brabeza.license;

/**
 * The menu helper of a filter tool bar.
 */
class FilterMenu
{
	private final FilterToolBar bar;

	FilterMenu(FilterToolBar bar)
	{
		this.bar = bar;
	}
}
