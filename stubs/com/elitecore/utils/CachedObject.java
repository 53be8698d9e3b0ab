// Stand-in for the maker's library, written from its callers.
package com.elitecore.utils;

public class CachedObject
{
	Object m_object;
	String m_strKey;

	/** Keeps object under key; nothing reads the objects back, so iSecondsToLive goes unused. */
	public CachedObject(Object object, String strKey, int iSecondsToLive)
	{
		m_object = object;
		m_strKey = strKey;
	}
}
