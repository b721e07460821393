package com.brabeza.license;

import com.brabeza.spv.ExtensionFilter;

/**
 * The open dialog's filter of .jar packages of documents.
 */
class JarFileFilter extends ExtensionFilter
{
	JarFileFilter()
	{
		super(".jar", StringDecoder.getMessage("file.packages"));
	}
}
