/*
 * Stand-in for the maker's licence verification, which can't be had: it reads the licence file
 * and refuses every licence (no licence type matches, every licence counts as limited and delinquent).
 */
package com.brabeza.spv;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LicenseFile
{
	public static boolean exists(String path)
	{
		return new File(path).isFile();
	}

	public static String read(String path) throws IOException
	{
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	public static boolean matchesType(String data, int type)
	{
		return false;
	}

	public static boolean isNonPerpetual(String data)
	{
		return true;
	}

	public static boolean isDelinquent(String data)
	{
		return true;
	}
}
