/*
 * Writes the invoice as HTML rows of one seven-column table to a PrintWriter. DisplayInvoice
 * passes the whole document to PrintInvoiceFunctions. Each Display*Row method writes one or more
 * table rows into a table opened by the caller. Every cell text goes through font(). The info and
 * terms blocks nest their own table inside a cell that spans all seven columns.
 */
package jisp.base.report.server;

import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletResponse;

/**
 * The default invoice view and the row painters PrintInvoiceFunctions fills with data. The rows
 * make one seven-column table and print their text as given.
 */
public class InvoiceFunctions implements InvoiceFunctionsInterface
{
	/**
	 * The screen view shows the same document as the print view.
	 */
	public void DisplayInvoice(HttpServletResponse response, String invoiceId, String invoiceType,
						StaffInfo staffinfo, IReportContext context)
	{
		// A new PrintInvoiceFunctions is made for each call, and this object keeps no fields of
		// its own.
		new PrintInvoiceFunctions().DisplayInvoice(response, invoiceId, invoiceType, staffinfo, context);
	}

	/**
	 * Wraps text in the Verdana/Tahoma size-2 font tag that every cell of these rows uses.
	 */
	private static String font(String text)
	{
		return "<font face=\"Verdana, Tahoma\" size=2>" + text + "</font>";
	}

	/**
	 * The "To," block: the address lines on the left, the labelled values on the right.
	 */
	private void DisplayInfoBlock(PrintWriter out, String[] address, String[] labels, String[] values)
	{
		out.println("<tr><td width=\"100%\" colspan=\"7\">");
		out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">");
		out.println("<tr><td width=\"5%\" align=right>" + font("To,") + "</td><td colspan=3>&nbsp;</td></tr>");
		// One row per address line: the address goes on the left, and label i with value i goes on
		// the right while labels remain. With four address lines and three labels, as for a
		// performa invoice, the fourth row gets two blank cells.
		for (int i = 0; i < address.length; i++)
		{
			// A null address line prints as the text "null", since string concatenation turns null
			// into that word.
			out.println("<tr><td width=\"5%\">&nbsp;</td><td width=\"50%\">" + font(address[i] + "&nbsp;") + "</td>");
			// Values are read at the label's index, so values must have at least as many entries
			// as labels.
			if (i < labels.length)
				out.println("<td width=\"20%\" align=right>" + font(labels[i] + ":&nbsp;&nbsp;") + "</td><td width=\"25%\">" + font(values[i]) + "</td></tr>");
			else
				out.println("<td width=\"20%\">&nbsp;</td><td width=\"25%\">&nbsp;</td></tr>");
		}
		out.println("</table>");
		out.println("</td></tr>");
	}

	private static String guarantor(String guarantorName)
	{
		// Shows "none", in any case, as a dash; a null name throws NullPointerException here.
		return guarantorName.equalsIgnoreCase("none") ? "-" : guarantorName;
	}

	void DisplayRegularInfoRow(PrintWriter out, String shipName, String invoiceNo, String addr1, String addr2,
						String date, String city, String guarantorName, String dueDate)
	{
		// Four address lines and four labels, so every row carries a label; the invoice number is
		// shown in bold.
		DisplayInfoBlock(out, new String[] { shipName, addr1, addr2, city },
			new String[] { "Invoice No", "Date", "Due Date", "Guarantor" },
			new String[] { "<b>" + invoiceNo + "</b>", date, dueDate, guarantor(guarantorName) });
	}

	void DisplayPerformaInfoRow(PrintWriter out, String shipName, String pinvNo, String addr1, String addr2,
						String date, String city, String guarantorName)
	{
		// Three labels and no due date, so the city row's right side stays blank.
		DisplayInfoBlock(out, new String[] { shipName, addr1, addr2, city },
			new String[] { "Performa No", "Date", "Guarantor" },
			new String[] { "<b>" + pinvNo + "</b>", date, guarantor(guarantorName) });
	}

	public void DisplayDescHeader(PrintWriter out, String currencyMajor)
	{
		// Headings and percent widths share an index; the widths add up to 100.
		String[] heads = { "Sr.No", "ItemNo", "Description", "Qty", "UOM", "Price&nbsp;(" + currencyMajor + ")", "Total&nbsp;(" + currencyMajor + ")" };
		String[] widths = { "7", "8", "43", "5", "6", "15", "16" };
		out.println("<tr>");
		for (int i = 0; i < heads.length; i++)
			out.println("<td width=\"" + widths[i] + "%\" bgcolor=\"#C0C0C0\" height=\"26\" align=center>" + font("<b>" + heads[i] + "</b>") + "</td>");
		out.println("</tr>");
	}

	public void DisplayDescRow(PrintWriter out, String serial, String itemNo, String desc, String remarkHtml,
						int qty, float price, float amount, DecimalFormat df, String uom)
	{
		out.println("<tr>");
		out.println("<td width=\"7%\" align=center valign=top>" + font(serial) + "</td>");
		out.println("<td width=\"9%\" align=center valign=top>" + font(itemNo) + "</td>");
		// The description and the remark share one cell: the description in size 2, then a line
		// break and the remark HTML in the smaller size-1 font.
		out.println("<td width=\"42%\" align=left valign=top>" + font(desc + "<br>")
			+ "<font face=\"Verdana, Tahoma\" size=1>" + remarkHtml + "&nbsp;</font></td>");
		out.println("<td width=\"5%\" align=right valign=top>" + font(String.valueOf(qty)) + "</td>");
		out.println("<td width=\"6%\" align=right valign=top>" + font(uom) + "</td>");
		// Price and amount follow the caller's DecimalFormat pattern; for example, a pattern of
		// 0.00 prints 12.5 as 12.50.
		out.println("<td width=\"15%\" align=right valign=top>" + font(df.format(price)) + "</td>");
		out.println("<td width=\"16%\" align=right valign=top>" + font(df.format(amount)) + "</td>");
		out.println("</tr>");
	}

	/**
	 * The stored amounts, with the sum of the item lines below them.
	 */
	void DisplayMoneyRow(PrintWriter out, String comment, float subTotal, float taxes, float taxes2,
						float discount, float total, DecimalFormat df, float lineSum, String currencyMajor)
	{
		out.println("<tr>");
		// The comment fills the first five columns; the last two hold a stack of labels and a
		// stack of values that line up through the br breaks.
		out.println("<td colspan=5 valign=top>" + font(comment + "&nbsp;") + "</td>");
		out.println("<td width=\"15%\" valign=top align=right>" + font("Subtotal:&nbsp;&nbsp;<br>Taxes:&nbsp;&nbsp;<br>Taxes2:&nbsp;&nbsp;<br>Discount:&nbsp;&nbsp;<br><b>Total: (" + currencyMajor + ")</b>&nbsp;&nbsp;<br>Items Total:&nbsp;&nbsp;") + "</td>");
		// Six values in the order of the six labels; the stored total and lineSum are printed as
		// passed, and neither is recomputed here.
		out.println("<td width=\"18%\" valign=top align=right>" + font(df.format(subTotal) + "<br>" + df.format(taxes) + "<br>" + df.format(taxes2) + "<br>"
			+ df.format(discount) + "<br><b>" + df.format(total) + "</b><br>" + df.format(lineSum)) + "</td>");
		out.println("</tr>");
	}

	public void DisplayWordTotalRow(PrintWriter out, String wordTotal)
	{
		// The amount in words spans all seven columns; the &nbsp; keeps an empty string from
		// collapsing the cell.
		out.println("<tr><td width=\"100%\" colspan=7>" + font(wordTotal + "&nbsp;") + "</td></tr>");
	}

	/**
	 * Terms from the company's invoice message, one line each, and the units named in the items.
	 */
	void DisplayTermRow(PrintWriter out, String companyName, String invMsg, Hashtable uomDisplay)
	{
		out.println("<tr><td colspan=7>");
		out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">");
		out.println("<tr><td width=\"65%\">" + font("<b>Terms &amp; Condition</b>") + "</td>");
		out.println("<td width=\"35%\" align=right>" + font("For,&nbsp;&nbsp;<b>" + companyName + "</b>") + "</td></tr>");
		out.println("<tr><td width=\"65%\" valign=top><font face=\"Verdana, Tahoma\" size=2>");
		// Each newline-separated line of the message becomes its own line; StringTokenizer returns
		// no empty tokens, so blank lines between terms vanish.
		for (StringTokenizer st = new StringTokenizer(invMsg, "\n"); st.hasMoreTokens();)
			out.println(st.nextToken() + "<br>");
		out.println("</font><font face=\"Verdana, Tahoma\" size=1>NOTE:&nbsp;");
		String separator = "";
		// separator starts empty and the loop update sets it to a comma after the first entry,
		// giving "a = x, b = y"; Hashtable key order is not specified, so the unit order can vary.
		for (Enumeration e = uomDisplay.keys(); e.hasMoreElements(); separator = ", ")
		{
			String uom = (String)e.nextElement();
			out.println(separator + uom + " = " + uomDisplay.get(uom));
		}
		out.println("</font></td>");
		// The br breaks leave space above the signature caption.
		out.println("<td width=\"35%\" align=right>" + font("<br><br><br>Authorised Signatory") + "</td></tr>");
		out.println("</table>");
		out.println("</td></tr>");
	}
}
