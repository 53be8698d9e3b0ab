// Stand-in for the maker's library, written from its callers.
package eleclipse.util.location;

import eleclipse.util.db.Reader;

public class LocationInfoProviderFactory
{
	public static LocationInfoProvider getJISPLocationInfoProvider(Reader reader)
	{
		return new LocationInfoProvider(reader);
	}
}
