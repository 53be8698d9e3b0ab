// Stand-in for the maker's library, written from its callers.
package com.elitecore.utils;

import java.util.Hashtable;

public class CacheManagerWithTime
{
	private Hashtable m_cache = new Hashtable();

	public void putCache(CachedObject object)
	{
		m_cache.put(object.m_strKey, object);
	}
}
