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

	/** The object kept under key, or null once its time to live is over. */
	public Object getCache(String strKey)
	{
		CachedObject object = (CachedObject) m_cache.get(strKey);
		if ( object == null || object.isExpired() )
		{
			m_cache.remove(strKey);
			return null;
		}
		return object.m_object;
	}
}
