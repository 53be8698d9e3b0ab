/*
 * Renders the HTML pages of the stock transfer report: a list form for choosing a transfer, a
 * title bar, and the full transfer document with its items and totals. DisplayForm and
 * DisplayStockTransfer each take the response writer, build SQL through the ReportQueryMaker from
 * a fresh QueryExecuter, and write table markup straight into the response. DisplayStockTransfer
 * first resolves the source and destination location names. It then runs five more queries and
 * hands the values to the row helpers in a fixed order: info row, column header, item rows, money
 * row, word total, then terms. Error and empty-result branches write a red message, close the
 * writer and disconnect the executor.
 */
package jisp.base.report.server;

import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

import jisp.base.web.server.WebUtilities;

/**
 * Keeps no instance state; each call makes its own writer and QueryExecuter, and the only other
 * values read are the static settings of WebReportProperties.
 */
public class StockTransferFunctions implements StockTransferFunctionsInterface {

  /**
   * Initializes WebReportProperties with the name WebReport, so its static settings (centre
   * height, term font size, bold flag) are set up before any display method below reads them.
   */
  public StockTransferFunctions () {
    WebReportProperties.init("WebReport");
  }

  // Doubles single quotes so a value can be placed inside a quoted SQL literal
  private static String escapeSql (String strValue) {
    if (strValue == null) {
      return null;
    }
    // For example, O'Neil becomes O''Neil, which stays one value inside '...' in the queries built
    // by DisplayStockTransfer.
    return strValue.replace("'", "''");
  }

  // Encodes HTML special characters so a value is shown as plain text
  private static String escapeHtml (String strValue) {
    if (strValue == null) {
      return null;
    }
    // Each of the five characters is replaced by its entity and everything else is copied
    // unchanged, so "A&B <x>" becomes "A&amp;B &lt;x&gt;"; the buffer starts at the input length
    // and grows as entities are added.
    StringBuffer sb = new StringBuffer(strValue.length());
    for (int i = 0; i < strValue.length(); i++) {
      char c = strValue.charAt(i);
      switch (c) {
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
   * Writes the seven column headings of the item table; the widths 7, 8, 43, 5, 6, 15 and 16
   * percent add up to 100, and the currency label is placed in the Price and Total headings as
   * given.
   */
  public void DisplayDescHeader (PrintWriter out, String strCurrencyMajor) {
    out.println("<tr>");
    out.println("<td width=" + "\"" + "7" + "%" + "\"" + " bgcolor=\"#C0C0C0\" height=\"26\" align=center>");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println("<b>Sr.No</b></font>");
    out.println("</td>");
    out.println("<td width=" + "\"" + "8" + "%" + "\"" + " bgcolor=\"#C0C0C0\" height=\"26\" align=center>");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println("<b>ItemNo</b></font>");
    out.println("</td>");
    out.println("<td width=" + "\"" + "43" + "%" + "\"" + " bgcolor=\"#C0C0C0\" height=\"26\" align=left>");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println("<b>&nbsp;Description</b></font>");
    out.println("</td>");
    out.println("<td width=" + "\"" + "5" + "%" + "\"" + " bgcolor=\"#C0C0C0\" height=\"26\" align=right>");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println("<b>Qty</b></font>");
    out.println("</td>");
    // The 6% column has a font tag but no heading text, matching the empty 6% cell that
    // DisplayDescRow writes for every item.
    out.println("<td width=" + "\"" + "6" + "%" + "\"" + " bgcolor=\"#C0C0C0\" height=\"26\" align=right>");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println("</td>");
    out.println("<td width=" + "\"" + "15" + "%" + "\"" + " bgcolor=\"#C0C0C0\" height=\"26\" align=right>");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println("<b>Price" + "&nbsp;(" + strCurrencyMajor + ")" + "</b></font>");
    out.println("</td>");
    out.println("<td width=" + "\"" + "16" + "%" + "\"" + " bgcolor=\"#C0C0C0\" height=\"26\" align=right>");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println("<b>Total" + "&nbsp;(" + strCurrencyMajor + ")" + "</b></font>");
    out.println("</td>");
    out.println("</tr>");
  }

  /**
   * Writes one item as a seven-cell row whose widths (7, 9, 42, 5, 6, 15, 16) also add up to 100,
   * with the remark printed in a smaller font under the description; callers pass text that is
   * already HTML-escaped.
   */
  private void DisplayDescRow (PrintWriter out, String strSrNo, String strIMEINo, String strDescription, String strRemarks,
                               int iQty, String strDP, DecimalFormat decFormat, String strTotal) {
    out.println("<tr>");
    out.println("<td width=\"7%\" height=\"26\" align=center valign=top>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strSrNo + "</font>");
    out.println("</td>");
    out.println("<td width=\"9%\" height=\"26\" align=center valign=top>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strIMEINo + "</font>");
    out.println("</td>");
    out.println("<td width=\"42%\" height=\"26\" align=left valign=top>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strDescription + "<br></font>");
    out.println("<font face=\"Verdana, Tahoma\" size=1>");
    out.println(strRemarks + "&nbsp;</font>");
    out.println("</td>");
    out.println("<td width=\"5%\" height=\"26\" align=right valign=top>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(iQty + "</font>");
    out.println("</td>");
    out.println("<td width=\"6%\" height=\"26\" align=right valign=top>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println("</td>");
    out.println("<td width=\"15%\" height=\"26\" align=right valign=top>");

    // A null price shows as " --- " instead of the text null.
    if (strDP != null) {
      out.println("<font face=\"Verdana, Tahoma\" size=2>");
      out.println(strDP + "</font>");
    } else {
      out.println("<font face=\"Verdana, Tahoma\" size=2>");
      out.println(" --- " + "</font>");
    };

    out.println("</td>");
    out.println("<td width=\"16%\" height=\"26\" align=right valign=top>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strTotal + "</font>");
    out.println("</td>");
    out.println("</tr>");

    // Every item is followed by a row of non-breaking spaces, which adds vertical gap between
    // items.
    out.println("<tr>");
    out.println("<td width=\"7%\" height=\"26\" align=center valign=top>");
    out.println("&nbsp;</td>");
    out.println("<td width=\"9%\" height=\"26\" align=center valign=top>");
    out.println("&nbsp;</td>");
    out.println("<td width=\"42%\" height=\"26\" align=left valign=top>");
    out.println("&nbsp;</td>");
    out.println("<td width=\"5%\" height=\"26\" align=right valign=top>");
    out.println("&nbsp;</td>");
    out.println("<td width=\"6%\" height=\"26\" align=right valign=top>");
    out.println("&nbsp;</td>");
    out.println("<td width=\"15%\" height=\"26\" align=right valign=top>");
    out.println("&nbsp;</td>");
    out.println("<td width=\"16%\" height=\"26\" align=right valign=top>");
    out.println("&nbsp;</td>");
    out.println("</tr>");
  }


  /**
   * Lists every stock transfer in a five-line select box inside a form that posts the chosen
   * stocktransferid to StockTransferList.jsp, followed by a link back to the reports home page.
   */
  public void DisplayForm (HttpServletResponse response) {
      PrintWriter out = null;

      try {
            out = response.getWriter();
      } catch(Exception e) {
            // no writer is available to report the error
            if (out == null)
              return;
            out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            out.println("<b>Error in processing request</b>");
            out.println("</font>");
            return;
      };

        QueryExecuter execQuery = new QueryExecuter();

        //Get The query maker for the currently used db
        ReportQueryMaker queryMaker = execQuery.getBillingQueryMaker();
		String strQuery = null;

		Vector vData = null;

		// Joins each transfer to its destination location; isNull turns a missing name or status
		// into the literal text null, and the ORDER BY keeps the list in id order.
		strQuery = "select a.stocktransferid, " +
						queryMaker.isNull("b.locationname", "'null'") + ", " +
						queryMaker.isNull("a.stockstatus", "'null'") + " " +
				"from tbllocation b, tblstocktransfer a " +
				"where destlocationid = locationid " +
				"order by a.stocktransferid";

		try {
			vData = execQuery.executeQuery(strQuery);
		} catch (Exception e) {
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.</b>");
			out.println("</font>");
			// Closing the writer ends the response here, and the executor is released because the
			// method returns before the normal disconnect at the end.
			out.close();
			execQuery.disconnect();
			execQuery = null;
			return;
		}

		out.println("<table border=1 width=100% align=center cellpadding=0 cellspacing=0 bordercolorlight=#C0C0C0 bordercolordark=#FFFFFF bordercolor=#C0C0C0>");
		out.println("<form method=post action = StockTransferList.jsp>");
		out.println("<tr>");
		out.println("<td width=\"100%\" align=left>");
		out.println("<select name=\"stocktransferid\" value=\"\" size=\"5\">");

		String strStockTransferID = null;
		String strLocationName = null;
		String strStockStatus = null;
		String strToDisplay = null;

		// An empty result leaves the select box with no options, but the form and its submit
		// button are still written.
		for (int i =0; i < vData.size(); ++ i) {
			Vector vRecord = (Vector)vData.elementAt(i);
			strStockTransferID  = (String)vRecord.elementAt(0);
			strLocationName = (String)vRecord.elementAt(1);
			strStockStatus = (String)vRecord.elementAt(2);

			// The displayed text joins id, location and status with two spaces, e.g. "17  Depot
			// Open", and is escaped as a whole; the option value gets only the escaped id.
			strToDisplay = escapeHtml(strStockTransferID + "  " + strLocationName + "  " + strStockStatus);
			// Pre-selecting the first option means a submit without a click still sends an id.
			if (i == 0) {
				out.println("<option value='" + escapeHtml(strStockTransferID) + "' selected>" + strToDisplay + "</option>");
			} else {
				out.println("<option value='" + escapeHtml(strStockTransferID) + "'>" + strToDisplay + "</option>");
			}
			out.flush();
		}

                out.flush();
		out.println("</select>");
		out.println("</td>");
		out.println("</tr>");

		out.println("<tr>");
		out.println("<td width=\"100%\" align=center>");
		out.println("<input type=\"submit\" name=\"submit\" value=\"Submit\">");
		out.println("</td>");
		out.println("</tr>");

		out.println("</form>");
		out.println("</table>");

		out.println("<table border=0 width=\"100%\" align=center>");
		out.println("<tr>");
		out.println("<td width=\"100%\" align=left>");

		    out.println("<a href=\"redirect.htm\">");

		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println("Reports Home" + "</font></a>");
		out.println("</td>");
		out.println("</tr>");
		out.println("</table>");
		out.flush();

		// Releases the connection only after the whole page has been written.
		execQuery.disconnect();
		execQuery = null;
  }

  /**
   * Writes the comment over the first five columns, then stacks the Subtotal and Total labels in
   * one cell and the two amounts in the next, joined by br tags so each label lines up with its
   * amount.
   */
  private void DisplayMoneyRow (PrintWriter out, String strComment, String strSubtotal, String strTotal, DecimalFormat decFormat, String strCurrencyMajor) {
    out.println("<tr>");
    out.println("<td colspan=5 valign=top>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strComment + "&nbsp;</font>");
    out.println("</td>");
    out.println("<td width=\"15%\" valign=top align=right>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println("Subtotal:" + "&nbsp;&nbsp;<br>");
    out.println("<b>" + "Total: " + "(" + strCurrencyMajor + ")" + "</b>" + "&nbsp;&nbsp;");
    out.println("</font></td>");

    out.println("<td width=\"18%\" valign=top align=right>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strSubtotal + "<br>");
    out.println("<b>" + strTotal + "</b>");
    out.println("</font></td>");
    out.println("</tr>");

  }

  /**
   * Writes one row spanning all seven columns that holds a nested four-column table. The left side
   * shows the recipient's contact, address lines and city; the right side shows the transfer id,
   * source, destination and date. A final blank row adds spacing.
   */
  public void DisplayRegularInfoRow (PrintWriter out, String strContact, String strCompanyName, String strInvoiceId,
                                     String strAddrI, String strAddrII, String strDate, String strCityState, String strToLocation, String strFromLocation) {

    out.println("<tr>");
    out.println("<td width=" + "\"" + "100" + "%" + "\"" + " colspan=" + "\"" + "7" + "\"" + ">");
    out.println("<table border=0 cellpadding=0 cellspacing=0 width=" + "\"" + "100" + "%" + "\"" + ">");

    out.println("<tr>");
    out.println("<td width=\"5%\">");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println("<p align=right>To,</font></td>");
    out.println("<td width=\"48%\">&nbsp;</td>");
    out.println("<td width=\"25%\">&nbsp;</td>");
    out.println("<td width=\"22%\">&nbsp;</td>");
    out.println("</tr>");

    out.println("<tr>");
    out.println("<td width=" + "\"" + "5" + "%" + "\"" + ">&nbsp;</td>");
    out.println("<td width=" + "\"" + "48" + "%" + "\"" + ">");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println(strContact + "&nbsp;</font></td>");
    out.println("<td width=\"25%\" align=right>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println("Stock Transfer ID:" + "&nbsp;&nbsp;</font></td>");
    out.println("<td width=\"22%\">");
    out.println("<font face=\"Verdana, Tahoma\" size=2><b>");
    out.println(strInvoiceId + "</b></font></td>");
    out.println("</tr>");

    out.println("<tr>");
    out.println("<td width=" + "\"" + "5" + "%" + "\"" + ">&nbsp;</td>");
    out.println("<td width=" + "\"" + "48" + "%" + "\"" + ">");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println(strAddrI + "&nbsp;</font></td>");

    out.println("<td width=\"25%\" align=right>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println("From Location:" + "&nbsp;&nbsp;</font></td>");
    out.println("<td width=\"22%\">");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strFromLocation + "</font></td>");
    out.println("</tr>");

    out.println("<tr>");
    out.println("<td width=" + "\"" + "5" + "%" + "\"" + ">&nbsp;</td>");
    out.println("<td width=" + "\"" + "48" + "%" + "\"" + ">");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println(strAddrII + "&nbsp;</font></td>");

    out.println("<td width=\"25%\"align=right>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println("To Location:" + "&nbsp;&nbsp;</font></td>");
    out.println("<td width=\"22%\">");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strToLocation + "</font></td>");
    out.println("</tr>");

    out.println("<tr>");
    out.println("<td width=" + "\"" + "5" + "%" + "\"" + ">&nbsp;</td>");
    out.println("<td width=" + "\"" + "48" + "%" + "\"" + ">");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" + " size=2>");
    out.println(strCityState + "&nbsp;</font></td>");

    out.println("<td width=\"25%\"align=right>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println("Date:" + "&nbsp;&nbsp;</font></td>");
    out.println("<td width=\"22%\">");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strDate + "</font></td>");
    out.println("</tr>");

    // Blank spacer row that separates the address block from the item header below.
    out.println("<tr>");
    out.println("<td width=" + "\"" + "5" + "%" + "\"" + ">&nbsp;</td>");
    out.println("<td width=" + "\"" + "48" + "%" + "\"" + ">&nbsp;</td>");
    out.println("<td width=\"25%\">&nbsp;</td>");
    out.println("<td width=\"22%\">&nbsp;</td>");
    out.println("</tr>");

    out.println("</table>");
    out.println("</td>");
    out.println("</tr>");


  }


  /**
   * Builds the printable document for one transfer id, using the currency label from the report
   * context; the id may come from the request, so it is escaped once and the escaped form is
   * reused in every query that filters on it.
   */
  public void DisplayStockTransfer (HttpServletResponse response, String strStockTransferId, StaffInfo objStaffInfo, IReportContext ctx) {
      // A getWriter failure leaves out null, so this branch returns without a message; every later
      // line assumes the writer was obtained.
      PrintWriter out = null;

      try {
            out = response.getWriter();
      } catch(Exception e) {
            // no writer is available to report the error
            if (out == null)
              return;
            out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            out.println("<b>Error in processing request</b>");
            out.println("</font>");
            return;
      };

        QueryExecuter execQuery = new QueryExecuter();

        //Get The query maker for the currently used db
        ReportQueryMaker queryMaker = execQuery.getBillingQueryMaker();

        objStaffInfo.getDownFilterQueryString("locationid");
        String strCurrencyMajor = ctx.getCurrencyInfo().getCurrencyMajor();
        String strEscapedId = escapeSql(strStockTransferId);
		String strQuery = null;
		Vector vData = null;
        Vector vData1 = null;
		String strSrcLocation = null;
		String strDestLocation = null;
		// The two queries differ only in the join column: destlocationid gives the receiving
		// location's name, srclocationid gives the sending location's name.
		strQuery = "select " + queryMaker.isNull("locationname", "''") + " " +
							" from tbllocation a, tblstocktransfer b " +
							" where destlocationid = locationid " +
							" and stocktransferid=" + "\'" + strEscapedId + "\'" + " ";
		String strQuery1 = "select " + queryMaker.isNull("locationname", "''") + " " +
							" from tbllocation a, tblstocktransfer b " +
							" where srclocationid = locationid " +
							" and stocktransferid=" + "\'" + strEscapedId + "\'" + " ";

		try {
			vData = execQuery.executeQuery(strQuery);
            vData1 = execQuery.executeQuery(strQuery1);
		} catch (Exception e) {
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.1</b>");
			out.println("</font>");
			out.close();
			execQuery.disconnect();
			execQuery = null;
			return;
		}

      if (( vData != null) && ( vData1 != null)) {
		int iSize1 = vData.size();
        int iSize2 = vData1.size();

        // Both names must exist; if either query returns no row the page shows No Records Found
        // and stops before any table is written.
        if ((iSize1 == 0) || (iSize2 == 0)) {

            out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
  			out.println("<b>No Records Found.</b>");
	  		out.println("</font>");
    		out.close();
	    	execQuery.disconnect();
	    	execQuery = null;
		    return;
        } else {
            // Only the first row of each result is used, and the name is trimmed before it is used
            // as a lookup key below.
            Vector vRecord = (Vector)vData.elementAt(0);
            strDestLocation = (String)vRecord.elementAt(0);
            strDestLocation = strDestLocation.trim();

            Vector vRecord1 = (Vector)vData1.elementAt(0);
            strSrcLocation = (String)vRecord1.elementAt(0);
            strSrcLocation = strSrcLocation.trim();
        }
      } else {
  			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
   			out.println("<b>Error In Processing Request. Try Again.2</b>");
  			out.println("</font>");
			out.close();
			execQuery.disconnect();
			execQuery = null;
			return;
      }


		String strContact = null;
                String strInvoiceId = null;
                String strDate = null;
                String strAddr1 = null;
		String strAddr2 = null;

		String strCityState = null;
		String strMsg = null;
        String strLocationName = null;
        String strCompanyName = null;

		// Fetches the contact and address of the destination by matching its name, so if several
		// locations share that name only the first row returned is shown.
		strQuery = "select " + queryMaker.isNull("inv.contactperson", "''") + "," +
						queryMaker.isNull("inv.locationname", "''") + ", " +
						queryMaker.isNull("inv.addr1", "''") + ", " +
						queryMaker.isNull("inv.addr2", "''") + ", " +
						queryMaker.isNull("inv.city", "''") + " " +

                        "from tbllocation inv " +
						"where locationname = " + "'" + escapeSql(strDestLocation) + "'" + " ";
		// Gets the creation date as text through the query maker's convert call; a missing date
		// becomes the literal text null.
		String strdateQuery = "select " + queryMaker.isNull(queryMaker.convert("char(12)", "createdate", "106"), "'null'") + "  "  +
				      "from tblstocktransfer " +
				      "where stocktransferid = " + "'" + strEscapedId + "'" + " ";
		// Money columns default to 0 and the amount in words to a fixed sentence, so a transfer
		// with no totals still prints a row.
		String strQuery2 = "select  " + queryMaker.isNull("total","0") + ", " +
							queryMaker.isNull("subtotal","0") + ", " +
							queryMaker.isNull("stockcomment","''") + ", " +
							queryMaker.isNull("wordtotal","'Rupees Zero Only'") + " " +
			"from tblstocktransfer " +
			"where stocktransferid = " + "'" + strEscapedId + "'";
		// Item lines have no ORDER BY, so they are shown in whatever order the database returns
		// them.
		String strQuery3 = "select stockserialid, " + queryMaker.isNull("itemid","'0'") + ", " +
							queryMaker.isNull("description","'none'") + ", " +
							queryMaker.isNull("qty","0") + ", " +
							queryMaker.isNull("price","0") + ", " +
							queryMaker.isNull("remark","''") + " " +
			"from tblstocktransferdetail " +
			"where stocktransferid=" +
			"\'" + strEscapedId + "\'";
		// Reads the invoice message and name from the company table; only its first row is used
		// further down.
		String strQuery4 = "select " + queryMaker.isNull("invmsg","''") + ", name from tblcompany ";

		Vector vData2 = null;
		Vector vData3 = null;
        Vector vData4 = null;
        Vector vData5 = null;
        Vector vData6 = null;


		// Result names do not follow query names: strQuery goes to vData2, strQuery3 (items) to
		// vData3, strQuery2 (money) to vData4, the date query to vData5 and the company query to
		// vData6.
		try {
			vData2 = execQuery.executeQuery(strQuery);
			vData3 = execQuery.executeQuery(strQuery3);
			vData4 = execQuery.executeQuery(strQuery2);
            vData5 = execQuery.executeQuery(strdateQuery);
            vData6 = execQuery.executeQuery(strQuery4);
		} catch (Exception e) {
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.1</b>");
			out.println("</font>");
			out.close();
			execQuery.disconnect();
			execQuery = null;
			return;
		}

      if ((vData2 == null) || (vData3 == null) || (vData4 == null) || (vData5 == null) || (vData6 == null)) {
  			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
   			out.println("<b>Error In Processing Request. Try Again.2</b>");
  			out.println("</font>");
			out.close();
			execQuery.disconnect();
			execQuery = null;
			return;
      }

		int iY = 0;
		int iX =0;
        int iZ =0;
		int iA =0;

		iX = vData2.size();
		iY = vData3.size();
        iZ = vData4.size();
		iA = vData5.size();
		// Requires at least one row from the destination, item, money and date queries before any
		// markup is written.
		if((iX == 0) || (iY == 0) || (iZ == 0) || (iA == 0)) {
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>No Records Found.</b>");
			out.println("</font>");
			out.close();
			execQuery.disconnect();
			execQuery = null;
			return;
		}
		// Contact, location name, address lines and city all come from columns 0 to 4 of the first
		// destination row, in the order of the select list.
		Vector vTemp0 = (Vector)vData2.elementAt(0);
		strContact = (String)vTemp0.elementAt(0);
		strContact = strContact.trim();

		Vector vTempC = (Vector)vData2.elementAt(0);
        strLocationName = (String)vTempC.elementAt(1);
		strLocationName = strLocationName.trim();

        strInvoiceId = WebUtilities.getInvoiceID(strStockTransferId);
        Vector vTemp1 = (Vector)vData2.elementAt(0);
		strAddr1 = (String)vTemp1.elementAt(2);
		strAddr1 = strAddr1.trim();

		Vector vTemp2 = (Vector)vData2.elementAt(0);
		strAddr2 = (String)vTemp2.elementAt(3);
		strAddr2 = strAddr2.trim();

		Vector vTemp3 = (Vector)vData2.elementAt(0);
		strCityState = (String)vTemp3.elementAt(4);
		strCityState = strCityState.trim();

		Vector vTemp4 = (Vector)vData5.elementAt(0);
		strDate = (String)vTemp4.elementAt(0);
		strDate = strDate.trim();

		Vector vTemp5 = (Vector)vData6.elementAt(0);
		strMsg = (String)vTemp5.elementAt(0);
		strMsg = strMsg.trim();

		strCompanyName = (String)vTemp5.elementAt(1);
		strCompanyName = strCompanyName.trim();
		
		// Total and subtotal are read as any Number type and narrowed to float before formatting.
		float l_dTotal = 0;
		float l_dSubtotal = 0;

		String strComment = "";
		String strWordTotal = "";

		Vector v4 = (Vector)vData4.elementAt(0);

		l_dTotal  = ((Number)(v4.elementAt(0))).floatValue();
		l_dSubtotal  = ((Number)(v4.elementAt(1))).floatValue();

        strComment = (String)v4.elementAt(2);
		strComment = strComment.trim();

		strWordTotal = (String)v4.elementAt(3);
		strWordTotal = strWordTotal.trim();

        String strTotal = WebUtilities.getFormatedAmount(l_dTotal);
		String strSubtotal = WebUtilities.getFormatedAmount(l_dSubtotal);
        DecimalFormat dec = new DecimalFormat("#,##,##,##0.0#");


      // Outer bordered table holding every section of the document; it is closed only after
      // DisplayTermRow.
      out.println("<table border=1 align=center width=95% cellpadding=0 cellspacing=0 bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\" bordercolor=\"#C0C0C0\">");

      DisplayRegularInfoRow(out, escapeHtml(strContact), escapeHtml(strLocationName), escapeHtml(strInvoiceId), escapeHtml(strAddr1), escapeHtml(strAddr2) , escapeHtml(strDate), escapeHtml(strCityState), escapeHtml(strDestLocation), escapeHtml(strSrcLocation));
	  out.flush();
	  DisplayDescHeader(out, strCurrencyMajor);
      out.flush();
	  
      out.println("<tr>");
      // The configured centre height sets the minimum height of the cell that holds all item rows,
      // so a short item list still fills the page area.
      out.println("<td colspan=7 height=" + WebReportProperties.m_iCenterHeight + " valign=" + "\"" + "top" + "\"" + " align=left>");
      out.println("<table border=0 cellpadding=0 cellspacing=0 width=" + "\"" + "100" + "%" +"\"" + " valign=top >");

	  // A null itemid, description, qty, price or remark reaches this loop as the isNull default
	  // ('0', 'none', 0, 0, '').
	  for (int i = 0; i<vData3.size(); ++i) {
		Vector vTemp = (Vector)vData3.elementAt(i);
		String strSrNo = (String)vTemp.elementAt(0);
		strSrNo = strSrNo.trim();

		String strIMEINo = (String)vTemp.elementAt(1);
		strIMEINo = strIMEINo.trim();
		
		String strDescription = (String)vTemp.elementAt(2);
		strDescription = strDescription.trim();
		
		// Quantity is narrowed to an int, so a stored 2.0 prints as 2.
		int iQty = ((Number)(vTemp.elementAt(3))).intValue();

		float m_fPrice = ((Number)(vTemp.elementAt(4))).floatValue();


		String strPrice = WebUtilities.getFormatedAmount(m_fPrice);

		// Remark text with a space after every comma
		String strRemark = String.valueOf(vTemp.elementAt(5));
                String strSpacedRemark = "";
             	int tindex = strRemark.indexOf(",");
                
                // Rebuilds the remark with a space after each comma: "a,b,c" gives "a, " then "a,
                // b, " and finally "a, b, c" once no comma is left; a remark that already has
                // spaces, "a, b", becomes "a,  b".
                while(tindex >=0)
                {
                   strSpacedRemark = strSpacedRemark + strRemark.substring(0,tindex);
                   strSpacedRemark = strSpacedRemark + ", ";
                   strRemark = strRemark.substring(tindex +1);
                   tindex = strRemark.indexOf(",");
                }
                strSpacedRemark = strSpacedRemark + strRemark;
		// Each line total is computed here as price times quantity in float, e.g. 12.5 times 3
		// gives 37.5, rather than being read from the database.
		DisplayDescRow(out, escapeHtml(strSrNo), escapeHtml(strIMEINo), escapeHtml(strDescription), escapeHtml(strSpacedRemark), iQty, strPrice, dec,
                               WebUtilities.getFormatedAmount(m_fPrice*iQty));
		out.flush();
	  }
	  out.println("</table>");
	  out.println("</td>");
	  out.println("</tr>");

      // Only the comment is escaped; subtotal and total are already formatted amounts.
      DisplayMoneyRow(out, escapeHtml(strComment), strSubtotal, strTotal, dec, strCurrencyMajor);
	  out.flush();
        
	  DisplayWordTotalRow(out, escapeHtml(strWordTotal));
      out.flush();

      // The terms row closes the document, and the outer table is ended right after it.
      DisplayTermRow(out, escapeHtml(strCompanyName), escapeHtml(strMsg));
      out.println("</table>");
      out.flush();

        // Reached only on the success path; each early return above disconnects on its own.
        execQuery.disconnect();
        execQuery = null;

        return;
    }
	


  /**
   * Writes the closing section: the Terms heading with the message lines on the left, and "For,"
   * with the company name and a signatory line on the right, all in the configured term font size.
   */
  private void DisplayTermRow (PrintWriter out, String strCompName, String strMsg) {
    int m_iFontSize = WebReportProperties.m_iTermFontSize;

    String strForCompName = strCompName;

    String m_strForCompNameBold = WebReportProperties.m_strForCompanyNameBold;

    // The company name is wrapped in bold only when the setting reads true in any letter case.
    if(m_strForCompNameBold.equalsIgnoreCase("true")) {
      strForCompName = "<b>" + strForCompName + "</b>";
    }

    out.println("<tr>");
    out.println("<td colspan=7>");
    out.println("<table border=0 cellpadding=0 cellspacing=0 width=" + "\"" + "100" + "%" + "\"" + ">");
    out.println("<tr>");
    out.println("<td width=" + "\"" + "65" + "%" + "\""  +">");
    out.println("<font face=\"Verdana, Tahoma\" size=" +m_iFontSize + ">");
    out.println("<b>Terms &amp; Condition</b></font>");
    out.println("</td>");
    out.println("<td width=" + "\"" + "35" + "%" + "\"" + " align=right>");
    out.println("<font face=\"Verdana, Tahoma\" size=" +m_iFontSize + ">");
    out.println("For," + "&nbsp;&nbsp;");
    out.println(strForCompName);
    out.println("</font></td>");
    out.println("</tr>");

    out.println("<tr>");
    out.println("<td width=" + "\"" + "65" + "%" + "\""  + " valign=top>");
    out.println("<font face=\"Verdana, Tahoma\" size=" +m_iFontSize + ">");

      // Each newline-separated line of the message is printed followed by a br tag;
      // StringTokenizer skips empty tokens, so "a\n\nb" prints as a, br, b, br and blank lines
      // collapse, while an empty message prints nothing.
      StringTokenizer strtk = new StringTokenizer(strMsg, "\n");
      
      while(strtk.hasMoreTokens()) {
      	out.println(strtk.nextToken());
        out.println("<br>");
       }
    
    out.println("</font>");
    out.println("</td>");
    out.println("<td width=" + "\"" + "35" + "%" + "\"" + " align=right>");
    out.println("<font face=\"Verdana, Tahoma\" size=" +m_iFontSize + ">");
    out.println("<br><br><br>Authorised Signatory</font>");
    out.println("</td>");
    out.println("</tr>");
    out.println("</table>");

    out.println("</td>");
    out.println("</tr>");

  }


  /**
   * Writes the title bar at the top of a page; a null id means the selection page, otherwise the
   * transfer document page.
   */
  public void DisplayTopTable (HttpServletResponse response, String strStockTransferId) {
    Calendar cal = new GregorianCalendar();
    PrintWriter out = null;

    try {
      out = response.getWriter();
    } catch(Exception e) {
      // no writer is available to report the error
      if (out == null)
        return;
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error in processing request</b>");
      out.println("</font>");
      return;
    };
    
    String strTitle = null;
    String strSubtitle = null;

    strTitle = "Select Stock Transfer ID";
    strSubtitle = "Stock Transfer";
    out.println("<table width=95% border=0 align=center>");

    out.println("<tr>");
    out.println("<td width=70% align=left><br>");
    out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" +  " size=2><b>");
    // The left cell's title and the right cell's content both depend on whether an id was given.
    if(strStockTransferId == null) {
		out.println(strTitle);
    } else {
		out.println(strSubtitle);
    }
    out.println("</b></font>");
    out.println("</td>");
    if(strStockTransferId == null) {
		out.println("<td width=30% align=right><br>");
		out.println("<font face=" + "\"" + "Verdana, Tahoma" + "\"" +  " size=2><b>" + "Date:" + "</b></font>&nbsp;");
		out.println("<font face=" + "\"" + "Verdana, Tahoma" +"\"" +  " size=2>");
		// Calendar months start at zero, so one is added; values are not zero-padded, so the fifth
		// day of month index 2 prints as 5 and 3.
		out.println(cal.get(Calendar.DATE) + "/");
		out.println((cal.get(Calendar.MONTH) + 1) +  "/");
		out.println(cal.get(Calendar.YEAR) +  "</font>");
		out.println("</td>");
    } else {
		out.println("<td width=30% align=right><br>");
        // On the document page the right cell holds an image link that calls the page script
        // PrintableInvoice instead of showing the date.
        out.println("<a href=\"javascript:PrintableInvoice()\" >");
        out.println("<img src=\"../images/printbutton.gif\" border=0>");
        out.println("</a>");
		out.println("</td>");
	}
	out.println("<tr>");
	out.println("</table>");
	out.flush();
  }
  /**
   * Writes the amount in words across all seven columns; the trailing non-breaking space keeps the
   * cell from being empty when the text is empty.
   */
  public void DisplayWordTotalRow(PrintWriter out, String strWord) {
    out.println("<tr>");
    out.println("<td width=\"100%\" colspan=7>");
    out.println("<font face=\"Verdana, Tahoma\" size=2>");
    out.println(strWord + "&nbsp;</font>");
    out.println("</td>");
    out.println("</tr>");
  }
}
