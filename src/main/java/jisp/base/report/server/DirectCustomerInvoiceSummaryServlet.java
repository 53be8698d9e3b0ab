/*
 * Reuses the dealer servlet's request handling unchanged but overrides its three hooks. The id
 * read from the "dealerid" parameter is passed on as a direct customer id. Both collections come
 * from the helper's direct-customer queries, and the request is forwarded to the direct-customer
 * invoice page.
 */
package jisp.base.report.server;

import java.util.Collection;
import java.util.Date;

public class DirectCustomerInvoiceSummaryServlet extends DealerInvoiceSummaryServlet
{

	public DirectCustomerInvoiceSummaryServlet()
	{
	}

	protected Collection getCollection(IReportContext webcontext, String customerid, Date fromDate, Date toDate)
	{
		return (new JISPReportsInvoiceHelper(webcontext)).getCollectionDirectCustomerWise(customerid, fromDate, toDate);
	}

	protected Collection getCollectionInvoiceTypeWise(IReportContext webcontext, String customerid, Date fromDate, Date toDate)
	{
		return (new JISPReportsInvoiceHelper(webcontext)).getCollectionInvoiceTypeWiseDirectCustomerWise(customerid, fromDate, toDate);
	}

	protected String getForwardFileName()
	{
		return "/jsp/DirectCustomerInvoiceReport.jsp";
	}
}
