/*
 * Builds HTML reports on CD registrations and deactivated customers, grouped by dealer, or by CSR
 * when dealerType is "S", and writes them straight to the servlet response. Each Display method
 * builds its SQL by concatenating fixed join conditions, a quote-escaped dealer type or id, the
 * staff location filter and the context's service filter, then GROUP BY and ORDER BY. It runs the
 * query through its own QueryExecuter, which returns a Vector of row Vectors, and feeds each row
 * to the private Write helpers. DisplayAllDeactivationRecords lists the matching dealers and calls
 * DisplaySelectedDeactivationRecords once per dealer. DisplayAllDealerRecords renders a table per
 * dealer with running and grand totals, while DisplaySelectedDealerRecords only returns the raw
 * rows.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

public class DealerCDReportFunctions {
	/**
	 * A single static value shared by every caller of the class; setUserName overwrites it for all
	 * of them.
	 */
	public static String strUserName=null;
	
	/**
	 * Lists every dealer of the given type that has at least one customer with active='N', then
	 * writes each dealer's deactivation tables in turn. The GROUP BY on dealer id and name yields
	 * each dealer once, ordered by dealer id.
	 */
	public static void DisplayAllDeactivationRecords(HttpServletResponse response, StaffInfo staff,
			IReportContext context, String dealerType) {
		PrintWriter out=null;
		QueryExecuter qe=new QueryExecuter();
		// This filter targets the dealer's location (d.locationid), while the per-dealer query
		// filters on the customer's location (a.locationid). The two lists can therefore differ,
		// and a dealer listed here may still show "No Records Found" below.
		String filterQuery=staff.getDownFilterQueryString("d.locationid");
		Vector rs=null;
		int rowCount=0;
		String query=new StringBuffer("select d.dealerid, d.Companyname")
			.append(" from tblcustomer a, tblcusthours b, tblcdinfo c, tbldealer d, tblrategroup e")
			.append(" where c.rategroupid != 'G000'")
			.append(" and c.dealerid != 'D000000000'")
			.append(" and c.custid != 'C000000000'")
			.append(" and a.custid = c.custid and a.active='N'")
			.append(" and b.username=a.username")
			.append(" and c.dealerid = d.dealerid and d.dealertype = '").append(sqlLiteral(dealerType))
			.append("' and c.rategroupid = e.rategroupid ")
			.toString();
		// Both the staff filter and the service filter are applied before GROUP BY is appended, so
		// any condition they add falls in the WHERE part.
		if(filterQuery!=null)
			query=new StringBuffer(query).append(" and ").append(filterQuery).toString();
		query=context.appendServiceFilter(query, "e.serviceid");

		query=new StringBuffer(query)
		.append(" group by d.dealerid, d.Companyname ")
		.append("order by d.dealerid, d.Companyname")
		.toString();		
		// getWriter shares this try with the query. If getWriter itself fails, out is still null,
		// so the exception can only go to standard output.
		try{
		out= response.getWriter();
        rs = qe.executeQuery(query);
        rowCount=rs.size();
		}
		catch(Exception ex){
			if(out==null){
				System.out.println(ex);
				return;
			}
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe=null;
			return;
		}
		// Every failure exit writes the red message, closes the writer and disconnects the
		// executor before returning.
		if(rs==null){
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe=null;
			return;
		}
		if(rowCount==0){
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found.</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe=null;
			return;
		}
		// The dealer list is already held in rs, so this connection is released before the loop.
		// Each per-dealer call opens and disconnects its own QueryExecuter.
		qe.disconnect();
		qe=null;
		int i=0;
		while (i<rowCount) { // For each dealer
			Vector singleRow = (Vector)rs.elementAt(i);
			String dealerId=(String)singleRow.elementAt(0);
			String dealerName=(String)singleRow.elementAt(1);
			// The callee calls getWriter on the same response, which the servlet API answers with
			// the same writer. Its tables therefore land in order between the breaks written here.
			DisplaySelectedDeactivationRecords(response, dealerId, dealerName, staff, context, dealerType);
			out.flush();
			out.println("<br><br>");
			i = i+1;
		} // end of for each dealer
	}
	/**
	 * Writes one table per dealer (rate group, total CD, sold, not sold) plus a grand-total table.
	 * Category 0 takes all rate groups, 1 those with e.type other than 'R', and 2 those with
	 * e.type='R'. Any other category returns before anything is written. Each row is company name,
	 * rate group name, count, sum for active 'Y', sum for active 'N', and rate group id.
	 */
	public static void DisplayAllDealerRecords(HttpServletResponse response, int category, StaffInfo staff,
			IReportContext context, String dealerType) {
		PrintWriter out=null;
		QueryExecuter qe=null;
		try{
		out = response.getWriter();
		qe=new QueryExecuter();
		String filterQuery=staff.getDownFilterQueryString("d.locationid");
		// The query maker supplies the SQL fragment for decode, so the conditional-sum syntax
		// comes from it rather than from this class.
		ReportQueryMaker queryMaker=qe.getBillingQueryMaker();
		
		Vector rs = null;
		int rowCount=0;
		String companyName = null; 
		// Starts true but is set false when the first row opens its table. After that it becomes
		// true only when a row's company name differs from the current one.
		boolean newDealer = true;
		int totalCD = 0;
		int total1 = 0;
		int total0 = 0;
		int gTotal = 0;
		int g1Total = 0;
		int g0Total = 0;
		String query=null;
		String msg=null;
		switch(category){
		case 0:		//All Registration
			query = new StringBuffer("select d.Companyname, e.name,")
				.append(" count(c.serialid ),")
				.append(" sum("+queryMaker.decode("c.active", "'Y'", "1", "0")+"),")
				.append("sum("+queryMaker.decode("c.active", "'N'", "1", "0")+"),")
				.append("e.rategroupid from tblcdinfo c, tbldealer d, tblrategroup e ")
				.append("where c.rategroupid != 'G000'")
				.append(" and c.dealerid != 'D000000000'")
				.append(" and c.dealerid = d.dealerid and d.dealertype = '").append(sqlLiteral(dealerType))
				.append("' and c.rategroupid = e.rategroupid ")
				.toString();	
			if(filterQuery!=null)
				query=new StringBuffer(query).append(" and ").append(filterQuery).toString();
			query=context.appendServiceFilter(query, "e.serviceid");
			query=new StringBuffer(query)
			.append(" group by d.Companyname, e.name, e.rategroupid ")
			.append("order by d.Companyname, e.name")
			.toString();
			// msg only labels the grand-total heading written after the loop.
			msg="All Registration";
			break;
		case 1:		//New Registration
			query = new StringBuffer("select d.Companyname, e.name,")
			.append(" count(c.serialid ),")
			.append(" sum("+queryMaker.decode("c.active", "'Y'", "1", "0")+"),")
			.append("sum("+queryMaker.decode("c.active", "'N'", "1", "0")+"),")
			.append("e.rategroupid from tblcdinfo c, tbldealer d, tblrategroup e ")
			.append("where e.type!='R' and c.rategroupid != 'G000'")
			.append(" and c.dealerid != 'D000000000'")
			.append(" and c.dealerid = d.dealerid and d.dealertype = '").append(sqlLiteral(dealerType))
			.append("' and c.rategroupid = e.rategroupid ")
			.toString();	
			if(filterQuery!=null)
				query=new StringBuffer(query).append(" and ").append(filterQuery).toString();
			query=context.appendServiceFilter(query, "e.serviceid");
			query=new StringBuffer(query)
			.append(" group by d.Companyname, e.name, e.rategroupid ")
			.append("order by d.Companyname, e.name")
			.toString();
			msg="New Registration";
			break;		
		case 2:		//Renewal
			query = new StringBuffer("select d.Companyname, e.name,")
			.append(" count(c.serialid ),")
			.append(" sum("+queryMaker.decode("c.active", "'Y'", "1", "0")+"),")
			.append("sum("+queryMaker.decode("c.active", "'N'", "1", "0")+"),")
			.append("e.rategroupid from tblcdinfo c, tbldealer d, tblrategroup e ")
			.append("where e.type='R' and ")
			.append(" c.rategroupid != 'G000'")
			.append(" and c.dealerid != 'D000000000'")
			.append(" and c.dealerid = d.dealerid and d.dealertype = '").append(sqlLiteral(dealerType))
			.append("' and c.rategroupid = e.rategroupid ")
			.toString();	
			if(filterQuery!=null)
				query=new StringBuffer(query).append(" and ").append(filterQuery).toString();
			query=context.appendServiceFilter(query, "e.serviceid");
			query=new StringBuffer(query)
			.append(" group by d.Companyname, e.name, e.rategroupid ")
			.append("order by d.Companyname, e.name")
			.toString();
			msg="Renewal";
			break;
		default:
			return;
		}
		// This inner catch takes any exception from the query, so the outer IOException handler
		// only covers getWriter.
		try{
        rs = qe.executeQuery(query);
		}
		catch(Exception ex){
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe=null;
			return;
		}
		if(rs==null){
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe=null;
			return;
		}
		rowCount=rs.size();
		// On this branch the writer is left open and the grand-total table is not written.
		if(rowCount==0){
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			qe.disconnect();
			qe=null;
			return;
		}
		// The rows arrive ordered by company name, so one company's rows are contiguous and a
		// change of name closes the current table. For example, with rows A/g1(10,7,3),
		// A/g2(5,2,3) and B/g1(4,4,0), A's table ends with a total of 15/9/6. B's table then opens
		// with 4/4/0, and the grand total comes to 19/13/6.
		int i=0;
		while (i<rowCount) {
			Vector singleDetail = (Vector)rs.elementAt(i);
			String strName = (String)singleDetail.elementAt(0);
			// Only the first row reaches this block. It opens the first table, and the equality
			// check just below then writes the row itself.
			if (companyName == null) {
				companyName = strName;
				out.println("<table class=\"normal\" border=1 width=\"100%\" align=center cellpadding=0 cellspacing=0 bordercolordark=\"#FFFFFF\" bordercolor=\"#dddddd\">");
				out.println("<tr><td colspan=4>");
				if(dealerType.equalsIgnoreCase("S"))
					out.println("<b>CSR Name:</b>&nbsp;");
				else
					out.println("<b>Dealer Name:</b>&nbsp;");
					
				out.println("<font color=\"teal\">");
				out.println(new StringBuffer("<b>").append(companyName).append("</b></font>").toString());
				out.println("</td></tr>");
				WriteHeading1(out);
				out.flush();
				newDealer = false;
			}
			// The comparison ignores case, so names differing only in case are merged into one
			// table.
			if (companyName.equalsIgnoreCase(strName)) {
				String rgName = (String)singleDetail.elementAt(1);
				// Counts are read through Number, because the JDBC type of count and sum varies by
				// database.
				int totCD = ((Number)(singleDetail.elementAt(2))).intValue();
				int tot1 = ((Number)(singleDetail.elementAt(3))).intValue();
				int tot0 = ((Number)(singleDetail.elementAt(4))).intValue();
				String rategroupid = (String)singleDetail.elementAt(5);
				WriteSingleRecord1(out, rgName, totCD, tot1, tot0, rategroupid);
				out.flush();
				totalCD += totCD;
				total1 += tot1;
				total0 += tot0;
				// The g totals are never reset, so they accumulate across all dealers for the
				// final summary.
				gTotal += totCD;
				g1Total += tot1;
				g0Total += tot0;
			}
			else
				newDealer = true;
			// Closes the previous dealer's table with its total and resets the per-dealer
			// counters. It then opens the new dealer's table and writes the current row. The row
			// must be written here, because the equality branch above skipped it.
			if (newDealer) {
				WriteTotal1(out, totalCD, total1, total0);
				out.println("</table><br><br>");
				out.flush();
				totalCD = 0;
				total1 = 0;
				total0 = 0;
				companyName = strName;
				out.println("<table class=\"normal\" border=1 width=\"100%\" align=center cellpadding=0 cellspacing=0 bordercolordark=\"#FFFFFF\" bordercolor=\"#dddddd\">");
				out.println("<tr><td colspan=4>");
				if(dealerType.equalsIgnoreCase("S"))
					out.println("<b>CSR Name:</b>&nbsp;");
				else
					out.println("<b>Dealer Name:</b>&nbsp;");
				out.println("<font color=\"teal\">");
				out.println(new StringBuffer("<b>").append(companyName).append("</b></font>").toString());
				out.println("</td></tr>");
				WriteHeading1(out);
				out.flush();
				String rgName = (String)singleDetail.elementAt(1);
				int totCD = ((Number)(singleDetail.elementAt(2))).intValue();
				int tot1 = ((Number)(singleDetail.elementAt(3))).intValue();
				int tot0 = ((Number)(singleDetail.elementAt(4))).intValue();
				String rategroupid = (String)singleDetail.elementAt(5);
				WriteSingleRecord1(out, rgName, totCD, tot1, tot0, rategroupid);
				out.flush();
				totalCD = totalCD + totCD;
				total1 = total1 + tot1;
				total0 = total0 + tot0;
				gTotal = gTotal + totCD;
				g1Total = g1Total + tot1;
				g0Total = g0Total + tot0;
				newDealer =  false;
			}
			i = i+1;
		}
		// The last dealer never triggers the newDealer block, so its total and closing tag are
		// written after the loop. The summary table follows, with the anchor named complete.
		WriteTotal1(out, totalCD, total1, total0);
		out.println("</table><br>");
		out.println("<table width=\"30%\" border=1 align=right>");
		out.println("<tr><td colspan=2 align=center bgcolor=\"#c0c0c0\">");
		out.println("<a name=\"complete\">");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=navy>");
		out.println(new StringBuffer("<b>Complete CD Information<br>(").append(msg).append(")</b>").toString());
		out.println("</font></a></td></tr>");
		WriteAllTotals1(out, gTotal, g1Total, g0Total);
		out.println("</table>");
		out.flush();
		}
		catch(IOException e){
		// Reached when getWriter fails. Then out is null and qe was never created.
		if(out==null){
			System.out.println(e);
			return;
		}
		out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
		out.println("<b>Error In Processing Request. Try Again.</b>");
		out.println("</font>");
		out.close();
		qe.disconnect();
		qe=null;
		return;
		}
		// Normal exit: the query results are fully written, so the connection is released.
		qe.disconnect();
		qe=null;
	}
	/**
	 * Writes one dealer's deactivated customers as one table per rate group, showing day and night
	 * hours total, used and left, with a user count per table. The dealer name heading is printed
	 * only once, above the first table. The writer is never closed here, so a caller can keep
	 * writing after this returns.
	 */
	public static void DisplaySelectedDeactivationRecords(HttpServletResponse response, String dealerId,
			String dealerName, StaffInfo staff, IReportContext context, String dealerType) {
		int i = 0;

		Vector rs = null;
		QueryExecuter qe=null;
		PrintWriter out=null;
		try{
		out = response.getWriter();
		qe=new QueryExecuter();
		ReportQueryMaker queryMaker=qe.getBillingQueryMaker();
		String query=null;
		// The staff filter here applies to the customer's location column, not the dealer's.
		String filterQuery=staff.getDownFilterQueryString("a.locationid");
		int rowCount=0;
		String rgName = null;
		boolean newRG = true;
		int totalUser = 0;
				
		// The columns are rate group name, username, and the deactivation date as text (convert to
		// char(12) with style 103), or 'Not Specified' when it is null. They are followed by day
		// total, day used, night total and night used minutes, each defaulting to 0.
		query=new StringBuffer("select e.name, a.username, ")
			.append(queryMaker.isNull(queryMaker.convert("char(12)", "a.deactivatedate", "103"), "'Not Specified'")).append(", ")
			.append(queryMaker.isNull("a.totalminute", "0")).append(" ,")
			.append(queryMaker.isNull("b.usedminute", "0")).append(", ")
			.append(queryMaker.isNull("a.nightminute", "0")).append(", ")
			.append(queryMaker.isNull("b.nightusedminute", "0")).append(" ")
			.append("from tblcustomer a, tblcusthours b, tblcdinfo c, tbldealer d, tblrategroup e ")
			.append("where d.dealerid='").append(sqlLiteral(dealerId)).append("'")
			.append(" and c.rategroupid != 'G000'")
			.append(" and c.dealerid != 'D000000000'")
			.append(" and c.custid != 'C000000000'")
			.append(" and a.custid = c.custid and a.active='N'")
			.append(" and b.username=a.username")
			.append(" and c.dealerid = d.dealerid and d.dealertype = '").append(sqlLiteral(dealerType))
			.append("' and c.rategroupid = e.rategroupid ")
			.toString();
		if(filterQuery!=null)
			query=new StringBuffer(query).append(" and ").append(filterQuery).toString();
		query=context.appendServiceFilter(query, "e.serviceid");
		// Grouping by every selected column collapses exact duplicate rows produced by the join.
		// The ordering keeps each rate group's users contiguous for the loop below.
		query=new StringBuffer(query)
		.append(" group by e.name, a.username, a.deactivatedate, a.totalminute, a.nightminute, b.usedminute, b.nightusedminute ")
		.append("order by e.name, a.username")
		.toString();
		try{
        rs = qe.executeQuery(query);
		// If executeQuery returns null, size() throws, and control goes to the catch below.
		rowCount=rs.size();
		}
		catch(Exception e){
        // Unlike the dealer-list method, this writes the error without closing the writer, so the
        // loop in DisplayAllDeactivationRecords can go on to the next dealer.
        out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
		out.println("<b>Error in processing request</b>");
		out.println("</font>");
		qe.disconnect();
		qe=null;
		return;
		}
		// All rows are already held in rs, so the connection is released before any rendering.
		qe.disconnect();
		qe=null;
		if(rs==null){
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			return;
		}
		if(rowCount==0 || rs.isEmpty() ){
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			return;
		}
		
		// Uses the same control-break scheme as the dealer report, but keyed on rate group name,
		// and counts users instead of summing values.
		while (i<rowCount) {
			Vector singleDetail = (Vector)rs.elementAt(i); 
			String strName = (String)singleDetail.elementAt(0);
			if (rgName == null) {
				rgName = strName;
				out.println("<table border=0 width=\"100%\">");
				out.println("<tr><td>");
				out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
				if(dealerType.equalsIgnoreCase("S"))
					out.println("<b>CSR Name:</b>&nbsp;");
				else
					out.println("<b>Dealer Name:</b>&nbsp;");
				out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=\"red\">");
				out.println(new StringBuffer("<b>").append(dealerName).append("</b></font>").toString());
				out.println("</td></tr>");
				out.println("</table>");
				out.println("<table class=\"normal\" border=1 width=\"100%\" align=center cellpadding=0 cellspacing=0 bordercolordark=\"#FFFFFF\" bordercolor=\"#dddddd\">");
				WriteHeading2(out, rgName);
				out.flush();
				newRG = false;
			}
			if (rgName.equalsIgnoreCase(strName)) {
				String username = (String)singleDetail.elementAt(1); 
				String deactdate = (String)singleDetail.elementAt(2);
				// minutes to hours
				float day = (( (Number)(singleDetail.elementAt(3))).floatValue())/60F;
				float dayused = (( (Number)(singleDetail.elementAt(4))).floatValue())/60F;
				float night = (( (Number)(singleDetail.elementAt(5))).floatValue())/60F;
				float nightused = (( (Number)(singleDetail.elementAt(6))).floatValue())/60F;
				day = ChangeFormat.getFormatedData(day, 2);
				dayused = ChangeFormat.getFormatedData(dayused,2);
				night = ChangeFormat.getFormatedData(night,2);
				nightused = ChangeFormat.getFormatedData(nightused, 2);
				// Left is computed from the values already passed through getFormatedData, so the
				// table shows total minus used as printed. For example, 2.5 - 1.5 gives 1.0.
				float daylef = ChangeFormat.getFormatedData(day - dayused,2);
				float nightlef = ChangeFormat.getFormatedData(night - nightused,2);
				WriteSingleRecord2 (out, username, deactdate, day, dayused, daylef, night, nightused, nightlef);
				out.flush();
				totalUser++;
			}
			else
				newRG = true;
			// On a rate group change, this writes the previous group's user count and closes its
			// table. It then opens a new table with a fresh heading and writes the current row,
			// counting it as the first user.
			if (newRG) {
				WriteTotal2(out, totalUser);
				out.flush();
				out.println("</table><br><br>");
				totalUser = 0;
				rgName = strName;
				out.println("<table class=\"normal\" border=1 width=\"100%\" align=center cellpadding=0 cellspacing=0 bordercolordark=\"#FFFFFF\" bordercolor=\"#dddddd\">");
				WriteHeading2(out, rgName);
				out.flush();
				String username = (String)singleDetail.elementAt(1); 
				String deactdate = (String)singleDetail.elementAt(2);
				float day = ((((Number)(singleDetail.elementAt(3))).floatValue())/60F);
				float dayused = ((((Number)(singleDetail.elementAt(4))).floatValue())/60F);
				float night = (((Number)(singleDetail.elementAt(5))).floatValue())/60F;
				float nightused = (((Number)(singleDetail.elementAt(6))).floatValue())/60F;
				day = ChangeFormat.getFormatedData(day,2);
				dayused = ChangeFormat.getFormatedData(dayused,2);
				night = ChangeFormat.getFormatedData(night,2);
				nightused = ChangeFormat.getFormatedData(nightused,2);
				float daylef = ChangeFormat.getFormatedData(day - dayused,2);
				float nightlef = ChangeFormat.getFormatedData(night - nightused,2);
				WriteSingleRecord2 (out, username, deactdate, day, dayused, daylef, night, nightused, nightlef);
				out.flush();
				newRG = false;
				totalUser++;
			}

			i = i+1;
		}
		// Closes the last rate group, which the in-loop change check never reaches.
		WriteTotal2(out, totalUser);
		out.println("</table>");
		out.flush();
		}
		catch(IOException ioe){
		}
	}

	/**
	 * Runs the same per-rate-group CD count query as DisplayAllDealerRecords, restricted to one
	 * dealer id, and returns the row Vector without rendering it. Category 0 has no e.type
	 * condition, 1 requires e.type other than 'R', and 2 requires e.type='R'. It returns null when
	 * the query fails, and on failure it writes the exception text rather than a formatted
	 * message.
	 */
	public static Vector DisplaySelectedDealerRecords(HttpServletResponse response, String dealerId,
			int category, StaffInfo staff, IReportContext context, String dealerType) {
		Vector rs = null;
		PrintWriter out=null;
		QueryExecuter qe=null;
		try{
		out = response.getWriter();
		qe=new QueryExecuter();
		ReportQueryMaker queryMaker=qe.getBillingQueryMaker();
		int i = 0;
		String query=null;
		String filterQuery=staff.getDownFilterQueryString("d.locationid");
		switch(category){
		case 0: // New And Renewal
			// The row layout matches DisplayAllDealerRecords: company, rate group name, count,
			// sums for 'Y' and 'N', and rate group id.
			query = new StringBuffer("select d.Companyname, e.name,")
			.append(" count(c.serialid ),")
			.append(" sum("+queryMaker.decode("c.active", "'Y'", "1", "0")+"),")
			.append("sum("+queryMaker.decode("c.active", "'N'", "1", "0")+"),")
			.append("e.rategroupid from tblcdinfo c, tbldealer d, tblrategroup e ")
			.append("where d.dealerid = '").append(sqlLiteral(dealerId)).append("'")
			.append(" and c.rategroupid != 'G000'")
			.append(" and c.dealerid != 'D000000000'")
			.append(" and c.dealerid = d.dealerid and d.dealertype = '").append(sqlLiteral(dealerType))
			.append("' and c.rategroupid = e.rategroupid ")
			.toString();
			if(filterQuery!=null)
				query=new StringBuffer(query).append(" and ").append(filterQuery).toString();
			query=context.appendServiceFilter(query, "e.serviceid");
			query=new StringBuffer(query)
			.append(" group by d.Companyname, e.name, e.rategroupid ")
			.append("order by d.Companyname, e.name")
			.toString();
			break;
		case 1: // New
			query = new StringBuffer("select d.Companyname, e.name,")
			.append(" count(c.serialid ),")
			.append(" sum("+queryMaker.decode("c.active", "'Y'", "1", "0")+"),")
			.append("sum("+queryMaker.decode("c.active", "'N'", "1", "0")+"),")
			.append("e.rategroupid from tblcdinfo c, tbldealer d, tblrategroup e ")
			.append("where d.dealerid = '").append(sqlLiteral(dealerId)).append("'")
			.append(" and e.type!='R' and c.rategroupid != 'G000'")
			.append(" and c.dealerid != 'D000000000'")
			.append(" and c.dealerid = d.dealerid and d.dealertype = '").append(sqlLiteral(dealerType))
			.append("' and c.rategroupid = e.rategroupid ")
			.toString();
			if(filterQuery!=null)
				query=new StringBuffer(query).append(" and ").append(filterQuery).toString();
			query=context.appendServiceFilter(query, "e.serviceid");
			query=new StringBuffer(query)
			.append(" group by d.Companyname, e.name, e.rategroupid ")
			.append("order by d.Companyname, e.name")
			.toString();
			break;
		case 2: // Renewal
			query = new StringBuffer("select d.Companyname, e.name,")
			.append(" count(c.serialid ),")
			.append(" sum("+queryMaker.decode("c.active", "'Y'", "1", "0")+"),")
			.append("sum("+queryMaker.decode("c.active", "'N'", "1", "0")+"),")
			.append("e.rategroupid from tblcdinfo c, tbldealer d, tblrategroup e ")
			.append("where d.dealerid = '").append(sqlLiteral(dealerId)).append("'")
			.append(" and e.type='R' and c.rategroupid != 'G000'")
			.append(" and c.dealerid != 'D000000000'")
			.append(" and c.dealerid = d.dealerid and d.dealertype = '").append(sqlLiteral(dealerType))
			.append("' and c.rategroupid = e.rategroupid ")
			.toString();
			if(filterQuery!=null)
				query=new StringBuffer(query).append(" and ").append(filterQuery).toString();
			query=context.appendServiceFilter(query, "e.serviceid");
			query=new StringBuffer(query)
			.append(" group by d.Companyname, e.name, e.rategroupid ")
			.append("order by d.Companyname, e.name")
			.toString();
			break;
		default:
			break;
		}
		try{
        rs = qe.executeQuery(query);
		}catch(Exception e){
		// The raw exception text goes into the page, and null is returned to the caller.
		out.println(e);
		qe.disconnect();
		qe=null;
		return rs;
		}
		}
		catch(IOException ioe){
		if(out==null){
			System.out.println(ioe);
			return rs;
		}
		out.println(ioe);
		qe.disconnect();
		qe=null;
		return rs;
		}
		// The rows live in the returned Vector, so the connection is released before returning.
		qe.disconnect();
		qe=null;
		return rs;
		
	}

	/**
	 * Writes three label and value rows (Total CD, Sold, Not Sold) into the two-column summary
	 * table opened by DisplayAllDealerRecords. That caller closes the table afterwards.
	 */
	private static void WriteAllTotals1(PrintWriter out, int gTotal, int g1Total, int g0Total) {
		out.println("<tr>");
		out.println("<td width=60% align=right>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=teal><b>Total CD</b></font>");
		out.println("</td>");
		out.println("<td width=40% align=right>");
		out.println(new StringBuffer("<font face=\"Verdana, Tahoma\" size=\"2\" color=teal><b>").append(gTotal).append("</b></font>").toString());
		out.println("</td>");
		out.println("</tr>");
		out.println("<tr>");
		out.println("<td width=60% align=right>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=teal><b>Sold</b></font>");
		out.println("</td>");
		out.println("<td width=40% align=right>");
		out.println(new StringBuffer("<font face=\"Verdana, Tahoma\" size=\"2\" color=teal><b>").append(g1Total).append("</b></font>").toString());
		out.println("</td>");
		out.println("</tr>");
		out.println("<tr>");
		out.println("<td width=60% align=right>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=teal><b>Not Sold</b></font>");
		out.println("</td>");
		out.println("<td width=40% align=right>");
		out.println(new StringBuffer("<font face=\"Verdana, Tahoma\" size=\"2\" color=teal><b>").append(g0Total).append("</b></font>").toString());
		out.println("</td>");
		out.println("</tr>");
	}
	/**
	 * Writes the four-column header row. The count must match the colspan=4 dealer name row and
	 * the four cells of WriteSingleRecord1 and WriteTotal1.
	 */
	private static void WriteHeading1(PrintWriter out) {
		out.println("<tr class=\"header\">");
		out.println("<td width=55% align=left>");
		out.println("Rate Group");
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println("Total CD");
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println("Sold");
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println("Not Sold");
		out.println("</td>");
		out.println("</tr>");
	}
	/**
	 * Writes a centred rate group title row, a row spanning the day and night groups, and the
	 * column header row. Eight columns in all, matching colspan=8 here and in WriteTotal2 and the
	 * eight cells of WriteSingleRecord2.
	 */
	private static void WriteHeading2(PrintWriter out, String rgName) {
		out.println("<tr>");
		out.println("<td colspan=8 align=center>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\"><b>Rategroup Name:</b>&nbsp;</font>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=\"teal\">");
		out.println(new StringBuffer("<b>").append(rgName).append("</b></font>").toString());
		out.println("</td>");
		out.println("</tr>");
		out.println("<tr>");
		out.println("<td width=16% align=left>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\">&nbsp;</font>");
		out.println("</td>");
		out.println("<td width=30% align=left>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\">&nbsp;</font>");
		out.println("</td>");
		out.println("<td colspan=3 align=center>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=navy><b>Day Time (In hrs.)</b></font>");
		out.println("</td>");
		out.println("<td colspan=3 align=center>");
		out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=navy><b>Night Time (In hrs.)</b></font>");
		out.println("</td>");
		out.println("</tr>");
		out.println("<tr class=\"header\">");
		out.println("<td width=16% align=left>");
		out.println("Username");
		out.println("</td>");
		out.println("<td width=30% align=center>");
		out.println("Deactivation Date");
		out.println("</td>");
		out.println("<td width=9% align=right>");
		out.println("Total");
		out.println("</td>");
		out.println("<td width=9% align=right>");
		out.println("Used");
		out.println("</td>");		
		out.println("<td width=9% align=right>");
		out.println("Left");
		out.println("</td>");
		out.println("<td width=9% align=right>");
		out.println("Total");
		out.println("</td>");
		out.println("<td width=9% align=right>");
		out.println("Used");
		out.println("</td>");		
		out.println("<td width=9% align=right>");
		out.println("Left");
		out.println("</td>");
		out.println("</tr>");  		
	}
	private static void WriteSingleRecord1(PrintWriter out, String rgName, int totCD, int tot1, int tot0, String rategroupid) {
		String title = "Rate Group Detail";
		// URLEncoder turns spaces into plus signs, so the title travels as Rate+Group+Detail in
		// the query string.
		title = URLEncoder.encode(title);
		out.println("<tr>");
		out.println("<td width=55% align=left>");
		// The rate group name becomes the link text to RategroupDetail.jsp, with the rate group id
		// as its parameter.
		out.println(new StringBuffer("<a href=RategroupDetail.jsp?rategroupid=").append(rategroupid).append("&title=").append(title).append(">").toString());
		out.println(rgName);
		out.println("</a>");
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println(totCD);
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println(tot1);
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println(tot0);
		out.println("</td>");
		out.println("</tr>");		
	}
	/**
	 * Writes one user row, linking the username to UserInfoServlet, followed by the date and six
	 * hour values printed as floats.
	 */
	private static void WriteSingleRecord2(PrintWriter out, String userName, String deactdate, float day, float dayused,
			float daylef, float night, float nightused, float nightlef) {
		String title = URLEncoder.encode("User Information");
		out.println("<tr>");
		out.println("<td width=16% align=left>");
		// The username is URL-encoded for the link and HTML-escaped for the visible text. A name
		// containing & or < then breaks neither the query string nor the markup.
		out.println(new StringBuffer("<a href=../servlet/UserInfoServlet?username=").append(URLEncoder.encode(userName)).append("&title=").append(title).append(">").toString());
		out.println(htmlText(userName));
		out.println("</td>");
		out.println("<td width=30% align=center>");
		out.println(deactdate);
		out.println("</td>");
		out.println("<td width=9% align=right>");
		out.println(day);
		out.println("</td>");
		out.println("<td width=9% align=right>");
		out.println(dayused);
		out.println("</td>");		
		out.println("<td width=9% align=right>");
		out.println(daylef);
		out.println("</td>");		
		out.println("<td width=9% align=right>");
		out.println(night);
		out.println("</td>");
		out.println("<td width=9% align=right>");
		out.println(nightused);
		out.println("</td>");		
		out.println("<td width=9% align=right>");
		out.println(nightlef);
		out.println("</td>");		
		out.println("</tr>");		
	}
	/**
	 * Writes a dealer's total row in the same four-column layout as the detail rows.
	 */
	private static void WriteTotal1(PrintWriter out, int totalCD, int total1, int total0) {
		out.println("<tr class=\"total\">");
		out.println("<td width=55% align=right>");
		out.println("Total");
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println(totalCD);
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println(total1);
		out.println("</td>");
		out.println("<td width=15% align=right>");
		out.println(total0);
		out.println("</td>");
		out.println("</tr>");
	}
	/**
	 * A single cell spanning all eight columns of the deactivation table holds the user count.
	 */
	private static void WriteTotal2(PrintWriter out, int totalUser) {
		out.println("<tr class=\"total\">");
		out.println("<td colspan=8 align=right>");
		out.println("Total Users:&nbsp;");
		out.println(totalUser);
		out.println("</td>");
		out.println("</tr>");
	}

	/**
	 * Sets the shared static name. The change is visible to every later caller of the class.
	 */
	public static void setUserName(String userName) {
		strUserName = userName;
	}

	/**
	 * Doubles single quotes for use inside a '...' SQL literal and passes null through unchanged.
	 * For example, a'b becomes a''b.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	private static String htmlText(String value) {
		// Replacing & first is required: if it ran after the others, the & in an entity such as
		// &lt; would be escaped again into &amp;lt;. For example, a<b becomes a&lt;b.
		return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

}
