/*
 * Zee invoice rows: a money row of subtotal, taxes and discount, and a word total row that also
 * carries the bold total and its currency. Each writes a full seven-column row with its text in
 * the Verdana size-2 font tag inline.
 */
package jisp.base.report.server.zee;

import java.io.PrintWriter;
import java.text.DecimalFormat;

/**
 * The zee invoice: the bses invoice, with the total and its currency on the word
 * total row instead of the money row; the view takes no staff.
 */
public class InvoiceFunctions extends jisp.base.report.server.bses.InvoiceFunctions
{
	public void DisplayMoneyRow(PrintWriter out, String comment, float subTotal, float taxes, float discount,
						float total, DecimalFormat df)
	{
		out.println("<tr><td colspan=5 valign=top><font face=\"Verdana, Tahoma\" size=2>" + comment + "&nbsp;</font></td>");
		out.println("<td width=\"15%\" valign=top align=right><font face=\"Verdana, Tahoma\" size=2>Subtotal:&nbsp;&nbsp;<br>Taxes:&nbsp;&nbsp;<br>Discount:&nbsp;&nbsp;</font></td>");
		// Three values, one per label on the left, separated by br so each lines up with its
		// label; for example, a df pattern of 0.00 prints 5 as 5.00.
		out.println("<td width=\"18%\" valign=top align=right><font face=\"Verdana, Tahoma\" size=2>" + df.format(subTotal)
			+ "<br>" + df.format(taxes) + "<br>" + df.format(discount) + "</font></td></tr>");
	}

	public void DisplayWordTotalRow(PrintWriter out, String wordTotal, DecimalFormat df, float total, String currency)
	{
		out.println("<tr><td colspan=5><font face=\"Verdana, Tahoma\" size=2>" + wordTotal + "&nbsp;</font></td>");
		// Same 15% and 18% split as the money row, so the total lines up under the discount
		// column.
		out.println("<td width=\"15%\" align=right><font face=\"Verdana, Tahoma\" size=2><b>Total: (" + currency + ")</b>&nbsp;&nbsp;</font></td>");
		out.println("<td width=\"18%\" align=right><font face=\"Verdana, Tahoma\" size=2><b>" + df.format(total) + "</b></font></td></tr>");
	}
}
