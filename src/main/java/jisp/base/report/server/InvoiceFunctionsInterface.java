package jisp.base.report.server;

import javax.servlet.http.HttpServletResponse;

/**
 * Writes one invoice, performa invoice or sales return to the response; WebReportFactory hands
 * out the implementation chosen by the company prefix.
 */
public interface InvoiceFunctionsInterface
{
	/**
	 * The bses view drops staffinfo and passes null on.
	 */
	public void DisplayInvoice(HttpServletResponse response, String invoiceId, String invoiceType,
						StaffInfo staffinfo, IReportContext context);
}
