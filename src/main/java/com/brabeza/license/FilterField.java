package com.brabeza.license;

/**
 * The filter tool bar's boxes, in the order of FilterToolBar.getFilterValues().
 */
public enum FilterField
{
	STATUS,
	TYPE,
	DATE,
	LEVEL,
	RESOURCE
}
