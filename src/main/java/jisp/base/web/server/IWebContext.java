package jisp.base.web.server;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jisp.base.server.IServerContext;

/**
 * Web context: named values, the web provider of each service, servlet paths and the response
 * pages are written to.
 */
public interface IWebContext extends IServerContext
{
	/**
	 * The value put under this key, or null when there is none.
	 */
	public Object getValue(String strKey);

	/** Puts the value under the key; a null value removes the key. */
	public void putValue(String strKey, Object objValue);

	/** The web provider of the service with this id, or null. */
	public IWebProvider getWebProviderByID(String strServiceID);

	/** The path of the servlet under this application, e.g. /servlet/CDBatchSummaryServlet. */
	public String getAbsoluteServletPath(String strServletName, HttpServletRequest a_request);

	/**
	 * The response pages are written to; DefaultWebContext gives null.
	 */
	public HttpServletResponse getResponse();
}
