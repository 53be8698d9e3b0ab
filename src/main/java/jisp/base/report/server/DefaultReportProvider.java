/*
 * Supplies the fixed page paths and the title of the report application. It also builds a new
 * LabelFunctions for the given staff member on each call. getRateGroupJSP and
 * getRategroupDetailJSP return the same path. getLabelJsp returns null, so callers must cope with
 * there being no label page.
 */
package jisp.base.report.server;

import jisp.base.web.server.DefaultWebProvider;

public class DefaultReportProvider extends DefaultWebProvider
	implements IReportProvider
{

	public DefaultReportProvider()
	{
	}

	public String getAccountUsageLogJSP()
	{
		return "/jsp/RadiusLogs.jsp";
	}

	public String getHomeJsp()
	{
		return "/jsp/Reports.jsp";
	}

	public String getHomePageTitle()
	{
		return "JISP Reports";
	}

	public ILabelFunctions getLabelFunctions(StaffInfo staff)
	{
		return new LabelFunctions(staff);
	}

	public String getLabelJsp()
	{
		return null;
	}

	public String getRateGroupJSP()
	{
		return "/jsp/RategroupDetail.jsp";
	}

	public String getRategroupDetailJSP()
	{
		return "/jsp/RategroupDetail.jsp";
	}

	public String getReactiveCustomerViewJSP()
	{
		return "/jsp/ReactiveCustomerView.jsp";
	}

	public String getUserInfoJsp()
	{
		return "/jsp/UserInfo.jsp";
	}
}
