package jisp.base.report.server;

import java.util.Collection;

import javax.servlet.http.HttpServletResponse;

/**
 * Label-printing operations that write their output to the response; parameter meanings differ
 * between implementations.
 */
public interface ILabelFunctions
{

	public abstract void DisplayLabels(HttpServletResponse response, String serialNo, String ipAddress, String packages, String password, String logOptions);

	public abstract void DisplayAreaLabels(HttpServletResponse response, String areaId);

	public abstract void DisplaySerialIDWithRupees(HttpServletResponse response, String serialNo, String password, boolean blnPage, boolean displayUPassword, String catID, IReportContext icontext, String Packages, String serilId);

	public abstract void DisplaySerialIDPassword(HttpServletResponse response, String serialNo, String password, boolean blnDisplaySerial, boolean displayPassword, String custType, IReportContext icontext, String packages, String areaName);

	public abstract void DisplaySerialIDIPAddress(HttpServletResponse response, String serialNo, String ipAddress);

	public abstract void DisplaySpecialStickers(HttpServletResponse response, String serialNo, String ipAddress, String password1, String password2, String password3);

	public abstract void DisplayAcctPin(HttpServletResponse response, IReportContext icontext, Collection collection, String packages, String username);
}
