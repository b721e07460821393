package com.brabeza;

/**
 * Raised when a document can't be written.
 */
public class SaveException extends Exception
{
	public SaveException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
