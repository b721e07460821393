package com.brabeza;

/**
 * The operator of a filter value: any value passes, a date within or not within a range passes,
 * or a text equal to the value passes.
 */
public enum FilterOps
{
	IS_ANY_VALUE,
	IS_WITHIN,
	IS_NOT_WITHIN,
	IS_EQUAL
}
