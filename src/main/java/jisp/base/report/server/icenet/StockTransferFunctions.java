/*
 * Renders one stock transfer as an HTML report, extending the base report's row writers.
 * DisplayStockTransfer first looks up the transfer's source and destination location names, then
 * runs four more queries for the destination's address, the creation date, the stored totals and
 * the line items. It writes a bordered table in this order: an info row and a column header from
 * the superclass, one pair of rows per item, a money row, the word total from the superclass and a
 * terms row. After the writer is obtained, each failure or empty result writes a red message,
 * closes the writer and disconnects the executer before returning. The terms, company name and
 * sizes come from static WebReportProperties fields that the constructor initialises.
 */
package jisp.base.report.server.icenet;

import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

import jisp.base.report.server.IReportContext;
import jisp.base.report.server.QueryExecuter;
import jisp.base.report.server.ReportQueryMaker;
import jisp.base.report.server.StaffInfo;
import jisp.base.report.server.WebReportProperties;

public class StockTransferFunctions extends
		jisp.base.report.server.StockTransferFunctions
{

	/**
	 * Loading the "WebReport" properties here fills the static WebReportProperties fields that
	 * DisplayStockTransfer and DisplayTermRow read later, so the object must be built before a
	 * report is written.
	 */
	public StockTransferFunctions()
	{
		// while creating the objects for web reports we must initialise the
		// properties
		WebReportProperties.init("WebReport");
	}

	/**
	 * Writes two table rows for one line item: a data row and a spacer row of seven empty cells.
	 * The cell widths (7, 9, 42, 5, 6, 15 and 16 percent) add up to 100 and line up with the
	 * column header from the superclass. The text fields are HTML-encoded here, while qty is
	 * printed as a number.
	 */
	public void DisplayDescRow(PrintWriter p, String sno, String articleID,
			String desc, String Remarks, int qty, float price,
			DecimalFormat df, float amount)
	{
		p.println("<tr>");
		p
				.println("<td width=\"7%\" height=\"26\" align=center valign=top>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		p.println(escapeHtml(sno) + "</font>");
		p.println("</td>");
		p
				.println("<td width=\"9%\" height=\"26\" align=center valign=top>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		p.println(escapeHtml(articleID) + "</font>");
		p.println("</td>");
		p
				.println("<td width=\"42%\" height=\"26\" align=left valign=top>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		// The description and the remarks share one cell: the description is at size 2, followed
		// by a line break, then the remarks at size 1.
		p.println(escapeHtml(desc) + "<br></font>");
		p.println("<font face=\"Verdana, Tahoma\" size=1>");
		p.println(escapeHtml(Remarks) + "&nbsp;</font>");
		p.println("</td>");
		p.println("<td width=\"5%\" height=\"26\" align=right valign=top>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		p.println(qty + "</font>");
		p.println("</td>");
		p.println("<td width=\"6%\" height=\"26\" align=right valign=top>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		p.println("</td>");
		p
				.println("<td width=\"15%\" height=\"26\" align=right valign=top>");
		// A zero price is shown as " --- " instead of a number, but the amount cell below is still
		// formatted, so it shows "0.0".
		if (price == 0.0f)
		{
			p.println("<font face=\"Verdana, Tahoma\" size=2>");
			p.println(" --- </font>");
		}
		else
		{
			p.println("<font face=\"Verdana, Tahoma\" size=2>");
			p.println(df.format(price) + "</font>");
		}
		p.println("</td>");
		p
				.println("<td width=\"16%\" height=\"26\" align=right valign=top>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		p.println(df.format(amount) + "</font>");
		p.println("</td>");
		p.println("</tr>");

		// The blank row gives each item extra vertical space. It has seven cells so that it keeps
		// the same column layout as the data row.
		p.println("<tr>");
		p
				.println("<td width=\"7%\" height=\"26\" align=center valign=top>");
		p.println("&nbsp;</td>");
		p
				.println("<td width=\"9%\" height=\"26\" align=center valign=top>");
		p.println("&nbsp;</td>");
		p
				.println("<td width=\"42%\" height=\"26\" align=left valign=top>");
		p.println("&nbsp;</td>");
		p.println("<td width=\"5%\" height=\"26\" align=right valign=top>");
		p.println("&nbsp;</td>");
		p.println("<td width=\"6%\" height=\"26\" align=right valign=top>");
		p.println("&nbsp;</td>");
		p
				.println("<td width=\"15%\" height=\"26\" align=right valign=top>");
		p.println("&nbsp;</td>");
		p
				.println("<td width=\"16%\" height=\"26\" align=right valign=top>");
		p.println("&nbsp;</td>");
		p.println("</tr>");
	}

	/**
	 * Writes the closing money row. The comment spans the first five columns, and the last two
	 * cells hold the "Subtotal:" and "Total: (currency)" labels and their values, one above the
	 * other, separated by a line break.
	 */
	public void DisplayMoneyRow(PrintWriter p, String comment,
			float SuperTotal, float Total, DecimalFormat df, String currObject)
	{

		p.println("<tr>");
		p.println("<td colspan=5 valign=top>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		p.println(escapeHtml(comment) + "&nbsp;</font>");
		p.println("</td>");
		p.println("<td width=\"15%\" valign=top align=right>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		p.println("Subtotal:&nbsp;&nbsp;<br>");
		p.println("<b>Total: (" + currObject + ")</b>&nbsp;&nbsp;");
		p.println("</font></td>");
		p.println("<td width=\"18%\" valign=top align=right>");
		p.println("<font face=\"Verdana, Tahoma\" size=2>");
		p.println(df.format(SuperTotal) + "<br>");
		p.println("<b>" + df.format(Total) + "</b>");
		p.println("</font></td>");
		p.println("</tr>");
	}

	// doubles single quotes so a value can be embedded in an SQL literal
	private static String escapeQuotes(String value)
	{
		// Example: a'b becomes a''b. A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	// encodes HTML special characters so a value is shown as plain text
	private static String escapeHtml(String value)
	{
		// Example: <b>&" becomes &lt;b&gt;&amp;&quot;. The builder starts at the input length, and
		// it grows when entities make the output longer.
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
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

	/**
	 * This is Billing's report to print the stock transfer report
	 * 
	 * @param res
	 *            Servlet response object
	 * @param id
	 *            query string parameter having StockTransferID.
	 */

	public void DisplayStockTransfer(HttpServletResponse res, String id,
			StaffInfo sf, IReportContext rcntx)
	{

		PrintWriter p = null;
		try
		{
			// The response writer is obtained once and used for every message and for the whole
			// report below.
			p = res.getWriter();
		}
		catch (Exception e)
		{
			// no writer is available to report the error
			if (p == null)
				return;
			p.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			p.println("<b>Error in processing request</b>");
			p.println("</font>");
			return;
		}

		QueryExecuter qe = new QueryExecuter();
		ReportQueryMaker rqmaker = qe.getBillingQueryMaker();

		// The major currency unit labels the total in DisplayMoneyRow. It is also passed to the
		// superclass's column header.
		String currObject = rcntx.getCurrencyInfo()
				.getCurrencyMajor();

		// set of vectors, temp vectors to extract the data from database
		Vector resBuff4 = null;
		// The result vectors are reused: after the existence check, resBuff2 holds the item rows,
		// resBuff3 the totals row and resBuff4 the date row.
		Vector resBuff1 = null;
		Vector resBuff2 = null;
		Vector resBuff3 = null;

		// vector within the vector
		Vector vec = null;

		// Every query that filters on the transfer id uses this escaped copy, while the raw id is
		// HTML-encoded for display only.
		String safeId = escapeQuotes(id);

		/*-------------------------------------------------------------------------
		 * 
		 * check whether the StockTransferID is present in database or not
		 * for that we will write a simple query which will return the destination
		 * and source location names of the stock transfer, if they are of 0 size
		 * then we will display the error message and will return.
		 *
		 *-------------------------------------------------------------------------
		 */

		String query = "select "
				+ rqmaker.isNull("locationname", "''")
				+ " "
				+ " from tbllocation a, tblstocktransfer b "
				+ " where destlocationid = locationid and stocktransferid='"
				+ safeId + "' ";

		// The two queries differ only in the join column (destlocationid or srclocationid). An
		// empty result from either one means there is no such transfer, or its location is
		// missing.
		String query1 = "select "
				+ rqmaker.isNull("locationname", "''")
				+ " "
				+ " from tbllocation a, tblstocktransfer b "
				+ " where srclocationid = locationid and stocktransferid='"
				+ safeId + "' ";

		try
		{
			resBuff1 = qe.executeQuery(query);
			resBuff2 = qe.executeQuery(query1);
		}
		catch (Exception e)
		{

			p.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			p
					.println("<b>Error In Processing Request. Try Again.1</b>");
			p.println("</font>");
			p.close();
			qe.disconnect();
			qe = null;
			return;
		}
		// The message number (1 or 2) tells a thrown query failure apart from a null result.
		if (((resBuff1 == null) || (resBuff2 == null)))
		{
			p.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			p
					.println("<b>Error In Processing Request. Try Again.2</b>");
			p.println("</font>");
			p.close();
			qe.disconnect();
			return;
		}
		int resBuff1size = resBuff1.size();
		int resBuff2size = resBuff2.size();
		if ((resBuff1size == 0 || resBuff2size == 0))
		{
			p.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			p.println("<b>No Records Found.</b>");
			p.println("</font>");
			p.close();
			qe.disconnect();
			qe = null;
			return;
		}
		else
		{
			/*-------------------------------------------------------------------------
			 * 	
			 * if the stockTransferID parameter passed was Okay, i.e. the entry
			 * of the stockTransferID was present in the database then we will get
			 * the data from database 
			 *  
			 *-------------------------------------------------------------------------
			 */

			vec = (Vector) resBuff1.elementAt(0);

			String destLocation = (String) vec.elementAt(0);

			// The trim relies on isNull supplying '' for a null column, so the cast value is a
			// non-null String.
			destLocation = destLocation.trim();

			vec = (Vector) resBuff2.elementAt(0);

			String srcLocation = (String) vec.elementAt(0);

			srcLocation = srcLocation.trim();

			int resBuff1size2 = 0;
			int resBuff2size2 = 0;
			int resBuff3size2 = 0;
			int resBuff4size2 = 0;

			// The destination's contact, name and address are fetched by the trimmed location name
			// found above, not by id.
			query = "select "
					+ rqmaker.isNull("inv.contactperson", "''")
					+ ","
					+ rqmaker.isNull("inv.locationname", "''")
					+ ", "
					+ rqmaker.isNull("inv.addr1", "''")
					+ ", "
					+ rqmaker.isNull("inv.addr2", "''")
					+ ", "
					+ rqmaker.isNull("inv.city", "''")
					+ " "
					+ "from tbllocation inv "
					+ "where locationname = '"
					+ escapeQuotes(destLocation)
					+ "' ";

			// The creation date is converted to text by the query maker with the given style, and
			// the literal 'null' is used when the date is missing.
			query1 = "select "
					+ rqmaker.isNull(rqmaker.convert("char(12)",
							"createdate", "106"), "'null'")
					+ "  from tblstocktransfer where stocktransferid = '"
					+ safeId + "' ";

			String query2 = "select  "
					+ rqmaker.isNull("total", "0")
					+ ", "
					+ rqmaker.isNull("subtotal", "0")
					+ ", "
					+ rqmaker.isNull("stockcomment", "''")
					+ ", "
					+ rqmaker.isNull("wordtotal", "'Rupees Zero Only'")
					+ " from tblstocktransfer "
					+ "where stocktransferid = '"
					+ safeId
					+ "'";

			String query3 = "select stockserialid, "
					+ rqmaker.isNull("itemid", "'0'")
					+ ", "
					+ rqmaker.isNull("description", "'none'")
					+ ", "
					+ rqmaker.isNull("qty", "0")
					+ ", "
					+ rqmaker.isNull("price", "0")
					+ ", "
					+ rqmaker.isNull("remark", "''")
					+ " "
					+ " from tblstocktransferdetail "
					+ "where stocktransferid='" + safeId + "'";

			try
			{
				resBuff1 = qe.executeQuery(query);
				// The execution order does not follow the query names: the item query (query3)
				// fills resBuff2, the totals (query2) fill resBuff3, and the date (query1) fills
				// resBuff4.
				resBuff2 = qe.executeQuery(query3);
				resBuff3 = qe.executeQuery(query2);
				resBuff4 = qe.executeQuery(query1);
			}
			catch (Exception e)
			{
				p.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
				p.println("<b>Error In Processing Request. Try Again.1</b>");
				p.println("</font>");
				p.close();
				qe.disconnect();
				qe = null;
				return;
			}

			if (((resBuff1 == null) || (resBuff2 == null)
					|| (resBuff3 == null) || (resBuff4 == null)))
			{
				p.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
				p
						.println("<b>Error In Processing Request. Try Again.2</b>");
				p.println("</font>");
				p.close();
				qe.disconnect();
				qe = null;
				return;
			}

			resBuff1size2 = resBuff1.size();
			resBuff2size2 = resBuff2.size();
			resBuff3size2 = resBuff3.size();
			resBuff4size2 = resBuff4.size();

			// The report needs at least one row from each of the four queries, so a transfer with
			// no detail lines also ends as "No Records Found."
			if ((resBuff1size2 == 0) || (resBuff2size2 == 0)
					|| (resBuff3size2 == 0) || (resBuff4size2 == 0))
			{
				p.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
				p.println("<b>No Records Found.</b>");
				p.println("</font>");
				p.close();
				qe.disconnect();
				qe = null;
				return;
			}
			else
			{
				String locationName = null;
				String attn = null;
				String addr1 = null;
				String addr2 = null;
				String city = null;
				String dataOfDate = null;

				// so now iterate the vector to get the data if records were
				// found
				// in database

				vec = (Vector) resBuff1.elementAt(0);
				// The fields are read by position, in the order of the query's select list:
				// contact person, location name, addr1, addr2, city.
				attn = (String) vec.elementAt(0);
				attn = attn.trim();
				locationName = (String) vec.elementAt(1);
				locationName = locationName.trim();
				addr1 = (String) vec.elementAt(2);
				addr1 = addr1.trim();
				addr2 = (String) vec.elementAt(3);
				addr2 = addr2.trim();
				city = (String) vec.elementAt(4);
				city = city.trim();

				vec = (Vector) resBuff4.elementAt(0);

				dataOfDate = (String) vec.elementAt(0);

				dataOfDate = dataOfDate.trim();

				String cForCompanyName = WebReportProperties.m_strForCompanyName;
				int numberOfterms = WebReportProperties.m_iNumberOfTermsST;
				// The terms are copied into an array that has exactly m_iNumberOfTermsST entries,
				// which is the count DisplayTermRow loops over.
				String[] cTerms = new String[numberOfterms];

				for (int i = 0; i < numberOfterms; i++)
					cTerms[i] = WebReportProperties.m_strTermsST[i];

				vec = (Vector) resBuff3.elementAt(0);
				// The totals are read through Number, so any numeric type the driver returns can
				// be used.
				float total = ((Number) vec.elementAt(0)).floatValue();
				float superTotal = ((Number) vec.elementAt(1)).floatValue();
				String comment = (String) vec.elementAt(2);
				comment = comment.trim();
				String wordTotal = (String) vec.elementAt(3);
				wordTotal = wordTotal.trim();

				jisp.base.report.server.ChangeFormat
						.getFormatedData(superTotal, 2);
				jisp.base.report.server.ChangeFormat
						.getFormatedData(total, 2);

				// DecimalFormat uses only the last grouping interval, so grouping is every three
				// digits, with one or two fraction digits. For example, 1234567.5 is formatted as
				// "1,234,567.5".
				DecimalFormat df = new DecimalFormat("#,##,##,##0.0#");

				p
						.println("<table border=1 align=center width=95% cellpadding=0 cellspacing=0 bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\" bordercolor=\"#C0C0C0\">");

				// Each value is HTML-encoded before it is passed to the superclass, because the
				// row writer there is given the text ready to print.
				super.DisplayRegularInfoRow(p, escapeHtml(attn),
						escapeHtml(locationName), escapeHtml(id), escapeHtml(addr1),
						escapeHtml(addr2), escapeHtml(dataOfDate),
						escapeHtml(city), escapeHtml(destLocation),
						escapeHtml(srcLocation));

				p.flush();

				super.DisplayDescHeader(p, currObject);
				p.flush();

				// The item rows go into a nested table inside one full-width cell, whose height
				// comes from m_iCenterHeight.
				p.println("<tr>");
				p.println("<td colspan=7 height="
						+ WebReportProperties.m_iCenterHeight
						+ " valign=\"top\" align=left>");
				p.println("<table border=0 cellpadding=0 cellspacing=0 "
						+ "width=\"100%\" valign=top >");

				// The running sum of price times quantity over all items is passed to
				// DisplayMoneyRow as both the subtotal and the total.
				float finalAmount = 0;

				for (int i = 0; i < resBuff2.size(); i++)
				{

					vec = (Vector) resBuff2.elementAt(i);

					String sno = (String) vec.elementAt(0);
					sno = sno.trim();

					String articleID = (String) vec.elementAt(1);
					articleID = articleID.trim();

					String desc = (String) vec.elementAt(2);
					desc = desc.trim();

					// The quantity is cut to an int. The price is rounded to two places by
					// ChangeFormat before it is used in the amount.
					int qty = ((Number) vec.elementAt(3)).intValue();

					float price = ((Number) vec.elementAt(4)).floatValue();

					price = jisp.base.report.server.ChangeFormat
							.getFormatedData(price, 2);

					// A null remark arrives as the empty string through isNull.
					String Remarks = String.valueOf(vec.elementAt(5));

					String medRem = "";
					String rem = "";
					int count = Remarks.indexOf(",");

					// Each comma is rebuilt as a comma followed by a space. For example, "a,b,c"
					// first builds rem "a, " with "b,c" left, then "a, b, " with "c" left, and
					// ends as "a, b, c".
					while (count >= 0)
					{
						medRem = Remarks.substring(0, count);
						medRem = medRem + ", ";
						rem += medRem;
						Remarks = Remarks.substring(count + 1);
						count = Remarks.indexOf(",");
					}
					Remarks = rem + Remarks;

					// For example, a price of 12.5 and a quantity of 4 give an amount of 50.0,
					// which is added to finalAmount.
					float amount = price * qty;

					finalAmount = finalAmount + amount;

					DisplayDescRow(p, sno, articleID, desc, Remarks, qty,
							price, df, amount);

					// Flushing after each item sends the rows to the client as they are produced.
					p.flush();
				}

				// These lines close the nested item table and its cell before the money row is
				// written in the outer table.
				p.println("</table>");
				p.println("</td>");
				p.println("</tr>");

				DisplayMoneyRow(p, comment, finalAmount, finalAmount, df,
						currObject);

				p.flush();

				// The word total is taken as stored in the database, or the isNull default when it
				// is missing. It is not worked out from finalAmount.
				super.DisplayWordTotalRow(p, escapeHtml(wordTotal));

				p.flush();

				DisplayTermRow(p, cForCompanyName, cTerms);

				p.println("</table>");
				p.flush();

				// The executer is disconnected only after the whole report has been written, on
				// this success path.
				qe.disconnect();
				qe = null;
			}
		}
	}

	/**
	 * Writes the terms and signature row as a two-column nested table. On the left is the numbered
	 * list of terms; on the right are "For," with the company name and a signatory line.
	 */
	public void DisplayTermRow(PrintWriter p, String cForCompanyName,
			String[] cTerms)
	{

		int iFontSize = WebReportProperties.m_iTermFontSize;
		String forCompanyName = cForCompanyName;

		// The company name is made bold only when the property equals "true", ignoring case. The
		// name and the terms are printed without HTML encoding.
		if (WebReportProperties.m_strForCompanyNameBold
				.equalsIgnoreCase("true"))
			forCompanyName = "<b>" + forCompanyName + "</b>";

		p.println("<tr>");
		p.println("<td colspan=7>");
		p
				.println("<table border=0 cellpadding=0 "
						+ "cellspacing=0 width=\"100%\">");
		p.println("<tr>");
		p.println("<td width=\"65%\">");
		p.println("<font face=\"Verdana, Tahoma\" size="
				+ String.valueOf(iFontSize) + ">");

		p.println("<b>Terms &amp; Condition</b></font>");
		p.println("</td>");

		p.println("<td width=\"35%\" align=right>");
		p.println("<font face=\"Verdana, Tahoma\" size="
				+ String.valueOf(iFontSize) + ">");
		p.println("For,&nbsp;&nbsp;");
		p.println(forCompanyName);
		p.println("</font></td>");
		p.println("</tr>");
		p.println("<tr>");
		p.println("<td width=\"65%\" valign=top>");
		p.println("<font face=\"Verdana, Tahoma\" size="
				+ String.valueOf(iFontSize) + ">");
		p.println("<ol>");
		// The loop bound is the property count, not cTerms.length, so cTerms must have at least
		// m_iNumberOfTermsST entries.
		for (int i = 0; i < WebReportProperties.m_iNumberOfTermsST; i++)
		{
			p.println("<li>" + cTerms[i] + "</li>");
		}
		p.println("</ol>");
		p.println("</font>");
		p.println("</td>");
		p.println("<td width=\"35%\" align=right>");
		p.println("<font face=\"Verdana, Tahoma\" size="
				+ String.valueOf(iFontSize) + ">");
		// The line breaks leave room above the signatory label for a signature.
		p.println("<br><br><br>Authorised Signatory</font>");
		p.println("</td>");
		p.println("</tr>");
		p.println("</table>");
		p.println("</td>");
		p.println("</tr>");
	}

}
