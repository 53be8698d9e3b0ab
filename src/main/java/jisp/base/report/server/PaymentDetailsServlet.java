/*
 * Handles a payment detail request. It parses the invcreatedate parameter as MM/dd/yyyy, asks
 * PaymentHelper for that day's collections, puts them and a flush flag on the request, and
 * forwards to the detail JSP. The pattern matches the date format PaymentSummaryView writes into
 * its links.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jisp.base.server.PaymentHelper;

public class PaymentDetailsServlet extends JISPServlet {

	public void doAction(IReportContext context, HttpServletRequest request)
			throws ServletException, IOException {

		eleclipse.util.db.RemoteReader billingReader = context
				.getBillingReader();
		String strPayDate = request.getParameter("invcreatedate");
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		// When the text does not parse, this ParsePosition form returns null instead of throwing,
		// and that null is passed on to the helper.
		Date payDate = sdf.parse(strPayDate, new ParsePosition(0));

		Collection paymentDetailsVector = new Vector();

		PaymentHelper ph = new PaymentHelper(context);
		paymentDetailsVector = ph.getCollectionDateWise(payDate);
		Boolean flushV = new Boolean(true);

		request.setAttribute("paymentDetailsVector", paymentDetailsVector);

		request.setAttribute("flushV", flushV);
		super.doForward(request, context, "../jsp/PaymentDetailsView.jsp");
	}
}
