/*
 * Reads the date range from the report context and the staff information from the session, then
 * queries per-date invoice totals through InvoiceSummaryHelper. It forwards to the summary page,
 * or to the error page with a message when the query throws.
 */
package jisp.base.report.server;

import eleclipse.util.db.RemoteReader;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class InvoiceSummaryServlet extends JISPServlet
{
	public void doAction( IReportContext ctx, HttpServletRequest request )
		throws ServletException, IOException
	{
		RemoteReader reader = ctx
			.getBillingReader();

		// The control goes to the respective page getting the data
		// from the database using Remote reader.
		Date startDate = (Date) ctx.getValue("startDate");
		Date endDate = (Date) ctx.getValue("endDate");
		// getSession(false) does not create a session, so this line needs one to exist already.
		StaffInfo staffinfo	= (StaffInfo) ( request.getSession(false) )
                                     .getAttribute( "staffinfo" );

		// The dates are set before the query runs, so they are on the request for either forward
		// target.
		request.setAttribute("fromDate", startDate);
		request.setAttribute("toDate", endDate);

		Collection invoiceInfo = new Vector();

		// This Helper Class is to get the actual Data from
		// the Database.
		InvoiceSummaryHelper inv_obj_Helper = new InvoiceSummaryHelper(reader );

		// The return after forwarding to the error page stops a second forward to the summary
		// page.
		try {
				invoiceInfo = inv_obj_Helper.getInvoiceInfo(startDate, endDate, staffinfo);

		} catch(Exception e) {
			request.setAttribute( "msg", "Error in Processing request" );
			super.doForward(request, ctx,"/jsp/ErrorPage.jsp");
			return;
		}

		Boolean flushV = new Boolean( true );
		request.setAttribute( "invoiceSummaryVector", invoiceInfo );
		request.setAttribute( "flushV", flushV );
		super.doForward(request, ctx,"/jsp/InvoiceSummaryView.jsp");
	}
}
