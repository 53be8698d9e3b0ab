/*
 * Base report context that extends the web context and gives null-returning defaults for the
 * service, reader, response, request, path, query-maker and properties getters, so callers receive
 * null unless a subclass overrides them. Subclasses must supply setSelectedServices, the three
 * query methods and appendServiceFilter.
 */
package jisp.base.report.server;

import eleclipse.util.db.RemoteReader;

import java.util.Collection;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jisp.base.report.JISPReportProperties;
import jisp.base.web.server.DefaultWebContext;

public abstract class AbstractReportContext extends DefaultWebContext implements IReportContext
{
	public abstract void setSelectedServices(Collection services);
	
    /**
     * Returns null whatever setSelectedServices was given, because this class keeps no services
     * field of its own.
     */
    public Collection getSelectedServices()
    {
        return null;	
    };
    
    public RemoteReader getReader()
    {
        return null;
    }
    
    public javax.servlet.http.HttpServletResponse getHttpResponse()
	{
	    return null;
	}

	public String getAbsoluteServletPath(String strPath)
	{
	    return null;
	}

	public String getAbsolutePath(String strPath)
	{
	    return null;
	}
	
	/**
	 * Each query method takes a query string, returns a Vector and may throw any Exception; here
	 * the three differ only by name.
	 */
	public abstract Vector executeBillingQuery(String query) throws Exception;
    public abstract Vector executeHelpDeskQuery(String query) throws Exception;
    
    public abstract Vector executeRadiusLogQuery(String query) throws Exception;

	public ReportQueryMaker getQueryMaker(){return null;};
	
	public JISPReportProperties getReportProperties()
	{
		return null;
	}

	/**
	 * @return HttpServletResponse
	 */
	public HttpServletResponse getResponse() {
		return null;
	}
	/**
	 * @return HttpServletRequest
	 */
	public HttpServletRequest getRequest() {
		return null;
	}
	public abstract String appendServiceFilter(String strQuery, String strServiceField);
}
