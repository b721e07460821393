package com.brabeza.spv;

import com.brabeza.license.StringDecoder;

/**
 * The filter of the program's documents.
 */
public class SaveFileFilter extends ExtensionFilter
{
	public SaveFileFilter()
	{
		super(Document.EXTENSION, StringDecoder.getMessage("file.documents"));
	}
}
