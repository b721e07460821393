/*
 * Reads a document into a Settings object and a list of AnnotatedElement entries, and writes both
 * back as text. The source is either a plain text file or the first matching entry of a .jar
 * package. load builds the instance and hands a stream to read, which parses line by line and sets
 * the date settings only after the last line. save rebuilds the whole text from the current
 * settings and entries and writes it in one go. Callers change the document through the objects
 * getSettings and getEntries return.
 */
package com.brabeza.spv;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.brabeza.AnnotatedElement;
import com.brabeza.DateSettings;
import com.brabeza.SaveException;
import com.brabeza.Settings;

/**
 * An open document: its settings and its entries, kept as lines of text.
 * A line "key=value" holds a setting; a line "entry=id|name|status|type|date|level|resource" holds an entry.
 * A ".jar" package holds the document as its first entry with the document extension.
 */
public class Document
{
	public static final String EXTENSION = ".spv";
	/**
	 * The same pattern parses and formats entry dates, so a saved date reads back to the minute;
	 * SimpleDateFormat works in the default time zone.
	 */
	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm";

	private final String path;
	private final Settings settings = new Settings();
	private final List<AnnotatedElement> entries = new ArrayList<AnnotatedElement>();

	private Document(String path)
	{
		this.path = path;
	}

	public static Document load(String path) throws IOException
	{
		Document doc = new Document(path);
		// The extension test ignores case, so "DOC.JAR" also opens as a package; any other name is
		// read as a plain text file.
		if (path.toLowerCase().endsWith(".jar"))
		{
			try (JarFile jar = new JarFile(path))
			{
				Enumeration<JarEntry> e = jar.entries();
				while (e.hasMoreElements())
				{
					JarEntry entry = e.nextElement();
					// Only the first entry, in the jar's own order, whose name ends with the
					// extension is read; this name test is case-sensitive.
					if (entry.getName().endsWith(EXTENSION))
					{
						doc.read(jar.getInputStream(entry));
						return doc;
					}
				}
			}
			throw new IOException("no document in " + path);
		}
		// read closes this stream through its reader.
		doc.read(new FileInputStream(path));
		return doc;
	}

	private void read(InputStream in) throws IOException
	{
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
		// These defaults apply when no dateFormat, monthsFirst or separator line exists; the three
		// are combined only after the loop, so the lines may come in any order.
		int dateValue = 0;
		boolean monthsFirst = true;
		String separator = "/";
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
		{
			String line;
			int number = 0;
			while ((line = r.readLine()) != null)
			{
				// Counted before skipping, so messages give the physical line number with blank
				// and comment lines included.
				number++;
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				// Only the first '=' splits, so a value may itself hold '='; "separator==" gives
				// the key "separator" and the value "=".
				int eq = line.indexOf('=');
				if (eq < 0)
					throw new IOException("line " + number + ": not a setting or an entry");
				String key = line.substring(0, eq).trim();
				String value = line.substring(eq + 1).trim();
				try
				{
					if (key.equals("entry"))
					{
						// The limit -1 keeps trailing empty fields, so "7|a|b|c|d||" yields seven
						// fields rather than five.
						String[] f = value.split("\\|", -1);
						if (f.length != 7)
							throw new IOException("line " + number + ": an entry has 7 fields");
						// Only the id is trimmed; the other fields keep any spaces next to the
						// bars.
						entries.add(new AnnotatedElement(Integer.parseInt(f[0].trim()), f[1], f[2], f[3],
								format.parse(f[4]), f[5], f[6]));
					}
					else if (key.equals("firstDayOfWeek"))
						settings.setFirstDayOfWeek(Integer.parseInt(value));
					else if (key.equals("dateFormat"))
						dateValue = Integer.parseInt(value);
					else if (key.equals("monthsFirst"))
						monthsFirst = Boolean.parseBoolean(value);
					else if (key.equals("separator"))
						separator = value;
					else if (key.equals("flagged"))
						settings.setFlagged(Boolean.parseBoolean(value));
					else if (key.equals("disabled"))
					{
						// Indexes are added to the existing collection, so repeated disabled lines
						// accumulate; empty items, as in "disabled=" or "1,,2", are skipped.
						for (String index : value.split(","))
							if (index.trim().length() > 0)
								settings.getDisabledIndexes().add(Integer.valueOf(index.trim()));
					}
					else
						throw new IOException("line " + number + ": unknown setting " + key);
				}
				catch (NumberFormatException | ParseException e)
				{
					// Bad numbers and dates become IOExceptions carrying the line number, so load
					// reports a single exception type.
					throw new IOException("line " + number + ": " + e.getMessage());
				}
			}
		}
		settings.setDateSettings(new DateSettings(dateValue, monthsFirst, separator));
	}

	public void save(String target) throws SaveException
	{
		SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
		DateSettings ds = settings.getDateSettings();
		StringBuilder sb = new StringBuilder();
		sb.append("firstDayOfWeek=").append(settings.getFirstDayOfWeek()).append('\n');
		sb.append("dateFormat=").append(ds.getValue()).append('\n');
		sb.append("monthsFirst=").append(ds.areMonthsFirst()).append('\n');
		sb.append("separator=").append(ds.getDateSeparator()).append('\n');
		sb.append("flagged=").append(settings.isFlagged()).append('\n');
		// Joined with commas and no trailing comma, so indexes 2 and 5 give "disabled=2,5"; with
		// no indexes the line is "disabled=", which read takes as none.
		StringBuilder disabled = new StringBuilder();
		for (Integer index : settings.getDisabledIndexes())
			disabled.append(disabled.length() > 0 ? "," : "").append(index);
		sb.append("disabled=").append(disabled).append('\n');
		for (AnnotatedElement e : entries)
			sb.append("entry=").append(e.getUniqueID()).append('|').append(e.getName()).append('|')
					.append(e.getStatus()).append('|').append(e.getType()).append('|')
					.append(format.format(e.getDate())).append('|').append(e.getLevel()).append('|')
					.append(e.getResource()).append('\n');
		// Writes to target, which may differ from path, and path is left as it was; the writer is
		// closed either way, and an I/O failure is rethrown as SaveException with the same
		// message.
		try (Writer w = new OutputStreamWriter(new FileOutputStream(target), StandardCharsets.UTF_8))
		{
			w.write(sb.toString());
		}
		catch (IOException e)
		{
			throw new SaveException(e.getMessage(), e);
		}
	}

	public String getPath()
	{
		return path;
	}

	/**
	 * Returns the field itself, so changes made through it are what the next save writes.
	 */
	public List<AnnotatedElement> getEntries()
	{
		return entries;
	}

	public Settings getSettings()
	{
		return settings;
	}
}
