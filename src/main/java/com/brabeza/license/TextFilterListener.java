package com.brabeza.license;

/**
 * The listener of a text box: its any item sets the any-value range, another item the item's text.
 */
abstract class TextFilterListener extends ComboFilterListener
{
	private final FilterField field;

	TextFilterListener(FilterToolBar bar, String anyValue, FilterField field)
	{
		super(bar, anyValue);
		this.field = field;
	}

	boolean apply(String item)
	{
		FilterToolBar.accessUpdateFilterValue(bar, field,
				item.equals(anyValue) ? null : FilterToolBar.accessParseFilter(bar, item));
		return true;
	}
}
