package com.brabeza.spv;

import com.brabeza.license.MessageBox;
import com.brabeza.license.StringDecoder;

/**
 * Tells the user what is wrong with the licence; the program then goes on unlicensed.
 */
public class LicensePolicy
{
	public static boolean handleError(int type)
	{
		MessageBox.showWarning(StringDecoder.getMessage("license.error." + type));
		return false;
	}
}
