package jisp.base.report.server;

import javax.servlet.http.HttpServletResponse;

/**
 *
 * This java interface contains all the methods needed
 * to display a <b><i> ST</i></b> Subpage.<br>
 *
 */
public interface StockTransferFunctionsInterface
{
	/**
	 *
	 * Method to DisplayForm
	 *
	 * @param reply
	 */
	public void DisplayForm(HttpServletResponse reply);

	/**
	 *
	 * This method is used to Display Stock Transfer page from which Stock
	 * Transfers can be initiated
	 *
	 * @param reply
	 * @param stockTransferID
	 * @param secinfo
	 * @param rc
	 */
	public void DisplayStockTransfer(HttpServletResponse reply,String stockTransferID,
						StaffInfo secinfo,IReportContext rc);

	/**
	 *
	 * This method Displays the top table contents
	 *
	 * @param reply
	 * @param stockTransferID
	 */
	public void DisplayTopTable(HttpServletResponse reply,String stockTransferID);
}
