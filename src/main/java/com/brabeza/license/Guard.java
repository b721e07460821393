package com.brabeza.license;

/**
 * While blocked, FilterToolBar.setFilterState leaves the tool bar as it is.
 */
class Guard
{
	static boolean blocked = false;

	static boolean isBlocked()
	{
		return blocked;
	}
}
