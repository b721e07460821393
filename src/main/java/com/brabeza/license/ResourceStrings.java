package com.brabeza.license;

/**
 * The messages and text helpers of StringDecoder under the name the dialogs use.
 */
public class ResourceStrings extends StringDecoder
{
}
