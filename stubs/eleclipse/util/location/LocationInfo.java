// Stand-in for the maker's library, written from its callers.
package eleclipse.util.location;

import java.util.Vector;

public class LocationInfo
{
	private LocationInfoProvider m_provider;
	private String m_strLocationId;
	private String m_strLocationName;

	LocationInfo(LocationInfoProvider provider, String strLocationId, String strLocationName)
	{
		m_provider = provider;
		m_strLocationId = strLocationId;
		m_strLocationName = strLocationName;
	}

	/** [locationid, locationname] */
	public Object getLocationData()
	{
		Vector data = new Vector();
		data.addElement(m_strLocationId);
		data.addElement(m_strLocationName);
		return data;
	}

	/** Ids of the location and of every location below it. */
	public Vector getAllChildLocations(LocationInfo location)
	{
		return m_provider.getDownLocationIds(location.m_strLocationId);
	}
}
