/*
 * Wraps the shared report context for one session. Query execution, paths and report properties go
 * to the wrapped context. The wrapper keeps its own response and can hold a per-session set of
 * selected services. It also builds the service restriction clause that report queries append,
 * using the session's "serviceName" value.
 */
package jisp.base.report.server;

import java.util.Collection;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jisp.base.report.JISPReportProperties;
import jisp.base.server.IServerContext;
import jisp.base.web.server.WebContextWrapper;

public class ReportContextWrapper extends WebContextWrapper implements IReportContext {

	private ReportQueryMaker m_rqreportquerymaker;
	private HttpServletRequest m_hsrequest;
	// this session's response and selected services (the wrapped context is shared by all sessions)
	private HttpServletResponse m_hsresponse;
	private Collection m_cservice;

	public ReportContextWrapper(IReportContext a_wcWrapped) {
		super(a_wcWrapped);
	}

	/**
	 * This constructor casts the server context to IReportContext, so it throws ClassCastException
	 * for any other context type.
	 */
	public ReportContextWrapper(IServerContext a_wcWrapped) {
		this((IReportContext)a_wcWrapped);
	}
	
	/**
	 * @see IReportContext#appendServiceFilter(String, String)
	 */
	public String appendServiceFilter(String a_strQuery, String a_strServiceField) {
		// The query comes back unchanged when no filter applies. For example, field "sr.serviceid"
		// with service S03 appends " and sr.serviceid =  'S03' ".
		String strServiceFilter = getServiceFilter(a_strServiceField);
		if (strServiceFilter != null)
			a_strQuery = a_strQuery + strServiceFilter;
		return a_strQuery;
	}
	/**
	 * @see IReportContext#executeBillingQuery(String)
	 */
	public Vector executeBillingQuery (String a_strSQL) throws Exception {
		return ((IReportContext)getContext()).executeBillingQuery(a_strSQL);
	}
	/**
	 * @see IReportContext#executeHelpDeskQuery(String)
	 */
	public Vector executeHelpDeskQuery (String a_strSQL) throws Exception {
		return ((IReportContext)getContext()).executeHelpDeskQuery(a_strSQL);
	}
	/**
	 * @see IReportContext#executeRadiusLogQuery(String)
	 */
	public Vector executeRadiusLogQuery (String a_strSQL) throws Exception {
		return ((IReportContext)getContext()).executeRadiusLogQuery(a_strSQL);
	}
	/**
	 * @see IReportContext#getAbsolutePath(String)
	 */
	public String getAbsolutePath(String a_strPath) {
		return ((IReportContext)getContext()).getAbsolutePath(a_strPath);
	}
	/**
	 * @see IReportContext#getReportProperties()
	 */
	public JISPReportProperties getReportProperties() {
		// This delegation casts to DefaultReportContext rather than to the interface, so the
		// wrapped context must be that class.
		return ((DefaultReportContext)getContext()).getReportProperties();
	}

	/**
	 * @see IReportContext#getResponse()
	 */
	public HttpServletResponse getResponse() {
		return m_hsresponse;
	}
	/**
	 * @see IReportContext#getSelectedServices()
	 */
	public Collection getSelectedServices() {
		// A selection set on this wrapper takes precedence; until one is set, the wrapped
		// context's selection is returned.
		return m_cservice != null ? m_cservice : ((IReportContext)getContext()).getSelectedServices();
	}
	
	/**
	 * Builds a filter on the given field for the current service, or null for all services (S00).
	 */
	private String getServiceFilter(String a_strServiceField) {
		String  strFilter = null;
		String strCurrentService =(String) getValue("serviceName");
		// Returns null when no service is stored or the service is "S00" (any case), so queries
		// then cover all services.
		if ((strCurrentService != null) && (!strCurrentService.equalsIgnoreCase("S00"))) {
			StringBuffer strBuf = new StringBuffer(" and ");
			strBuf.append(a_strServiceField);
			strBuf.append(" = ");
			strBuf.append(" '");
			appendQuotedContent(strBuf, strCurrentService);
			strBuf.append("' ");
			strFilter = strBuf.toString();
		}
		return strFilter;
	}

	/**
	 * Appends the value as the content of a quoted SQL string literal, doubling embedded quotes.
	 */
	private static void appendQuotedContent(StringBuffer a_strBuf, String a_strValue) {
		// Each single quote is doubled so the value stays inside the quoted literal; for example,
		// O'B becomes O''B.
		for (int i = 0; i < a_strValue.length(); i++) {
			char c = a_strValue.charAt(i);
			if (c == '\'')
				a_strBuf.append('\'');
			a_strBuf.append(c);
		}
	}
	/**
	 * @see IReportContext#setResponse(HttpServletResponse)
	 */
	public void setResponse(HttpServletResponse a_hsresponse) {
		// The response is kept only on this wrapper and is not passed to the wrapped context.
		m_hsresponse = a_hsresponse;
	}
	/**
	 * @see IReportContext#setSelectedServices(Collection)
	 */
	public void setSelectedServices(Collection a_coCol) {
		// Setting null makes getSelectedServices fall back to the wrapped context again.
		m_cservice = a_coCol;
	}
}
