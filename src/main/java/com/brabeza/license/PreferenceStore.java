package com.brabeza.license;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Holds and manages persistent settings.
 */
public class PreferenceStore
{
	private static final String[] strings = {
			xd(toXorChars("F\u0007=H\u0009A\u0009$]FA\u0012")), xd(toXorChars("A\u0009<CSG\u0014gHIF")), xd(toXorChars("4")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0014")), xd(toXorChars("Q\u0005(AB\u000C\u0011 IB")),
			xd(toXorChars("A\u0009<CSG\u0014gLE@\u0014,[NC\u0012,I")), xd(toXorChars("U\u000F-H")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0010")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u001F")), xd(toXorChars("\u0011Pg\u001D")),
			xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0016\u0012")), xd(toXorChars("\u0015_{\u0003\u0017")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0016\u0010")), xd(toXorChars("A\u0009<CSG\u0014g^S[\n,")), xd(toXorChars("5")),
			xd(toXorChars("O\u0007;JNLH;D@J\u0012")), xd(toXorChars("5")), xd(toXorChars("Q\u0005(AB\u000C\u0012(AK")), xd(toXorChars("F\u0007=H\u0009Q\u00039LUC\u0012&_")), xd(toXorChars("A\u0009<CSG\u0014g@HF\u0003")),
			xd(toXorChars("\u0013Vy")), xd(toXorChars("A\u0009<CSG\u0014gNFR\u000F=LKK\u001C,I")), xd(toXorChars("F\u0007=H\u0009D\u0009;@FV")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0015\u0011")), xd(toXorChars("Q\u0005(AB\u000C\u00120]B")),
			xd(toXorChars("R\u0014 CS\u000C\u0015&XUA\u0003")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0015\u0014")), xd(toXorChars("5")), xd(toXorChars("R\u0007.H\u0009M\u0014 HIV\u0007=DHL")), xd(toXorChars("F\u000F:]KC\u001FgKKC\u0001")),
			xd(toXorChars("F\u000F:]KC\u001FgAHA\r,I")), xd(toXorChars("O\u0007;JNLH+BSV\u0009$")), xd(toXorChars("R\u0014 CS\u000C\u000E,LCG\u0014")), xd(toXorChars("5")), xd(toXorChars("\u0015Ty\u0003\u0017")),
			xd(toXorChars("4")), xd(toXorChars("A\u0009<CSG\u0014gNHW\u0008=")), xd(toXorChars("R\u0007.H\u0009U\u000F-YO")), xd(toXorChars("\u0014W{\u0003\u0017")), xd(toXorChars("\u0017Ry\u0003\u0017")),
			xd(toXorChars("R\u0007.H\u0009Q\u000F3H")), xd(toXorChars("Q\u0005(AB\u000C\u0005<^SM\u000B")), xd(toXorChars("\u0011Pg\u001D")), xd(toXorChars("F\u000F:]KC\u001FgNOM\u000F*H")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0013\u0016")),
			xd(toXorChars("R\u0007.H\u0009J\u0003 JOV")), xd(toXorChars("R\u0014 CS\u000C\u0000&BSG\u0014")), xd(toXorChars("A\u0009<CSG\u0014g^SC\u0014=")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0013\u001A")), xd(toXorChars("R\u0007.HT")),
			xd(toXorChars("F\u0007=H\u0009G\u0008(OKG\u0002")), xd(toXorChars("O\u0007;JNLH%HAV")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0012\u0010")), xd(toXorChars("O\u0007;JNLH=BW")), xd(toXorChars("*")),
			xd(toXorChars("Q\u0012&_B\u000C\u0013'FIM\u0011'fB[")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0012\u0014")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0012\u0015")), xd(toXorChars("N\u0007+HK\u000C\u0012(J")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0012\u001B")),
			xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0011\u0012")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0011\u0013")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0011\u0010")), xd(toXorChars("D\u0009%IBPH%LTV")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0011\u0016")),
			xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0011\u0017")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0011\u0014")), xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0011\u0015")), xd(toXorChars("N\u0007+HK\u000C\u0012,US")), xd(toXorChars("N\u0007+HK\u000C\u000E CS")),
			xd(toXorChars("P\u0003:HUT\u0003-\u0003\u0010\u0012")), xd(toXorChars("Q\u0012&_B\u000C\u0005(CIM\u0012\u001ALQG")), xd(toXorChars("+")), xd(toXorChars("W\u0015,_\u0009L\u0007$H")), xd(toXorChars("W\u0015,_")),
			xd(toXorChars("\u0018F")), xd(toXorChars("Q\u0012&_B\u000C\u0003;_HP")), xd(toXorChars("Q\u0016?\u0003WP\u00099HUV\u000F,^")), xd(toXorChars("\u000C\u00159[")), xd(toXorChars("W\u0015,_\u0009J\u0009$H"))
	};

	private static Properties props = null;
	private static boolean warned = false;

	private static String fileBase = PreferenceStore.xd(toXorChars("F\u0003/LRN\u0012"));
	private static String fileSuffix = PreferenceStore.xd(toXorChars("\u000C\u0016;BWG\u0014=DBQ"));

	/**
	 * The separator placed between the parts of the settings file path.
	 */
	public static final String fileSeparator = System.getProperty(PreferenceStore.xd(toXorChars("D\u000F%H\u0009Q\u00039LUC\u0012&_")));

	public static final String[] keys = {
			strings[70],
			strings[61],
			strings[65],
			strings[60],
	};

	/**
	 * Localized default value for one of the settings.
	 */
	public static final String firstDefaultMessage = StringDecoder.getMessage(xd(toXorChars("R\u0014,KT\u000C\u0005!BNA\u0003gCHL\u0003")));

	/**
	 * Localized default value for one of the settings.
	 */
	public static final String secondDefaultMessage = StringDecoder.getMessage(xd(toXorChars("R\u0014,KT\u000C\u0015=TKGH'XJ@\u0003;^")));

	/**
	 * Localized default value for one of the settings.
	 */
	public static final String thirdDefaultMessage = StringDecoder.getMessage(xd(toXorChars("R\u0007.HTG\u0012<]\u0009Q\u0009<_DGH'LJG")));

	public static final String defaultZero = Integer.toString(0);

	private static final Vector listeners = new Vector();
	private static final Map listenersByKey = new HashMap();

	/**
	 * When not zero, listener notification stops after the first listener of each list.
	 */
	public static int flag;

	/**
	 * Adds a change listener to the persistent settings.
	 *
	 * @param key      the setting to monitor, or null to monitor any key
	 * @param listener the PreferenceListener to notify
	 */
	static public void addListener(String key, PreferenceListener listener)
	{
		listenersFor(key, true).add(listener);
	}

	private static Vector listenersFor(String key, boolean create)
	{
		Vector list = null;
		if (key == null)
		{
			list = listeners;
		}
		else
		{
			list = (Vector)listenersByKey.get(key);
			if (list == null && create)
			{
				list = new Vector();
				listenersByKey.put(key, list);
			}
		}
		return list;
	}

	/**
	 * Notifies the general listeners and the listeners of the given key
	 * about a new value and the value it replaced.
	 */
	private static void notifyListeners(String key, String value, String lastVal)
	{
		int f = flag;
		Iterator i = listeners.iterator();
		while (i.hasNext())
		{
			PreferenceListener l = (PreferenceListener)i.next();
			l.preferenceChanged(key, value, lastVal);
			if (f != 0) break;
		}

		Vector list = listenersFor(key, false);
		if (list != null)
		{
			i = list.iterator();
			while (i.hasNext())
			{
				PreferenceListener l = (PreferenceListener)i.next();
				l.preferenceChanged(key, value, lastVal);
				if (f != 0) break;
			}
		}
	}

	/**
	 * Retrieves the contents of the setting named by the key.
	 *
	 * @param key the setting to retrieve
	 */
	static public String get(String key)
	{
		String value;
		try
		{
			value = getValue(key);
		}
		catch (Exception e)
		{
			MessageBox.showError(StringDecoder.getMessage(strings[76]) + strings[75] + key);
			value = "";
		}
		return value;
	}

	/**
	 * Assigns a new value to the setting named by the key.
	 * Must be one of the known keys.
	 *
	 * @param key   the setting to assign
	 * @param value the new setting's value
	 */
	static public void set(String key, String value)
	{
		try
		{
			setValue(key, value);
		}
		catch (IOException e2)
		{
			if (!warned)
			{
				MessageBox.showWarning(StringDecoder.getMessage(strings[71]));
				warned = true;
			}
		}
		catch (Exception e)
		{
			MessageBox.showError(StringDecoder.getMessage(strings[76]) + strings[75] + key);
		}
	}

	private static String getValue(String key) throws Exception
	{
		if (!isKnownKey(key))
		{
			StringBuffer sb = new StringBuffer(StringDecoder.getMessage(strings[55]));
			sb.append(key);
			throw new Exception(sb.toString());
		}

		if (props == null)
		{
			props = new Properties();

			try
			{
				loadFile();
			}
			catch (IOException e)
			{
			}
		}

		if (!props.containsKey(key))
		{
			resetKey(key);
		}
		return props.getProperty(key);
	}

	private static void setValue(String key, String value) throws Exception
	{
		if (!isKnownKey(key))
		{
			throw new Exception(StringDecoder.getMessage(strings[55]));
		}

		String lastVal = getValue(key);
		props.setProperty(key, value);
		saveFile();

		notifyListeners(key, value, lastVal);
	}

	private static boolean isKnownKey(String key)
	{
		return (key.equals(strings[68]) ||
				key.equals(strings[69]) ||
				key.equals(strings[58]) ||
				key.equals(strings[40]) ||
				key.equals(strings[32]) ||
				key.equals(strings[22]) ||
				key.equals(strings[26]) ||
				key.equals(strings[63]) ||
				key.equals(strings[66]) ||
				key.equals(strings[67]) ||
				key.equals(strings[64]) ||
				key.equals(strings[56]) ||
				key.equals(strings[44]) ||
				key.equals(strings[5]) ||
				key.equals(strings[19]) ||
				key.equals(strings[29]) ||
				key.equals(strings[50]) ||
				key.equals(strings[13]) ||
				key.equals(strings[30]) ||
				key.equals(strings[48]) ||
				key.equals(strings[25]) ||
				key.equals(strings[43]) ||
				key.equals(strings[70]) ||
				key.equals(strings[61]) ||
				key.equals(strings[65]) ||
				key.equals(strings[60]) ||
				key.equals(strings[52]) ||
				key.equals(strings[37]) ||
				key.equals(strings[7]) ||
				key.equals(strings[10]) ||
				key.equals(strings[45]) ||
				key.equals(strings[51]) ||
				key.equals(strings[0]) ||
				key.equals(strings[36]) ||
				key.equals(strings[28]) ||
				key.equals(strings[47]) ||
				key.equals(strings[4]) ||
				key.equals(strings[1]) ||
				key.equals(strings[17]) ||
				key.equals(strings[53]) ||
				key.equals(strings[15]) ||
				key.equals(strings[31]) ||
				key.equals(strings[41]) ||
				key.equals(strings[24]) ||
				key.equals(strings[18]) ||
				key.equals(strings[23]) ||
				key.equals(strings[8]) ||
				key.equals(strings[59]) ||
				key.equals(strings[3]) ||
				key.equals(strings[57]) ||
				key.equals(strings[62]) ||
				key.equals(strings[12]) ||
				key.equals(strings[21]) ||
				key.equals(strings[46]));
	}

	static public String defaultFor(String key)
	{
		String value;

		if (key.equals(strings[32])
				|| key.equals(strings[44])
		)
			value = "true";
		else if (key.equals(strings[8]))
			value = strings[14];
		else if (key.equals(strings[12]))
			value = "";
		else if (key.equals(strings[40]))
			value = defaultZero;
		else if (key.equals(strings[26]))
			value = "";
		else if (key.equals(strings[22]))
			value = DateFormats.getDefaultFormat(false);
		else if (key.equals(strings[5]) ||
				key.equals(strings[30]) ||
				key.equals(strings[21]) ||
				key.equals(strings[46]))
			value = "false";
		else if (key.equals(strings[19]))
			value = strings[49];
		else if (key.equals(strings[13]))
			value = secondDefaultMessage;
		else if (key.equals(strings[25]))
			value = thirdDefaultMessage;
		else if (key.equals(strings[29])
				|| key.equals(strings[50]))
			value = "true";
		else if (key.equals(strings[43]))
			value = firstDefaultMessage;
		else if (key.equals(strings[36]))
			value = strings[35];
		else if (key.equals(strings[28]))
			value = strings[2];
		else if (key.equals(strings[47]))
			value = strings[35];
		else if (key.equals(strings[4]))
			value = strings[2];
		else if (key.equals(strings[1]))
			value = strings[35];
		else if (key.equals(strings[17]))
			value = strings[2];
		else if (key.equals(strings[52]))
			value = strings[27];
		else if (key.equals(strings[37]))
			value = strings[38];
		else if (key.equals(strings[7]))
			value = strings[16];
		else if (key.equals(strings[10]))
			value = strings[16];
		else if (key.equals(strings[45]))
			value = strings[11];
		else if (key.equals(strings[51]))
			value = strings[42];
		else if (key.equals(strings[0]))
			value = "false";
		else if (key.equals(strings[53]))
			value = strings[9];
		else if (key.equals(strings[15]))
			value = strings[39];
		else if (key.equals(strings[31]))
			value = strings[34];
		else if (key.equals(strings[41]))
			value = strings[20];
		else if (key.equals(strings[24]))
			value = strings[6];
		else if (key.equals(strings[18]))
			value = strings[54];
		else if (key.equals(strings[48]))
			value = "";
		else if (key.equals(strings[23]))
			value = "";
		else if (key.equals(strings[3]))
			value = strings[33];
		else
			value = "";
		return value;
	}

	static void resetKey(String key)
	{
		String value = defaultFor(key);
		props.setProperty(key, value);
	}

	private static void loadFile() throws IOException
	{
		String path = filePath(true);
		File file = new File(path);
		if (!file.exists())
		{
			File oldFile = new File(strings[77]);
			if (oldFile.exists())
				oldFile.renameTo(file);
		}
		FileInputStream in = new FileInputStream(path);
		try
		{
			props.load(in);
		}
		finally
		{
			in.close();
		}
	}

	private static void saveFile() throws IOException
	{
		String path = filePath(false);
		FileOutputStream out = new FileOutputStream(path);
		try
		{
			props.store(out, "");
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Writes the current settings to disk.
	 */
	static public void flush()
	{
		try
		{
			saveFile();
		}
		catch (IOException e)
		{
			MessageBox.showWarning(StringDecoder.getMessage(strings[71]));
		}
	}

	private static String stripSpaces(String in)
	{
		StringBuffer sb = new StringBuffer();
		int length = in.length();
		for (int i = 0; i < length; ++i)
		{
			char x = in.charAt(i);
			if (x != ' ')
				sb.append(x);
		}
		return sb.toString();
	}

	private static String filePath(boolean read)
	{
		String user;
		{
			user = strings[74];
			try
			{
				user = System.getProperty(strings[73]);
			}
			catch (Exception localexc)
			{
			}
		}

		// the user part of the file name is used without spaces
		String dirPath = dirPath();
		String userIndependentPath = strings[72] + fileSeparator;
		String filePart = stripSpaces(user) + fileSuffix;
		String path = (dirPath.equals("") ? userIndependentPath : dirPath) + filePart;

		// when reading and neither the user file nor the shared file exists, there is nothing to load
		File tryFile = new File(path);
		if (read && !tryFile.exists() && !new File(userIndependentPath + fileBase + fileSuffix).exists())
			return "";
		return path;
	}

	public static String dirPath()
	{
		String dirPath = System.getProperty(strings[79])
				+ fileSeparator
				+ strings[78]
				+ fileSeparator;

		// create the settings folder if it doesn't exist
		File folder = new File(dirPath);
		if (!folder.exists())
		{
			if (!folder.mkdir())
				return "";
		}
		return dirPath;
	}

	// decoding of the obfuscated string constants
	private static char[] toXorChars(String str)
	{
		char[] ret = str.toCharArray();
		if (ret.length < 2)
			ret[0] ^= 0x27;
		return ret;
	}

	private static String xd(char[] str)
	{
		for (int i0 = 0; i0 < str.length; ++i0)
		{
			int xorChar;
			switch (i0 % 5)
			{
				case 0:
					xorChar = 34;
					break;
				case 1:
					xorChar = 102;
					break;
				case 2:
					xorChar = 73;
					break;
				case 3:
					xorChar = 45;
					break;
				default:
					xorChar = 39;
					break;
			}
			str[i0] = (char)(str[i0] ^ xorChar);
		}
		return new String(str).intern();
	}
}
