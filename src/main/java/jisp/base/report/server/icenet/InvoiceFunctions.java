/*
 * Renders a regular invoice, a performa or a sales return as one HTML table in a servlet response.
 * DisplayInvoice builds three SELECT statements for the requested type and runs them through a
 * single QueryExecuter in the order main info, detail rows, then totals. It then writes the page
 * from top to bottom: an info row, the column header, a nested table of line items, the money row,
 * the amount in words, and the terms row. Each Display* helper writes whole seven-column rows to
 * the shared PrintWriter, so the caller must open and close the outer table around them. Terms,
 * sizes and the company name are static WebReportProperties values, which the constructor loads.
 */
package jisp.base.report.server.icenet;

import com.elitecore.utils.EliteStringUtilities;

import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

import jisp.base.report.server.ChangeFormat;
import jisp.base.report.server.IReportContext;
import jisp.base.report.server.QueryExecuter;
import jisp.base.report.server.ReportQueryMaker;
import jisp.base.report.server.StaffInfo;
import jisp.base.report.server.WebReportProperties;

//Viewing Invoice using handler type
public class InvoiceFunctions extends jisp.base.report.server.InvoiceFunctions
{

	/**
	 * DisplayInvoice and DisplayTermRow read static WebReportProperties fields: the terms, the
	 * centre height, the term font size and the company-name settings. Those fields must be loaded
	 * before either method runs, and each new instance loads them again.
	 */
	public InvoiceFunctions()
	{
		WebReportProperties.init("WebReport"); //reads the report properties
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies every other character
	 * unchanged. For example, "A&B <x>" becomes "A&amp;B &lt;x&gt;". Null input returns null
	 * rather than an empty string, so callers that append the result print "null".
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		// The buffer starts at the input length and grows as entities lengthen the text.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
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
	 * Writes the grey header row over the seven line-item columns. Both money labels carry the
	 * currency code, so for cCurrency "USD" the cells read "Price (USD)" and "Total (USD)". Its
	 * column order must match the cells that DisplayDescRow writes.
	 */
	public void DisplayDescHeader(PrintWriter out, String cCurrency)
			{
				out.println("<tr>");
					out.println("<td width=\"7%\" bgcolor=\"#C0C0C0\" height=\"26\" align=center>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("<b>Sr.No</b></font>");
					out.println("</td>");
					out.println("<td width=\"8%\" bgcolor=\"#C0C0C0\" height=\"26\" align=center>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("<b>ItemNo</b></font>");
					out.println("</td>");
					out.println("<td width=\"43%\" bgcolor=\"#C0C0C0\" height=\"26\" align=left>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("<b>&nbsp;Description</b></font>");
					out.println("</td>");
					out.println("<td width=\"5%\" bgcolor=\"#C0C0C0\" height=\"26\" align=right>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("<b>Qty</b></font>");
					out.println("</td>");
					out.println("<td width=\"6%\" bgcolor=\"#C0C0C0\" height=\"26\" align=right>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("<b>UOM</b></font>");
					out.println("</td>");
					out.println("<td width=\"15%\" bgcolor=\"#C0C0C0\" height=\"26\" align=right>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("<b>Price&nbsp;("+cCurrency+")</b></font>");
					out.println("</td>");
					out.println("<td width=\"16%\" bgcolor=\"#C0C0C0\" height=\"26\" align=right>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("<b>Total&nbsp;("+cCurrency+")</b></font>");
					out.println("</td>");
				out.println("</tr>");
			}

 /**
  * Writes one line item as a row of seven cells, followed by an empty spacer row. Text arguments
  * are printed as given, so DisplayInvoice escapes them first. The remark goes under the
  * description in a smaller font. Price and total are formatted with the caller's DecimalFormat,
  * so both money columns share one number style.
  */
 public void DisplayDescRow(PrintWriter out, String cSerialNo, String cItemNo,
							 String cDescription, String cRemark, int nQty,
							 float fPrice, float fTotal, DecimalFormat df, String cUOM ) {
	out.println("<tr>");
		out.println("<td width=\"7%\" height=\"26\" align=center valign=top>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println(cSerialNo + "</font>");
		out.println("</td>");
		out.println("<td width=\"9%\" height=\"26\" align=center valign=top>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println(cItemNo + "</font>");
		out.println("</td>");
		out.println("<td width=\"42%\" height=\"26\" align=left valign=top>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println(cDescription + "<br></font>");
		out.println("<font face=\"Verdana, Tahoma\" size=1>");
		out.println(cRemark + "&nbsp;</font>");
		out.println("</td>");
		out.println("<td width=\"5%\" height=\"26\" align=right valign=top>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println(nQty + "</font>");

		out.println("<td width=\"6%\" height=\"26\" align=right valign=top>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println(cUOM + "</font>");

		out.println("</td>");
		out.println("<td width=\"15%\" height=\"26\" align=right valign=top>");
		
		// A price of exactly zero shows " --- " instead of a number, but the total cell is always
		// formatted, so a zero amount prints as "0.0".
		if(fPrice == 0)
		{
			out.println("<font face=\"Verdana, Tahoma\" size=2>" );
			out.println(" --- </font>");
		}	
		else
		{
			out.println("<font face=\"Verdana, Tahoma\" size=2>");
			out.println(df.format(fPrice) + "</font>");
		}
		
		out.println("</td>");
		out.println("<td width=\"16%\" height=\"26\" align=right valign=top>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println(df.format(fTotal) + "</font>");
		out.println("</td>");
	out.println("</tr>");

	// This spacer row repeats the seven cell widths with only non-breaking spaces, which leaves a
	// gap between consecutive items.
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
 * Looks up one document by id and type and streams it as HTML. The type is matched without regard
 * to case: "regular", "performa", or anything else, which is treated as a sales return. Each query
 * is paired with its own reading code by column position. Errors before rendering print a red
 * message in place of the table.
 */
public void DisplayInvoice(HttpServletResponse res, String cInvoiceId,
							String cInvoiceType, StaffInfo staffInfo,
							IReportContext ctx ) {
	PrintWriter out = null;
	try {
		// The writer is taken before any query runs so that every later error message has
		// somewhere to go.
		out = res.getWriter();
	} catch (Exception ex) {
		// no writer is available to report the error
		if (out == null)
			return;
		out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
		out.println("<b>Error in processing request</b>");
		out.println("</font>");
		return;
	}
	// One executor serves all three queries. It is disconnected on the error path, after a
	// successful render, and in the finally block when reading or writing throws.
	QueryExecuter qe = new QueryExecuter();
	// The query maker supplies the isNull and convert fragments that wrap every selected column.
	// Those fallbacks are why the reading code can cast the columns straight to String or Number.
	ReportQueryMaker rqm =qe.getBillingQueryMaker();
	// The major currency code labels the price, total and money-row headings.
	String cCurrency=ctx.getCurrencyInfo().getCurrencyMajor();

	Vector vecDetailInfo = null;		//stores detail info
	Vector vecTotalInfo = null;		//stores total info as per invoicetype
	Vector vecMainInfo = null;		//stores main info: ship name, address, city and date
	String cQuery = null;			// stores main info query as per invoice type
	String cTotalQuery = null;		// stores totals query as per invoice type
	String cDetailQuery = null;		// stores detail rows query as per invoice type

	// invoice id with quotes doubled for use inside SQL string literals
	String cInvoiceIdSql = cInvoiceId == null ? null : cInvoiceId.replace("'", "''");
	
	// All three branches select their columns in the same order, so the reading code below can use
	// fixed indexes. Main info has five columns, plus the original invoice id for sales returns.
	// Totals have seven columns and detail rows have nine.
	if(cInvoiceType.equalsIgnoreCase("regular"))
	{
			//main info: ship name, address, city and invoice date
				cQuery = new StringBuffer()
					.append("select ").append(rqm.isNull("inv.shipname", "''"))
					.append(", ").append(rqm.isNull("inv.shipaddr1", "''"))
					.append(", ").append(rqm.isNull("inv.shipaddr2", "''"))
					.append(", ").append(rqm.isNull("inv.shipcity", "''"))
					.append(", ").append(rqm.isNull(rqm.convert("char(12)", "inv.invdate", "106"), "'null'"))
					.append(" from tblinvoice inv ")
					.append(" where inv.invoiceid = '").append(cInvoiceIdSql)
					.append("'").toString();	
		
			// Total columns are read back in this order: total, taxes, taxes2, subtotal, discount,
			// comment, and amount in words. A null amount in words falls back to the fixed phrase
			// given here.
			cTotalQuery = new StringBuffer()
					.append("select  ")                    
					.append(rqm.isNull("total", "0")).append(", ")
					.append(rqm.isNull("taxes", "0")).append(", ")
					.append(rqm.isNull("taxes2", "0")).append(", ")				
					.append(rqm.isNull("subtotal", "0")).append(", ")
					.append(rqm.isNull("discount", "0")).append(", ")
					.append(rqm.isNull("invcomment", "''")).append(", ")
					.append(rqm.isNull("wordtotal", "'Rupees Zero Only'"))
					.append(" from tblinvoice ")
					.append(" where invoiceid = '").append(cInvoiceIdSql).append("'")
					.toString();
				
			//detail rows including remark and unit of measure
			cDetailQuery = new StringBuffer()
						.append("select serialid, ")
					.append(rqm.isNull("itemid", "'0'")).append(", ")
					.append(rqm.isNull("description", "'none'")).append(", ")
					.append(rqm.isNull("qty", "0")).append(", ")
					.append(rqm.isNull("price", "0")).append(", ").append(rqm.isNull("remark", "''")).append(", ")
					.append(rqm.isNull("amount", "0")).append(",")
					.append(rqm.isNull("u.displayname", "'--'")).append(", ")			
					.append(rqm.isNull("u.name", "'--'"))					
					.append(" from tblinvdetail, tbluom u ")					
					.append(" where tblinvdetail.uomid = u.uomid and invoiceid='").append(cInvoiceIdSql)
					.append("' order by ")
					.append(rqm.convert("int", "serialid"))
					.toString();					
	}	
	else if (cInvoiceType.equalsIgnoreCase("performa")) {
		//main info: ship name, address, city and performa date
		cQuery = new StringBuffer()
			.append("select ").append(rqm.isNull("pinv.shipname", "''"))
			.append(", ").append(rqm.isNull("pinv.shipaddr1", "''"))
			.append(", ").append(rqm.isNull("pinv.shipaddr2", "''"))
			.append(", ").append(rqm.isNull("pinv.shipcity", "''"))
			.append(", ").append(rqm.isNull(rqm.convert("char(12)", "pinv.pinvdate", "106"), "'null'"))
			.append(" from tblpinvoice pinv ")
			.append(" where pinv.pinvoiceid = '").append(cInvoiceIdSql)
			.append("'").toString();

		// Has the same shape and column order as the regular totals query, but reads the performa
		// header table and its own comment column.
		cTotalQuery = new StringBuffer()
			.append("select  ")                    
			.append(rqm.isNull("total", "0")).append(", ")
			.append(rqm.isNull("taxes", "0")).append(", ")
			.append(rqm.isNull("taxes2", "0")).append(", ")				
			.append(rqm.isNull("subtotal", "0")).append(", ")
			.append(rqm.isNull("discount", "0")).append(", ")
			.append(rqm.isNull("pinvcomment", "''")).append(", ")
			.append(rqm.isNull("wordtotal", "'Rupees Zero Only'"))
			.append(" from tblpinvoice ")
			.append(" where pinvoiceid = '").append(cInvoiceIdSql).append("'")
			.toString();
			
		//detail rows including remark and unit of measure
		cDetailQuery = new StringBuffer()
						.append("select serialid, ")
					.append(rqm.isNull("itemid", "'0'")).append(", ")
					.append(rqm.isNull("description", "'none'")).append(", ")
					.append(rqm.isNull("qty", "0")).append(", ")
					.append(rqm.isNull("price", "0")).append(", ").append(rqm.isNull("remark", "''")).append(", ")
					.append(rqm.isNull("amount", "0")).append(",")
					.append(rqm.isNull("u.displayname", "'--'")).append(", ")	
					.append(rqm.isNull("u.name", "'--'"))		
					.append(" from tblpinvdetail, tbluom u ")	
					.append(" where tblpinvdetail.uomid = u.uomid and pinvoiceid='").append(cInvoiceIdSql)
					.append("' order by ").append(rqm.convert("int", "serialid")).toString();
		
	}
	else
	{
		//main info for sales return also carries the original invoice id
		cQuery = new StringBuffer()
				.append("select ").append(rqm.isNull("srh.shipname", "''"))
				.append(", ").append(rqm.isNull("srh.shipaddr1", "''"))
				.append(", ").append(rqm.isNull("srh.shipaddr2", "''"))
				.append(", ").append(rqm.isNull("srh.shipcity", "''"))
				.append(", ").append(rqm.isNull(rqm.convert("char(12)", "srh.srdate", "106"), "'null'"))
				.append(", ").append(rqm.isNull("srh.invoiceid", "''"))
				.append(" from tblsrheader srh ")
				.append(" where srh.salesreturnid = '").append(cInvoiceIdSql)
				.append("'").toString();

		// Has the same shape and column order, but reads the sales-return header and its comment
		// column, keyed by salesreturnid.
		cTotalQuery = new StringBuffer()
					.append("select  ")
					.append(rqm.isNull("total", "0")).append(", ")
					.append(rqm.isNull("taxes", "0")).append(", ")
					.append(rqm.isNull("taxes2", "0")).append(", ")  				
					.append(rqm.isNull("subtotal", "0")).append(", ")
					.append(rqm.isNull("discount", "0")).append(", ")
					.append(rqm.isNull("srcomment", "''")).append(", ")
					.append(rqm.isNull("wordtotal", "'Rupees Zero Only'"))
					.append(" from tblsrheader ")
					.append(" where salesreturnid = '").append(cInvoiceIdSql).append("'")
					.toString();
			
		//detail rows including remark and unit of measure
		cDetailQuery = new StringBuffer()
						.append("select srd.serialid, ")
					.append(rqm.isNull("srd.itemid", "'0'")).append(", ")					
					.append(rqm.isNull("srd.description", "'none'")).append(", ")
					.append(rqm.isNull("srd.qty", "0")).append(", ")					
					.append(rqm.isNull("srd.price", "0")).append(", ").append(rqm.isNull("srd.remark", "''")).append(", ")
					.append(rqm.isNull("srd.amount", "0")).append(",")
					.append(rqm.isNull("u.displayname", "'--'")).append(", ")			
					.append(rqm.isNull("u.name", "'--'"))
					.append(" from tblsrdetail srd, tbluom u ")
					.append(" where srd.uomid = u.uomid and salesreturnid='").append(cInvoiceIdSql).append("' ")
					.append(" order by ")
					.append(rqm.convert("int", "srd.serialid")).toString();			 
		
	}

	//transaction is not required as we are using only select statements(No modification is done)
	try {
		// The queries run main, detail, totals. An exception from any of them skips the others and
		// goes to the catch below.
		vecMainInfo = qe.executeQuery(cQuery);
		vecDetailInfo = qe.executeQuery(cDetailQuery);
		vecTotalInfo = qe.executeQuery(cTotalQuery);
	} catch (Exception ex) {
		// The writer is closed here, so nothing more can be written to this response.
		out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
		out.println("<b>Error In Processing Request. Try Again.!</b>");
		out.println("</font>");
		out.close();	
		// Setting qe to null after disconnecting keeps the finally block from disconnecting it a
		// second time.
		qe.disconnect();
		qe = null;
		return;										
	}
	try {
	// If any query returned null, the else branch prints the error message instead of a partial
	// page.
	if (vecMainInfo != null && vecDetailInfo != null && vecTotalInfo != null)
		 {
			//Main info is retrieved
			Vector vecMainInfoRecords = ((Vector)vecMainInfo.elementAt(0));
			// Only the first row of the main result is read. Indexes 0 to 4 follow the select
			// order: name, address 1, address 2, city and date.
			String cCustName = ((String)vecMainInfoRecords.elementAt(0)).trim();
			String cAddress1 = ((String)vecMainInfoRecords.elementAt(1)).trim();
			String cAddress2 = ((String)vecMainInfoRecords.elementAt(2)).trim();
			String cCity =  ((String)vecMainInfoRecords.elementAt(3)).trim();
			String cDate =	((String)vecMainInfoRecords.elementAt(4)).trim();
			String cSRInvoiceId = null;
			if(cInvoiceType.equalsIgnoreCase("salesreturn"))
			{
				// Only the sales-return main query selects this sixth column, the original invoice
				// id.
				cSRInvoiceId = ((String)vecMainInfoRecords.elementAt(5)).trim();			
			}	
			
			String cForCompanyName = WebReportProperties.m_strForCompanyName;
			// Copies the first m_iNumberOfTerms configured terms, so m_strTerms must hold at least
			// that many entries.
			String[] cTerms =  new String [WebReportProperties.m_iNumberOfTerms];
			for(int i = 0; i < WebReportProperties.m_iNumberOfTerms; i++)
				cTerms[i] = WebReportProperties.m_strTerms[i];

				Vector vTotalInfoRecords = ((Vector)vecTotalInfo.elementAt(0));
				// The indexes follow the select list of cTotalQuery. Numbers are read through
				// Number, so any numeric column type the driver returns works.
				float fTotal = ((Number)(vTotalInfoRecords.elementAt(0))).floatValue();
				// The two tax columns are added before display, so 18.0 and 5.5 show as a single
				// tax line of 23.5.
				float fTaxes = ((Number)(vTotalInfoRecords.elementAt(1))).floatValue() + ((Number)(vTotalInfoRecords.elementAt(2))).floatValue();
				float fST = ((Number)(vTotalInfoRecords.elementAt(3))).floatValue();
				float fDiscount = ((Number)(vTotalInfoRecords.elementAt(4))).floatValue();
				String cComment = ((String)(vTotalInfoRecords.elementAt(5))).trim(); 
				String cWordTotal = ((String)(vTotalInfoRecords.elementAt(6))).trim();
				
			// Every amount passes through ChangeFormat.getFormatedData with 2 before formatting.
			// The taxes are summed first, then passed through together.
			float fTaxTotal = ChangeFormat.getFormatedData(fTaxes, 2);
			float fSubtotal = ChangeFormat.getFormatedData(fST, 2);
			fDiscount = ChangeFormat.getFormatedData(fDiscount, 2);
			fTotal = ChangeFormat.getFormatedData(fTotal, 2);
			
			// The pattern shows one to two decimals, so 7 prints "7.0" and 12.345 prints "12.35".
			// Java's DecimalFormat uses only the last grouping interval, so 1234567.5 prints
			// "1,234,567.5".
			DecimalFormat df = new DecimalFormat("#,##,##,##0.0#");
			
			// For example, "AB/CD/007" becomes "AB/CD/7". With no '/', lastIndexOf gives -1 and
			// the whole id is parsed as the number. A non-numeric tail throws
			// NumberFormatException, which leaves through the finally block.
			if(cInvoiceType.equalsIgnoreCase("regular"))
			{
				//drop leading zeros from the number after the last '/'
				cInvoiceId = cInvoiceId.substring(0, cInvoiceId.lastIndexOf("/") + 1)
				+ Integer.parseInt(cInvoiceId.substring(cInvoiceId.lastIndexOf("/") + 1));
				
			}
			
			// This table is closed only after the terms row. Every helper writes rows that span
			// its seven columns.
			out.println("<table border=1 align=center width=95% cellpadding=0 cellspacing=0 bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\" bordercolor=\"#C0C0C0\">");
			// The info row is picked by type. A type that is none of these three still gets the
			// sales-return queries, but no info row is written.
			if(cInvoiceType.equalsIgnoreCase("regular"))
			{
				DisplayRegularInfoRow(out, escapeHtml(cCustName), escapeHtml(cInvoiceId), escapeHtml(cAddress1), escapeHtml(cAddress2), escapeHtml(cDate),
										escapeHtml(cCity));
			}
			else if(cInvoiceType.equalsIgnoreCase("performa"))
			{	
				DisplayPerformaInfoRow(out, escapeHtml(cCustName), escapeHtml(cInvoiceId), escapeHtml(cAddress1), escapeHtml(cAddress2), escapeHtml(cDate),
										escapeHtml(cCity));
			}
			else if(cInvoiceType.equalsIgnoreCase("salesreturn"))
			{
				// The arguments cross over here: the requested sales-return id fills the
				// "SalesReturn No" slot and cSRInvoiceId fills the linked "Invoice No" slot.
				DisplaySalesReturnInfoRow(out, escapeHtml(cCustName), escapeHtml(cInvoiceId), escapeHtml(cAddress1), escapeHtml(cAddress2), escapeHtml(cDate),
					escapeHtml(cCity),escapeHtml(cSRInvoiceId));

			}
			// Flushing after each block sends the rows to the client as they are produced, instead
			// of all at the end.
			out.flush();
			DisplayDescHeader(out, cCurrency);
			out.flush();
			
			 // These hold the current row's unit values, and each unit is recorded in htUOM for
			 // the note under the terms.
			 String cUOM = null;
			 String cUOMName = null;
			 //Hashtables to store UOMs
			 Hashtable htUOM = new Hashtable();
				
			out.println("<tr>");
			// All line items sit in one cell that spans the seven columns. Its configured height
			// keeps the item area at least that tall, so the totals stay low on a short invoice.
			out.println(new StringBuffer("<td colspan=7 height=")
					.append(WebReportProperties.m_iCenterHeight)
					.append(" valign=\"top\" align=left>").toString()); 
				// The nested table holds only DisplayDescRow output. Its widths repeat the header
				// percentages so the columns line up.
				out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\" valign=top >");
			
			// Rows arrive in numeric serialid order, because each detail query sorts on serialid
			// converted to int.
			for (int i = 0; i < vecDetailInfo.size(); i++) {
				Vector vDetails = (Vector)vecDetailInfo.elementAt(i);
				
				// Detail indexes follow the select order: serial, item, description, qty, price,
				// remark, amount, unit display name, and unit name.
				String cSerialId = escapeHtml(((String)vDetails.elementAt(0)).trim());
				String cItemNo = escapeHtml(((String)vDetails.elementAt(1)).trim());
				String cDescription = escapeHtml(((String)vDetails.elementAt(2)).trim());
				// intValue drops any fraction, so a quantity of 2.5 prints as 2.
				int nQty = ((Number)vDetails.elementAt(3)).intValue();
				float fPrice = ChangeFormat.getFormatedData(((Number)vDetails.elementAt(4)).floatValue(), 2);
				// A missing remark comes back empty from every query.
				String cRemark = String.valueOf(vDetails.elementAt(5));
				
					// Collects the remark text up to the last comma. Each piece is followed by a
					// comma and a space.
					String cRemarkTemp = "";
					
					// The line amount comes from the database and is not recomputed from qty times
					// price.
					float fAmount = ChangeFormat.getFormatedData(((Number)vDetails.elementAt(6)).floatValue(), 2);
					// Every query returns the unit display name in this column.
					cUOM = escapeHtml(((String)vDetails.elementAt(7)).trim());
					// The unit name is escaped but not trimmed, unlike the display name used as
					// the key.
					cUOMName = escapeHtml((String)vDetails.elementAt(8));
					// The first name seen for a display name is kept, and later duplicates are
					// ignored.
					if(htUOM.containsKey(cUOM) != true) {
						htUOM.put(cUOM, cUOMName);
					}
								
					//put a space after every comma of the remark
					int nIndexOfComma = cRemark.indexOf(",");
					// For example, "red,blue,green" leaves cRemarkTemp "red, blue, " and cRemark
					// "green", which together give "red, blue, green". An existing space is kept,
					// so "a, b" becomes "a,  b".
					while (nIndexOfComma >= 0) 
					{
						String cRemarkToBeAdded = cRemark.substring(0, nIndexOfComma);
						cRemarkTemp = cRemarkTemp + cRemarkToBeAdded + ", ";
						cRemark = cRemark.substring(nIndexOfComma + 1);
						nIndexOfComma = cRemark.indexOf(",");			
					}
					// Escaping happens before newlines become <br>, so the inserted tag survives
					// while any markup in the remark is neutralised.
					DisplayDescRow(out, cSerialId, cItemNo, cDescription ,
								EliteStringUtilities.searchAndReplace(escapeHtml(cRemarkTemp + cRemark), "\n", "<br>"), nQty, fPrice, fAmount,df, cUOM);
					out.flush();
				}
				// Closes the nested item table, then the spanning cell and row that DisplayInvoice
				// opened around it.
				out.println("</table>");
				out.println("</td>");
				out.println("</tr>");

			// Subtotal, taxes, discount and total were rounded above and are printed with the same
			// DecimalFormat as the item rows.
			DisplayMoneyRow(out, escapeHtml(cComment), fSubtotal, fTaxTotal, fDiscount,fTotal, df,
											cCurrency);
			out.flush();
			DisplayWordTotalRow(out, escapeHtml(cWordTotal));
			out.flush();
			// htUOM now holds every distinct unit seen across all detail rows, and these are
			// listed as the note.
			DisplayTermRow(out, cForCompanyName, cTerms, htUOM);									
			out.println("</table>");
			out.flush();
			
			// As on the error path, qe is nulled after disconnecting so the finally block skips
			// it.
			qe.disconnect();
			qe = null;
		
		}  
	else
		{
			// This branch also closes the writer and disconnects before falling through to the
			// finally block.
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error In Processing Request. Try Again.!!</b>");
			out.println("</font>");
			out.close();	
			qe.disconnect();
			qe = null;
		}
	} finally {
		// released here too when reading the rows fails, e.g. for an invoice that is not there
		if (qe != null)
			qe.disconnect();
	}
}

 /**
  * Writes the comment cell across the first five columns, then two cells that fill the last two.
  * Each label line matches the value line at the same position.
  */
 public void DisplayMoneyRow(PrintWriter out, String cComment,
								float fST, float fTotalTaxes, float fDiscount,
								float fTotal, DecimalFormat df,
								String cCurrency) {
	out.println("<tr>");
		out.println("<td colspan=5 valign=top>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println(cComment + "&nbsp;</font>");
		out.println("</td>");    
		
		out.println("<td width=\"15%\" valign=top align=right>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		// The labels are stacked with <br>, so their order must match the four value lines below:
		// subtotal, taxes, discount, total.
		out.println("Subtotal:&nbsp;&nbsp;<br>");
		out.println("Taxes:&nbsp;&nbsp;<br>");
		out.println("Discount:&nbsp;&nbsp;<br>");
		out.println("<b>Total: (" + cCurrency +	")</b>&nbsp;&nbsp;");
		out.println("</font></td>");

		out.println("<td width=\"18%\" valign=top align=right>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println(df.format(fST) + "<br>");
		out.println(df.format(fTotalTaxes) + "<br>");
		out.println(df.format(fDiscount) + "<br>");
		out.println("<b>" + df.format(fTotal) + "</b>");
		out.println("</font></td>");
	out.println("</tr>");
}

 /**
  * Writes the performa header block: a nested four-column table in one row that spans all seven
  * outer columns. Name, address and city go in the left column, with the number and date on the
  * right.
  */
 public void DisplayPerformaInfoRow(PrintWriter out, String cCustName,
										String cInvoiceNo, String cAddress1,
										String cAddress2, String cDate,
										String cCity) {
	out.println("<tr>");
		out.println("<td width=\"100%\" colspan=\"7\">");
			// The column widths 5, 53, 16 and 26 percent add up to the full width of the nested
			// table.
			out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">");
				out.println("<tr>");
					out.println("<td width=\"5%\">");
						out.println("<font face=\"Verdana, Tahoma\" size=2>");
						out.println("<p align=right>To,</font></td>");
					out.println("<td width=\"53%\">&nbsp;</td>");
					out.println("<td width=\"16%\">&nbsp;</td>");
					out.println("<td width=\"26%\">&nbsp;</td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cCustName + "&nbsp;</font></td>");
					out.println("<td width=\"16%\" align=right>");
						out.println("<font face=\"Verdana, Tahoma\" size=2>");
						out.println("Performa No:&nbsp;&nbsp;</font></td>");
					out.println("<td width=\"26%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2><b>");
					out.println(cInvoiceNo + "</b></font></td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cAddress1 + "&nbsp;</font></td>");
					out.println("<td width=\"16%\" align=right>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("Date:&nbsp;&nbsp;</font></td>");
					out.println("<td width=\"26%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cDate + "</font></td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cAddress2 + "&nbsp;</font></td>");
					out.println("<td width=\"16%\">&nbsp;</td>");
					out.println("<td width=\"26%\">&nbsp;</td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cCity + "&nbsp;</font></td>");
					out.println("<td width=\"16%\">&nbsp;</td>");
					out.println("<td width=\"26%\">&nbsp;</td>");
				out.println("</tr>");
				// The final empty row only adds space under the address block.
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">&nbsp;</td>");
					out.println("<td width=\"16%\">&nbsp;</td>");
					out.println("<td width=\"26%\">&nbsp;</td>");
				out.println("</tr>");
			out.println("</table>");
		out.println("</td>");
	out.println("</tr>");
}

 /**
  * Has the same layout as the performa block, but the number is labelled "Invoice No:".
  */
 public void DisplayRegularInfoRow(PrintWriter out, String cCustName,
										String cInvoiceNo, String cAddress1,
										String cAddress2, String cDate,
										String cCity) {
	out.println("<tr>");
		out.println("<td width=\"100%\" colspan=\"7\">");
			out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">");
				out.println("<tr>");
					out.println("<td width=\"5%\">");
						out.println("<font face=\"Verdana, Tahoma\" size=2>");
						out.println("<p align=right>To,</font></td>");
					out.println("<td width=\"53%\">&nbsp;</td>");
					out.println("<td width=\"16%\">&nbsp;</td>");
					out.println("<td width=\"26%\">&nbsp;</td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cCustName + "&nbsp;</font></td>");
					out.println("<td width=\"16%\" align=right>");
						out.println("<font face=\"Verdana, Tahoma\" size=2>");
						out.println("Invoice No:&nbsp;&nbsp;</font></td>");
					out.println("<td width=\"26%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2><b>");
					out.println(cInvoiceNo + "</b></font></td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cAddress1 + "&nbsp;</font></td>");
					out.println("<td width=\"16%\" align=right>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("Date:&nbsp;&nbsp;</font></td>");
					out.println("<td width=\"26%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cDate + "</font></td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cAddress2 + "&nbsp;</font></td>");
					out.println("<td width=\"16%\">&nbsp;</td>");
					out.println("<td width=\"26%\">&nbsp;</td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cCity + "&nbsp;</font></td>");
					out.println("<td width=\"16%\">&nbsp;</td>");
					out.println("<td width=\"26%\">&nbsp;</td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"53%\">&nbsp;</td>");
					out.println("<td width=\"16%\">&nbsp;</td>");
					out.println("<td width=\"26%\">&nbsp;</td>");
				out.println("</tr>");
			out.println("</table>");
		out.println("</td>");
	out.println("</tr>");
}

/**
 * Writes the sales-return header with widths of 5, 50, 20 and 25 percent. The third row adds a
 * link that opens the original invoice as a regular invoice.
 */
private void DisplaySalesReturnInfoRow(PrintWriter out, String cCustName,
										String cSRInvoiceNo, String cAddress1,
										String cAddress2, String cDate,
										String cCity,String cInvoiceId) {
	out.println("<tr>");
		out.println("<td width=\"100%\" colspan=\"7\">");
			out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">");
				out.println("<tr>");
					out.println("<td width=\"5%\">");
						out.println("<font face=\"Verdana, Tahoma\" size=2>");
						out.println("<p align=right>To,</font></td>");
					out.println("<td width=\"50%\">&nbsp;</td>");
					out.println("<td width=\"20%\">&nbsp;</td>");
					out.println("<td width=\"25%\">&nbsp;</td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"50%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cCustName + "&nbsp;</font></td>");
					out.println("<td width=\"20%\" align=right>");
						out.println("<font face=\"Verdana, Tahoma\" size=2>");
						out.println("SalesReturn No:&nbsp;&nbsp;</font></td>");
					out.println("<td width=\"25%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2><b>");
					out.println(cSRInvoiceNo + "</b></font></td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"50%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cAddress1 + "&nbsp;</font></td>");
					out.println("<td width=\"20%\" align=right>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("Date:&nbsp;&nbsp;</font></td>");
					out.println("<td width=\"25%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cDate + "</font></td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"50%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cAddress2 + "&nbsp;</font></td>");
					out.println("<td width=\"20%\" align=right>");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println("Invoice No:&nbsp;&nbsp;</font></td>");
					out.println("<td width=\"25%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
				// The id goes into the query string exactly as passed in. The caller passes it
				// already HTML-escaped.
				out.println("<a href=\"Invoices.jsp?invoicetype=regular&invoiceid="+cInvoiceId+"\">");	
				out.println(cInvoiceId + "</font></a></td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"50%\">");
					out.println("<font face=\"Verdana, Tahoma\" size=2>");
					out.println(cCity + "&nbsp;</font></td>");
					out.println("<td width=\"20%\">&nbsp;</td>");
					out.println("<td width=\"25%\">&nbsp;</td>");
				out.println("</tr>");
				out.println("<tr>");
					out.println("<td width=\"5%\">&nbsp;</td>");
					out.println("<td width=\"50%\">&nbsp;</td>");
					out.println("<td width=\"20%\">&nbsp;</td>");
					out.println("<td width=\"25%\">&nbsp;</td>");
				out.println("</tr>");
			out.println("</table>");
		out.println("</td>");
	out.println("</tr>");
}

	//UOMHash maps unit codes to unit names, listed as a note below the terms
 public void DisplayTermRow(PrintWriter out, String cForCompanyName,
							String[] cTerms, Hashtable UOMHash) {
	
	// The term font size from the properties is used for each font tag in this row.
	int m_iTermFontSize = WebReportProperties.m_iTermFontSize;
	String cForCompanyNameTemp = cForCompanyName;
	// The company name is wrapped in <b> only when the property reads "true", in any letter case.
	if (WebReportProperties.m_strForCompanyNameBold.equalsIgnoreCase("true"))
		cForCompanyNameTemp = new StringBuffer()
				.append("<b>").append(cForCompanyName)
				.append("</b>")
				.toString();
	
	out.println("<tr>");
		out.println("<td colspan=7>");
			out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">");
				out.println("<tr>");
					out.println("<td width=\"65%\">");
						out.println(new StringBuffer()
									.append("<font face=\"Verdana, Tahoma\" size=")
									.append(m_iTermFontSize)
									.append(">")
									.toString());
						out.println("<b>Terms &amp; Condition</b></font>");
					out.println("</td>");
					out.println("<td width=\"35%\" align=right>");
						out.println(new StringBuffer()
									.append("<font face=\"Verdana, Tahoma\" size=")
									.append(m_iTermFontSize)
									.append(">")
									.toString());
						out.println("For,&nbsp;&nbsp;");
						out.println(cForCompanyNameTemp);
						out.println("</font></td>");
				    out.println("</tr>");
					out.println("<tr>");
						out.println("<td width=\"65%\" valign=top>");
							out.println(new StringBuffer()
										.append("<font face=\"Verdana, Tahoma\" size=")
										.append(m_iTermFontSize)
										.append(">")
										.toString());
							out.println("<ol>");
							// The loop runs to the configured count, not cTerms.length, so the
							// array must hold at least that many entries.
							for (int i = 0; i < WebReportProperties.m_iNumberOfTerms; i++) {
								out.println(new StringBuffer().append("<li>")
											.append(cTerms[i])
											.append("</li>")
											.toString());
							}
							out.println("</ol>");
						out.println("</font>");

						out.println("<font face=\"Verdana, Tahoma\" size=1>");
						
						out.println("NOTE:&nbsp;");
						 // A Hashtable's keys come out in no particular order, so the note may
						 // list units in a different order than the item rows.
						 Enumeration e = UOMHash.keys();
						 String cUOM = "";
						 String cUOMNa = "";						 
						 // The first pair prints without a leading comma and each later pair is
						 // prefixed with one. For example, it prints "Kg = Kilogram, Nos =
						 // Numbers". An empty table leaves just "NOTE:".
						 if (e.hasMoreElements()) {
							 cUOM = (String)e.nextElement();
							 cUOMNa = (String)UOMHash.get(cUOM);
							 out.println(cUOM + " = " + cUOMNa);
							 while(e.hasMoreElements()) {
								 cUOM = (String)e.nextElement();
								 cUOMNa = (String)UOMHash.get(cUOM);
								 out.println(", " + cUOM + " = " + cUOMNa);
							 }
						 }
						
						out.println("</font>");
					out.println("</td>");
					out.println("<td width=\"35%\" align=right>");
						out.println(new StringBuffer()
									.append("<font face=\"Verdana, Tahoma\" size=")
									.append(m_iTermFontSize)
									.append(">")
									.toString());
						// The three line breaks leave room above the signatory label for a
						// signature.
						out.println("<br><br><br>Authorised Signatory</font>");
					out.println("</td>");
				out.println("</tr>");
			out.println("</table>");
		out.println("</td>");
	out.println("</tr>");
}

 /**
  * Writes the amount in words as a single row across all seven columns. The trailing non-breaking
  * space keeps the cell from collapsing when the text is empty.
  */
 public void DisplayWordTotalRow(PrintWriter out, String cWordTotal) {
	out.println("<tr>");
		out.println("<td width=\"100%\" colspan=7>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		   out.println(cWordTotal + "&nbsp;</font>");
		out.println("</td>");
	out.println("</tr>");
}

}
