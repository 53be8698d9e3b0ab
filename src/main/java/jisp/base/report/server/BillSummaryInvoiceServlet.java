/*
 * Serves the invoice detail view of the bill summary report. It reads the filter parameters,
 * settles on one date range, runs both BillSummaryInvoiceHelper queries and forwards their results
 * to the JSP as request attributes. The date range is decided in steps, each overwriting the one
 * before: explicit fromdate and todate first, then month with year, then a single day.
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

public class BillSummaryInvoiceServlet extends JISPServlet  
{
	public BillSummaryInvoiceServlet()
	{
		super();
	}
	
	public void doAction( IReportContext clientContext, HttpServletRequest request ) throws ServletException, IOException
	{
		String		fromDateParam	=  request.getParameter("fromdate");
		String		toDateParam		=  request.getParameter("todate");
		String		locationid		=  request.getParameter("locationid");
		String		rategroupid	=  request.getParameter("rategroupid");
		String		month	=  request.getParameter("month");
		String		year	=  request.getParameter("year");
		String		week	=  request.getParameter("week");
		String		day		= request.getParameter("day");
		SimpleDateFormat	formatter	=	new SimpleDateFormat("dd/MM/yyyy");
		// Separate positions are needed because a parse advances its ParsePosition. Reusing one
		// would start the todate parse where fromdate ended. A failed parse yields null, and the
		// helper then drops the date filter.
		ParsePosition 		pp 			= 	new ParsePosition( 0 );
		ParsePosition 		pp1 		= 	new ParsePosition( 0 );
		Date 				fromDate	=	null;
		Date 				toDate		=	null;
		
		if(fromDateParam != null && toDateParam != null)
		{ 
			fromDate	=	formatter.parse(fromDateParam, pp);
			toDate		=	formatter.parse(toDateParam, pp1);	
		}
		Date startDate = null, endDate = null;
		Calendar currentDate = new GregorianCalendar();
		
		// Both month and year must be present and not the text "null"; the resulting range
		// replaces any explicit fromdate and todate.
		if(month != null && !month.equals("null") && year != null && !year.equals("null"))
		{ //month has been selected
			int nMonth = Integer.parseInt(month);
			
			// Calendar months count from 0, so month=2 sets index 1, the second month, on its
			// first day.
			currentDate.set(Integer.parseInt(year), nMonth-1, 1);
			//make initial time 00:00:00
			currentDate.set(Calendar.HOUR_OF_DAY, 0);
			currentDate.set(Calendar.MINUTE, 0);
			currentDate.set(Calendar.SECOND, 0);	
			startDate = currentDate.getTime();
			
			// Adding one month gives the exclusive end. For month=12 this rolls over to the first
			// month of the following year.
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
		
		// A chosen day overrides both the explicit range and the month range.
		if(day != null && !day.equals("null"))
		{ //day has been selected
			SimpleDateFormat	formatter1	=	new SimpleDateFormat("dd/MM/yyyy");
			ParsePosition 		pp2 		= 	new ParsePosition( 0 );
			Date 				chosenDate	=	null;
			Calendar temp = new GregorianCalendar();
			
			chosenDate = formatter1.parse((day).trim(), pp2);
			temp.setTime(chosenDate);
			
			fromDate = chosenDate;
			// The range covers the chosen day only: from its start to the start of the next day,
			// which is excluded.
			temp.add(Calendar.DATE, 1);
			toDate = temp.getTime();
		}
		Collection invoiceDetails	=	new Vector();
		BillSummaryInvoiceHelper invoiceDetailsHelper	=	new BillSummaryInvoiceHelper(clientContext);
		Boolean flushChecked		=	new Boolean(true);
		String forwardJsp			=	"/jsp/InvoiceDetailsView.jsp";
		
		request.setAttribute("invoiceDetailsVector", invoiceDetailsHelper.getBillSummaryInvoiceInfoLocationwise(locationid, rategroupid, fromDate, toDate,week));
		request.setAttribute("invoiceTypeWiseTotalCollection",invoiceDetailsHelper.getBillSummaryInvoiceTypeWiseLocationwise(locationid,rategroupid, fromDate, toDate,week));
		request.setAttribute("flushV", flushChecked);

		super.doForward(request,clientContext,forwardJsp);
	}
}
