// Stand-in for the maker's library, written from its callers.
package com.elitecore.utils;

public class EliteStringUtilities
{
	/** src with every find replaced by repl; null stays null. */
	public static String searchAndReplace(String src, String find, String repl)
	{
		return src == null ? null : src.replace(find, repl);
	}
}
