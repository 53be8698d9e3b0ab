/*
 * Gives a session its own layer of named values over a shared IWebContext. Lookups check the local
 * table first and fall back to the wrapped context, while writes stay local. Every other
 * IWebContext method delegates straight to the wrapped context.
 */
package jisp.base.web.server;

import eleclipse.util.db.CurrencyInfo;
import eleclipse.util.db.RemoteReader;
import eleclipse.util.logininfo.LoggedInStaffInfo;

import java.util.Collection;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jisp.base.IJISPService;
import jisp.base.server.IServerObjectProvider;

/**
 * One session's view of the application's web context: values put here stay with this wrapper,
 * everything else is the wrapped context's.
 */
public class WebContextWrapper implements IWebContext
{
	private IWebContext m_context;
	/**
	 * Holds local values only; no method here changes the wrapped context's values.
	 */
	private Hashtable m_values = new Hashtable();
	private String m_strClientHost;
	private LoggedInStaffInfo m_serverLoginInfo;

	public WebContextWrapper(IWebContext a_context)
	{
		m_context = a_context;
	}

	public IWebContext getContext()
	{
		return m_context;
	}

	public void setClientHost(String strClientHost)
	{
		m_strClientHost = strClientHost;
	}

	public void setServerLoginInfo(LoggedInStaffInfo a_loginInfo)
	{
		m_serverLoginInfo = a_loginInfo;
	}

	public Object getValue(String strKey)
	{
		Object objValue = m_values.get(strKey);
		// A local value hides a shared one with the same key. Null values are never stored, so a
		// local miss always falls back; for example, removing a local key makes the shared value
		// visible again.
		return objValue != null ? objValue : m_context.getValue(strKey);
	}

	public void putValue(String strKey, Object objValue)
	{
		// A null value removes only the local entry, so it cannot clear a value held by the
		// wrapped context.
		if (objValue == null)
			m_values.remove(strKey);
		else
			m_values.put(strKey, objValue);
	}

	public IWebProvider getWebProviderByID(String strServiceID)
	{
		return m_context.getWebProviderByID(strServiceID);
	}

	public String getAbsoluteServletPath(String strServletName, HttpServletRequest a_request)
	{
		return m_context.getAbsoluteServletPath(strServletName, a_request);
	}

	public HttpServletResponse getResponse()
	{
		return m_context.getResponse();
	}

	public Collection getLoadedServices()
	{
		return m_context.getLoadedServices();
	}

	public IJISPService getLoadedServiceById(String strServiceID)
	{
		return m_context.getLoadedServiceById(strServiceID);
	}

	public IServerObjectProvider getServerObjectProviderByID(String strServiceID)
	{
		return m_context.getServerObjectProviderByID(strServiceID);
	}

	public IServerObjectProvider getServerObjectProvider(String strServiceKey)
	{
		return m_context.getServerObjectProvider(strServiceKey);
	}

	public RemoteReader getBillingReader()
	{
		return m_context.getBillingReader();
	}

	public CurrencyInfo getCurrencyInfo()
	{
		return m_context.getCurrencyInfo();
	}
}
