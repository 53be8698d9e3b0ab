/*
 * Implements every label operation with an empty body. Any call writes nothing to the response and
 * ignores all of its arguments. An instance works wherever a label-functions object is required
 * but no output is wanted. Subclasses can override just the operations they need.
 */
package jisp.base.report.server;

import java.util.Collection;

import javax.servlet.http.HttpServletResponse;

public class DefaultLabelFunctions implements ILabelFunctions
{

	public DefaultLabelFunctions()
	{
	}

	public void DisplayLabels(HttpServletResponse response, String heading, String colmn1, String colmn2, String colmn3, String color)
	{
	}

	public void DisplayAreaLabels(HttpServletResponse response, String areaId)
	{
	}

	public void DisplaySerialIDWithRupees(HttpServletResponse response, String batchid, String page, boolean password, boolean link, String subopt, IReportContext icontext, String serviceID, String option)
	{
	}

	public void DisplaySerialIDPassword(HttpServletResponse response, String batchid, String page, boolean password, boolean link, String subopt, IReportContext icontext, String serviceID, String option)
	{
	}

	public void DisplaySerialIDIPAddress(HttpServletResponse response, String batchid, String page)
	{
	}

	public void DisplaySpecialStickers(HttpServletResponse response, String name, String from, String to, String digit, String page)
	{
	}

	public void DisplayAcctPin(HttpServletResponse response, IReportContext icontext, Collection collection, String rategroupid, String page)
	{
	}
}
