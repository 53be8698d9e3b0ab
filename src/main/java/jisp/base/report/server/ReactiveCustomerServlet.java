/*
 * Handles a reactivated-customer report request. It reads the service and date range from the
 * report context and the filter choices from request parameters. It then calls the helper method
 * that matches the "custopt" choice and forwards the resulting rows to the JSP configured by the
 * service's report provider.
 */
package jisp.base.report.server;

import eleclipse.util.db.RemoteReader;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Servlet for Reactive Cusomer Report
 * which covers following types of Reactive Customer Report
 * 1) All  Reactive Customer
 * 2) Reactive Customer Rategroup wise
 * 3) Reactive Customer Dealerwise
 * 4) Reactive Customer CSRwise
 * 5) Reactive Customer Username wise 
 **/

public class ReactiveCustomerServlet extends JISPServlet {

	public ReactiveCustomerServlet() {
		super();
	}

	public void doAction(
		IReportContext a_serverContext,
		HttpServletRequest a_request)
		throws ServletException, IOException {

		String serviceName;
		Date startDate;
		Date endDate;
		String rategroupid;
		String jspUrl;

		String custOption;
		String username;
		String dealerid;

		// get resources 
		RemoteReader remoteReader = a_serverContext.getBillingReader();

		// The start date, end date and service come from values already stored in the report
		// context, not from request parameters.
		startDate = (Date) a_serverContext.getValue("startDate");
		endDate = (Date) a_serverContext.getValue("endDate");
		serviceName = (String) a_serverContext.getValue("serviceName");

		dealerid = a_request.getParameter("dealerid");
		rategroupid = a_request.getParameter("rategroupid");
		custOption = a_request.getParameter("custopt");
		username = a_request.getParameter("username");

		// The username is trimmed and lowercased before it is used as a LIKE prefix in the helper.
		if (username != null)
			username = username.trim().toLowerCase();

		// If custopt matches none of "0" to "4", this empty Vector is what the JSP receives.
		Collection results = new Vector();
		ReactiveCustomerHelper helper = new ReactiveCustomerHelper(remoteReader);
		Boolean flushV = new Boolean(true);

		// With no service in the context, nothing is queried and no forward takes place.
		if (serviceName != null) {
			IReportProvider rp = (IReportProvider) a_serverContext.getWebProviderByID(serviceName);			
			jspUrl = null;
			// jspUrl stays null when the context has no report provider for this service id.
			if (rp != null) {
			  	jspUrl = rp.getReactiveCustomerViewJSP();
			}


			// call function (which ever to be called according to user selection from reactiveCustReport.jsp)
			if (custOption.equals("0")) {
				results =	helper.getAllReactiveCustomer(serviceName,	startDate,	endDate);

			} else if (custOption.equals("1")) {
				results =	helper.getReactiveCustomerRategroupwise(serviceName,rategroupid, 	startDate, 	endDate);

			} else if (custOption.equals("2") || custOption.equals("3")) {
				results =	helper.getReactiveCustomerDealerOrCSRwise( serviceName, dealerid, 	startDate,	endDate);

			} else if (custOption.equals("4")) {
				results = 	helper.getReactiveCustomerUserNamewise(serviceName, username, 	startDate,	endDate);

			} 
			// The rows and the flushV flag are passed to the JSP as request attributes under these
			// names.
			a_request.setAttribute("reactiveCustomerInfoVector", results);
			a_request.setAttribute("flushV", flushV);

			doForward(a_request, a_serverContext, jspUrl);
		}

	}
}
