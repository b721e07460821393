/*
 * Stand-in for the outside Mac adapter library (not served by any package registry):
 * only the call the program makes, opening a URL with the Mac's "open" command.
 */
package net.roydesign.mac;

import java.io.IOException;

public class MRJAdapter
{
	public static void openURL(String url) throws IOException
	{
		try
		{
			int exit = new ProcessBuilder("open", url).start().waitFor();
			if (exit != 0)
				throw new IOException("open " + url + " ended with " + exit);
		}
		catch (InterruptedException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}
}
