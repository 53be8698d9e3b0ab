/*
 * Gives static access to database readers from one shared ReaderFactory. The static initializer
 * loads that factory from the "WebReport" property setting when the class is first loaded. Every
 * method delegates to the factory, and releaseReader hands a reader back to it. getReader is an
 * instance method while the others are static, but all of them use the same static factory.
 */
package jisp.base.report.server;

import eleclipse.util.db.Reader;
import eleclipse.util.db.ReaderFactory;
import eleclipse.util.db.ReaderFactoryProvider;

public class DefaultReportReaderFactory
{

	private static ReaderFactory m_readerFactory;

	public DefaultReportReaderFactory()
	{
	}

	public static Reader getBillingReader()
	{
		return m_readerFactory.getBillingReader();
	}

	public static Reader getHelpDeskReader()
	{
		return m_readerFactory.getHelpDeskReader();
	}

	public static Reader getRadiusLogReader()
	{
		return m_readerFactory.getRadiusLogReader();
	}

	public Reader getReader(String type)
	{
		return m_readerFactory.getReader(type);
	}

	private static void init()
	{
		m_readerFactory = ReaderFactoryProvider.getReaderFactoryFromProperty("WebReport");
	}

	public static void releaseReader(Reader reader)
	{
		m_readerFactory.releaseReader(reader);
	}

	static 
	{
		init();
	}
}
