/*
 * Looks up one user by user name and gathers what the user-info page shows: the user record, its
 * rate groups, its invoices and its credit payments. doAction picks the next page from the option
 * and username parameters and hands it to the inherited doForward. Helpers come from the service's
 * provider when the session's service has one; otherwise default helpers are built on the session
 * context.
 */
package jisp.base.report.server;

import eleclipse.util.db.AbstractDataObjectHelper;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import jisp.base.CustomerRateInfo;
import jisp.base.UserInfo;
import jisp.base.server.IServerObjectProvider;
import jisp.base.server.InvoiceHelper;
import jisp.base.server.PaymentHelper;
import jisp.base.server.RateGroupHelper;
import jisp.base.server.UserHelper;

public class UserInfoServlet extends JISPServlet{
	
	public void doAction(IReportContext reportcontext, HttpServletRequest request) throws ServletException,IOException {
		Collection rgcol=null;
		Collection invCol=null;
		Collection paymentCol=null;
		UserInfo userInfo=null;
		String strServicePath=null;
		String strAccountUsageLogFile=null;
		HttpSession session = request.getSession(false);
		String strOption=request.getParameter("option");
		String strUserName=request.getParameter("username");
		// Trimming turns a name made only of spaces into an empty string, which sends the request
		// to UserInfo1.jsp.
		if(strUserName != null)
			strUserName = strUserName.trim();
		// Needs an existing session holding reportContext, since getSession(false) creates none.
		IReportContext sessionContext = (IReportContext)session.getAttribute("reportContext");
		sessionContext.getBillingReader();
		String strNextPage=null;
		
		// Both parameters absent shows the search page, a non-empty user name runs the lookup, and
		// an empty name or an option given alone goes to UserInfo1.jsp.
		if(strOption==null && strUserName==null){
			strNextPage="../jsp/UserInfo.jsp";
		}else if(strUserName != null && strUserName.equals("") == false){
			String strService=(String)sessionContext.getValue("serviceName");
			if(strService == null)
				strService="S00";
			
			IReportProvider reportProvider=(IReportProvider)sessionContext.getWebProviderByID(strService);
			IServerObjectProvider serverProvider=sessionContext.getServerObjectProviderByID(strService);
			AbstractDataObjectHelper rateGroupReader=null;
			UserHelper userReader=null;
			// The service JSP paths are set only when a provider exists; otherwise the servicePath
			// and AccountUsageLogFile attributes stay null.
			if(reportProvider != null){
				strServicePath=reportProvider.getUserInfoJsp();
				strAccountUsageLogFile=reportProvider.getAccountUsageLogJSP();
				userReader=serverProvider.getUserHelper(sessionContext);
				rateGroupReader=serverProvider.getRateGroupHelper(sessionContext);
			}else{
				userReader=new UserHelper(sessionContext);
				rateGroupReader=new RateGroupHelper(sessionContext);
			}
			// The name is lower-cased before the lookup.
			userInfo=userReader.getUserInfoByUserName(strUserName.toLowerCase());
			if(userInfo != null){
				Collection colTemp=userInfo.getCustomerRateGroup();
				Vector vcGroupIDs=null;
				CustomerRateInfo rateInfo=null;
				vcGroupIDs=new Vector();
				Iterator iterRate=colTemp.iterator();
				// Collects one rate group ID for each CustomerRateInfo, keeping any duplicates.
				while(iterRate.hasNext()){
					rateInfo=(CustomerRateInfo)iterRate.next();
					vcGroupIDs.addElement(rateInfo.getRateGroupID());
				}
				rgcol=rateGroupReader.getCollectionByID(vcGroupIDs);
				
				String strCustID=userInfo.getCustomerInfo().getCustID();
				Collection custIDs = new Vector();
				custIDs.add(strCustID);
				// The invoice and payment helpers use the reportcontext argument rather than the
				// session's context.
				InvoiceHelper invoiceReader=new InvoiceHelper(reportcontext);
				PaymentHelper paymentReader=new PaymentHelper(reportcontext);
				invCol=invoiceReader.getCollectionByCustomerID(custIDs);
				paymentCol=paymentReader.getCreditPaymentForCustomer(custIDs);
				
				
				request.setAttribute("userInfo",userInfo);
				request.setAttribute("rategroup",rgcol);
				request.setAttribute("servicePath",strServicePath);
				request.setAttribute("AccountUsageLogFile",strAccountUsageLogFile);
				request.setAttribute("invCol",invCol);
				request.setAttribute("paymentCol",paymentCol);
				strNextPage="../jsp/GeneralUserInfo.jsp";
				
			}else{
				// When no user matches, the error page is shown with the message set in msg.
				strNextPage="../jsp/ErrorPage.jsp";
				request.setAttribute("msg","No Records Found");
			}
		}else{
			strNextPage="../jsp/UserInfo1.jsp";
		}
		super.doForward(request,reportcontext,strNextPage);
	}
	
}
