// Stand-in for the maker's library, written from its callers.
// Hands out one Reader per database name: Billing, HelpDesk, RadiusLog.
package eleclipse.util.db;

import java.util.Hashtable;

public class ReaderFactory
{
	private Hashtable m_urls;
	private String m_strUser;
	private String m_strPassword;
	private Hashtable m_readers = new Hashtable();

	/** urls maps a name to its JDBC URL; a name without one uses the Billing URL. */
	public ReaderFactory(Hashtable urls, String strUser, String strPassword)
	{
		m_urls = urls;
		m_strUser = strUser;
		m_strPassword = strPassword;
	}

	public Reader getBillingReader()
	{
		return getReader("Billing");
	}

	public Reader getHelpDeskReader()
	{
		return getReader("HelpDesk");
	}

	public Reader getRadiusLogReader()
	{
		return getReader("RadiusLog");
	}

	public synchronized Reader getReader(String name)
	{
		Reader reader = (Reader) m_readers.get(name);
		if ( reader == null )
		{
			String url = (String) m_urls.get(name);
			if ( url == null )
				url = (String) m_urls.get("Billing");
			reader = new Reader(url, m_strUser, m_strPassword);
			m_readers.put(name, reader);
		}
		return reader;
	}

	/** Readers are kept for the next caller. */
	public void releaseReader(Reader reader)
	{
	}
}
