package com.brabeza.license;

/**
 * Filters the entries by the type box's item.
 */
class TypeListener extends TextFilterListener
{
	TypeListener(FilterToolBar bar, String anyValue)
	{
		super(bar, anyValue, FilterField.TYPE);
	}
}
