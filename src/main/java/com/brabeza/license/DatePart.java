package com.brabeza.license;

/**
 * What DateInputDialog asks: a date or a number.
 */
public enum DatePart
{
	DATE,
	NUMBER
}
