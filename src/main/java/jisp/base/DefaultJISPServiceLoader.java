package jisp.base;

import eleclipse.util.PropertySupport;

import java.util.Collection;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Loads the services of a settings file (<name>.properties): Services lists the ids, and each id
 * has <id>.Key, <id>.Name, <id>.ReportProvider and <id>.ServerObjectProvider (class names,
 * made with their no-arg constructors).
 */
public class DefaultJISPServiceLoader
{
	private Vector m_services = new Vector();
	private Hashtable m_reportProviders = new Hashtable();
	private Hashtable m_serverObjectProviders = new Hashtable();

	public DefaultJISPServiceLoader(String strName)
	{
		PropertySupport props = new PropertySupport(strName);
		// Ids may be separated by commas, spaces or both; an empty or missing Services gives no
		// services.
		StringTokenizer ids = new StringTokenizer(props.getResource("Services", ""), ", ");
		while (ids.hasMoreTokens())
		{
			String id = ids.nextToken();
			// Key and Name default to the id itself when not set.
			m_services.addElement(new Service(id, props.getResource(id + ".Key", id), props.getResource(id + ".Name", id)));
			// A repeated id lists the service twice, and its providers are replaced by the later
			// instance.
			put(m_reportProviders, id, props.getResource(id + ".ReportProvider", null));
			put(m_serverObjectProviders, id, props.getResource(id + ".ServerObjectProvider", null));
		}
	}

	private static void put(Hashtable table, String id, String strClass)
	{
		// No class configured leaves no entry, so a lookup for this id gives null.
		if (strClass == null)
			return;
		try {
			table.put(id, Class.forName(strClass).getDeclaredConstructor().newInstance());
		}
		catch (Exception e) {
			System.err.println("Service " + id + ": cannot load " + strClass);
			e.printStackTrace(System.err);
		}
	}

	/** The services in the order of the settings. */
	public Collection getServices()
	{
		return m_services;
	}

	/** Service id -> report provider. */
	public Hashtable getReportProviders()
	{
		return m_reportProviders;
	}

	/** Service id -> server object provider. */
	public Hashtable getServerObjectProviders()
	{
		return m_serverObjectProviders;
	}

	private static class Service implements IJISPService
	{
		private String m_strID;
		private String m_strKey;
		private String m_strName;

		Service(String strID, String strKey, String strName)
		{
			m_strID = strID;
			m_strKey = strKey;
			m_strName = strName;
		}

		public String getServiceID()
		{
			return m_strID;
		}

		public String getServiceKey()
		{
			return m_strKey;
		}

		public String getServiceName()
		{
			return m_strName;
		}
	}
}
