package jisp.base.web.server;

import java.util.Hashtable;

import jisp.base.DefaultJISPServiceLoader;

/**
 * Builds the application's web context with the services of a settings file (default
 * JISPServices.properties).
 */
public class WebContextProvider
{
	private String m_strName;

	public WebContextProvider()
	{
		this("JISPServices");
	}

	public WebContextProvider(String a_strName)
	{
		m_strName = a_strName;
	}

	public DefaultWebContext getWebContext()
	{
		// Each call reads the services settings again and builds a new context.
		DefaultJISPServiceLoader loader = new DefaultJISPServiceLoader(m_strName);
		DefaultWebContext context = getNewWebContext();
		context.setServices(loader);
		// Services and web providers both come from the same loader.
		context.setWebProviders(getWebProviders(loader));
		return context;
	}

	protected DefaultWebContext getNewWebContext()
	{
		return new DefaultWebContext();
	}

	/** Service id -> web provider. */
	protected Hashtable getWebProviders(DefaultJISPServiceLoader a_loader)
	{
		// The loader's report providers serve as the web providers, keyed by service id.
		return a_loader.getReportProviders();
	}
}
