package com.ibm.iSeries.shared;

/**
This class holds the following copyright string.
**/
public class UjshCopyright
{
	/**
	Copyright notice.
	**/
	public final static String copyright = "(C)Copyright Example Corp. 2001, 2007";	
}
