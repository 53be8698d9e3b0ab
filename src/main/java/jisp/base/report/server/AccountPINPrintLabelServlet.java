/*
 * Handles the label-printing POST. Without a session holding reportContext it forwards to the
 * login page, and without a rategroupid parameter it includes the selection JSP. Otherwise it
 * resolves the provider for the serviceID parameter or the context's serviceName, fetches the
 * account and PIN rows for the rate group, marks up to LabelFunctions.TOTALSIZE of them through
 * updateStatus, then lets the provider's label functions render the page. Rows are marked before
 * they are shown, and nothing is written when no provider matches.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AccountPINPrintLabelServlet extends HttpServlet{

	public AccountPINPrintLabelServlet(){}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		PrintWriter out = null;
		Collection records = null;
		// Passing false keeps this request from creating a session; session is null when none
		// exists.
		HttpSession session = request.getSession(false);		
		String selectedRateGroupID = request.getParameter("rategroupid");		
		String tmpID = null;
		StaffInfo staffInfo = null;
		IReportContext reportContext = session == null ? null : (IReportContext)session.getAttribute("reportContext");
		// without a login (none yet, or expired) the login page is shown
		if(reportContext == null)
		{
			request.getRequestDispatcher("/jsp/Login.jsp").forward(request, response);
			return;
		}

	/* Checking the required parameters - if null then including the 
	 * User-Interface-JSP and returning from here.				*/

	if(selectedRateGroupID == null)
	{
		RequestDispatcher dispatcher = request.getRequestDispatcher("/jsp/AccountPINLabel.jsp");		
       		dispatcher.include(request, response);
		
	}
	else
	{
		// A missing page parameter means the first page.
		String pageNo = request.getParameter("page");
		if(pageNo == null)
			pageNo = "1";
		staffInfo = (StaffInfo)session.getAttribute("staffinfo");

		IReportProvider rProvider = null;
		String homepage = null;

		String serviceName = request.getParameter("serviceID");
		if(serviceName == null)
			serviceName = (String)reportContext.getValue("serviceName");
		rProvider = (IReportProvider)reportContext.getWebProviderByID(serviceName);

		if(rProvider != null)
		{
			homepage = rProvider.getHomeJsp();
			AccountPINReportHelper rHelper = new AccountPINReportHelper(reportContext);
			records = new TreeSet(); 
			if(selectedRateGroupID != null)
				records = rHelper.getAcctPinbyRateGroupID(selectedRateGroupID);
			// the label page reports a failed read; nothing is marked printed
			if(records == null)
			{
				rProvider.getLabelFunctions(staffInfo).DisplayAcctPin(response, reportContext, records, selectedRateGroupID, pageNo);
				return;
			}
			
			int size = records.size();
			int index = 0;
			int totalPrint = LabelFunctions.TOTALSIZE;

			// Fewer rows than a page caps the count, so 20 rows mark 20 IDs.
			if(size < LabelFunctions.TOTALSIZE)
				totalPrint = size;
			
			Iterator itr = records.iterator();
			Collection collForUpdation = new Vector();
			// Collects element 0 of each row, in the collection's iteration order, for the first
			// totalPrint rows.
			while(index < totalPrint && itr.hasNext())
			{
				Vector row = (Vector)itr.next();
				tmpID = (String)row.elementAt(0);
				collForUpdation.add(tmpID);
				index++;
			}

			int result = rHelper.updateStatus(collForUpdation);
			
			// A negative count from updateStatus is reported as everything already printed, and no
			// labels are shown.
			if(result < 0)
			{
				out = response.getWriter();
				out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
				out.println("<b>ALL ACCOUNT NUMBER PRINTED</b>");
				out.println("<br><br><a href=\".." + homepage + "\">");
				out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
				out.println("Home</font></a>");
				out.close();
				return;
				
			}
		
		
		ILabelFunctions lFunction  = rProvider.getLabelFunctions(staffInfo);
		lFunction.DisplayAcctPin(response, reportContext, records, selectedRateGroupID, pageNo);
		}
	}
	}

}
