/*
 * Holds application-wide web state. Its readers come from one reader factory built from the
 * WebReport settings, and its currency from the CurrencyMajor key, which defaults to Rupees. Named
 * values, cache managers and per-service web providers each live in a Hashtable.
 * WebContextProvider sets the web providers after construction.
 */
package jisp.base.web.server;

import com.elitecore.utils.CacheManagerWithTime;

import eleclipse.util.PropertySupport;
import eleclipse.util.db.CurrencyInfo;
import eleclipse.util.db.ReaderFactory;
import eleclipse.util.db.ReaderFactoryProvider;
import eleclipse.util.db.RemoteReader;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jisp.base.DefaultJISPContext;

/**
 * The application's web context: readers from the reader factory of the WebReport settings,
 * named values, cache managers and the web provider of each service.
 */
public class DefaultWebContext extends DefaultJISPContext implements IWebContext
{
	/**
	 * Field initialisers run on each construction, so every instance reads the WebReport settings
	 * and holds its own factory.
	 */
	private ReaderFactory m_readerFactory = ReaderFactoryProvider.getReaderFactoryFromProperty("WebReport");
	private CurrencyInfo m_currencyInfo = new CurrencyInfo(new PropertySupport("WebReport").getResource("CurrencyMajor", "Rupees"));
	private Hashtable m_values = new Hashtable();
	private Hashtable m_cacheManagers = new Hashtable();
	private Hashtable m_webProviders = new Hashtable();

	public DefaultWebContext()
	{
	}

	/** Service id -> web provider. */
	public void setWebProviders(Hashtable a_webProviders)
	{
		// The caller's table is stored, not copied, so later changes to it show through
		// getWebProviderByID.
		m_webProviders = a_webProviders;
	}

	public RemoteReader getBillingReader()
	{
		return m_readerFactory.getBillingReader();
	}

	public RemoteReader getHelpDeskReader()
	{
		return m_readerFactory.getHelpDeskReader();
	}

	public RemoteReader getRadiusLogReader()
	{
		return m_readerFactory.getRadiusLogReader();
	}

	public CurrencyInfo getCurrencyInfo()
	{
		return m_currencyInfo;
	}

	/** The cache manager of this name, made on first use. */
	public synchronized CacheManagerWithTime getCacheManager(String strName)
	{
		// Synchronized so that two threads asking for the same new name share one manager, instead
		// of each creating one and the second put replacing the first.
		CacheManagerWithTime cacheManager = (CacheManagerWithTime) m_cacheManagers.get(strName);
		if (cacheManager == null) {
			cacheManager = new CacheManagerWithTime();
			m_cacheManagers.put(strName, cacheManager);
		}
		return cacheManager;
	}

	public Object getValue(String strKey)
	{
		return m_values.get(strKey);
	}

	public void putValue(String strKey, Object objValue)
	{
		// Hashtable rejects null values, so a null value removes the key instead; getValue then
		// returns null, as it does for an absent key.
		if (objValue == null)
			m_values.remove(strKey);
		else
			m_values.put(strKey, objValue);
	}

	public IWebProvider getWebProviderByID(String strServiceID)
	{
		return (IWebProvider) m_webProviders.get(strServiceID);
	}

	public String getAbsoluteServletPath(String strServletName, HttpServletRequest a_request)
	{
		// Example: context path /app and name BillSummaryServlet give
		// /app/servlet/BillSummaryServlet.
		return a_request.getContextPath() + "/servlet/" + strServletName;
	}

	public HttpServletResponse getResponse()
	{
		return null;
	}
}
