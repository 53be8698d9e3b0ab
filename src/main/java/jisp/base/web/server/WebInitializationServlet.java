package jisp.base.web.server;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Start-up servlet: publishes the web context as the "WebContext" attribute of the servlet
 * context, then calls postinit().
 */
public class WebInitializationServlet extends HttpServlet
{
	public void init(ServletConfig config) throws ServletException
	{
		// super.init stores the config first, which getServletContext needs.
		super.init(config);
		getServletContext().setAttribute("WebContext", getWebContextProvider().getWebContext());
		// postinit runs after the attribute is set, so it can read WebContext.
		postinit();
	}

	protected WebContextProvider getWebContextProvider()
	{
		return new WebContextProvider();
	}

	/** Runs once the context is published. */
	public void postinit()
	{
	}
}
