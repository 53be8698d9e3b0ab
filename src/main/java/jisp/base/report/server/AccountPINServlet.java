/*
 * Servlet action that shows account PINs for a rate group. Without a rategroupid parameter it
 * forwards to the label page. With one, it loads all PIN rows and the unprinted rows through
 * AccountPINReportHelper and forwards to the view page, or to the error page if either load
 * returned null.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * This Servlet will produce a List of Accounts and their associated PINs.
 */
public class AccountPINServlet extends JISPServlet
{
	public void doAction(IReportContext reportContext, HttpServletRequest request) throws ServletException, IOException
	{
		Collection colFromDB = null;
    	Collection accountPINCollection = null;
		request.getSession(false);
    	
    	String jspNameTo = null;
		
		String rateGroupId = request.getParameter("rategroupid");
		if (rateGroupId == null)
		{
			jspNameTo = "/jsp/AccountPINLabel.jsp";
		}
		else
		{
    		AccountPINReportHelper accountPINReportHelper = new AccountPINReportHelper(reportContext);
    		
    		colFromDB              = accountPINReportHelper.getPinbyRateGroupID(rateGroupId);
    		Collection unPrinted   = accountPINReportHelper.getAcctPinbyRateGroupID(rateGroupId);
    		
	        // Both attributes are set before the null check, so the error page receives them as
	        // well.
	        request.setAttribute("dataUnPrintedVector",unPrinted);
    		request.setAttribute("dataVector",colFromDB);
    		jspNameTo = "/jsp/AccountPINLabelView.jsp";    		
    		if (colFromDB == null || unPrinted == null)
    		{
    			request.setAttribute("msg", "Error in Processing request");
    			jspNameTo = "/jsp/ErrorPage.jsp";
    		}
    	}
    	super.doForward(request,reportContext,jspNameTo);
	}
}
