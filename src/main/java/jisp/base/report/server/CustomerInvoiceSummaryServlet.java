package jisp.base.report.server;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Puts invoice collections for all customers on the request and forwards to the invoice details
 * page.
 */
public class CustomerInvoiceSummaryServlet extends JISPServlet {
	public void doAction(IReportContext context, HttpServletRequest request)
			throws ServletException, IOException {

		String strCustID = request.getParameter("username");
		String strUserName = request.getParameter("usernamelike");

		// these values will be null in case of "All" is selected.
		Date startDate = null, endDate = null;

		// dateType must be set in the context; a null value throws NullPointerException here.
		String strInvoiceCriteria = (String) context.getValue("dateType");
		// For "All" both dates stay null, which the helper reads as no date limit.
		if (!strInvoiceCriteria.equalsIgnoreCase("All")) {
			startDate = (Date) context.getValue("startDate");
			endDate = (Date) context.getValue("endDate");
		}

		JISPReportsInvoiceHelper invoiceHelper = new JISPReportsInvoiceHelper(
				context);

		// set the invoice collections of all customers in the request
		// so that to view details using the jsp
		request.setAttribute("invoiceDetailsVector", invoiceHelper
				.getCollectionForAllCustomers(startDate, endDate));
		request.setAttribute("invoiceTypeWiseTotalCollection", invoiceHelper
				.getCollectionInvoiceWiseForAllCustomers(startDate, endDate));
		// flushV is set to true for the forwarded page.
		request.setAttribute("flushV", new Boolean(true));
		super.doForward(request, context, "/jsp/InvoiceDetailsView.jsp");
	}

}
