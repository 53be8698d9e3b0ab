// Stand-in for the maker's library, written from its callers.
package eleclipse.util.logininfo;

import eleclipse.util.db.RemoteReader;

public class StaffInfoProviderFactory
{
	public static StaffInfoProvider getJISPStaffInfoProvider(RemoteReader reader)
	{
		return new StaffInfoProvider(reader);
	}

	/** No distributed installation here. */
	public static Boolean isDistributedJISPLoaded()
	{
		return Boolean.FALSE;
	}
}
