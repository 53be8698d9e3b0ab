/*
 * Builds the service-wise invoice summary. It reads the service and, unless dateType is All, the
 * date range from the report context. It then asks JISPReportsInvoiceHelper for the invoice
 * details and the totals per invoice type, and forwards both to InvoiceDetailsView.jsp.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class ServiceWiseInvoiceSummaryServlet extends JISPServlet {

	public void doAction (IReportContext pref,HttpServletRequest req) throws ServletException,IOException {
		
		Date startDate = null;
		Date endDate = null;
		// The comparison ignores case; for All, both dates stay null and are passed to the helper
		// that way.
		if(!((String)pref.getValue("dateType")).equalsIgnoreCase("All")){
			startDate = (Date)pref.getValue("startDate");
			endDate = (Date)pref.getValue("endDate");
		}
		
		String strServiceName = (String)pref.getValue("serviceName");
		
		JISPReportsInvoiceHelper invoiceHelper = null;
		invoiceHelper = new JISPReportsInvoiceHelper(pref);

		req.setAttribute("invoiceDetailsVector", invoiceHelper.getCollectionServiceWise(strServiceName,startDate,endDate));
		req.setAttribute("invoiceTypeWiseTotalCollection", invoiceHelper.getCollectionInvoiceWiseServiceWise(strServiceName,startDate,endDate));
		req.setAttribute("flushV", new Boolean(true));
		
		super.doForward(req, pref,"../jsp/InvoiceDetailsView.jsp");
	}
}
