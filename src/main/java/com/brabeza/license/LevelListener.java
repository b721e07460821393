package com.brabeza.license;

/**
 * Filters the entries by the level box's item.
 */
class LevelListener extends TextFilterListener
{
	LevelListener(FilterToolBar bar, String anyValue)
	{
		super(bar, anyValue, FilterField.LEVEL);
	}
}
