/*
 * Serves the detail report of cheque payments with status 'R' for one customer. The customer id
 * comes from the "custid" request parameter and the date range from the report context. The
 * payments are queried through ReverseChequePaymentDetailHelper on the billing reader, and the
 * request is then forwarded to ReverseChequePaymentDetailView.jsp.
 */
package jisp.base.report.server;

import eleclipse.util.db.RemoteReader;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class ReverseChequePaymentDetailServlet extends JISPServlet {

	public void doAction (IReportContext context,HttpServletRequest req) throws ServletException,IOException {

		RemoteReader billingReader = context.getBillingReader();
		
		RemoteReader invoiceReader = null;
		RemoteReader trackingReader = null;
		
		String strCustId = req.getParameter("custid");
		Date startDate = (Date)context.getValue("startDate");
		Date endDate = (Date)context.getValue("endDate");
		Vector billingDetailVector = new Vector();
		ReverseChequePaymentDetailHelper reverseChequePaymentDetailHelper = null;
		reverseChequePaymentDetailHelper= new ReverseChequePaymentDetailHelper(billingReader);
		Boolean flushV = new Boolean(true);
		
		// Without a custid parameter, nothing is stored and no forward takes place.
		if(strCustId !=null){
			
			req.setAttribute("ReverseChequePaymentDetailVector",
							 reverseChequePaymentDetailHelper.getReverseChequePaymentDetailInfo(strCustId , startDate , endDate));
			req.setAttribute("flushV", flushV);
			super.doForward(req, context,"../jsp/ReverseChequePaymentDetailView.jsp");
		}	
	}
}
