/*
 * Adds report services to the web context. It runs SQL against three data sources, each returning
 * a Vector, rewrites queries for the selected services, maps page names to paths and exposes the
 * report properties. In DefaultReportContext, appendServiceFilter returns the query unchanged.
 */
package jisp.base.report.server;

import java.util.Collection;
import java.util.Vector;

import jisp.base.report.JISPReportProperties;
import jisp.base.web.server.IWebContext;

public interface IReportContext extends IWebContext
{

	public abstract String appendServiceFilter(String query, String serviceField);

	public abstract Vector executeBillingQuery(String query)
		throws Exception;

	public abstract Vector executeHelpDeskQuery(String query)
		throws Exception;

	public abstract Vector executeRadiusLogQuery(String query)
		throws Exception;

	public abstract String getAbsolutePath(String jspName);

	public abstract JISPReportProperties getReportProperties();

	public abstract Collection getSelectedServices();

	public abstract void setSelectedServices(Collection collection);
}
