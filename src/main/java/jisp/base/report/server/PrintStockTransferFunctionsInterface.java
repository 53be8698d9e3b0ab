/*
 * Declares a stock transfer display call taking response, transfer ID and staff info.
 */
package jisp.base.report.server;

import javax.servlet.http.HttpServletResponse;

public interface PrintStockTransferFunctionsInterface {
	public void DisplayStockTransfer( HttpServletResponse servletResponse, String strTransferID, StaffInfo objStaffInfo ) ;
}
