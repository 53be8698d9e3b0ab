/*
 * Reads the report filters from the request and the date range and service name from the report
 * context. It asks CustomerPaymentSummaryHelper, built on the context's billing reader, for
 * payment rows chosen by the custopt mode. It then puts those rows and the chosen filter values on
 * the request for the summary JSP. The query and forward happen only when the context holds a
 * service name.
 */
package jisp.base.report.server;

import eleclipse.util.db.RemoteReader;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * CustomerPaymentSummaryServlet is used to fetch data from the DB
 * and forward it to respective view page.
 * 
 */
public class CustomerPaymentSummaryServlet extends JISPServlet {
/**
 * Do action
 * @param context - context
 * @param request - request info
 */
public void doAction(IReportContext context, HttpServletRequest request)
	throws ServletException, IOException {

	RemoteReader rr = context.getBillingReader();

	String strDealerId = request.getParameter("dealerid");
	String strUserName = request.getParameter("username");
	// Trimmed and lowercased so the mode 4 user-name query gets, for example, " ABC " as "abc".
	if (strUserName != null)
		strUserName = strUserName.trim().toLowerCase();
	String strRategroupId = request.getParameter("rategroupid");
	String strCustOpt = request.getParameter("custopt");
	String strRategroupName = request.getParameter("rategroupname");
	String strDealerName = request.getParameter("dealername");
	CustomerPaymentSummaryHelper helper = null;

	Collection collect = null;
	Date startDate = null;
	Date endDate = null;
	String strServiceId = null;
	// The date range and service come from the context, not from request parameters.
	startDate = (Date) context.getValue("startDate");
	endDate = (Date) context.getValue("endDate");
	strServiceId = (String) context.getValue("serviceName");

	request.setAttribute("fromDate", startDate);
	request.setAttribute("toDate", endDate);
	// An empty Vector stays in place when custopt matches none of 0 to 4, so the JSP still
	// receives a list.
	collect = new Vector();
	helper = new CustomerPaymentSummaryHelper(rr);

	Boolean tmpFlush = new Boolean(true);
	if (strServiceId != null) {
		if (strCustOpt.equals("0")) {
			collect = helper.getAllCustomerPaymentInfo(strServiceId, startDate, endDate);
			request.setAttribute("custopt", strCustOpt);

		} else if (strCustOpt.equals("1")) {
			// Mode 1 filters by rate group id alone; the service name is not passed to the helper.
			collect = helper.getCustomerPaymentInfoRategroupWise(strRategroupId, startDate, endDate);
			request.setAttribute("rategroupname", strRategroupName);
			request.setAttribute("rategroupid", strRategroupId);

		} else if (strCustOpt.equals("2") || strCustOpt.equals("3")) {
			// Modes 2 and 3 run the same dealer query and differ only in the custopt value echoed
			// back to the view.
			collect = helper.getCustomerPaymentInfoDealerWise(strServiceId, strDealerId, startDate, endDate);
			request.setAttribute("dealername", strDealerName);
			request.setAttribute("dealerid", strDealerId);
			request.setAttribute("custopt", strCustOpt);
		} else if (strCustOpt.equals("4")) {
			collect = helper.getCustomerPaymentInfoUserNameWise(strServiceId, strUserName, startDate, endDate);
			request.setAttribute("username", strUserName);
		}

		request.setAttribute("customerPaymentSummaryInfoVector", collect);
		request.setAttribute("flushV", tmpFlush);
		super.doForward(
			request,
			context,
			"../jsp/CustomerPaymentSummaryView.jsp");
	}
}
}
