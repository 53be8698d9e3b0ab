/*
 * Renders a stock transfer as an HTML page written straight to the servlet response.
 * DisplayStockTransfer first looks up the destination and source location names for the transfer
 * id. It then uses the destination name to fetch contact and address details, and separately
 * fetches the creation date, the header totals and comment, and the detail lines. Each query
 * embeds the id or name after its single quotes are doubled. The inherited StockTransferFunctions
 * row helpers then emit the info block, column header, one row per line, money, word-total and
 * terms rows, in that order, inside one bordered table.
 */
package jisp.base.report.server.icenet;

import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

import jisp.base.report.server.ChangeFormat;
import jisp.base.report.server.IReportContext;
import jisp.base.report.server.QueryExecuter;
import jisp.base.report.server.ReportQueryMaker;
import jisp.base.report.server.StaffInfo;
import jisp.base.report.server.WebReportProperties;

/**
 * Adds no state of its own; all row markup comes from the inherited Display* helpers, which take
 * the shared PrintWriter.
 */
public class PrintStockTransferFunctions extends StockTransferFunctions 
{
	
	public PrintStockTransferFunctions() 
	{
	}

	// Doubles single quotes so a value can be placed inside a quoted SQL literal.
	private static String escapeSqlValue(String value)
	{
		// A null value passes through unchanged, so the query text would contain null inside the
		// quotes.
		if(value == null)
		{
			return null;
		}
		return value.replaceAll("'", "''");
	}
	
	/**
	 * Writes a complete page or an error fragment to the response. Nothing is returned to the
	 * caller, and errors are reported only as HTML.
	 */
	public void DisplayStockTransfer(HttpServletResponse response, String stockTransferId, StaffInfo staffInfo, IReportContext connectionInfo)
	{
		PrintWriter out = null;
		String mainheading = "Stock Transfer";
		try
		{
			out = response.getWriter();
		}
		catch(Exception eout)
		{
			// without a writer the error cannot be reported
			return;
		}

		// The title table is closed before any query runs, so it appears even when a later step
		// prints an error.
		out.println("<table border=0 align=center width=95% >");

		// First we display the TITLE at the beginning of page
		out.println("<tr><td align=left>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println("<b>" + mainheading + "</b></font>");
		out.println("</td></tr>");
		out.println("</table><br>");

		// The executer is held across all six queries, and each early return below closes the
		// writer and disconnects it.
		QueryExecuter qe = new QueryExecuter();
		ReportQueryMaker queryMaker = qe.getBillingQueryMaker();
		String currencyNoun = connectionInfo.getCurrencyInfo().getCurrencyMajor();
		Vector retval = null;
		Vector lretval = null;
		Vector lretval1 = null;
		Vector dateretval = null;
 	
		int destLocationTot = 0;
		int srcLocationTot = 0;
 	 
		String destLocationSql = "";
		String srcLocationSql = "";
		String destLocationName = "";
		String srcLocationName = "";
		
		String sql = "";
		String sqlDetail = "";
		String sqlLUT = "";
		String sqlDateQuery = "";

		// Both name queries join the location table to the transfer row, one through the
		// destination id and one through the source id.
		destLocationSql = "select " + queryMaker.isNull("locationname", "''") + " " + " from tbllocation a, tblstocktransfer b " + " where destlocationid = locationid and stocktransferid='" + escapeSqlValue(stockTransferId) + "' ";
		srcLocationSql = "select " + queryMaker.isNull("locationname", "''") + " " + " from tbllocation a, tblstocktransfer b " + " where srclocationid = locationid and stocktransferid='" + escapeSqlValue(stockTransferId) + "' ";
		
		try
		{
			lretval = qe.executeQuery(destLocationSql);
			lretval1 = qe.executeQuery(srcLocationSql);
		}
		catch(Exception exp)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.1</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe = null;
			return;
		}
		// A null result is treated as a failure, separately from a thrown exception.
		if(lretval == null || lretval1 == null)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.2</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe = null;
			return;
		}

		destLocationTot = lretval.size();
		srcLocationTot = lretval1.size();
		// If either location has no matching row, the page stops with No Records Found before any
		// header is drawn.
		if(destLocationTot == 0 || srcLocationTot == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found.</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe = null;
			return;
		}
		Vector recordVector = null;

		// Only the first row's first column is used, so if several rows match, the rest are
		// ignored.
		recordVector = (Vector)lretval.elementAt(0);
		destLocationName = ((String)recordVector.elementAt(0)).trim();

		recordVector = (Vector)lretval1.elementAt(0);
		srcLocationName = ((String)recordVector.elementAt(0)).trim();

		recordVector = null;

		String contactPerson = "";
		String addressLocation = "";
		String locationAddr1 = "";
		String locationAddr2 = "";
		String locationCity = "";
		String createDate = "";

		sqlLUT = "select " + queryMaker.isNull("inv.contactperson", "''") + "," +
		queryMaker.isNull("inv.locationname", "''") + ", " + 
		queryMaker.isNull("inv.addr1", "''") + ", " +
		queryMaker.isNull("inv.addr2", "''") + ", " +
		queryMaker.isNull("inv.city", "''") + " ";

		// Address details are matched by destination location name, not by id. If two locations
		// share the name, only the first row is read below.
		sqlLUT +=	"from tbllocation inv " +
			"where locationname = '" + escapeSqlValue(destLocationName) + "' ";

		// The creation date comes back already formatted as a 12-character string. The literal
		// text null replaces a missing date.
		sqlDateQuery = "select " + queryMaker.isNull(queryMaker.convert("char(12)", "createdate", "106"), "'null'") +
		 "  from tblstocktransfer where stocktransferid = '" + escapeSqlValue(stockTransferId) + "' ";
 
		sql =  "select  " + queryMaker.isNull("total", "0") + ", " + 
		queryMaker.isNull("subtotal", "0") + ", " + 
		queryMaker.isNull("stockcomment", "''") + ", " + 
		queryMaker.isNull("wordtotal", "'Rupees Zero Only'") + 
			" from tblstocktransfer " +
			"where stocktransferid = '" + escapeSqlValue(stockTransferId) + "'";

		// isNull supplies defaults so the String and Number casts in the row loop see no nulls.
		sqlDetail = "select stockserialid, " + queryMaker.isNull("itemid", "'0'") + ", " +
		      queryMaker.isNull("description", "'none'") + ", " +
		      queryMaker.isNull("qty", "0") + ", " +
		      queryMaker.isNull("price", "0") + ", " +
		      queryMaker.isNull("remark", "''") + " " +
			" from tblstocktransferdetail " +
			"where stocktransferid='" + escapeSqlValue(stockTransferId) + "'";
 
		try
		{
			retval = qe.executeQuery(sqlLUT);
			lretval = qe.executeQuery(sqlDetail);
			lretval1 = qe.executeQuery(sql);
			dateretval = qe.executeQuery(sqlDateQuery);
		}
		catch(Exception e)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.1</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe = null;
			return;
		}

		if((retval == null) || (lretval == null) || (lretval1 == null) || (dateretval == null))
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.2</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe = null;
			return;
		}

		int tot = 0;
		int locationTot = 0;
		int retvalTot = 0;
		int lretvalTot = 0;
		int lretval1Tot = 0;
		int dateretvalTot = 0;

		locationTot = retval.size();
		lretvalTot = lretval.size();
		lretval1Tot = lretval1.size();
		dateretvalTot = dateretval.size();

		// All four lookups must return at least one row. A transfer with no detail lines therefore
		// also ends with No Records Found.
		if(locationTot != 0 && lretvalTot != 0 && lretval1Tot != 0 && dateretvalTot != 0)
		{
			recordVector = (Vector)retval.elementAt(tot);
			contactPerson = ((String)recordVector.elementAt(0)).trim();
			addressLocation = ((String)recordVector.elementAt(1)).trim();
			locationAddr1 = ((String)recordVector.elementAt(2)).trim();
			locationAddr2 = ((String)recordVector.elementAt(3)).trim();
			locationCity = ((String)recordVector.elementAt(4)).trim();
			recordVector = null;

			recordVector = (Vector)dateretval.elementAt(tot);
			createDate  = ((String)recordVector.elementAt(0)).trim();
			recordVector = null;

		}
		else
		{
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found.</b>");
			out.println("</font>");
			out.close();
			qe.disconnect();
			qe = null;
			return;
		}

		String m_strForCompanyName = WebReportProperties.m_strForCompanyName;

		// Copies the configured terms into a local array sized by the configured count, for the
		// closing terms row.
		String []m_strTermsBill = new String[WebReportProperties.m_iNumberOfTermsST];
	
		for(int i = 0; i < WebReportProperties.m_iNumberOfTermsST; i++)
		{
			m_strTermsBill[i] = WebReportProperties.m_strTermsST[i];
		}

		// The first row of the header query supplies the stored totals, the comment and the amount
		// in words.
		recordVector = (Vector)lretval1.elementAt(tot);

		float total = ((Number)recordVector.elementAt(0)).floatValue();
		float subtotal = ((Number)recordVector.elementAt(1)).floatValue();
		String scomment = ((String)recordVector.elementAt(2)).trim();
	
		String	wordTotal = ((String)recordVector.elementAt(3)).trim();

		float finalAmount = 0.0F;

		ChangeFormat.getFormatedData(subtotal, 2);
		ChangeFormat.getFormatedData(total, 2);

		// Java applies only the last grouping interval, three digits here, and prints one or two
		// decimals: 1234567.5 formats as 1,234,567.5.
		DecimalFormat myFormatter = new DecimalFormat("#,##,##,##0.0#");

		out.println("<table border=1 align=center width=95% cellpadding=0 cellspacing=0 bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\" bordercolor=\"#C0C0C0\">");

		// display here the heading part of the table;
		super.DisplayRegularInfoRow(out,
				contactPerson,
				addressLocation,
				stockTransferId,
				locationAddr1,
				locationAddr2,
				createDate,
				locationCity,
				destLocationName,
				srcLocationName);
			
		out.flush();

		super.DisplayDescHeader(out, currencyNoun);
		out.flush();

		out.println("<tr>");

		// Every detail row is nested in one cell spanning seven columns, with a fixed configured
		// height, so the money rows keep their position.
		out.println("<td colspan=7 height=" + WebReportProperties.m_iCenterHeight + " valign=\"top\" align=left>");
		out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\" valign=top >");

		int qty = 0;
		float price = 0.0F;
		String itemDesc = "";
		String remark = "";

		String serial = "";
		String itemId = "";
		float amount = 0.0F;

		// Iterates over every detail row in query order. Each row yields serial, item id,
		// description, quantity, price and remark by position.
		for(retvalTot = 0; retvalTot < lretval.size(); retvalTot++)
		{
			recordVector = (Vector)(lretval.elementAt(retvalTot));

			serial = ((String)recordVector.elementAt(0)).trim();
			itemId = ((String)recordVector.elementAt(1)).trim();
			itemDesc = ((String)recordVector.elementAt(2)).trim();

			// The quantity is converted to an int, so a fractional stored quantity such as 2.5 is
			// truncated to 2.
			qty = ((Number)recordVector.elementAt(3)).intValue();
			price = ((Number)recordVector.elementAt(4)).floatValue();

			String remarkFromValVec = String.valueOf(recordVector.elementAt(5));

			int intIndex = remarkFromValVec.indexOf(",");
			remark = "";

			// Inserts a space after every comma so the remark can wrap in the cell: "a,b,c"
			// becomes "a, b, c". A null remark arrives here as the empty string.
			while(intIndex >= 0)
			{
				String strValue = remarkFromValVec.substring(0, intIndex);
				remark += strValue + "," + " ";
				remarkFromValVec = remarkFromValVec.substring(intIndex + 1);
				intIndex = remarkFromValVec.indexOf(",");
			}
			remark += remarkFromValVec;

			// Line amount is price times quantity, for example 12.5 × 4 = 50.0, and it is added to
			// the running sum used for the money row.
			amount = price * qty;
			finalAmount += amount;

			super.DisplayDescRow(out,
					      serial,
				              itemId,
					      itemDesc,
					      remark,
				              qty,
					      price, 
			         	      myFormatter,
					      amount);
			// Flushing after each row pushes the output to the client as it is produced.
			out.flush();
		}

		out.println("</table>");
		out.println("</td>");
		out.println("</tr>");

		// The money row receives the summed line amounts for both amounts, rather than the stored
		// header values.
		subtotal = finalAmount;

		// Display here the total and the following row details...
		super.DisplayMoneyRow(out,
				      scomment,
				      finalAmount,
				      subtotal,
				      myFormatter,
				      currencyNoun);
		out.flush();

		// The amount in words is printed as stored. When missing, the query default text is used.
		super.DisplayWordTotalRow(out, wordTotal);
		out.flush();

		super.DisplayTermRow(out, m_strForCompanyName, m_strTermsBill);
		out.println("</table>");

		out.flush();
		// The writer is left open on success; only the executer is disconnected here.
		qe.disconnect();
		qe = null;
	} // method DisplayStockTransfer(...) ends here.

}
