/*
 * Acts as the front controller for the bill summary report. It resolves a date range the same way
 * as BillSummaryInvoiceServlet; later choices override earlier ones, in the order explicit dates,
 * month with year, then day. The custopt parameter then picks a grouping level from "0" to "4":
 * location, rate group, month, week or day. Each level queries BillSummaryHelper, stores the
 * result and the remaining filters as attributes, and forwards to its own view. Without custopt
 * but with any filter present, the raw parameters go to the selection page; with neither, nothing
 * is forwarded.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class BillSummaryServlet extends JISPServlet  
{
	public BillSummaryServlet()
	{
		super();
	}
	
	public void doAction( IReportContext clientContext, HttpServletRequest request ) throws ServletException, IOException
	{
		String		fromDateParam	=  request.getParameter("fromdate");
		String		toDateParam		=  request.getParameter("todate");
		String		customLevel		=  request.getParameter("custopt");
		SimpleDateFormat	formatter	=	new SimpleDateFormat("dd/MM/yyyy");
		// Two positions are kept because parsing advances the ParsePosition it is given.
		ParsePosition 		pp 			= 	new ParsePosition( 0 );
		ParsePosition 		pp1 		= 	new ParsePosition( 0 );
		Date 				fromDate	=	null;
		Date 				toDate		=	null;
		
		if(fromDateParam != null && toDateParam != null)
		{ 
			fromDate	=	formatter.parse(fromDateParam, pp);
			toDate		=	formatter.parse(toDateParam, pp1);	
		}
		
		String		locationid		=  request.getParameter("locationid");
		String		rategroupid	=  request.getParameter("rategroupid");
		String		month	=  request.getParameter("month");
		String		year	=  request.getParameter("year");
		String		week	=  request.getParameter("week");
		String		day		= request.getParameter("day");
		Date startDate = null, endDate = null;
		Calendar currentDate = new GregorianCalendar();
		
		// Month and year together replace the explicit range. Month numbers count from 1, so
		// month=2 becomes Calendar index 1.
		if(month != null && !month.equals("null") && year != null && !year.equals("null"))
		{ //month has been selected
			int nMonth = Integer.parseInt(month);
			currentDate.set(Integer.parseInt(year), nMonth-1, 1);
			//make initial time 00:00:00
			currentDate.set(Calendar.HOUR_OF_DAY, 0);
			currentDate.set(Calendar.MINUTE, 0);
			currentDate.set(Calendar.SECOND, 0);	
			startDate = currentDate.getTime();
			
			// The end is the first day of the following month; month=12 rolls into the first month
			// of the next year.
			currentDate.add(Calendar.MONTH, 1);
			//make initial time 00:00:00
			currentDate.set(Calendar.HOUR_OF_DAY, 0);
			currentDate.set(Calendar.MINUTE, 0);
			currentDate.set(Calendar.SECOND, 0);	
			endDate = currentDate.getTime();
		}
		if(startDate != null && endDate != null)
		{
			fromDate = startDate;
			toDate = endDate;
		}
		
		if(day != null && !day.equals("null"))
		{ //day has been selected
			SimpleDateFormat	formatter1	=	new SimpleDateFormat("dd/MM/yyyy");
			ParsePosition 		pp2 		= 	new ParsePosition( 0 );
			
			Date 				chosenDate	=	null;
			chosenDate = formatter1.parse((day).trim(), pp2);
			fromDate = chosenDate;
			// 86400000 ms is 24 × 60 × 60 × 1000, a fixed 24 hours added to the parsed start of
			// the day.
			toDate = new Date(fromDate.getTime() + 86400000L); // the next day, as BillSummaryInvoiceServlet takes it
		}
		
		// Stays an empty Vector if custopt matches none of the five levels.
		Collection billSummaryDetails	=	new Vector();
		BillSummaryHelper billSummaryHelper	=	new BillSummaryHelper(clientContext);
		Boolean flushChecked		=	new Boolean(true);
		String forwardJsp			=	null;
		
		if (customLevel != null)
		{
			// Grouping by location, so locationid is neither stored nor passed to the query. The
			// other filters are stored for the view.
			if(customLevel.equals("0"))
			{
				forwardJsp	=	"/jsp/LocationwiseBillSummaryView.jsp";
				request.setAttribute("rategroupid", rategroupid);
				request.setAttribute("month", month);
				request.setAttribute("year", year);
				request.setAttribute("week", week);
				request.setAttribute("day", day);
				billSummaryDetails = billSummaryHelper.getBillSummaryInfoLocationwise(fromDate, toDate, rategroupid, week);
			}
			else if (customLevel.equals("1"))
			{
				// Grouping by rate group, so rategroupid is left out of both the attributes and
				// the query.
				forwardJsp	=	"/jsp/RategroupwiseBillSummaryView.jsp";
				request.setAttribute("locationid", locationid);
				request.setAttribute("month", month);
				request.setAttribute("year", year);
				request.setAttribute("week", week);
				request.setAttribute("day", day);
				billSummaryDetails = billSummaryHelper.getBillSummaryInfoRategroupwise(fromDate, toDate, locationid, week);
			}
			else if (customLevel.equals("2"))
			{
				// Grouping by month, so month and year are not stored. The query receives only the
				// resolved fromDate and toDate.
				forwardJsp	=	"/jsp/MonthwiseBillSummaryView.jsp";
				request.setAttribute("locationid", locationid);
				request.setAttribute("rategroupid", rategroupid);
				request.setAttribute("week", week);
				request.setAttribute("day", day);
				billSummaryDetails = billSummaryHelper.getBillSummaryInfoMonthwise(fromDate, toDate, locationid, rategroupid, week);
			}
			else if(customLevel.equals("3"))
			{
				// Grouping by week, so week is neither stored nor passed to the query.
				forwardJsp	=	"/jsp/WeekwiseBillSummaryView.jsp";
				request.setAttribute("locationid", locationid);
				request.setAttribute("rategroupid", rategroupid);
				request.setAttribute("month", month);
				request.setAttribute("year", year);
				request.setAttribute("day", day);
				billSummaryDetails = billSummaryHelper.getBillSummaryInfoWeekwise(fromDate, toDate, locationid, rategroupid);
			}
			else if(customLevel.equals("4"))
			{
				// Grouping by day, so day is not stored. The day's one-day range still reaches the
				// query through fromDate and toDate.
				forwardJsp	=	"/jsp/DaywiseBillSummaryView.jsp";
				request.setAttribute("locationid", locationid);
				request.setAttribute("rategroupid", rategroupid);
				request.setAttribute("month", month);
				request.setAttribute("year", year);
				request.setAttribute("week", week);
				billSummaryDetails = billSummaryHelper.getBillSummaryInfoDaywise(fromDate, toDate, locationid, rategroupid, week);		
			}
			// The view must read the results under this exact attribute name.
			request.setAttribute("BillSummarytInfoVector", billSummaryDetails);
			request.setAttribute("flush", flushChecked);
			
			super.doForward(request,clientContext,forwardJsp);
		}
		else if(locationid != null || rategroupid != null || month != null || 
				week != null || day != null)
		{
			request.setAttribute("locationid", locationid);
			request.setAttribute("rategroupid", rategroupid);
			request.setAttribute("month", month);
			request.setAttribute("year", year);
			request.setAttribute("week", week);
			request.setAttribute("day", day);
			request.setAttribute("fromdate", fromDateParam);
			request.setAttribute("todate", toDateParam);
			
			forwardJsp	=	"/jsp/BillSummarySelect.jsp";
			super.doForward(request,clientContext,forwardJsp);
		}		
	}
}
