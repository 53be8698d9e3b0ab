/*
 * Each operation takes the response to write into. Several also take the report context and a page
 * value, and the two serial-id operations share the same parameter list.
 * DefaultReportProvider.getLabelFunctions returns a LabelFunctions built for a staff member, while
 * DefaultLabelFunctions implements every operation as a no-op that writes nothing.
 */
package jisp.base.report.server;

import java.util.Collection;

import javax.servlet.http.HttpServletResponse;

/**
 * Label-printing operations that write their output to the response.
 */
public interface ILabelFunctions
{

	public abstract void DisplayLabels(HttpServletResponse response, String heading, String colmn1, String colmn2, String colmn3, String color);

	public abstract void DisplayAreaLabels(HttpServletResponse response, String areaId);

	public abstract void DisplaySerialIDWithRupees(HttpServletResponse response, String batchid, String page, boolean password, boolean link, String subopt, IReportContext icontext, String serviceID, String option);

	public abstract void DisplaySerialIDPassword(HttpServletResponse response, String batchid, String page, boolean password, boolean link, String subopt, IReportContext icontext, String serviceID, String option);

	public abstract void DisplaySerialIDIPAddress(HttpServletResponse response, String batchid, String page);

	public abstract void DisplaySpecialStickers(HttpServletResponse response, String name, String from, String to, String digit, String page);

	public abstract void DisplayAcctPin(HttpServletResponse response, IReportContext icontext, Collection collection, String rategroupid, String page);
}
