package com.brabeza.license;

import java.awt.FileDialog;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Shows a dialog for choosing a file to open.
 */
class FileOpenTask implements Runnable
{
	final SettingsHolder owner;
	private static final String[] strings = { xd( ":VN}\u0006!O_\u007FM".toCharArray() ), xd( "3IGwM'\u0008Gr[!".toCharArray() ) };

	FileOpenTask( SettingsHolder owner )
	{
		this.owner = owner;
	}

	public void run()
	{
		boolean f = StringDecoder.flag;
		if( ScaleUtil.isSystemLookAndFeel() )
		{
			FileDialog fd = new FileDialog( SettingsHolder.frame );
			fd.setFilenameFilter(new DialogFilenameFilter(this));
			fd.setTitle( StringDecoder.getMessage( strings[0] ) );
			String path = PreferenceStore.get( strings[1] );
			if( path != null && path.length() > 0 )
				fd.setDirectory( path );
			fd.setVisible(true);

			if( null != fd.getFile() )
			{
				SettingsHolder.setSelectedFile( fd.getDirectory() + fd.getFile() );
				SettingsHolder.setSelectedFile( owner.resolveFile( SettingsHolder.getSelectedFile() ) );
				if( SettingsHolder.getSelectedFile() == null )
				{
					SettingsHolder.getTimer().schedule( new DelayedTask( owner ), 100 );
					if( f )
						owner.applySelection();
				}
				else
					owner.applySelection();
			}
			if( !f )
				return;
		}

		JFileChooser fc = new JFileChooser();
		fc.setFileFilter( SettingsHolder.usesJarFiles() ? new JarFileFilter() : new StandardFileFilter() );
		fc.setDialogTitle( StringDecoder.getMessage( strings[0] ) );
		String path = PreferenceStore.get( strings[1] );
		if( path != null && path.length() > 0 )
			fc.setCurrentDirectory(new File(path));
		fc.addActionListener( new ChooserActionListener(this));
		fc.showOpenDialog( SettingsHolder.frame );
	}

	// decoding of the obfuscated string constants
	private static final String xd( char[] str )
	{
		for( int i0 = 0; i0 < str.length; ++i0 ) {
			int xorChar;
			switch (i0 % 5) {
				case 0:
					xorChar = 85;
					break;
				case 1:
					xorChar = 38;
					break;
				case 2:
					xorChar = 43;
					break;
				case 3:
					xorChar = 19;
					break;
				default:
					xorChar = 40;
					break;
			}
			str[i0] = (char) (str[i0] ^ xorChar);
		}
		return new String(str).intern();
	}
}
