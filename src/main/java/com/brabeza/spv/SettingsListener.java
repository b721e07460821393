package com.brabeza.spv;

import com.brabeza.Settings;

/**
 * Handed the settings of each document that opens.
 */
public interface SettingsListener
{
	void applySettings(Settings settings);
}
