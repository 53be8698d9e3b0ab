/*
 * Extends the web context with report services. The three query methods run SQL through the
 * inherited billing, help-desk and radius-log readers and return the Vector from executeSqlVector.
 * The context also holds the response and the selected-services collection that callers set. It
 * builds context-relative paths and loads the report properties on first use.
 */
package jisp.base.report.server;

import java.util.Collection;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jisp.base.report.JISPReportProperties;
import jisp.base.web.server.DefaultWebContext;

public class DefaultReportContext extends DefaultWebContext
	implements IReportContext
{

	/**
	 * Stays null until setResponse is called.
	 */
	private HttpServletResponse m_hsresponse;
	private Collection m_cservice;
	private HttpServletRequest m_hsrequest;
	private static final String PARAMETER_PROPERTY_FILE_NAME = "JISPReport";
	private JISPReportProperties m_jispReportProperties;

	/**
	 * Returns the query unchanged and ignores field, so this class applies no service filter.
	 */
	public String appendServiceFilter(String query, String field)
	{
		return query;
	}

	public Vector executeBillingQuery(String query)
		throws Exception
	{
		return getBillingReader().executeSqlVector(query);
	}

	public Vector executeHelpDeskQuery(String query)
		throws Exception
	{
		return getHelpDeskReader().executeSqlVector(query);
	}

	public Vector executeRadiusLogQuery(String query)
		throws Exception
	{
		return getRadiusLogReader().executeSqlVector(query);
	}

	public String getAbsolutePath(String fileName)
	{
		// A context path of "/reports" and the name "a.jsp" give "/reports/a.jsp".
		StringBuffer absPath = new StringBuffer(String.valueOf(m_hsrequest.getContextPath())).append("/").append(fileName);
		return absPath.toString();
	}

	public JISPReportProperties getReportProperties()
	{
		// The properties are created on the first call from the "JISPReport" name, and the same
		// object is reused after that.
		if(m_jispReportProperties == null)
			m_jispReportProperties = new JISPReportProperties(PARAMETER_PROPERTY_FILE_NAME);
		return m_jispReportProperties;
	}

	public HttpServletResponse getResponse()
	{
		return m_hsresponse;
	}

	public Collection getSelectedServices()
	{
		return m_cservice;
	}

	public void setResponse(HttpServletResponse response)
	{
		m_hsresponse = response;
	}

	public void setSelectedServices(Collection services)
	{
		// Keeps the caller's collection reference as it is, so later changes to that collection
		// show here.
		m_cservice = services;
	}

	public DefaultReportContext()
	{
		m_jispReportProperties = null;
	}
}
