/*
 * Produces the payment summary page. It reads the date range from the report context and the staff
 * record from the session, then runs PaymentSummaryHelper. It forwards the per-date totals to the
 * summary JSP, or to the error page if the query throws.
 */
package jisp.base.report.server;

import eleclipse.util.db.RemoteReader;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class PaymentSummaryServlet extends JISPServlet {

	public PaymentSummaryServlet() {
		super();
	}

	public void doAction(IReportContext context, HttpServletRequest request)
			throws ServletException, IOException {

		RemoteReader billingReader = context.getBillingReader();
		Date startDate = null;
		Date endDate = null;

		startDate = (Date) context.getValue("startDate");
		endDate = (Date) context.getValue("endDate");

		// getSession(false) never creates a session, so the caller must already have a session
		// holding staffinfo.
		HttpSession session = request.getSession(false);
			
		StaffInfo staffinfo = (StaffInfo) session.getAttribute("staffinfo");
		
		request.setAttribute("fromDate", startDate);
		request.setAttribute("toDate", endDate);

		Collection paymentReportVector = new Vector();
		PaymentSummaryHelper payment_helper = new PaymentSummaryHelper(
				billingReader);
		// Any exception from the query sets a generic message and forwards to the error page. The
		// return stops the normal forward from running as well.
		try {
			paymentReportVector = payment_helper.getPaymentInfo(startDate,
					endDate , staffinfo);
		}
		catch (Exception e) {
			request.setAttribute("msg", "Error in Processing request");
			super.doForward(request, context, "../jsp/ErrorPage.jsp");
			return;
		}
		Boolean flushV = new Boolean(true);

		request.setAttribute("paymentSummaryVector", paymentReportVector);

		request.setAttribute("flushV", flushV);
		super.doForward(request, context, "../jsp/PaymentSummaryView.jsp");
	}
}
