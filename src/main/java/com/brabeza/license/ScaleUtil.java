package com.brabeza.license;

/**
 * The display and path helpers of com.brabeza.spv.ScaleUtil under the name this package uses.
 */
public class ScaleUtil extends com.brabeza.spv.ScaleUtil
{
}
