package jisp.base.report.server.bses;

import javax.servlet.http.HttpServletResponse;

import jisp.base.report.server.IReportContext;
import jisp.base.report.server.StaffInfo;

/**
 * The bses invoice: the rows of the icenet layout; the view takes no staff.
 */
public class InvoiceFunctions extends jisp.base.report.server.icenet.InvoiceFunctions
{
	public void DisplayInvoice(HttpServletResponse response, String invoiceId, String invoiceType,
						StaffInfo staffinfo, IReportContext context)
	{
		// The staff passed in is ignored here.
		DisplayInvoice(response, invoiceId, invoiceType, context);
	}

	public void DisplayInvoice(HttpServletResponse response, String invoiceId, String invoiceType, IReportContext context)
	{
		// Passes null as staff to the icenet view.
		super.DisplayInvoice(response, invoiceId, invoiceType, null, context);
	}
}
