/*
 * Switches the reports home to a selected service. It needs a session holding uid, or the request
 * goes to the login page. It then updates the session's report context with the service, its home
 * page and a corrected date selection, narrows the selected services, and forwards to that home
 * JSP with its title. A missing service parameter falls back to S00, which keeps the default title
 * and Reports.jsp.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jisp.base.IJISPService;

public class SetServiceServlet extends HttpServlet {

	public void doPost(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException {
			
		String strServiceName = req.getParameter("service");
		String strAlarmType = null;
		
		Calendar calStartDate = new GregorianCalendar();
		Calendar calEndDate = new GregorianCalendar();
		
		Date startDate = null;
		Date endDate = null;
		
		// Only the start moves to the first day of the month at 00:00:00, while the end stays at
		// the current time. A request on the 17th at 14:30 therefore gives a range from the 1st to
		// the 17th at 14:30.
		calStartDate.set(Calendar.DATE,1);
		calStartDate.set(Calendar.HOUR_OF_DAY,0);
		calStartDate.set(Calendar.MINUTE,0);
		calStartDate.set(Calendar.SECOND,0);
		
		startDate = calStartDate.getTime();
		endDate = calEndDate.getTime();

		if(strServiceName == null){
			strServiceName = "S00";
		}
		//
		// Calculate the Page Title
		//
		String strPageTitle = "JISP Reports";
		String strHomePage = "/jsp/Reports.jsp";
		HttpSession session = req.getSession(false);
		if((session != null)&&(session.getAttribute("uid") != null)) 
		{
			IReportContext pref = (IReportContext)session.getAttribute("reportContext");	
			String dateType = (String)pref.getValue("dateType");
			
			if(!strServiceName.equalsIgnoreCase("S00")){

				IReportProvider reportProvider = (IReportProvider)pref.getWebProviderByID(strServiceName);
				if(reportProvider!=null){
					strPageTitle = reportProvider.getHomePageTitle();
					strHomePage = reportProvider.getHomeJsp();
				}
			}

			// For services other than S05, the hourly and yearly date types are replaced by the
			// current month range and CurrentMonth. For S05, only All is replaced.
			if(!strServiceName.equalsIgnoreCase("S05")){
				if(dateType.equalsIgnoreCase("Hourly") || dateType.equalsIgnoreCase("Change Hour") 
							|| dateType.equalsIgnoreCase("CurrentYearly")|| dateType.equalsIgnoreCase("Change Year") ){
					pref.putValue("startDate",startDate);
					pref.putValue("endDate",endDate);
					// Set default monthly type
					pref.putValue("dateType","CurrentMonth");
				}
			}else{
				if(dateType.equalsIgnoreCase("All")){
					pref.putValue("startDate",startDate);
					pref.putValue("endDate",endDate);
					// Set default monthly type
					pref.putValue("dateType","CurrentMonth");
				}
			}
			pref.putValue("serviceName",strServiceName);
			pref.putValue("homePage",strHomePage);

			req.setAttribute("title",strPageTitle);
			
			Collection services = pref.getLoadedServices();
			// When the service id matches a loaded service, the selection narrows to that one
			// service; otherwise every loaded service stays selected.
			if(strServiceName!=null){
				IJISPService service = pref.getLoadedServiceById(strServiceName);
				if(service!=null){
					services = new Vector();
					services.add(service);
				}
			}
			
			pref.setSelectedServices(services);
			
			req.setAttribute("isHomePage","true");
			req.getRequestDispatcher(strHomePage).forward(req,res);
		}
		else{
			req.getRequestDispatcher("/jsp/Login.jsp").forward(req,res);
		}
	}
}
