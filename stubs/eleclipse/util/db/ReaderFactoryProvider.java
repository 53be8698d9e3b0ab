// Stand-in for the maker's library, written from its callers.
package eleclipse.util.db;

import eleclipse.util.PropertySupport;

import java.util.Hashtable;

public class ReaderFactoryProvider
{
	private static Hashtable m_factories = new Hashtable();

	/**
	 * The factory configured in <name>.properties: Reader.Billing.URL, and optionally
	 * Reader.HelpDesk.URL, Reader.RadiusLog.URL, Reader.User, Reader.Password.
	 */
	public static synchronized ReaderFactory getReaderFactoryFromProperty(String name)
	{
		ReaderFactory factory = (ReaderFactory) m_factories.get(name);
		if ( factory == null )
		{
			PropertySupport props = new PropertySupport(name);
			Hashtable urls = new Hashtable();
			String[] names = { "Billing", "HelpDesk", "RadiusLog" };
			for (int i = 0; i < names.length; i++)
			{
				String url = props.getResource("Reader." + names[i] + ".URL", null);
				if ( url != null )
					urls.put(names[i], url);
			}
			if ( urls.get("Billing") == null )
				throw new DatabaseServerError("Reader.Billing.URL missing in " + name + ".properties");
			factory = new ReaderFactory(urls, props.getResource("Reader.User", "sa"), props.getResource("Reader.Password", ""));
			m_factories.put(name, factory);
		}
		return factory;
	}
}
