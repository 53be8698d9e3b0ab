/*
 * Renders HTML pick lists for report forms. Each show method builds a SQL query over dealers,
 * locations, invoices, payments, rate groups or customers, runs it on its own new QueryExecuter,
 * and writes a select element straight to the servlet response writer. Most methods narrow the
 * query with a StaffInfo filter and some add a name-prefix, date or service filter. Each list is
 * written twice: first as option tags with HTML-escaped values and text, then as a script block
 * that reassigns each option's text from a JavaScript-escaped string, using indices that follow
 * the option order. Query failures, and empty results in most lists, replace the list with a red
 * message and close the writer. GetAllowedReports separately turns query rows into a name-keyed
 * table of AllowedReports entries.
 */
package jisp.base.report.server;

import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

import jisp.base.web.server.WebUtilities;

/**
 * Holds only static helpers. It extends WebUtilities for getMultipleSelectionString and for the
 * static strUserName, from which the methods without a StaffInfo argument build one.
 */
public class ReportUtilities extends jisp.base.web.server.WebUtilities
{
	/**
	 * No state to set up; every member is static.
	 */
	public ReportUtilities()
	{
	}

	/**
	 * Builds a lookup of AllowedReports keyed by report name. Each element of data must be a
	 * Vector whose first three elements are Strings: report id, report name and a display flag,
	 * and the flag must not be null. An empty data Vector yields an empty table.
	 */
	public static Hashtable GetAllowedReports(Vector data)
	{
		
		Hashtable allowedReports = new Hashtable();
		for(int cntr=0;cntr<data.size();cntr++)
		{
			Vector rowData = (Vector)data.elementAt(cntr);
			String rptId = (String)rowData.elementAt(0);
			String reportname = (String)rowData.elementAt(1);
			String displayflag = (String)rowData.elementAt(2);
			AllowedReports rpt = new AllowedReports();
			rpt.SetReportID(rptId);
			rpt.SetReportName(reportname);

			// Only y or Y turns display on; any other value, such as N, turns it off.
			if(displayflag.equalsIgnoreCase("y"))
				rpt.SetDisplayStatus(true);
			else
				rpt.SetDisplayStatus(false);
			// Keyed by name, not id, so a later row with the same report name replaces the earlier
			// entry. A null name would make Hashtable.put throw NullPointerException.
			allowedReports.put(reportname,rpt);
		}
		return allowedReports;
	}

	/**
	 * Escapes the five HTML-significant characters, so a value can sit in element text or in a
	 * double- or single-quoted attribute; the option tags below use both kinds. Each character is
	 * mapped once, so existing entities are escaped again: A&B becomes A&amp;B, and A&amp;B
	 * becomes A&amp;amp;B. A null input returns null.
	 */
	public static String encodeHtmlText(String value)
	{
		if(value == null)
			return null;
		// The input length is only the starting capacity; escapes make the output longer and the
		// buffer grows as needed.
		StringBuffer sb = new StringBuffer(value.length());
		for(int i=0;i<value.length();i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String encodeJsString(String value)
	{
		if(value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for(int i=0;i<value.length();i++)
		{
			char c = value.charAt(i);
			if(c == '\\' || c == '"' || c == '\'')
			{
				sb.append('\\').append(c);
			}
			else if(c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029)
			{
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for(int p=hex.length();p<4;p++)
					sb.append('0');
				sb.append(hex);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Writes a single-choice list of active dealers of type S, ordered by company name without
	 * regard to case and limited by the staff member's location filter. With allSelected, an All
	 * CSR option comes first and is preselected; otherwise the first dealer is preselected.
	 */
	public static void showCSRList(HttpServletResponse response, String tagName, boolean allSelected, StaffInfo staffInfo)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		// The result is an SQL condition on d.locationid, or null, in which case nothing is added.
		// It is joined to the query with and, so it must be a bare condition.
		String strFilter = staffInfo.getDownFilterQueryString("d.locationid");
		PrintWriter out = null;
		try
		{
			// The writer is fetched before the query so that error messages and the list go to the
			// same output. If it cannot be obtained, only a console line is printed and nothing
			// goes to the response.
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		// Inactive rows and the fixed dealer id are left out.
		String	strSQL = "select d.dealerid ,d.companyname from tbldealer d where d.dealertype='S'" +
						" and d.dealerid != 'D000000000' and d.active='Y' ";
		if(null != strFilter)
		{
			strSQL += " and " + strFilter;
		}

		// ORDER BY is appended last because it must follow every WHERE condition.
		strSQL += " order by lower(d.companyname) ";

		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(strSQL);

		}
		catch(Exception e)
		{
			// On a query failure the list is replaced by a red message and the writer is closed,
			// so nothing more can be written to this response, including by the caller.
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		// Zero rows also replace the list with a message rather than writing an empty select.
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		// tagName is written into the name attribute as given. The script below reaches the
		// options through document.forms[0].tagName, so the name must be a valid JavaScript
		// identifier and the select must sit in the page's first form.
		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\" width=\"50%\">");
		if(allSelected == true)
		{
			// The All option's value is the literal all, which the receiving handler gets instead
			// of a dealer id.
			out.println("<option value=all selected>All CSR</option>");
		}


		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String tmpId   = (String)tmpVector.elementAt(0);
			String tmpName = (String)tmpVector.elementAt(1);
			// Names are trimmed first and then each double quote becomes a space. For example,
			// Acme "East" turns into Acme, two spaces, East and a trailing space.
			tmpName = tmpName.trim();
			tmpName = tmpName.replace('"',(char)32);
			// The first dealer is preselected only when no All option is written, so exactly one
			// option starts selected.
			if(cntr == 0 && !allSelected)
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\" selected>"+encodeHtmlText(tmpName)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\">"+encodeHtmlText(tmpName)+"</option>");
			}
			// Flushing after each option sends the list to the client row by row.
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		// Script indices must match option positions. With the All option at index 0, dealer rows
		// start at 1, so three dealers are addressed as [1], [2] and [3].
		int cntr = 0;
		if(allSelected)
		{
			cntr = 1;
			out.println("document.forms[0]."+tagName+"[0].text=\"All CSR\"");
		}

		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String tmpName   = (String)tmpVector.elementAt(1);
			tmpName = tmpName.trim();
			tmpName = tmpName.replace('"',(char)32);

			// Reassigns each option's visible text from the JavaScript-escaped name, after the
			// same trim and quote replacement as the option loop, so each script line matches the
			// option at the same position.
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(tmpName)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		// Reached only after the full list is written; the query-error and empty-result returns
		// above disconnect on their own.
		queryExecuter.disconnect();
		queryExecuter = null;
	}

	/**
	 * Multi-select variant: it lists active dealers of type D when id_name is dealer (in any case)
	 * and of type S otherwise, optionally narrowed by a name-prefix filter built from
	 * NameStartswithString. The All option text stays All CSR for both types. id_name must not be
	 * null.
	 */
	public static void showCSRListNameStartswith(HttpServletResponse response, String tagName, boolean allSelected, String NameStartswithString, StaffInfo staffInfo, String id_name)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		String strFilter = staffInfo.getDownFilterQueryString("d.locationid");
		// getMultipleSelectionString yields a condition on d.companyname, or null. It is appended
		// below as-is with no and added, so it must carry its own leading conjunction.
		String NameStartswithFilter = getMultipleSelectionString(NameStartswithString,"d.companyname");

		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		StringBuffer dealerListQuery = new StringBuffer(" select d.dealerid ,d.companyname from tbldealer d where d.active='Y' and d.dealerid != 'D000000000' ");
		// The dealertype condition is added before the optional filters, so every row has exactly
		// one type.
		if(id_name.equalsIgnoreCase("dealer"))
			dealerListQuery.append(" and d.dealertype='D' ");
		else
			dealerListQuery.append(" and d.dealertype='S' ");

		// The name filter goes before the staff filter. Both are AND conditions, so their order
		// does not change which rows match.
		if(null != NameStartswithFilter)
		{
			dealerListQuery.append(NameStartswithFilter);
		}

		if(null != strFilter)
		{
			dealerListQuery.append( " and " + strFilter);
		}

		dealerListQuery.append(" order by lower(d.companyname) ");


		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(dealerListQuery.toString());
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		// multiple lets the user pick several entries. The first entry still starts selected when
		// there is no All option.
		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\" width=\"50%\" multiple>");

		if(allSelected == true)
		{
			out.println("<option value=all selected>All CSR</option>");
		}


		// Option writing, selection and the script index offset follow the same rules as in
		// showCSRList.
		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String tmpId = (String)tmpVector.elementAt(0);
			String tmpName = (String)tmpVector.elementAt(1);
			tmpName = tmpName.trim();
			tmpName = tmpName.replace('"',(char)32);
			if(cntr == 0 && !allSelected)
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\" selected>"+encodeHtmlText(tmpName)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\">"+encodeHtmlText(tmpName)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		int cntr = 0;
		if(allSelected)
		{
			cntr = 1;
			out.println("document.forms[0]."+tagName+"[0].text=\"All CSR\"");
		}

		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String tmpName   = (String)tmpVector.elementAt(1);
			tmpName = tmpName.trim();
			tmpName = tmpName.replace('"',(char)32);

			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(tmpName)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		queryExecuter.disconnect();
		queryExecuter = null;
	}


	/**
	 * Single-choice list of dealers of type D, with an All Dealers entry when allSelected. Unlike
	 * the CSR lists, the query has no active condition, so inactive dealers are listed too.
	 */
	public static void showDealerList(HttpServletResponse response, String tagName, boolean allSelected, StaffInfo staffInfo)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		String strFilter = staffInfo.getDownFilterQueryString("d.locationid");


		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		String	strSQL = "select d.dealerid ,d.companyname from tbldealer d where d.dealertype='D' and d.dealerid != 'D000000000' ";
		if(null != strFilter)
		{
			strSQL += " and " + strFilter;
		}
		strSQL += " order by lower(d.companyname) ";

		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(strSQL);
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		// The markup and script that follow use the same layout and index offset as showCSRList;
		// only the All label differs.
		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\" width=\"50%\">");
		if(allSelected == true)
		{
			out.println("<option value=all selected>All Dealers</option>");
		}


		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String tmpId   = (String)tmpVector.elementAt(0);
			String tmpName = (String)tmpVector.elementAt(1);
			tmpName = tmpName.trim();
			tmpName = tmpName.replace('"',(char)32);
			if(cntr == 0 && !allSelected)
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\" selected>"+encodeHtmlText(tmpName)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\">"+encodeHtmlText(tmpName)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		int cntr = 0;
		if(allSelected)
		{
			cntr = 1;
			out.println("document.forms[0]."+tagName+"[0].text=\"All Dealers\"");
		}

		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String tmpName   = (String)tmpVector.elementAt(1);
			tmpName = tmpName.trim();
			tmpName = tmpName.replace('"',(char)32);
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(tmpName)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		queryExecuter.disconnect();
		queryExecuter = null;
	}


	/**
	 * Lists dealers of type D in one location. The staff filter is built for the user in the
	 * shared WebUtilities.strUserName rather than from a StaffInfo argument. There is no ORDER BY
	 * and no empty-result check: zero rows produce an empty select and a script that holds at most
	 * the All line. Names are only escaped here, not trimmed or stripped of quotes.
	 */
	public static void showDealerListLocationWise(HttpServletResponse response, String tagName, boolean allSelected, String location)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		
		// StaffInfo is given this method's QueryExecuter, which is disconnected at the end or on a
		// query failure.
		StaffInfo staffInfo = new StaffInfo(queryExecuter,WebUtilities.strUserName);

		// The filter uses the alias a, matching tbldealer a in the query below; the column prefix
		// passed here must follow that alias.
		String strFilter = staffInfo.getDownFilterQueryString("a.locationid");
		
		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		// quotes in the location are doubled so it stays inside the SQL literal
		String safeLocation = (location == null) ? null : location.replace("'", "''");
		// With the doubled quotes, an input like ab'c reaches SQL as 'ab''c', which is still one
		// literal.
		String	strSQL = "select a.dealerid ,a.companyname from tbldealer a where a.dealertype='D' and a.locationid = '" + safeLocation + "' ";
		if(null != strFilter)
		{
			strSQL += " and " + strFilter;
		}

		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(strSQL);
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\">");
		if(allSelected == true)
		{
			out.println("<option value=all selected>All Dealers</option>");
		}


		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String tmpId   = (String)tmpVector.elementAt(0);
			String tmpName = (String)tmpVector.elementAt(1);
			// Same rule as the other lists: exactly one option is preselected, either All or the
			// first dealer.
			if(cntr == 0 && !allSelected)
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\" selected>"+encodeHtmlText(tmpName)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\">"+encodeHtmlText(tmpName)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		int cntr = 0;
		if(allSelected)
		{
			cntr = 1;
			out.println("document.forms[0]."+tagName+"[0].text=\"All Dealers\"");
		}

		// The raw name is used here, matching the untrimmed option text above, and it is only
		// JavaScript-escaped.
		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String tmpName   = (String)tmpVector.elementAt(1);
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(tmpName)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		queryExecuter.disconnect();
		queryExecuter = null;
	}

	/**
	 * Single-choice list of type C rows from tbldealer, with All Direct Customers as the All
	 * label. Like showDealerList, the query has no active condition.
	 */
	public static void showDirectCustomerList(HttpServletResponse response, String tagName, boolean allSelected, StaffInfo staffInfo)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		String strFilter = staffInfo.getDownFilterQueryString("d.locationid");


		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		// The same fixed dealer id excluded from the other dealer lists is excluded here too.
		String	strSQL = "select d.dealerid ,d.companyname from tbldealer d where d.dealertype='C'" +
						" and d.dealerid != 'D000000000' ";
		if(null != strFilter)
		{
			strSQL += " and " + strFilter;
		}

		strSQL += " order by lower(d.companyname) ";

		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(strSQL);

		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\" width=\"50%\">");
		if(allSelected == true)
		{
			out.println("<option value=all selected>All Direct Customers</option>");
		}


		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String tmpId   = (String)tmpVector.elementAt(0);
			String tmpName = (String)tmpVector.elementAt(1);
			tmpName = tmpName.trim();
			tmpName = tmpName.replace('"',(char)32);
			if(cntr == 0 && !allSelected)
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\" selected>"+encodeHtmlText(tmpName)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(tmpId)+"\">"+encodeHtmlText(tmpName)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		int cntr = 0;
		if(allSelected)
		{
			cntr = 1;
			// The index offset of one for the All option applies here as in the other lists.
			out.println("document.forms[0]."+tagName+"[0].text=\"All Direct Customers\"");
		}

		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String tmpName   = (String)tmpVector.elementAt(1);
			tmpName = tmpName.trim();
			tmpName = tmpName.replace('"',(char)32);

			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(tmpName)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		queryExecuter.disconnect();
		queryExecuter = null;
	}



	/**
	 * Lists invoices joined to their customer's tbldealer row, newest first. Each option is
	 * labelled with id, date and company name separated by two spaces. Any option other than All
	 * (in any case) limits the list to the fdate-to-tdate window, and option must not be null. An
	 * empty result gives an empty select, not a message.
	 */
	public static void showInvoiceList(HttpServletResponse response,
			String tagName, StaffInfo staffInfo, String fdate, String tdate, String option)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		// The query maker supplies the dialect pieces: a date-to-text expression for a.invdate,
		// the datepart keyword for dateadd, and date literals built from the request strings.
		ReportQueryMaker queryMaker = queryExecuter.getBillingQueryMaker();
		String strFilter = staffInfo.getDownFilterQueryString("a.locationid");

		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		StringBuffer invoiceListQuery=new StringBuffer();

		invoiceListQuery.append("select a.invoiceid, b.companyname, ");
		// The formatted date is the third column, read as element 2 of each row below.
		invoiceListQuery.append(queryMaker.convert("char(12)","a.invdate","103"));
		invoiceListQuery.append(" from tblinvoice a, tbldealer b where a.invoiceid is not null ");
		// This is an inner join, so invoices whose custid has no tbldealer row are left out.
		invoiceListQuery.append("and b.dealerid = a.custid ");
		if(!option.equalsIgnoreCase("All"))
		{
			// The lower bound adds zero days to fdate. The upper bound adds one day to tdate so
			// invoices timed during tdate are included: with tdate on day D the bound is the start
			// of D+1, and because of <= a row at exactly that instant also matches.
			invoiceListQuery.append(" and a.invdate >= dateadd(").append(queryMaker.getVar("day"));
			invoiceListQuery.append(", 0, ").append(queryMaker.makeDate(fdate)).append(") and ");
			invoiceListQuery.append(" a.invdate <= dateadd(").append(queryMaker.getVar("day"));
			invoiceListQuery.append(", 1, ").append(queryMaker.makeDate(tdate)).append(") ");
		}

		if(null != strFilter)
		{
			// The staff filter applies to a.locationid, the invoice table's column.
			invoiceListQuery.append( " and " + strFilter);
		}

		invoiceListQuery.append(" order by a.invdate desc");

		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(invoiceListQuery.toString());
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\">");

		String tmpId, tmpName, tmpdate;
		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			tmpId   = (String)tmpVector.elementAt(0);
			tmpName = (String)tmpVector.elementAt(1);
			tmpdate = (String)tmpVector.elementAt(2);
			// For example, id I1, date d and company c give the text I1  d  c, while the option
			// value stays the bare id.
			String tmpText = tmpId + "  " + tmpdate + "  " + tmpName;

			// There is no All option, so the first (newest) invoice starts selected.
			if(cntr == 0 )
			{
				out.println("<option value='"+ encodeHtmlText(tmpId) + "' selected>"+encodeHtmlText(tmpText)+"</option>");
			}
			else
			{
				out.println("<option value='"+ encodeHtmlText(tmpId) + "'>"+encodeHtmlText(tmpText)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		// cntr is reused as the loop variable, so script indices run from 0 and match the options
		// one to one.
		int cntr = 0;
		for(cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			tmpId   = (String)tmpVector.elementAt(0);
			tmpName = (String)tmpVector.elementAt(1);
			tmpdate = (String)tmpVector.elementAt(2);
			tmpName = tmpId + "  " + tmpdate +"  " + tmpName;

			// The literal is single-quoted. encodeJsString escapes single quotes, so a company
			// name containing one does not end the literal.
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text='"+encodeJsString(tmpName)+"';");
			out.flush();
		}
		out.println("</script>");

		queryExecuter.disconnect();
		queryExecuter = null;
	}

	/**
	 * Multi-select of rows from tbllocation other than the fixed id, optionally narrowed by a
	 * prefix filter on locationname and ordered by name without regard to case. The query is not
	 * narrowed by a staff filter, and the first location starts selected.
	 */
	public static void showLocationListNameStartswith(HttpServletResponse response, String tagName, IReportContext reportObj,
				String NameStartswithString)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		StaffInfo staffInfo = new StaffInfo(queryExecuter,WebUtilities.strUserName);
		staffInfo.getDownFilterQueryString("locationid");
		String NameStartswithFilter = getMultipleSelectionString(NameStartswithString,"locationname");

		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		// The prefix filter is appended right after this base condition, so it must start with its
		// own conjunction.
		StringBuffer locationListQuery = new StringBuffer(" select locationid, locationname from tbllocation where locationid != 'L000000' ");

		if(null != NameStartswithFilter)
		{
			locationListQuery.append(NameStartswithFilter);
		}
			locationListQuery.append(" order by lower(locationname) ");


		Vector	outData = null;
		try
		{
			// Prints the final SQL to standard output before running it.
			System.out.println("sql : " + locationListQuery.toString());
			outData = queryExecuter.executeQuery(locationListQuery.toString());
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\" multiple>");

		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String locationid   = (String)tmpVector.elementAt(0);
			String locationname = (String)tmpVector.elementAt(1);
			// A null name stays null and is passed through encodeHtmlText unchanged.
			if(locationname != null)
			locationname = locationname.trim();


			if(cntr == 0)
			{
				out.println("<option value=\""+ encodeHtmlText(locationid) +"\" selected>"+encodeHtmlText(locationname)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(locationid) +"\">"+encodeHtmlText(locationname)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		// There is no All option, so script indices start at 0; the script uses the untrimmed
		// name.
		int cntr = 0;

		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String tmpName   = (String)tmpVector.elementAt(1);
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(tmpName)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		queryExecuter.disconnect();
		queryExecuter = null;
	}

	///////-----------------PAYMENT-----------------////

	public static void showPaymentList(HttpServletResponse response,
			String tagName, String fdate, String tdate)
	{
		// Lists payments from tblpayment, newest receipt date first, each labelled id, date and
		// name. It filters by receipt date only when both fdate and tdate are given, and by the
		// no-argument staff filter. Unlike the invoice list, a null or empty result produces a
		// message.
		QueryExecuter queryExecuter = new QueryExecuter();
		ReportQueryMaker queryMaker = queryExecuter.getBillingQueryMaker();
		
		StaffInfo staffInfo = new StaffInfo(queryExecuter,WebUtilities.strUserName);
		// The no-argument filter is appended after and with no alias, so any columns it names must
		// exist in tblpayment.
		String strFilter = staffInfo.getDownFilterQueryString();

		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		StringBuffer paymentListQuery=new StringBuffer();

		paymentListQuery.append("select paymentid, name, ");
		paymentListQuery.append(queryMaker.convert("char(12)","receiptdate","103"));
		paymentListQuery.append(" from tblpayment where paymentid is not null ");
		// Both bounds are required; if either is null, payments from all dates are listed.
		if(fdate != null && tdate != null)
		{
			// Same window as showInvoiceList: from fdate up to the start of the day after tdate.
			paymentListQuery.append(" and receiptdate >= dateadd(").append(queryMaker.getVar("day"));
			paymentListQuery.append(", 0, ").append(queryMaker.makeDate(fdate)).append(") and ");
			paymentListQuery.append(" receiptdate <= dateadd(").append(queryMaker.getVar("day"));
			paymentListQuery.append(", 1, ").append(queryMaker.makeDate(tdate)).append(") ");
		}
		if(null != strFilter)
		{
			paymentListQuery.append( " and " + strFilter);
		}

		paymentListQuery.append(" order by receiptdate desc");

		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(paymentListQuery.toString());
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		// A null result, as opposed to an exception, gets its own error text ending in two
		// exclamation marks.
		if(outData == null)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.!!</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\">");

		String tmpId, tmpName, tmpdate;
		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			tmpId   = (String)tmpVector.elementAt(0);
			tmpName = (String)tmpVector.elementAt(1);
			tmpdate = (String)tmpVector.elementAt(2);
			// The label has the same id, date, name layout as the invoice list; the option value
			// is the bare payment id.
			tmpName = tmpId + "  " + tmpdate + "  " + tmpName;

			if(cntr == 0)
			{
				out.println("<option value='"+ encodeHtmlText(tmpId) + "' selected>"+encodeHtmlText(tmpName)+"</option>");
			}
			else
			{
				out.println("<option value='"+ encodeHtmlText(tmpId) + "'>"+encodeHtmlText(tmpName)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		int cntr = 0;
		for(cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			tmpId   = (String)tmpVector.elementAt(0);
			tmpName = (String)tmpVector.elementAt(1);
			tmpdate = (String)tmpVector.elementAt(2);
			tmpName = tmpId + "  " + tmpdate +"  " + tmpName;

			// The single-quoted literal relies on encodeJsString escaping single quotes in names.
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text='"+encodeJsString(tmpName)+"';");
			out.flush();
		}
		out.println("</script>");

		queryExecuter.disconnect();
		queryExecuter = null;
	}

	/////-----------------RATEGROUP--------------//

	public static void showRategroupList(HttpServletResponse response,  String tagName, IReportContext reportObj)
	{
		// Single-choice list of active rate groups other than the fixed id, filtered by the staff
		// up-filter and the report's service filter and ordered by name without regard to case.
		// The first rate group starts selected.
		QueryExecuter queryExecuter = new QueryExecuter();
		StaffInfo staffInfo = new StaffInfo(queryExecuter,WebUtilities.strUserName);
		// This is the up-filter, not the down-filter used for dealers. It is appended after and
		// with no alias, so its columns refer to tblrategroup.
		String strFilter = staffInfo.getUpFilterQueryString();

		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		StringBuffer rategroupListQuery = new StringBuffer("select rategroupid, name from tblrategroup where rategroupid != 'G000' and active='Y' ");

		if(null != strFilter)
		{
			rategroupListQuery.append(" and ").append( strFilter);
		}

		// For serviceid based report filtering
		String strFullFilter = reportObj.appendServiceFilter(rategroupListQuery.toString(), "serviceid");
		// appendServiceFilter returns the whole query text with the service condition added, so
		// the buffer is emptied and refilled with it. ORDER BY is appended only afterwards because
		// it must follow all conditions.
		rategroupListQuery.setLength(0);
		rategroupListQuery.append(strFullFilter);

		rategroupListQuery.append(" order by lower(name) ");

		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(rategroupListQuery.toString());
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\">");

		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String Id   = (String)tmpVector.elementAt(0);
			String name = (String)tmpVector.elementAt(1);
			// Only the option text is trimmed; the script below reassigns the raw name.
			if(name != null)
				name = name.trim();
			if(cntr == 0)
			{
				out.println("<option value=\""+ encodeHtmlText(Id) +"\" selected>"+encodeHtmlText(name)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(Id) +"\">"+encodeHtmlText(name)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		// Indices start at 0 because there is no All option.
		int cntr = 0;

		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String name   = (String)tmpVector.elementAt(1);
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(name)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		queryExecuter.disconnect();
		queryExecuter = null;
	}

	/**
	 * Multi-select version of showRategroupList with an optional prefix filter on name. Conditions
	 * are added in the order name filter, staff up-filter, service filter, with ORDER BY last.
	 */
	public static void showRategroupListNameStartswith(HttpServletResponse response,  String tagName, IReportContext reportObj,
				String NameStartswithString)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		StaffInfo staffInfo = new StaffInfo(queryExecuter,WebUtilities.strUserName);
		String strFilter = staffInfo.getUpFilterQueryString();
		// The filter on name is appended without a joining and, like the other prefix filters.
		String NameStartswithFilter = getMultipleSelectionString(NameStartswithString,"name");
		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		StringBuffer rategroupListQuery = new StringBuffer(" select rategroupid, name from tblrategroup where rategroupid != 'G000' and    active='Y' ");

		if(null != NameStartswithFilter)
		{
			rategroupListQuery.append(NameStartswithFilter);
		}

		if(null != strFilter)
		{
			rategroupListQuery.append(" and ").append(strFilter);
		}

		// For serviceid based report filtering
		String strFullFilter = reportObj.appendServiceFilter(rategroupListQuery.toString(), "serviceid");
		// Same empty-and-refill as in showRategroupList, which keeps ORDER BY after the service
		// condition.
		rategroupListQuery.setLength(0);
		rategroupListQuery.append(strFullFilter);

		rategroupListQuery.append(" order by lower(name) ");

		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(rategroupListQuery.toString());
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		// multiple lets the user pick several rate groups; the first one starts selected.
		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\" multiple>");

		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String rategroupId   = (String)tmpVector.elementAt(0);
			String name = (String)tmpVector.elementAt(1);
			if(name != null)
				name = name.trim();

			if(cntr == 0)
			{
				out.println("<option value=\""+ encodeHtmlText(rategroupId) +"\" selected>"+encodeHtmlText(name)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(rategroupId) +"\">"+encodeHtmlText(name)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		int cntr = 0;

		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String tmpName   = (String)tmpVector.elementAt(1);
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(tmpName)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		queryExecuter.disconnect();
		queryExecuter = null;
	}


	/**
	 * Multi-select of tblcustomer rows other than the fixed id, with custid as the value and
	 * username as the label, optionally narrowed by a username prefix filter and ordered without
	 * regard to case. The query is not narrowed by a staff filter, and the first user starts
	 * selected.
	 */
	public static void showUserListNameStartswith(HttpServletResponse response, String tagName, IReportContext reportObj,
				String NameStartswithString)
	{
		QueryExecuter queryExecuter = new QueryExecuter();
		StaffInfo staffInfo = new StaffInfo(queryExecuter,WebUtilities.strUserName);
		staffInfo.getDownFilterQueryString("locationid");
		String NameStartswithFilter = getMultipleSelectionString(NameStartswithString,"username");

		PrintWriter out = null;
		try
		{
			out = response.getWriter();
		}
		catch(Exception e)
		{
			System.out.println("Error in getting Writer");
			return;
		}

		// The prefix filter is appended directly after this base condition and must bring its own
		// conjunction.
		StringBuffer userListQuery = new StringBuffer(" select custid, username from tblcustomer where custid != 'C000000000'  ");

		if(null != NameStartswithFilter)
		{
			userListQuery.append(NameStartswithFilter);
		}
			userListQuery.append(" order by lower(username) ");


		Vector	outData = null;
		try
		{
			outData = queryExecuter.executeQuery(userListQuery.toString());
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}
		if(outData.size() == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found</b>");
			out.println("</font>");
			out.close();
			queryExecuter.disconnect();
			queryExecuter = null;
			return;
		}

		out.println("<select name=\"" + tagName + "\" value=\"\" size=\"10\" multiple>");

		for(int cntr=0;cntr< outData.size();cntr++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntr);
			String custid   = (String)tmpVector.elementAt(0);
			String username = (String)tmpVector.elementAt(1);
			// Only the option text is trimmed; the script below reassigns the untrimmed username.
			if(username != null)
				username = username.trim();


			if(cntr == 0)
			{
				out.println("<option value=\""+ encodeHtmlText(custid) +"\" selected>"+encodeHtmlText(username)+"</option>");
			}
			else
			{
				out.println("<option value=\""+ encodeHtmlText(custid) +"\">"+encodeHtmlText(username)+"</option>");
			}
			out.flush();
		}

		out.println("</select>");
		out.println("<script language=javascript>");

		// Indices start at 0 and follow the option order, since there is no All option.
		int cntr = 0;

		for(int cntrOut=0;cntrOut< outData.size();cntrOut++)
		{
			Vector tmpVector = (Vector)outData.elementAt(cntrOut);
			String tmpName   = (String)tmpVector.elementAt(1);
			out.println("document.forms[0]."+tagName+"["+cntr+"]"+".text=\""+encodeJsString(tmpName)+"\";");
			cntr++;
		}
		out.println("</script>");
		out.flush();

		queryExecuter.disconnect();
		queryExecuter = null;
	}



}
