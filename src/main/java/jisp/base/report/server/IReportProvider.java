/*
 * Names the report pages and the label-functions factory an application supplies.
 * DefaultReportProvider returns fixed paths and null for the label page.
 */
package jisp.base.report.server;

import jisp.base.web.server.IWebProvider;

public interface IReportProvider extends IWebProvider
{

	public abstract String getAccountUsageLogJSP();

	public abstract ILabelFunctions getLabelFunctions(StaffInfo staffinfo);

	public abstract String getLabelJsp();

	public abstract String getRateGroupJSP();

	public abstract String getRategroupDetailJSP();

	public abstract String getReactiveCustomerViewJSP();

	public abstract String getUserInfoJsp();
}
