/*
 * Renders an invoice, a proforma ("performa") invoice or a sales return as HTML, written straight
 * to the servlet response. DisplayInvoice picks a heading and builds three queries for the chosen
 * type: header info, line items and totals. It runs them on one QueryExecuter, then writes a
 * single bordered table by calling the inherited InvoiceFunctions row writers in a fixed order:
 * info row, description header, line rows, money row, word total, then terms. Database text is
 * passed through escapeHtml before it reaches the markup. The sales-return info row is written by
 * a private method in this class. The executer is disconnected when the queries fail, after the
 * rows are written, and when reading the rows throws.
 */
package jisp.base.report.server.zee;

import com.elitecore.utils.EliteStringUtilities;

import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

import jisp.base.report.server.ChangeFormat;
import jisp.base.report.server.IReportContext;
import jisp.base.report.server.QueryExecuter;
import jisp.base.report.server.ReportQueryMaker;
import jisp.base.report.server.WebReportProperties;

/**
 * HTML functions related to printing an invoice, performa invoice
 * and sales return.
 */
public class PrintInvoiceFunctions extends InvoiceFunctions {
    /**
     * Nothing to set up; DisplayInvoice works only with locals and its arguments.
     */
    public PrintInvoiceFunctions() {
    }

  /**
   * This function is called to display the invoice, performa invoice or sales return
   * @param response HTTP Servlet Response
   * @param strInvoiceNo Invoice No
   * @param strType type of print - regular, performa or sales return
   * @param context Database information holder
   */
	public void DisplayInvoice(HttpServletResponse response, String strInvoiceNo, String strType, IReportContext context) {
		// If no writer can be had, the method returns before any database work, so the response
		// gets no output at all.
		PrintWriter out = null;
		try {
			out	= response.getWriter();
		} catch ( Exception	e) {
			// no writer is available to report the error
			return;
		}

    // The heading is chosen by comparing the type without regard to letter case, the same test
    // used for the queries and the info row below.
    String strHeading = null;
    if(strType.equalsIgnoreCase("regular"))
      strHeading = WebReportProperties.m_strInvoiceHeading;
    else if(strType.equalsIgnoreCase("performa"))
      strHeading = WebReportProperties.m_strPerformaInvoiceHeading;
    else if(strType.equalsIgnoreCase("salesreturn"))
      strHeading = WebReportProperties.m_strSalesReturnHeading;

		// Display Heading
		out.println( "<table border=0 align=left width=95% >" );
		// Heading block, written before any query runs, so it appears even when the queries fail.
		out.println( "<tr><td align=left>" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		out.println( "<b>" + strHeading + "</b></font>" );
		out.println( "</td></tr>" );
    out.println( "</table><br><br>" );

		// create a query executer to execute multiple queries
    QueryExecuter objQueryExecuter = new QueryExecuter();
    // The query maker supplies the isNull and convert fragments used in all three query sets, so
    // every column expression goes through it.
    ReportQueryMaker m_objReportQueryMaker = objQueryExecuter.getBillingQueryMaker();

    // The major currency name is passed to both the description header and the word total row.
    String strCurrencyMajor = context.getCurrencyInfo().getCurrencyMajor();

		Vector vctInfoLevel = null;
		Vector vctDescLevel	= null;
		Vector vctTotalLevel = null;
    String	strInvoiceInfo = null;
    String strDescQuery = null;
    String strTotalQuery = null;

    // invoice no with quotes escaped for use inside SQL literals
    String strSqlInvoiceNo = (strInvoiceNo == null) ? null : strInvoiceNo.replace("'", "''");

    // for regular invoice
    if(strType.equalsIgnoreCase("regular")) {
			// Regular invoice header: name, two address lines, city and the converted invoice
			// date, read back as elements 0 to 4 of the first row.
			strInvoiceInfo = "select " + m_objReportQueryMaker.isNull("inv.shipname", "''") + ", " +
            						m_objReportQueryMaker.isNull("inv.shipaddr1", "''") + ", " +
            						m_objReportQueryMaker.isNull("inv.shipaddr2", "''") + ", " +
            						m_objReportQueryMaker.isNull("inv.shipcity", "''") + ", " +
            						m_objReportQueryMaker.isNull(m_objReportQueryMaker.convert("char(12)", "inv.invdate", "106"), "'null'") +
                         " from tblinvoice inv " +
												 " where inv.invoiceid = '" + strSqlInvoiceNo + "'";

			// The column order here must match the reads of elements 0 to 6 at the totals step;
			// the same order is kept in all three branches.
			strTotalQuery = "select  " + m_objReportQueryMaker.isNull("total", "0") + ", " +
                      m_objReportQueryMaker.isNull("taxes", "0") + ", " +
                      m_objReportQueryMaker.isNull("taxes2", "0") + ", " +
                      m_objReportQueryMaker.isNull("subtotal", "0") + ", " +
                      m_objReportQueryMaker.isNull("discount", "0") + ", " +
                      m_objReportQueryMaker.isNull("invcomment", "''") + ", " +
                      m_objReportQueryMaker.isNull("wordtotal", "'Rupees Zero Only'") +
												" from tblinvoice " +
												" where invoiceid = '" + strSqlInvoiceNo + "'";

			// Line-item columns 0 to 8: serial, item, description, qty, price, remark, amount,
			// unit display name, unit name. The rows are sorted by serialid converted to int, so
			// serial 10 follows 9 rather than 1.
			strDescQuery = "select serialid, " + m_objReportQueryMaker.isNull("itemid", "'0'") + ", " +
                       m_objReportQueryMaker.isNull("description", "'none'") + ", " +
                       m_objReportQueryMaker.isNull("qty", "0") + ", " +
                       m_objReportQueryMaker.isNull("price", "0") + ", " + m_objReportQueryMaker.isNull("remark", "''") + ", " +
                       m_objReportQueryMaker.isNull("amount", "0") + "," +
                       m_objReportQueryMaker.isNull("u.displayname", "'--'") + ", " +
                       m_objReportQueryMaker.isNull("u.name", "'--'") +
										 " from tblinvdetail, tbluom u " +
                     " where tblinvdetail.uomid = u.uomid and invoiceid='" + strSqlInvoiceNo + "'" +
										 " order by " + m_objReportQueryMaker.convert("int", "serialid") ;
		}
    // for performa invoice
    else if(strType.equalsIgnoreCase("performa")) {
			// Proforma header: the same five columns as the regular branch, taken from the
			// proforma invoice table.
			strInvoiceInfo = "select " + m_objReportQueryMaker.isNull("pinv.shipname", "''") + ", " +
            						m_objReportQueryMaker.isNull("pinv.shipaddr1", "''") + ", " +
            						m_objReportQueryMaker.isNull("pinv.shipaddr2", "''") + ", " +
            						m_objReportQueryMaker.isNull("pinv.shipcity", "''") + ", " +
            						m_objReportQueryMaker.isNull(m_objReportQueryMaker.convert("char(12)", "pinv.pinvdate", "106"), "'null'") +
                          " from tblpinvoice pinv " +
												  " where pinv.pinvoiceid = '" + strSqlInvoiceNo + "'";

			// Same seven totals columns as the regular branch; only the table and the comment
			// column differ.
			strTotalQuery = "select  " + m_objReportQueryMaker.isNull("total", "0") + ", " +
                      m_objReportQueryMaker.isNull("taxes", "0") + ", " +
                      m_objReportQueryMaker.isNull("taxes2", "0") + ", " +
                      m_objReportQueryMaker.isNull("subtotal", "0") + ", " +
                      m_objReportQueryMaker.isNull("discount", "0") + ", " +
                      m_objReportQueryMaker.isNull("pinvcomment", "''") + ", " +
                      m_objReportQueryMaker.isNull("wordtotal", "'Rupees Zero Only'") +
									" from tblpinvoice " +
									" where pinvoiceid = '" + strSqlInvoiceNo + "'";

			// Same nine line-item columns as the regular branch, joined to the unit table through
			// uomid.
			strDescQuery = "select serialid, " + m_objReportQueryMaker.isNull("itemid", "'0'") + ", " +
                        m_objReportQueryMaker.isNull("description", "'none'") + ", " +
                        m_objReportQueryMaker.isNull("qty", "0") + ", " +
                        m_objReportQueryMaker.isNull("price", "0") + ", " + m_objReportQueryMaker.isNull("remark", "''") + ", " +
                        m_objReportQueryMaker.isNull("amount", "0") + "," +
                        m_objReportQueryMaker.isNull("u.displayname", "'--'") + ", " +
                        m_objReportQueryMaker.isNull("u.name", "'--'") +
										" from tblpinvdetail, tbluom u " +
                    " where tblpinvdetail.uomid = u.uomid and pinvoiceid='" + strSqlInvoiceNo + "'" +
										" order by " + m_objReportQueryMaker.convert("int", "serialid") ;
    }
    // for sales return
    else{
			// Any type other than regular or performa uses these queries. The header gets a sixth
			// column, the referenced invoice id, which is read only when the type is salesreturn.
			strInvoiceInfo = "select " + m_objReportQueryMaker.isNull("srh.shipname", "''") + ", " +
            						m_objReportQueryMaker.isNull("srh.shipaddr1", "''") + ", " +
            						m_objReportQueryMaker.isNull("srh.shipaddr2", "''") + ", " +
            						m_objReportQueryMaker.isNull("srh.shipcity", "''") + ", " +
            						m_objReportQueryMaker.isNull(m_objReportQueryMaker.convert("char(12)", "srh.srdate", "106"), "'null'") + ", " +
                            m_objReportQueryMaker.isNull("srh.invoiceid", "''") +
											" from tblsrheader srh " +
											" where srh.salesreturnid = '" + strSqlInvoiceNo + "'";

			// Totals for the sales return header, in the same column order as the other branches.
			strTotalQuery = "select  " + m_objReportQueryMaker.isNull("total", "0") + ", " +
                      m_objReportQueryMaker.isNull("taxes", "0") + ", " +
                      m_objReportQueryMaker.isNull("taxes2", "0") + ", " +
                      m_objReportQueryMaker.isNull("subtotal", "0") + ", " +
                      m_objReportQueryMaker.isNull("discount", "0") + ", " +
                      m_objReportQueryMaker.isNull("srcomment", "''") + ", " +
                      m_objReportQueryMaker.isNull("wordtotal", "'Rupees Zero Only'") +
											" from tblsrheader " +
											" where salesreturnid = '" + strSqlInvoiceNo + "'";

			// Line items are qualified with the srd alias because both joined tables have a uomid
			// column.
			strDescQuery = "select srd.serialid, " + m_objReportQueryMaker.isNull("srd.itemid", "'0'") + ", " +
                       m_objReportQueryMaker.isNull("srd.description", "'none'") + ", " +
                       m_objReportQueryMaker.isNull("srd.qty", "0") + ", " +
                       m_objReportQueryMaker.isNull("srd.price", "0") + ", " + m_objReportQueryMaker.isNull("srd.remark", "''") + ", " +
                       m_objReportQueryMaker.isNull("srd.amount", "0") + "," +
                       m_objReportQueryMaker.isNull("u.displayname", "'--'") + ", " +
                       m_objReportQueryMaker.isNull("u.name", "'--'") +
										 " from tblsrdetail srd, tbluom u " +
                     " where srd.uomid = u.uomid and salesreturnid='" + strSqlInvoiceNo + "' " +
										 " order by " + m_objReportQueryMaker.convert("int", "srd.serialid") ; 
		}

		// All three queries run on the same executer. Any exception prints the error text, closes
		// the writer and disconnects before returning.
		try {
      vctInfoLevel = objQueryExecuter.executeQuery(strInvoiceInfo);
      vctDescLevel = objQueryExecuter.executeQuery(strDescQuery);
      vctTotalLevel = objQueryExecuter.executeQuery(strTotalQuery);
		} catch ( Exception	e) {
			out.println( "<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">" );
			out.println( "<b>Error In Processing Request. Try Again.!</b>" );
			out.println( "</font>" );
			out.close();
			objQueryExecuter.disconnect();
			objQueryExecuter = null;
			return;
		}
 
		// A null result from any query is handled like a thrown error, with two exclamation marks
		// instead of one, so the two cases can be told apart on the page.
		if( vctInfoLevel == null || vctDescLevel == null || vctTotalLevel == null) {
			out.println( "<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">" );
			out.println( "<b>Error In Processing Request. Try Again.!!</b>" );
			out.println( "</font>" );
			out.close();
			objQueryExecuter.disconnect();
			objQueryExecuter = null;
			return;
		}

		// This try has no catch. A missing row, a wrong cast or a bad invoice number propagates to
		// the caller once the finally block has disconnected.
		try {
		// First	Vector	: Invoice Information
		Vector vctObjectList = (Vector)vctInfoLevel.elementAt(0);
		// Each value is cast to String and trimmed, so this relies on isNull having replaced
		// database nulls.
		String strName = ((String)vctObjectList.elementAt(0)).trim();
		String strAdrs1 = ((String)vctObjectList.elementAt(1)).trim();
		String strAdrs2 = ((String)vctObjectList.elementAt(2)).trim();
		String strCity = ((String)vctObjectList.elementAt(3)).trim();
		String strDate = ((String)vctObjectList.elementAt(4)).trim();
    String strRefInvoiceNo = null;
    // Only the sales-return header query has the sixth column; reading it for another type would
    // go out of range.
    if(strType.equalsIgnoreCase("salesreturn"))
      strRefInvoiceNo = ((String)vctObjectList.elementAt(5)).trim();

		// terms and conditions
		String strForCompanyName = WebReportProperties.m_strForCompanyName;
		// Copies the first m_iNumberOfTerms entries of the configured terms array into a local
		// array for DisplayTermRow.
		String	strTerms[] = new String[WebReportProperties.m_iNumberOfTerms];
    for(int i=0; i< WebReportProperties.m_iNumberOfTerms; i++)
      strTerms[i] = WebReportProperties.m_strTerms[i];

		// totals
		vctObjectList = (Vector)vctTotalLevel.elementAt(0);
		// Values are read through Number, so any numeric type the driver returns works.
		float fTotal = ((Number)vctObjectList.elementAt(0)).floatValue();
		float fTaxes = ((Number)vctObjectList.elementAt(1)).floatValue();
		float fTaxes2 = ((Number)vctObjectList.elementAt(2)).floatValue();
		float fSubTotal = ((Number)vctObjectList.elementAt(3)).floatValue();
		float fDiscount = ((Number)vctObjectList.elementAt(4)).floatValue();
		String strInvoiceComment = ((String)vctObjectList.elementAt(5)).trim();
		String strWordTotal = ((String)vctObjectList.elementAt(6)).trim();

		// The two tax columns are shown as one combined tax figure, e.g. 12.5 and 7.5 give 20.0.
		fTaxes = (fTaxes + fTaxes2);
						
		// Each money figure goes through ChangeFormat.getFormatedData with 2 before display; line
		// prices and amounts get the same treatment later.
		fTaxes = ChangeFormat.getFormatedData(fTaxes, 2);
		fSubTotal = ChangeFormat.getFormatedData(fSubTotal, 2);
		fDiscount = ChangeFormat.getFormatedData(fDiscount, 2);
		fTotal = ChangeFormat.getFormatedData(fTotal, 2);

    // DecimalFormat applies only the last grouping interval, so this groups by threes with one or
    // two decimals. For example, 1234567.5 becomes "1,234,567.5" and 12 becomes "12.0".
    DecimalFormat df = new DecimalFormat("#,##,##,##0.0#");

    // strip leading zeros from the number part of the invoice no
    if(strType.equalsIgnoreCase("regular")) {
      // Only regular invoice numbers are rewritten, e.g. "AB/0042" becomes "AB/42". With no slash
      // the whole string is parsed. A tail that is not an int throws NumberFormatException. The
      // queries already used the unstripped number.
      String strTemp = strInvoiceNo.substring(0, strInvoiceNo.lastIndexOf("/")+1);
      String strTemp2 = strInvoiceNo.substring(strInvoiceNo.lastIndexOf("/")+1);
      int iInvNo = Integer.parseInt(strTemp2);
      strInvoiceNo = strTemp + String.valueOf(iInvNo);
    }


		/*
		 *	Display the Information Row
		 */
		out.println( "<table border=1 align=center width=95% cellpadding=0 cellspacing=0 bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\" bordercolor=\"#C0C0C0\">" );
    // The type, in any letter case, chooses the row layout. Every value is HTML-escaped before it
    // reaches the markup.
    if(strType.equalsIgnoreCase("regular"))
  		super.DisplayRegularInfoRow( out, escapeHtml(strName), escapeHtml(strInvoiceNo), escapeHtml(strAdrs1), escapeHtml(strAdrs2), escapeHtml(strDate), escapeHtml(strCity) );
    else if(strType.equalsIgnoreCase("performa"))
  		super.DisplayPerformaInfoRow( out, escapeHtml(strName), escapeHtml(strInvoiceNo), escapeHtml(strAdrs1), escapeHtml(strAdrs2), escapeHtml(strDate), escapeHtml(strCity) );
    else if(strType.equalsIgnoreCase("salesreturn"))
  		DisplaySalesReturnInfoRow( out, escapeHtml(strName), escapeHtml(strInvoiceNo), escapeHtml(strAdrs1), escapeHtml(strAdrs2), escapeHtml(strDate), escapeHtml(strCity), escapeHtml(strRefInvoiceNo) );

		// Flushing after each section sends the buffered HTML to the client so far.
		out.flush();

		/*
		 *	Display the Header of	the	description
		 */
		super.DisplayDescHeader( out, strCurrencyMajor );

		out.flush();
		/*
		 *	Disply the Descriptions
		 */
    // temporarily storing the uom and displayname in this hashtable.
    Hashtable UOM = new Hashtable();

		// All line items sit in a nested table inside one row spanning the 7 columns. Its height
		// comes from properties, so the money rows stay at a fixed position.
		out.println( "<tr>" );
		out.println( "<td colspan=7 height=" + WebReportProperties.m_iCenterHeight + " valign=\"top\" align=left>" );
		out.println( "<table border=0 cellpadding=0 cellspacing=0 width=\"100%\" valign=top >" );
		for( int index =	0; index < vctDescLevel.size(); ++index) {
			vctObjectList = (Vector)vctDescLevel.elementAt(index);
			// serialid is read as a String even though the queries sort it as an int.
			String strSerialNo = ((String)vctObjectList.elementAt(0)).trim();
			String strItemId = ((String)vctObjectList.elementAt(1)).trim();
			String strDescription = ((String)vctObjectList.elementAt(2)).trim();
			// Quantity is truncated to an int, so a fractional quantity loses its fraction.
			int iQuantity = ((Number)vctObjectList.elementAt(3)).intValue();
			float fPrice = ((Number)vctObjectList.elementAt(4)).floatValue();
			// String.valueOf accepts a remark of any type without a cast. The remark is not
			// trimmed, unlike the other text.
			String strRemark = String.valueOf( vctObjectList.elementAt(5) );
			float fAmount = ((Number)vctObjectList.elementAt(6)).floatValue();
      String strDisplayUOM = ((String)vctObjectList.elementAt(7)).trim();
      // Stored untrimmed; it is escaped only when put into the unit map below.
      String strUOM = (String)vctObjectList.elementAt(8);

			fPrice = ChangeFormat.getFormatedData(fPrice, 2);
			fAmount = ChangeFormat.getFormatedData(fAmount, 2);

      // store uom and display name
      if(!UOM.containsKey(escapeHtml(strDisplayUOM)))
        UOM.put(escapeHtml(strDisplayUOM), escapeHtml(strUOM));

			// put a space after every comma in the remark
			int indexComma = strRemark.indexOf(",");
			String strRemarkStr = "";
			while( indexComma >= 0 ) {
				String strTempStr = strRemark.substring( 0, indexComma );
				strRemarkStr = strRemarkStr + strTempStr + ", ";
				strRemark = strRemark.substring( indexComma+1 );
				indexComma = strRemark.indexOf(",");
			}
			strRemarkStr = strRemarkStr + strRemark;

			
			// Escaping runs before newlines become <br>. The other order would turn the inserted
			// tag into &lt;br&gt;.
			super.DisplayDescRow( out, escapeHtml(strSerialNo), escapeHtml(strItemId), escapeHtml(strDescription), 
				EliteStringUtilities.searchAndReplace(escapeHtml(strRemarkStr), "\n", "<br>"), iQuantity, fPrice, fAmount, df, escapeHtml(strDisplayUOM));

			// Flushed once per line item.
			out.flush();
		}

		// Closes the nested line-item table and the spanning row opened before the loop.
		out.println( "</table>" );
		out.println( "</td>" );
		out.println( "</tr>" );
		/*
		 *	Disply the	Money Rows
		 */
		super.DisplayMoneyRow( out, escapeHtml(strInvoiceComment), fSubTotal, fTaxes, fDiscount, fTotal, df);
		// The invoice comment is escaped here; the numeric figures are formatted by the row writer
		// with df.
		out.flush();

		/*
		 *	Disply the	Word Total Row
		 */
		super.DisplayWordTotalRow( out, escapeHtml(strWordTotal), df, fTotal, strCurrencyMajor );
		// The word total row gets both the text total from the database and the numeric total with
		// its currency.
		out.flush();
		/*
		 *	Display	the	terms	and	conditions
		 */

		super.DisplayTermRow(	out, strForCompanyName, strTerms, UOM	 );

		// Closes the outer table opened before the info row.
		out.println( "</table>" );
		out.flush();

    // Nulling the executer after this disconnect keeps the finally block from disconnecting it a
    // second time.
    objQueryExecuter.disconnect();
    objQueryExecuter = null;
		} finally {
			// released here too when reading the rows fails, e.g. for an invoice that is not there
			if(objQueryExecuter != null)
				objQueryExecuter.disconnect();
		}
	}

  /**
   * Replaces the five HTML-special characters, e.g. a<b&"c" becomes a&lt;b&amp;&quot;c&quot;. Null
   * is returned unchanged.
   */
  private static String escapeHtml(String str) {
    // Null is passed through because callers escape values, such as the reference invoice number,
    // that may be null.
    if(str == null)
      return null;
    // A single pass appends to a buffer sized to the input; it grows when entities are added.
    StringBuffer sb = new StringBuffer(str.length());
    for(int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      switch(c) {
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
   * This function returns HTML rows for displaying the sales return information
   * This function isnt present in the <code>InvoiceFunctions</code> as it is
	 * used to display the information that is specific to <code>SalesReturn</code>
   * 
   * @param out HTTP Servlet <code>PrintWriter</code>
   * @param strName Customer Name related to an sales return
   * @param strSRNo Sales retrun no
   * @param strAdrs1 First line of customer address
   * @param strAdrs2 Second line of customer address
   * @param strDate	Date for the sales return
   * @param strCity	City for the sales return
   * @param strInvNo Refernce invoice number
   */
  private void DisplaySalesReturnInfoRow( PrintWriter out, String strName, String strSRNo, String strAdrs1, String strAdrs2,
               				  String strDate, String strCity, String strInvNo ) {
		/*
		 *	Displays the	First	Row	of information and heading
		 */
		out.println( "<tr>" );
		// One cell spanning the 7 outer columns holds a nested 4-column table whose widths add up
		// to 100%.
		out.println( "<td width=\"100%\" colspan=\"7\">" );
		out.println( "<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">" );
		/*
		 *	First
		 */
		out.println( "<tr>" );
		out.println( "<td width=\"5%\">" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		// The first line holds only the "To," label; the name starts on the next line under it.
		out.println( "<p align=right>To,</font></td>" );
		out.println( "<td width=\"50%\">&nbsp;</td>" );
		out.println( "<td width=\"20%\">&nbsp;</td>" );
		out.println( "<td width=\"25%\">&nbsp;</td>" );
		out.println( "</tr>" );
		/*
		 *	Second
		 */
		out.println( "<tr>" );
		out.println( "<td width=\"5%\">&nbsp;</td>" );
		out.println( "<td width=\"50%\">" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		// Values are printed as given; DisplayInvoice escapes them before the call.
		out.println( strName + "&nbsp;</font></td>" );
		out.println( "<td width=\"20%\" align=right>" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		out.println( "SalesReturn No:&nbsp;&nbsp;</font></td>" );
		out.println( "<td width=\"25%\">" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2><b>" );
		// The sales return number is shown in bold, as the main identifier on the page.
		out.println( strSRNo + "</b></font></td>" );
		out.println( "</tr>" );
		/*
		 *	 third
		 */
		out.println( "<tr>" );
		out.println( "<td width=\"5%\">&nbsp;</td>" );
		out.println( "<td width=\"50%\">" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		out.println( strAdrs1 + "&nbsp;</font></td>" );
		out.println( "<td width=\"20%\" align=right>" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		out.println( "Date:&nbsp;&nbsp;</font></td>" );
		out.println( "<td width=\"25%\">" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		out.println( strDate + "</font></td>" );
		out.println( "</tr>" );
		/*
		 *	Fourth
		 */
		out.println( "<tr>" );
		out.println( "<td width=\"5%\">&nbsp;</td>" );
		out.println( "<td width=\"50%\">" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		out.println( strAdrs2 + "&nbsp;</font></td>" );
		out.println( "<td width=\"20%\" align=right>" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		out.println( "Invoice No:&nbsp;&nbsp;</font></td>" );
		out.println( "<td width=\"25%\">" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		// The invoice the return refers to, taken from the sixth column of the sales return header
		// query.
		out.println( strInvNo + "</font></td>" );
		out.println( "</tr>" );
		/*
		 *	Fifth
		 */
		out.println( "<tr>" );
		out.println( "<td width=\"5%\">&nbsp;</td>" );
		out.println( "<td width=\"50%\">" );
		out.println( "<font face=\"Verdana, Tahoma\" size=2>" );
		// The city sits below the address lines with the right-hand cells left empty.
		out.println( strCity + "&nbsp;</font></td>" );
		out.println( "<td width=\"20%\">&nbsp;</td>" );
		out.println( "<td width=\"25%\">&nbsp;</td>" );
		out.println( "</tr>" );
		/*
		 *	Six
		 */
		out.println( "<tr>" );
		// A blank spacer line separates the address block from the description header that
		// follows.
		out.println( "<td width=\"5%\">&nbsp;</td>" );
		out.println( "<td width=\"50%\">&nbsp;</td>" );
		out.println( "<td width=\"20%\">&nbsp;</td>" );
		out.println( "<td width=\"25%\">&nbsp;</td>" );
		out.println( "</tr>" );
		// Closes the nested table, its cell and the outer row; the caller's outer table stays open
		// for the following rows.
		out.println( "</table>" );
		out.println( "</td>" );
		out.println( "</tr>" );
	}
}
