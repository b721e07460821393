package com.brabeza.license;

/**
 * Filters the entries by the resource box's item.
 */
class ResourceListener extends TextFilterListener
{
	ResourceListener(FilterToolBar bar, String anyValue)
	{
		super(bar, anyValue, FilterField.RESOURCE);
	}
}
