/*
 * Holds one entry as values that the constructor sets once and the getters read back. The id is
 * stored boxed, so getUniqueID returns an Integer.
 */
package com.brabeza;

import java.util.Date;

/**
 * One entry of a document: an id, a name and the values the filter boxes look at.
 */
public class AnnotatedElement
{
	private final Integer id;
	private final String name;
	private final String status;
	private final String type;
	private final Date date;
	private final String level;
	private final String resource;

	public AnnotatedElement(int id, String name, String status, String type, Date date, String level, String resource)
	{
		this.id = Integer.valueOf(id);
		this.name = name;
		this.status = status;
		this.type = type;
		this.date = date;
		this.level = level;
		this.resource = resource;
	}

	/**
	 * Returns this same object, so a caller asking for the entity gets the element itself.
	 */
	public AnnotatedElement getEntity()
	{
		return this;
	}

	public Integer getUniqueID()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getStatus()
	{
		return status;
	}

	public String getType()
	{
		return type;
	}

	public Date getDate()
	{
		return date;
	}

	public String getLevel()
	{
		return level;
	}

	public String getResource()
	{
		return resource;
	}

	public String toString()
	{
		// Two spaces separate the id and the name: id 7 and name Report give "7  Report".
		return id + "  " + name;
	}
}
