/*
 * Opens a URL through the desktop browse action when the platform supports it, otherwise by
 * running xdg-open, where a non-zero exit code counts as failure.
 */
package com.brabeza.spv;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Opens a URL in the system's browser.
 */
public class BrowserLauncher
{
	public static void openURL(String url) throws IOException
	{
		try
		{
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
				Desktop.getDesktop().browse(new URI(url));
			else if (new ProcessBuilder("xdg-open", url).start().waitFor() != 0)
				throw new IOException("xdg-open could not open " + url);
		}
		catch (URISyntaxException | UnsupportedOperationException | InterruptedException e)
		{
			// Bad URI syntax, an unsupported action and interruption while waiting all reach the
			// caller as IOException.
			throw new IOException(e.getMessage(), e);
		}
	}
}
