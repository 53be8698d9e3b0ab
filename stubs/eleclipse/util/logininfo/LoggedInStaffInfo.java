// Stand-in for the maker's library, written from its callers.
// A logged-in staff member: names, level and locations (tblstaff, tbllocation).
package eleclipse.util.logininfo;

import eleclipse.util.location.LocationInfoProvider;

import java.util.Vector;

public class LoggedInStaffInfo
{
	private String m_strFirstName;
	private String m_strLastName;
	private String m_strSecurityLevel;
	private String[] m_strAvailableLocationId;
	private String[] m_strSelectedLocationId;
	private LocationInfoProvider m_locations;

	public LoggedInStaffInfo(String strFirstName, String strLastName, String strSecurityLevel, String[] strAvailableLocationId, LocationInfoProvider locations)
	{
		m_strFirstName = strFirstName;
		m_strLastName = strLastName;
		m_strSecurityLevel = strSecurityLevel;
		m_strAvailableLocationId = strAvailableLocationId;
		m_strSelectedLocationId = strAvailableLocationId;
		m_locations = locations;
	}

	public String getFirstName()
	{
		return m_strFirstName;
	}

	public String getLastName()
	{
		return m_strLastName;
	}

	public String getSecurityLevel()
	{
		return m_strSecurityLevel;
	}

	public String[] getAvailableLocationId()
	{
		return m_strAvailableLocationId;
	}

	public String[] getSelectedLocationId()
	{
		return m_strSelectedLocationId;
	}

	public void setSelectedLocationId(String[] locations)
	{
		m_strSelectedLocationId = locations;
	}

	public String[] getDownLocationId()
	{
		return collect(true);
	}

	public String[] getUpLocationId()
	{
		return collect(false);
	}

	private String[] collect(boolean down)
	{
		Vector ids = new Vector();
		for (int i = 0; i < m_strSelectedLocationId.length; i++)
		{
			Vector v = down ? m_locations.getDownLocationIds(m_strSelectedLocationId[i]) : m_locations.getUpLocationIds(m_strSelectedLocationId[i]);
			for (int j = 0; j < v.size(); j++)
				if ( !ids.contains(v.elementAt(j)) )
					ids.addElement(v.elementAt(j));
		}
		String[] result = new String[ids.size()];
		ids.copyInto(result);
		return result;
	}

	private static String filter(String fieldName, String[] ids)
	{
		if ( ids.length == 0 )
			return null;
		StringBuffer sb = new StringBuffer(fieldName).append(" in (");
		for (int i = 0; i < ids.length; i++)
			sb.append(i > 0 ? ",'" : "'").append(ids[i].replace("'", "''")).append("'");
		return sb.append(")").toString();
	}

	public String getDownFilterQueryString()
	{
		return getDownFilterQueryString("locationid");
	}

	public String getDownFilterQueryString(String fieldName)
	{
		return filter(fieldName, getDownLocationId());
	}

	public String getUpFilterQueryString()
	{
		return getUpFilterQueryString("locationid");
	}

	public String getUpFilterQueryString(String fieldName)
	{
		return filter(fieldName, getUpLocationId());
	}

	public String getUpdateLocationId()
	{
		return m_strAvailableLocationId.length > 0 ? m_strAvailableLocationId[0] : null;
	}

	public Object getOtherInfo()
	{
		return null;
	}
}
