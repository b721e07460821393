package com.brabeza.license;

import com.brabeza.spv.ScaleUtil;

/**
 * The display and path helpers of ScaleUtil under the name the dialogs use.
 */
public class AppUtils extends ScaleUtil
{
}
