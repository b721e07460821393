package com.brabeza.license;

/**
 * The settings store PreferenceStore under the name the dialogs use.
 */
public class PrefStore extends PreferenceStore
{
	/**
	 * When not zero, the dialogs take their alternative paths; always zero.
	 */
	public static int depth;
}
