/*
 * Builds a dealer invoice report. doAction reads the dealer id from the request and a date range
 * from the context, then gets two collections through the overridable hooks getCollection and
 * getCollectionInvoiceTypeWise. It stores both as request attributes and forwards to the page that
 * getForwardFileName names. A subclass changes the data source and the target page by overriding
 * these three hooks, as the direct-customer servlet does.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import jisp.base.web.server.IWebContext;

public class DealerInvoiceSummaryServlet extends JISPServlet
{

	public DealerInvoiceSummaryServlet()
	{
	}

	public void doAction(IReportContext webcontext, HttpServletRequest request)
		throws ServletException, IOException
	{
		String dealerId = request.getParameter("dealerid");
		String dealerName = request.getParameter("dealername");
		Date fromDate = null;
		Date toDate = null;
		// dateType must be set in the context, because it is dereferenced right away. The value
		// "All", in any letter case, leaves both dates null, so the helpers get no range.
		String dateType = (String)webcontext.getValue("dateType");
		if(!dateType.equalsIgnoreCase("All"))
		{
			fromDate = (Date)webcontext.getValue("startDate");
			toDate = (Date)webcontext.getValue("endDate");
		}
		// The forwarded page has to read the results under these attribute names.
		request.setAttribute("invoiceDetailsVector", getCollection(webcontext, dealerId, fromDate, toDate));
		request.setAttribute("invoiceTypeWiseTotalCollection", getCollectionInvoiceTypeWise(webcontext, dealerId, fromDate, toDate));
		request.setAttribute("flushV", new Boolean(true));
		// The forward comes after all the attributes are set, so the page sees them.
		super.doForward(request, webcontext, getForwardFileName());
	}

	protected Collection getCollection(IReportContext webcontext, String dealerid, Date fromDate, Date toDate)
	{
		return (new JISPReportsInvoiceHelper(webcontext)).getCollectionDealerWise(dealerid, fromDate, toDate);
	}

	protected Collection getCollectionInvoiceTypeWise(IReportContext webcontext, String dealerid, Date fromDate, Date toDate)
	{
		return (new JISPReportsInvoiceHelper(webcontext)).getCollectionInvoiceTypeWiseDealerWise(dealerid, fromDate, toDate);
	}

	protected String getForwardFileName()
	{
		return "/jsp/DealerInvoiceReport.jsp";
	}
}
