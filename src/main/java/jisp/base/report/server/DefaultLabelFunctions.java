package jisp.base.report.server;

import java.util.Collection;

import javax.servlet.http.HttpServletResponse;

/**
 * No-op implementation: every label method does nothing, for deployments that print no labels.
 */
public class DefaultLabelFunctions implements ILabelFunctions
{

	public DefaultLabelFunctions()
	{
	}

	public void DisplayLabels(HttpServletResponse hsresponse, String ipAddress1, String ipAddress2, String serialNo, String logOptions, String password)
	{
	}

	public void DisplayAreaLabels(HttpServletResponse hsresponse, String serialNo)
	{
	}

	public void DisplaySerialIDWithRupees(HttpServletResponse hsresponse, String serialNo, String period, boolean blnPage, boolean blnUserPassword, String catID, IReportContext icontext, String packages, String nextRenewaldate)
	{
	}

	public void DisplaySerialIDPassword(HttpServletResponse hsresponse, String serialNo, String password, boolean blnDisplaySerial, boolean blnDisplayPassword, String customerId, IReportContext icontext, String packages, String nextRenewaldate)
	{
	}

	public void DisplaySerialIDIPAddress(HttpServletResponse response1, String serialNo, String ipAddress)
	{
	}

	public void DisplaySpecialStickers(HttpServletResponse httpservletresponse, String accountId, String firstName, String lastName, String logOptions, String logoff)
	{
	}

	public void DisplayAcctPin(HttpServletResponse hsresponse, IReportContext ws, Collection vectors, String query, String orderBy)
	{
	}
}
