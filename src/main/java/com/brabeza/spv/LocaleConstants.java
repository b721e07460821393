/*
 * Shared Locale constants for comparisons; the locales that have no built-in constant are built
 * from language and country codes.
 */
package com.brabeza.spv;

import java.util.Locale;

/**
 * The locales the program treats apart.
 */
public class LocaleConstants
{
	public static final Locale ROOT = Locale.ROOT;
	public static final Locale ENGLISH = Locale.ENGLISH;
	public static final Locale US = Locale.US;
	public static final Locale RUSSIAN = new Locale("ru");
	public static final Locale RUSSIAN_RUSSIA = new Locale("ru", "RU");
	public static final Locale CHINESE = Locale.CHINESE;
	public static final Locale CHINESE_CHINA = Locale.CHINA;
	public static final Locale KOREAN = Locale.KOREAN;
	/**
	 * Equal to KOREAN under Locale.equals but a separate object, so only an identity test tells
	 * the two apart.
	 */
	public static final Locale KOREAN_LANGUAGE = new Locale("ko");
	public static final Locale KOREAN_KOREA = Locale.KOREA;
	public static final Locale HEBREW = new Locale("he");
	public static final Locale ARABIC = new Locale("ar");
	public static final Locale JAPANESE = Locale.JAPANESE;
	public static final Locale JAPANESE_JAPAN = Locale.JAPAN;
	public static final Locale HINDI = new Locale("hi");
	/** the locale whose bundle texts are stored in another encoding */
	public static final Locale reencodedLocale = KOREAN;
}
