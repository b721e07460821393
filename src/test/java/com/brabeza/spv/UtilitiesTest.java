/*
 * Tests the preference store, text helpers, path helpers and browser launching. The store tests
 * change a real key, check the listeners it tells, and use reflection to clear the cached
 * properties so later reads come from the file. Message boxes are answered through AutoClose and
 * counted.
 */
package com.brabeza.spv;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Test;

import com.brabeza.AutoClose;
import com.brabeza.license.PreferenceStore;
import com.brabeza.license.StringDecoder;

public class UtilitiesTest
{
	@Test
	public void settingsStoreKnowsItsKeysWritesTheFileAndTellsListeners() throws Exception
	{
		AutoClose.start(JOptionPane.OK_OPTION);
		// An unknown key reads as an empty string and raises one message box.
		assertEquals("", PreferenceStore.get("no such key"));
		assertEquals(1, AutoClose.shown.size());

		String key = PreferenceStore.keys[0];
		List<String> told = new ArrayList<String>();
		// A keyed listener gets the new value and the previous one; a listener added under null
		// gets every key.
		PreferenceStore.addListener(key, (k, value, last) -> told.add("key " + value + " " + last));
		PreferenceStore.addListener(null, (k, value, last) -> told.add("any " + k));
		String before = PreferenceStore.get(key);
		assertEquals(PreferenceStore.defaultFor(key), before);
		PreferenceStore.set(key, before + "1");
		assertEquals(before + "1", PreferenceStore.get(key));
		// With before "a", the list is "any" plus the key first, then "key a1 a", so catch-all
		// listeners are told before keyed ones.
		assertEquals(List.of("any " + key, "key " + before + "1 " + before), told);
		// a run that sets a value before reading any keeps the others, and leaves no file open
		Field props = PreferenceStore.class.getDeclaredField("props");
		props.setAccessible(true);
		// Clearing the private cache makes the next set work without a prior read; the second
		// clear forces the get below to read the file.
		props.set(null, null);
		PreferenceStore.set(PreferenceStore.keys[1], PreferenceStore.defaultFor(PreferenceStore.keys[1]));
		props.set(null, null);
		assertEquals(before + "1", PreferenceStore.get(key));
		assertEquals(1, AutoClose.shown.size());
		String settingsDir = new File(PreferenceStore.dirPath()).getCanonicalPath();
		// The /proc/self/fd listing exists only on Linux; elsewhere listFiles returns null and the
		// loop throws.
		for (File fd : new File("/proc/self/fd").listFiles())
			assertFalse(fd.getCanonicalPath().startsWith(settingsDir));
		assertTrue(PreferenceStore.dirPath().startsWith(new File("target").getAbsolutePath()));
		assertTrue(new File(PreferenceStore.dirPath()).list().length > 0);
		// Restores the original value, and setting an unknown key raises the second counted box.
		PreferenceStore.set(key, before);
		PreferenceStore.set("no such key", "x");
		assertEquals(2, AutoClose.shown.size());
	}

	@Test
	public void messagesAndTextHelpers()
	{
		assertTrue(StringDecoder.isTrueValue(StringDecoder.boolToText(true)));
		assertFalse(StringDecoder.isTrueValue(StringDecoder.boolToText(false)));
		assertEquals(1, StringDecoder.indexOf(new String[] { "a", "b" }, "b"));
		assertEquals(-1, StringDecoder.indexOf(new String[] { "a" }, "c"));
		assertEquals(-1, StringDecoder.indexOf(null, "c"));
		// The quantity appears at the end of the text, and the wording changes with the first
		// argument for both pairs tried.
		assertTrue(StringDecoder.formatQuantity(1, 5).endsWith(" 5"));
		assertNotEquals(StringDecoder.formatQuantity(1, 5), StringDecoder.formatQuantity(2, 5));
		assertNotEquals(StringDecoder.formatQuantity(3, 5), StringDecoder.formatQuantity(9, 5));
		assertEquals(3, StringDecoder.valueList.size());
	}

	@Test
	public void pathsAndNames()
	{
		String sep = File.separator;
		assertTrue(ScaleUtil.getDataDir().startsWith(AppContext.getAppDir()));
		assertTrue(ScaleUtil.getBaseDir().startsWith(AppContext.getAppDir()));
		assertTrue(ScaleUtil.getSettingsPath().startsWith(ScaleUtil.getDataDir()));
		// With true the last name is dropped and the trailing separator kept; with false the
		// separator goes too.
		assertEquals("a" + sep + "b" + sep, ScaleUtil.pathPrefix("a" + sep + "b" + sep + "c", true));
		assertEquals("a", ScaleUtil.pathPrefix("a" + sep + "c", false));
		// A name with no separator gives an empty base name.
		assertEquals("", ScaleUtil.baseName("plain"));
		assertEquals("c", ScaleUtil.baseName("a" + sep + "c"));
		assertFalse(ScaleUtil.encodeSpaces("a b").contains(" "));
		assertEquals("ab", ScaleUtil.encodeSpaces("ab"));
		assertEquals(12.0f * ScaleUtil.getScale(), ScaleUtil.scaled(12.0f), 0.001);
	}

	@Test
	public void aBrowserThatCantStartIsReported()
	{
		AutoClose.start(JOptionPane.OK_OPTION);
		// A scheme no handler knows makes openBrowser report false, and OK answers any box it
		// shows.
		assertFalse(ScaleUtil.openBrowser("no-such-scheme:nothing"));
	}
}
