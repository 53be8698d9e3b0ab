/*
 * Serves the per-customer summary of cheque payments with status 'R' for the service held in the
 * report context, and forwards the result to ReverseChequePaymentView.jsp. The "custopt" parameter
 * chooses the count or the amount filter. The service and date range come from the context, while
 * the thresholds come from the request.
 */
package jisp.base.report.server;

import eleclipse.util.db.RemoteReader;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class ReverseChequePaymentServlet extends JISPServlet {

	public void doAction (IReportContext context,HttpServletRequest req) throws ServletException,IOException {

		RemoteReader billingReader = context.getBillingReader();
		
		RemoteReader invoiceReader = null;
		RemoteReader trackingReader = null;
		
		String strOption = req.getParameter("custopt");
		String strCount = req.getParameter("count");
		String strAmount = req.getParameter("amount");
		Date startDate = (Date)context.getValue("startDate");
		Date endDate = (Date)context.getValue("endDate");
		String strServiceId = (String)context.getValue("serviceName");
		Vector billingDetailVector = new Vector();
		ReverseChequePaymentHelper reverseChequePaymentHelper = null;
		reverseChequePaymentHelper= new ReverseChequePaymentHelper(billingReader);
		Boolean flushV = new Boolean(true);
		
		// With no service in the context, nothing is stored and no forward takes place.
		if(strServiceId !=null){
			Collection reverseChequecoll= null;
			// option "0" filters by count, anything else by amount
			if(strOption.equals("0")){
				reverseChequecoll = reverseChequePaymentHelper.getReverseChequePaymentInfoCountwise
									(strServiceId , strCount , startDate , endDate);
			}
			else{
				// The amount parameter is parsed only on this branch, so a non-numeric value
				// throws NumberFormatException here. The count branch leaves parsing to the
				// helper.
				reverseChequecoll = reverseChequePaymentHelper.getReverseChequePaymentInfoAmountwise
									(strServiceId ,Float.parseFloat(strAmount) , startDate , endDate);
			}
			req.setAttribute("ReverseChequePaymentInfoVector", reverseChequecoll);
			req.setAttribute("flushV", flushV);
			super.doForward(req, context,"../jsp/ReverseChequePaymentView.jsp");
		}	
	}
}
