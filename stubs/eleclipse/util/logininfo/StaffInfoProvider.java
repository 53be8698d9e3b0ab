// Stand-in for the maker's library, written from its callers.
package eleclipse.util.logininfo;

import eleclipse.util.db.RemoteReader;
import eleclipse.util.location.LocationInfoProvider;

import java.util.Vector;

public class StaffInfoProvider
{
	private RemoteReader m_reader;

	public StaffInfoProvider(RemoteReader reader)
	{
		m_reader = reader;
	}

	/** The staff member with this login name, or null. */
	public LoggedInStaffInfo getLoginInfo(String login)
	{
		try
		{
			Vector rows = m_reader.executeSqlVector("select firstname, lastname, securitylevel, locationid from tblstaff where loginname = ?", new Object[] { login });
			if ( rows.isEmpty() )
				return null;
			Vector row = (Vector) rows.elementAt(0);
			String[] locations = row.elementAt(3) == null ? new String[0] : new String[] { (String) row.elementAt(3) };
			return new LoggedInStaffInfo((String) row.elementAt(0), (String) row.elementAt(1), (String) row.elementAt(2), locations, new LocationInfoProvider(m_reader));
		}
		catch (Exception e)
		{
			e.printStackTrace(System.err);
			return null;
		}
	}
}
