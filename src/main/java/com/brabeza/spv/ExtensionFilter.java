/*
 * A Swing file chooser filter that accepts every directory and every file whose name ends with the
 * given extension.
 */
package com.brabeza.spv;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter showing folders and the files with one extension.
 */
public class ExtensionFilter extends FileFilter
{
	private final String extension;
	private final String description;

	public ExtensionFilter(String extension, String description)
	{
		this.extension = extension;
		this.description = description;
	}

	public boolean hasExtension(String path)
	{
		// Only the path is lower-cased, so the extension must be given in lower case to match.
		return path.toLowerCase().endsWith(extension);
	}

	public String getExtension()
	{
		return extension;
	}

	public boolean accept(File f)
	{
		return f.isDirectory() || hasExtension(f.getName());
	}

	public String getDescription()
	{
		return description;
	}
}
