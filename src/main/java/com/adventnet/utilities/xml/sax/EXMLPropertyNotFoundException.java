package com.adventnet.utilities.xml.sax;

/**
 * Thrown by ValueObject when a key is not found.
 */
public class EXMLPropertyNotFoundException extends Exception
{
	public EXMLPropertyNotFoundException(String message)
	{
		super(message);
	}
}
