package com.brabeza.license;

/**
 * Told by PreferenceStore when a setting changes.
 */
public interface PreferenceListener
{
	void preferenceChanged(String key, String value, String lastVal);
}
