package com.brabeza.license;

/**
 * One paper size of the page sizes file: its name, its id and its size in points.
 */
public class PageSize {
	private final String name;
	private final String id;
	private final int width;
	private final int height;

	public PageSize(String name, String id, int width, int height) {
		this.name = name;
		this.id = id;
		this.width = width;
		this.height = height;
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
