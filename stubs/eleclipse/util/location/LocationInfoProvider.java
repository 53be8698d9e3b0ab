// Stand-in for the maker's library, written from its callers.
// Reads the location tree from tbllocation once.
package eleclipse.util.location;

import eleclipse.util.db.RemoteReader;

import java.util.Hashtable;
import java.util.Vector;

public class LocationInfoProvider
{
	private Hashtable m_names = new Hashtable();
	private Hashtable m_parents = new Hashtable();

	public LocationInfoProvider(RemoteReader reader)
	{
		try
		{
			Vector rows = reader.executeSqlVector("select locationid, locationname, parentlocationid from tbllocation", null);
			for (int i = 0; i < rows.size(); i++)
			{
				Vector row = (Vector) rows.elementAt(i);
				m_names.put(row.elementAt(0), row.elementAt(1) == null ? "" : row.elementAt(1));
				if ( row.elementAt(2) != null && !row.elementAt(2).equals(row.elementAt(0)) )
					m_parents.put(row.elementAt(0), row.elementAt(2));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
		}
	}

	/** null when the location is unknown. */
	public LocationInfo getLocationInfo(String strLocationId)
	{
		String name = (String) m_names.get(strLocationId);
		return name == null ? null : new LocationInfo(this, strLocationId, name);
	}

	/** The id followed by the ids of every location below it. */
	public Vector getDownLocationIds(String strLocationId)
	{
		Vector ids = new Vector();
		ids.addElement(strLocationId);
		for (int i = 0; i < ids.size(); i++)
			for (java.util.Enumeration e = m_parents.keys(); e.hasMoreElements();)
			{
				Object child = e.nextElement();
				if ( m_parents.get(child).equals(ids.elementAt(i)) && !ids.contains(child) )
					ids.addElement(child);
			}
		return ids;
	}

	/** The id followed by the ids of the locations above it. */
	public Vector getUpLocationIds(String strLocationId)
	{
		Vector ids = new Vector();
		for (Object id = strLocationId; id != null && !ids.contains(id); id = m_parents.get(id))
			ids.addElement(id);
		return ids;
	}
}
