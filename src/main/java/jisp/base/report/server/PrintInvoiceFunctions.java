/*
 * Renders one invoice, proforma invoice or sales return as an HTML page on the servlet response.
 * It builds five SQL queries for the chosen document type: ship-to header, line items, totals,
 * guarantor, and company message. It runs them on a single QueryExecuter, reads fixed column
 * positions from the first result rows, and writes the tables in order: title, info row, item
 * header, item rows, money row, amount in words, and terms. Every exit after the executer is
 * created disconnects it, and the error exits also close the writer. Text taken from the database
 * for names, addresses, descriptions, remarks and comments passes through escapeHtml before it is
 * printed.
 */
package jisp.base.report.server;

import com.elitecore.utils.EliteStringUtilities;

import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

/**
 * Only the sales-return info row and the HTML escaping are implemented here; the other row
 * renderers used by DisplayInvoice are called through super on InvoiceFunctions.
 */
public class PrintInvoiceFunctions extends InvoiceFunctions {

    /**
     * Any invoiceType other than "regular" or "performa" (case-insensitive) is queried as a sales
     * return. A non-matching type leaves the title as "null" and prints no header info row.
     */
    public void DisplayInvoice(HttpServletResponse httpServletResponse, String invoiceId, String invoiceType, StaffInfo staffinfo, IReportContext context) {
        PrintWriter printwriter = null;
        try {
            // Obtaining the writer is the only step before the title table; if it throws, the
            // method returns without output.
            printwriter = httpServletResponse.getWriter();
        } catch (Exception exception) {
            // no writer is available to report the error
            if (printwriter == null)
              return;
            printwriter.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            printwriter.println("<b>Error in processing request</b>");
            printwriter.println("</font>");
            return;
        }
        String title = null;
        // The title is only printed text; which tables are queried is decided separately below, so
        // the two can disagree for an unrecognised type.
        if (invoiceType.equalsIgnoreCase("regular")) {
            title = "Invoice";
        } else if (invoiceType.equalsIgnoreCase("salesreturn")) {
            title = "SalesReturn";
        } else if (invoiceType.equalsIgnoreCase("performa")) {
            title = "Performa Invoice";
        }
        printwriter.println("<table border=0 align=center width=95% >");
        printwriter.println("<tr><td align=left>");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println((new StringBuffer("<b>")).append(title).append("</b></font>").toString());
        printwriter.println("</td></tr>");
        printwriter.println("</table><br>");
        // One executer serves all five queries and is disconnected on every later return path, so
        // any new early return must also call disconnect.
        QueryExecuter queryexecuter = new QueryExecuter();
        ReportQueryMaker reportquerymaker = queryexecuter.getBillingQueryMaker();
        StaffInfo staff = staffinfo;
        // Each filter restricts rows to the staff member's locations; null means no restriction.
        // The qualified column names match the aliases in the header queries, and the bare
        // "locationid" matches the unaliased totals queries.
        String invFilter = staff.getDownFilterQueryString("inv.locationid");
        String invTotalFilter = staff.getDownFilterQueryString("locationid");
        String pinvFilter = staff.getDownFilterQueryString("pinv.locationid");
        String pinvTotalFilter = staff.getDownFilterQueryString("locationid");
        String srFilter = staff.getDownFilterQueryString("srh.locationid");
        String srTotalFilter = staff.getDownFilterQueryString("locationid");
        String currencyMajor = context.getCurrencyInfo().getCurrencyMajor();
        Vector shipRows = null;
        Vector detailRows = null;
        Vector totalRows = null;
        Vector guarantorRows = null;
        Vector companyRows = null;
        String s1Query = null;
        String s2Query = null;
        String s3Query = null;
        String s4Query = null;
        String s5Query = null;
        // quotes doubled so the id cannot break out of the SQL string literal
        String sqlId = invoiceId == null ? null : invoiceId.replace("'", "''");

        if (invoiceType.equalsIgnoreCase("regular")) {
            // Column order matters, because the code below reads by index: 0-3 ship name and
            // address lines, 4 invoice date, 5 due date. Dates are converted to char(12) with
            // style 106, and a missing date comes back as the literal text null.
            s1Query = (new StringBuffer("select ")).append(reportquerymaker.isNull("inv.shipname", "''")).append(", ").append(reportquerymaker.isNull("inv.shipaddr1", "''")).append(", ").append(reportquerymaker.isNull("inv.shipaddr2", "''")).append(", ").append(reportquerymaker.isNull("inv.shipcity", "''")).append(", ").append(reportquerymaker.isNull(reportquerymaker.convert("char(12)", "inv.invdate", "106"), "'null'")).append(", ").append(reportquerymaker.isNull(reportquerymaker.convert("char(12)", "inv.duedate", "106"), "'null'")).append(" from tblinvoice inv ").append(" where inv.invoiceid = '").append(sqlId).append("'").toString();
            // Columns are read by index: 0 total, 1 taxes, 2 taxes2, 3 subtotal, 4 discount, 5
            // comment, 6 amount in words. Numeric nulls become 0 so the Number casts below never
            // see null.
            s3Query = (new StringBuffer("select  ")).append(reportquerymaker.isNull("total", "0")).append(", ").append(reportquerymaker.isNull("taxes", "0")).append(", ").append(reportquerymaker.isNull("taxes2", "0")).append(", ").append(reportquerymaker.isNull("subtotal", "0")).append(", ").append(reportquerymaker.isNull("discount", "0")).append(", ").append(reportquerymaker.isNull("invcomment", "''")).append(", ").append(reportquerymaker.isNull("wordtotal", "'Rupees Zero Only'")).append(" from tblinvoice ").append(" where invoiceid = '").append(sqlId).append("'").toString();
            // serialid is converted to int for ordering so line 10 sorts after line 9 rather than
            // after line 1. A missing remark comes back empty.
            s2Query = (new StringBuffer("select serialid, ")).append(reportquerymaker.isNull("itemid", "'0'")).append(", ").append(reportquerymaker.isNull("description", "'none'")).append(", ").append(reportquerymaker.isNull("qty", "0")).append(", ").append(reportquerymaker.isNull("price", "0")).append(", ").append(reportquerymaker.isNull("remark", "''")).append(", ").append(reportquerymaker.isNull("amount", "0")).append(",").append(reportquerymaker.isNull("u.displayname", "'--'")).append(", ").append(reportquerymaker.isNull("u.name", "'--'")).append(" from tblinvdetail, tbluom u ").append("where tblinvdetail.uomid = u.uomid and invoiceid='").append(sqlId).append("' ").append(" order by ").append(reportquerymaker.convert("int", "serialid")).toString();
            // Only column 1, the guarantor name, is used later. An invoice with no matching dealer
            // returns no row, which is handled by falling back to "none".
            s4Query = (new StringBuffer(" select a.dealerid,")).append(reportquerymaker.isNull("guarantorname", "'none'")).append(" ").append(" from tbldealer a, tblinvoice b ").append(" where a.guarantorid = b.guarantorid and b.invoiceid = '").append(sqlId).append("' ").toString();
            // Location filters are appended only to the header and totals queries; the detail and
            // guarantor queries are not changed here.
            if (invFilter != null) {
                s1Query = s1Query + " and " + invFilter;
            }
            if (invTotalFilter != null) {
                s3Query = s3Query + " and " + invTotalFilter;
            }
        } else if (invoiceType.equalsIgnoreCase("performa")) {
            // The proforma header has only five columns and no due date, which is why element 5 is
            // read only for regular invoices.
            s1Query = (new StringBuffer("select ")).append(reportquerymaker.isNull("pinv.shipname", "''")).append(", ").append(reportquerymaker.isNull("pinv.shipaddr1", "''")).append(", ").append(reportquerymaker.isNull("pinv.shipaddr2", "''")).append(", ").append(reportquerymaker.isNull("pinv.shipcity", "''")).append(", ").append(reportquerymaker.isNull(reportquerymaker.convert("char(12)", "pinv.pinvdate", "106"), "'null'")).append(" from tblpinvoice pinv ").append(" where pinv.pinvoiceid = '").append(sqlId).append("'").toString();
            s3Query = (new StringBuffer("select  ")).append(reportquerymaker.isNull("total", "0")).append(", ").append(reportquerymaker.isNull("taxes", "0")).append(", ").append(reportquerymaker.isNull("taxes2", "0")).append(", ").append(reportquerymaker.isNull("subtotal", "0")).append(", ").append(reportquerymaker.isNull("discount", "0")).append(", ").append(reportquerymaker.isNull("pinvcomment", "''")).append(", ").append(reportquerymaker.isNull("wordtotal", "'Rupees Zero Only'")).append(" from tblpinvoice ").append(" where pinvoiceid = '").append(sqlId).append("'").toString();
            s2Query = (new StringBuffer("select serialid, ")).append(reportquerymaker.isNull("itemid", "'0'")).append(", ").append(reportquerymaker.isNull("description", "'none'")).append(", ").append(reportquerymaker.isNull("qty", "0")).append(", ").append(reportquerymaker.isNull("price", "0")).append(", ").append(reportquerymaker.isNull("remark", "''")).append(", ").append(reportquerymaker.isNull("amount", "0")).append(",").append(reportquerymaker.isNull("u.displayname", "'--'")).append(", ").append(reportquerymaker.isNull("u.name", "'--'")).append(" from tblpinvdetail, tbluom u ").append("where tblpinvdetail.uomid = u.uomid and pinvoiceid='").append(sqlId).append("' ").append(" order by ").append(reportquerymaker.convert("int", "serialid")).toString();
            s4Query = (new StringBuffer(" select a.dealerid,")).append(reportquerymaker.isNull("guarantorname", "'none'")).append(" ").append(" from tbldealer a, tblpinvoice b ").append(" where a.guarantorid = b.guarantorid and b.pinvoiceid = '").append(sqlId).append("' ").toString();
            if (pinvFilter != null) {
                s1Query = s1Query + " and " + pinvFilter;
            }
            if (pinvTotalFilter != null) {
                s3Query = s3Query + " and " + pinvTotalFilter;
            }
        } else {
            // The sales-return header adds the original invoice id as column 5. It is used for the
            // "Invoice No" field after its numeric suffix is normalised.
            s1Query = (new StringBuffer("select ")).append(reportquerymaker.isNull("srh.shipname", "''")).append(", ").append(reportquerymaker.isNull("srh.shipaddr1", "''")).append(", ").append(reportquerymaker.isNull("srh.shipaddr2", "''")).append(", ").append(reportquerymaker.isNull("srh.shipcity", "''")).append(", ").append(reportquerymaker.isNull(reportquerymaker.convert("char(12)", "srh.srdate", "106"), "'null'")).append(", ").append(reportquerymaker.isNull("srh.invoiceid", "''")).append(" from tblsrheader srh ").append(" where srh.salesreturnid = '").append(sqlId).append("'").toString();
            s3Query = (new StringBuffer("select  ")).append(reportquerymaker.isNull("total", "0")).append(", ").append(reportquerymaker.isNull("taxes", "0")).append(", ").append(reportquerymaker.isNull("taxes2", "0")).append(", ").append(reportquerymaker.isNull("subtotal", "0")).append(", ").append(reportquerymaker.isNull("discount", "0")).append(", ").append(reportquerymaker.isNull("srcomment", "''")).append(", ").append(reportquerymaker.isNull("wordtotal", "'Rupees Zero Only'")).append(" from tblsrheader ").append(" where salesreturnid = '").append(sqlId).append("'").toString();
            s2Query = (new StringBuffer("select srd.serialid, ")).append(reportquerymaker.isNull("srd.itemid", "'0'")).append(", ").append(reportquerymaker.isNull("srd.description", "'none'")).append(", ").append(reportquerymaker.isNull("srd.qty", "0")).append(", ").append(reportquerymaker.isNull("srd.price", "0")).append(", ").append(reportquerymaker.isNull("srd.remark", "''")).append(", ").append(reportquerymaker.isNull("srd.amount", "0")).append(",").append(reportquerymaker.isNull("u.displayname", "'--'")).append(", ").append(reportquerymaker.isNull("u.name", "'--'")).append(" from tblsrdetail srd , tbluom u").append(" where srd.uomid = u.uomid and salesreturnid='").append(sqlId).append("' ").append(" order by ").append(reportquerymaker.convert("int", "srd.serialid")).toString();
            s4Query = (new StringBuffer(" select a.dealerid,")).append(reportquerymaker.isNull("guarantorname", "'none'")).append(" ").append(" from tbldealer a, tblsrheader b ").append(" where a.guarantorid = b.guarantorid and b.salesreturnid = '").append(sqlId).append("' ").toString();
            if (srFilter != null) {
                s1Query = s1Query + " and " + srFilter;
            }
            if (srTotalFilter != null) {
                s3Query = s3Query + " and " + srTotalFilter;
            }
        }
        // The company query has no where clause, and only its first row is read, for the invoice
        // message and company name.
        s5Query = (new StringBuffer("select ")).append(reportquerymaker.isNull("invmsg", "''")).append(", name from tblcompany ").toString();
        try {
            // The queries run one after another; an exception from any of them skips the rest and
            // goes to the error output.
            shipRows = queryexecuter.executeQuery(s1Query);
            detailRows = queryexecuter.executeQuery(s2Query);
            totalRows = queryexecuter.executeQuery(s3Query);
            guarantorRows = queryexecuter.executeQuery(s4Query);
            companyRows = queryexecuter.executeQuery(s5Query);
        } catch (Exception exception) {
            printwriter.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            printwriter.println("<b>Error In Processing Request. Try Again.!</b>");
            printwriter.println("</font>");
            printwriter.close();
            queryexecuter.disconnect();
            queryexecuter = null;
            return;
        }
        // A null result from any query is treated as a failure; the double exclamation mark tells
        // this message apart from the exception path.
        if (shipRows == null || detailRows == null || totalRows == null || guarantorRows == null || companyRows == null) {
            printwriter.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            printwriter.println("<b>Error In Processing Request. Try Again.!!</b>");
            printwriter.println("</font>");
            printwriter.close();
            queryexecuter.disconnect();
            queryexecuter = null;
            return;
        }
        // A missing header, no line items, or missing totals all count as "not found". The
        // guarantor and company results are not size-checked here.
        if (shipRows.size() == 0 || detailRows.size() == 0 || totalRows.size() == 0) {
            printwriter.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            printwriter.println("<b>No Records Found</b>");
            printwriter.println("</font>");
            printwriter.close();
            queryexecuter.disconnect();
            queryexecuter = null;
            return;
        }
        // Only the first header row is used, even if the query returns more.
        Vector row = (Vector) shipRows.elementAt(0);
        String shipName = escapeHtml(((String) row.elementAt(0)).trim());
        String shipAddr1 = escapeHtml(((String) row.elementAt(1)).trim());
        String shipAddr2 = escapeHtml(((String) row.elementAt(2)).trim());
        String shipCity = escapeHtml(((String) row.elementAt(3)).trim());
        // The date is printed without escaping and may be the text null when the database value is
        // missing.
        String docDate = ((String) row.elementAt(4)).trim();
        String returnInvoiceNo = null;
        // For any other type, returnInvoiceNo stays null and is never printed.
        if (invoiceType.equalsIgnoreCase("salesreturn")) {
            String srInvoiceId = ((String) row.elementAt(5)).trim();
            int length = srInvoiceId.length();
            int digitCount = 0;
            // strip leading zeros from the numeric suffix of the id
            for (int index = length - 1; index >= 0; index--) {
                char c = srInvoiceId.charAt(index);
                if (c < '0' || c > '9') {
                    break;
                }
                digitCount++;
            }

            // Example: "INV00042" gives digitCount 5, prefix "INV", number "42", so the result is
            // "INV42". "0007" gives "7". An id with no trailing digits, such as "ABC", is left
            // unchanged.
            String prefix = srInvoiceId.substring(0, length - digitCount);
            // A suffix longer than int range, such as eleven nines, makes Integer.parseInt throw
            // NumberFormatException, which is not caught here.
            String number = digitCount == 0 ? "" : String.valueOf(Integer.parseInt(srInvoiceId.substring(length - digitCount, length)));
            returnInvoiceNo = escapeHtml((new StringBuffer(prefix)).append(number).toString());
        }
        String dueDate = null;
        if (invoiceType.equalsIgnoreCase("regular")) {
            dueDate = ((String) row.elementAt(5)).trim();
        }
        // The company values are printed without passing through escapeHtml.
        row = (Vector) companyRows.elementAt(0);
        String invoiceMessage = ((String) row.elementAt(0)).trim();
        String companyName = ((String) row.elementAt(1)).trim();
        row = (Vector) totalRows.elementAt(0);
        // Casting to Number lets the driver return any numeric type for these columns; floatValue
        // then narrows it to float.
        float total = ((Number) row.elementAt(0)).floatValue();
        float taxes = ((Number) row.elementAt(1)).floatValue();
        float taxes2 = ((Number) row.elementAt(2)).floatValue();
        float subTotal = ((Number) row.elementAt(3)).floatValue();
        float discount = ((Number) row.elementAt(4)).floatValue();
        String comment = escapeHtml(((String) row.elementAt(5)).trim());
        String wordTotal = ((String) row.elementAt(6)).trim();
        // All five amounts go through ChangeFormat with two decimal places before display.
        taxes = ChangeFormat.getFormatedData(taxes, 2);
        taxes2 = ChangeFormat.getFormatedData(taxes2, 2);
        subTotal = ChangeFormat.getFormatedData(subTotal, 2);
        discount = ChangeFormat.getFormatedData(discount, 2);
        total = ChangeFormat.getFormatedData(total, 2);
        String guarantorName = null;
        // When no guarantor row matched, the sentinel "none" is used. The info-row renderers
        // compare against this value and print a dash instead.
        if (guarantorRows.size() > 0) {
            row = (Vector) guarantorRows.elementAt(0);
            guarantorName = escapeHtml((String) row.elementAt(1));
        } else {
            guarantorName = "none";
        }
        // DecimalFormat uses only the last grouping interval, so digits are grouped in threes:
        // 1234567.5 prints as "1,234,567.50". Two to three fraction digits are shown, so 2.125
        // prints as "2.125".
        DecimalFormat decimalformat = new DecimalFormat("#,##,##,##0.00#");
        // The invoice number shown for regular and proforma documents is stripped of leading zeros
        // in its suffix, in the same way as the sales-return reference. A sales-return id is
        // printed exactly as passed in.
        if (invoiceType.equalsIgnoreCase("regular") || invoiceType.equalsIgnoreCase("performa")) {
            int length = invoiceId.length();
            int digitCount = 0;
            // strip leading zeros from the numeric suffix of the id
            for (int index = length - 1; index >= 0; index--) {
                char c = invoiceId.charAt(index);
                if (c < '0' || c > '9') {
                    break;
                }
                digitCount++;
            }

            String prefix = invoiceId.substring(0, length - digitCount);
            String number = digitCount == 0 ? "" : String.valueOf(Integer.parseInt(invoiceId.substring(length - digitCount, length)));
            invoiceId = (new StringBuffer(prefix)).append(number).toString();
        }
        // The outer bordered table has seven columns; each section below writes full-width rows
        // with colspan=7.
        printwriter.println("<table border=1 align=center width=95% cellpadding=0 cellspacing=0 bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\" bordercolor=\"#C0C0C0\">");
        // An unrecognised type prints no info row, but the rest of the page is still written.
        if (invoiceType.equalsIgnoreCase("regular")) {
            super.DisplayRegularInfoRow(printwriter, shipName, invoiceId, shipAddr1, shipAddr2, docDate, shipCity, guarantorName, dueDate);
        } else if (invoiceType.equalsIgnoreCase("performa")) {
            super.DisplayPerformaInfoRow(printwriter, shipName, invoiceId, shipAddr1, shipAddr2, docDate, shipCity, guarantorName);
        } else if (invoiceType.equalsIgnoreCase("salesreturn")) {
            DisplaySalesReturnInfoRow(printwriter, shipName, invoiceId, shipAddr1, shipAddr2, docDate, shipCity, returnInvoiceNo, guarantorName);
        }
        // Flushing after each section sends partial HTML to the client while the page is still
        // being built.
        printwriter.flush();
        super.DisplayDescHeader(printwriter, currencyMajor);
        printwriter.flush();
        // Maps each unit display name to the first full unit name seen for it, so repeated units
        // across lines appear once. Hashtable rejects nulls, and the '--' defaults in the detail
        // query keep both key and value non-null.
        Hashtable uomNames = new Hashtable();
        // This is a running sum of the per-line amounts, kept separate from the stored subtotal.
        // Both are passed to the money row.
        float amountTotal = 0.0F;
        printwriter.println("<tr>");
        // The detail area is a single cell of fixed height from WebReportProperties, holding a
        // nested borderless table, so all item rows sit inside one outer row.
        printwriter.println((new StringBuffer("<td colspan=7 height=")).append(WebReportProperties.m_iCenterHeight).append(" valign=\"top\" align=left>").toString());
        printwriter.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\" valign=top >");
        for (int i = 0; i < detailRows.size(); i++) {
            row = (Vector) detailRows.elementAt(i);
            String serialId = ((String) row.elementAt(0)).trim();
            String itemId = ((String) row.elementAt(1)).trim();
            String description = escapeHtml(((String) row.elementAt(2)).trim());
            // intValue drops any fraction, so a stored quantity of 2.5 is shown as 2.
            int qty = ((Number) row.elementAt(3)).intValue();
            float price = ((Number) row.elementAt(4)).floatValue();
            price = ChangeFormat.getFormatedData(price, 2);
            String remark = String.valueOf(row.elementAt(5));
            String formattedRemark = "";
            float amount = ((Number) row.elementAt(6)).floatValue();
            amount = ChangeFormat.getFormatedData(amount, 2);
            amountTotal += amount;
            amountTotal = ChangeFormat.getFormatedData(amountTotal, 2);
            String uomDisplayName = ((String) row.elementAt(7)).trim();
            String uomName = (String) row.elementAt(8);
            if (!uomNames.containsKey(uomDisplayName)) {
                uomNames.put(uomDisplayName, uomName);
            }
            int commaIndex;
            // Each comma is followed by a space: "red,blue,green" becomes "red, blue, green". A
            // remark that already has ", " ends up with two spaces after the comma.
            for (commaIndex = remark.indexOf(","); commaIndex >= 0; commaIndex = remark.indexOf(",")) {
                String part = remark.substring(0, commaIndex);
                formattedRemark = (new StringBuffer(formattedRemark)).append(part).append(", ").toString();
                remark = remark.substring(commaIndex + 1);
            }

            // Escaping happens before newlines become <br>, so the inserted tags are not escaped
            // while any markup in the remark is.
            String remarkText = escapeHtml(formattedRemark + remark);
            String remarkHtml = EliteStringUtilities.searchAndReplace(remarkText, "\n", "<br>");
            super.DisplayDescRow(printwriter, serialId, itemId, description, remarkHtml, qty, price, amount, decimalformat, uomDisplayName);
            printwriter.flush();
        }

        printwriter.println("</table>");
        printwriter.println("</td>");
        printwriter.println("</tr>");
        // The money row receives both the database subtotal and amountTotal, which is summed from
        // the displayed line amounts.
        super.DisplayMoneyRow(printwriter, comment, subTotal, taxes, taxes2, discount, total, decimalformat, amountTotal, currencyMajor);
        printwriter.flush();
        super.DisplayWordTotalRow(printwriter, wordTotal);
        printwriter.flush();
        // The closing table tag is written after the term row, because every section above is a
        // row of the one outer table.
        super.DisplayTermRow(printwriter, companyName, invoiceMessage, uomNames);
        printwriter.println("</table>");
        printwriter.flush();
        // This is the normal exit; the writer is flushed but left open.
        queryexecuter.disconnect();
        queryexecuter = null;
    }

    /**
     * Replaces the five HTML-significant characters with entities and copies every other character
     * unchanged; null stays null. Example: "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". Because
     * the input is scanned once, an existing "&amp;" becomes "&amp;amp;".
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': buffer.append("&amp;"); break;
                case '<': buffer.append("&lt;"); break;
                case '>': buffer.append("&gt;"); break;
                case '"': buffer.append("&quot;"); break;
                case '\'': buffer.append("&#39;"); break;
                default: buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Writes one full-width row with a four-column inner table (5/50/20/25 percent). It holds a
     * "To," line, then four lines pairing ship-to text on the left with the sales-return number,
     * date, original invoice number and guarantor on the right, and a blank spacer line.
     */
    private void DisplaySalesReturnInfoRow(PrintWriter printwriter, String shipName, String salesReturnNo, String shipAddr1, String shipAddr2, String date, String shipCity, String invoiceNo, String guarantorName) {
        printwriter.println("<tr>");
        printwriter.println("<td width=\"100%\" colspan=\"7\">");
        printwriter.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">");
        printwriter.println("<tr>");
        printwriter.println("<td width=\"5%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println("<p align=right>To,</font></td>");
        printwriter.println("<td width=\"50%\">&nbsp;</td>");
        printwriter.println("<td width=\"20%\">&nbsp;</td>");
        printwriter.println("<td width=\"25%\">&nbsp;</td>");
        printwriter.println("</tr>");
        printwriter.println("<tr>");
        printwriter.println("<td width=\"5%\">&nbsp;</td>");
        printwriter.println("<td width=\"50%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        // String.valueOf turns a null argument into the text "null", so a missing value prints
        // that word rather than failing.
        printwriter.println((new StringBuffer(String.valueOf(shipName))).append("&nbsp;</font></td>").toString());
        printwriter.println("<td width=\"20%\" align=right>");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println("SalesReturn No:&nbsp;&nbsp;</font></td>");
        printwriter.println("<td width=\"25%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2><b>");
        // The sales-return number is the id exactly as passed to DisplayInvoice; unlike the
        // invoice number, it is not normalised.
        printwriter.println((new StringBuffer(String.valueOf(salesReturnNo))).append("</b></font></td>").toString());
        printwriter.println("</tr>");
        printwriter.println("<tr>");
        printwriter.println("<td width=\"5%\">&nbsp;</td>");
        printwriter.println("<td width=\"50%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println((new StringBuffer(String.valueOf(shipAddr1))).append("&nbsp;</font></td>").toString());
        printwriter.println("<td width=\"20%\" align=right>");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println("Date:&nbsp;&nbsp;</font></td>");
        printwriter.println("<td width=\"25%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println((new StringBuffer(String.valueOf(date))).append("</font></td>").toString());
        printwriter.println("</tr>");
        printwriter.println("<tr>");
        printwriter.println("<td width=\"5%\">&nbsp;</td>");
        printwriter.println("<td width=\"50%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println((new StringBuffer(String.valueOf(shipAddr2))).append("&nbsp;</font></td>").toString());
        printwriter.println("<td width=\"20%\" align=right>");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println("Invoice No:&nbsp;&nbsp;</font></td>");
        printwriter.println("<td width=\"25%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println((new StringBuffer(String.valueOf(invoiceNo))).append("</font></td>").toString());
        printwriter.println("</tr>");
        printwriter.println("<tr>");
        printwriter.println("<td width=\"5%\">&nbsp;</td>");
        printwriter.println("<td width=\"50%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println((new StringBuffer(String.valueOf(shipCity))).append("&nbsp;</font></td>").toString());
        printwriter.println("<td width=\"20%\" align=right>");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        printwriter.println("Guarantor:&nbsp;&nbsp;</font></td>");
        printwriter.println("<td width=\"25%\">");
        printwriter.println("<font face=\"Verdana, Tahoma\" size=2>");
        // The comparison ignores case, so a guarantor stored as "None" also prints as a dash.
        if (!guarantorName.equalsIgnoreCase("none")) {
            printwriter.println((new StringBuffer(String.valueOf(guarantorName))).append("</font></td>").toString());
        } else {
            printwriter.println("-</font></td>");
        }
        printwriter.println("</tr>");
        printwriter.println("<tr>");
        printwriter.println("<td width=\"5%\">&nbsp;</td>");
        printwriter.println("<td width=\"50%\">&nbsp;</td>");
        printwriter.println("<td width=\"20%\">&nbsp;</td>");
        printwriter.println("<td width=\"25%\">&nbsp;</td>");
        printwriter.println("</tr>");
        printwriter.println("</table>");
        printwriter.println("</td>");
        printwriter.println("</tr>");
    }
}
