/*
 * Servlet action that lists customers with the status given in the customerStatus parameter. It
 * fetches them through the customer helper of server object provider S05, using the reportContext
 * stored in the session, and forwards to an active or a deactivated customer page.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import jisp.base.server.IServerContext;

public class ActiveCustomerServlet extends JISPServlet
{
	public void doAction(IReportContext reportContext,HttpServletRequest request)
 					throws ServletException, IOException
	{
		String serviceID = "S05";
		String jspNameTo = null;
    	
		String status= request.getParameter("customerStatus");
			
		//retrieve customers with the requested status
		IServerContext serverContext = (IReportContext)request.getSession(false).getAttribute("reportContext");
		Collection colFromDB=serverContext.getServerObjectProviderByID(serviceID).getCustomerHelper(serverContext).getCustomerCollectionByStatus(status);
		request.setAttribute("customerCollection",colFromDB);
			
		// The comparison ignores case, so "TRUE" also picks the active page; any other value picks
		// the deactivated page.
		if (status.equalsIgnoreCase("true"))
		{
			jspNameTo="../framerelay/jsp/FramerelayActiveCustomer.jsp";
		}
		else
		{
			jspNameTo="../framerelay/jsp/FramerelayDeactiveCustomer.jsp";
		}
			
		//forward to view jsp file
    	super.doForward(request,reportContext,jspNameTo);
	}
}
