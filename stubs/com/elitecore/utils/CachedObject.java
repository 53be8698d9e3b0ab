// Stand-in for the maker's library, written from its callers.
package com.elitecore.utils;

public class CachedObject
{
	Object m_object;
	String m_strKey;
	long m_lExpiresAt;

	/** Keeps object under key for iSecondsToLive seconds. */
	public CachedObject(Object object, String strKey, int iSecondsToLive)
	{
		m_object = object;
		m_strKey = strKey;
		m_lExpiresAt = System.currentTimeMillis() + iSecondsToLive * 1000L;
	}

	public boolean isExpired()
	{
		return System.currentTimeMillis() >= m_lExpiresAt;
	}
}
