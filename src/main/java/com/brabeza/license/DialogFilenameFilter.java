package com.brabeza.license;

import java.io.File;
import java.io.FilenameFilter;

import com.brabeza.spv.Document;

/**
 * The open dialog's filter: the program's documents, or .jar packages of them.
 */
class DialogFilenameFilter implements FilenameFilter
{
	final FileOpenTask task;

	DialogFilenameFilter(FileOpenTask task)
	{
		this.task = task;
	}

	public boolean accept(File dir, String name)
	{
		return name.toLowerCase().endsWith(SettingsHolder.usesJarFiles() ? ".jar" : Document.EXTENSION);
	}
}
