/*
 * Renders one regular invoice, performa invoice or sales return as an HTML page written to the
 * servlet response. DisplayInvoice picks a heading and three SQL queries (header, line items,
 * totals) from the invoice type, runs them on one QueryExecuter, then writes an outer table whose
 * rows come from the inherited InvoiceFunctions display methods and the local sales-return info
 * row. Text read from the database goes through escapeHtml before it reaches those display
 * methods. The QueryExecuter is disconnected on the early error returns, and a finally block
 * covers the stage where the rows are read and written.
 */
package jisp.base.report.server.icenet;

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
import jisp.base.report.server.StaffInfo;
import jisp.base.report.server.WebReportProperties;

public class PrintInvoiceFunctions extends InvoiceFunctions {

    /**
     * Entry point for one document. The order is fixed: writer, heading, query text, query
     * execution, result checks, then HTML output. The type string is compared ignoring case, so
     * "Regular" and "REGULAR" behave like "regular". strInvoiceNo is the key used in every query's
     * where clause, and for regular invoices it is also reshaped before it is shown.
     */
    public void DisplayInvoice(HttpServletResponse response,String strInvoiceNo,
                               String strInvoiceType, StaffInfo staffInfo,
                                IReportContext dbContext){

        PrintWriter out = null;
        try {
             // Everything below writes through this writer, so nothing else runs if it cannot be
             // obtained.
             out = response.getWriter();
        }
        catch (Exception ex) {
            // no writer is available to report the error
            if (out == null)
              return;
            out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            out.println("<b>Error in processing request</b>");
            out.println("</font>");
            return;
        }

        String strHeading = null;

        // The heading text comes from WebReportProperties. Only the three known type names select
        // a heading.
        if (strInvoiceType.equalsIgnoreCase("regular"))
            strHeading = WebReportProperties.m_strInvoiceHeading;
        else if (strInvoiceType.equalsIgnoreCase("performa"))
            strHeading = WebReportProperties.m_strPerformaInvoiceHeading;
        else if (strInvoiceType.equalsIgnoreCase("salesreturn"))
            strHeading =WebReportProperties.m_strSalesReturnHeading;

        /**************** Print Heading *****************************/
        out.println("<table border=0 align=center width=95% >");
        out.println("<tr><td align=left>");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        out.println("<b>" + strHeading + "</b></font>");
        out.println("</td></tr>");
        out.println("</table><br>");
        /************************************************************/

        QueryExecuter qe = new QueryExecuter();

        // The billing query maker supplies the isNull and convert fragments that the three query
        // strings below are built from.
        ReportQueryMaker reportQueryMaker = qe.getBillingQueryMaker();

        // The major currency name is read once and passed to both the description header and the
        // money row.
        String strCurrencyMajor = dbContext.getCurrencyInfo().getCurrencyMajor();

        String strQHeader = null;
        String strQTotal = null;
        String strQItem = null;

        Vector vecHeader = null;
        Vector vecTotal = null;
        Vector vecDetail = null;

        // quotes doubled so the id stays inside its SQL string literal
        String strSqlInvoiceNo = strInvoiceNo == null ? null : strInvoiceNo.replace("'", "''");

        // Regular invoices read tblinvoice and tblinvdetail keyed by invoiceid. The column order
        // of each query must match the elementAt indexes used when the rows are read further down.
        if (strInvoiceType.equalsIgnoreCase("regular")){
            strQHeader = "select "+reportQueryMaker.isNull("inv.shipname","''") +", "+
                                    reportQueryMaker.isNull("inv.shipaddr1","''") +", "+
                                    reportQueryMaker.isNull("inv.shipaddr2","''") +", "+
                                    reportQueryMaker.isNull("inv.shipcity","''") +", "+
                                    reportQueryMaker.isNull(reportQueryMaker.convert("char(12)","inv.invdate","106"),"'null'")+
                                    " from tblinvoice inv "+
                                    " where inv.invoiceid = '"+strSqlInvoiceNo+"'";
            // isNull defaults keep every numeric column non-null, so the Number casts of the totals
            // do not see null.
            strQTotal = "select  "+reportQueryMaker.isNull("total","0")+", "+
                                   reportQueryMaker.isNull("taxes","0")+", "+
                                   reportQueryMaker.isNull("taxes2","0")+", "+
                                   reportQueryMaker.isNull("subtotal","0") +", "+
                                   reportQueryMaker.isNull("discount","0")+", "+
                                   reportQueryMaker.isNull("invcomment","''")+", "+
                                   reportQueryMaker.isNull("wordtotal","'Rupees Zero Only'")+
                                   " from tblinvoice "+
                                   " where invoiceid = '"+strSqlInvoiceNo+"'";
            // Item columns are serialid, itemid, description, qty, price, remark, amount, unit
            // display name and unit name, which is indexes 0 to 8 of each detail row. Rows are
            // ordered by serialid passed through convert with int.
            strQItem = "select serialid, "+reportQueryMaker.isNull("itemid","'0'") +", "+
                                     reportQueryMaker.isNull("description","'none'") +", "+
                                     reportQueryMaker.isNull("qty","0")+", "+
                                     reportQueryMaker.isNull("price","0") +", "+reportQueryMaker.isNull("remark","''")+", "+
                                     reportQueryMaker.isNull("amount","0")+","+
                                     reportQueryMaker.isNull("u.displayname","'--'")+", "+
                                     reportQueryMaker.isNull("u.name","'--'")+
                                     " from tblinvdetail, tbluom u "+
                                     " where tblinvdetail.uomid = u.uomid and invoiceid='"+strSqlInvoiceNo+"' order by "+
                                     reportQueryMaker.convert("int","serialid");
        }

        else if (strInvoiceType.equalsIgnoreCase("performa")) {
            // Performa invoices use the same column layout as regular ones but read tblpinvoice
            // and tblpinvdetail keyed by pinvoiceid.
            strQHeader = "select "+reportQueryMaker.isNull("pinv.shipname","''") +", "+
                                    reportQueryMaker.isNull("pinv.shipaddr1","''") +", "+
                                    reportQueryMaker.isNull("pinv.shipaddr2","''") +", "+
                                    reportQueryMaker.isNull("pinv.shipcity","''") +", "+
                                    reportQueryMaker.isNull(reportQueryMaker.convert("char(12)","pinv.pinvdate","106"),"'null'")+
                                    " from tblpinvoice pinv "+
                                    " where pinv.pinvoiceid = '"+strSqlInvoiceNo+"'";

            strQTotal = "select  "+reportQueryMaker.isNull("total","0")+", "+
                                   reportQueryMaker.isNull("taxes","0")+", "+
                                   reportQueryMaker.isNull("taxes2","0")+", "+
                                   reportQueryMaker.isNull("subtotal","0")+", "+
                                   reportQueryMaker.isNull("discount","0")+", "+
                                   reportQueryMaker.isNull("pinvcomment","''")+", "+
                                   reportQueryMaker.isNull("wordtotal","'Rupees Zero Only'")+
                                   " from tblpinvoice "+
                                   " where pinvoiceid = '"+strSqlInvoiceNo+"'";
            strQItem = "select serialid, "+reportQueryMaker.isNull("itemid","'0'") +", "+
                                     reportQueryMaker.isNull("description","'none'") +", "+
                                     reportQueryMaker.isNull("qty","0")+", "+
                                     reportQueryMaker.isNull("price","0") +", "+reportQueryMaker.isNull("remark","''")+", "+
                                     reportQueryMaker.isNull("amount","0") +","+
                                     reportQueryMaker.isNull("u.displayname","'--'")+", "+
                                     reportQueryMaker.isNull("u.name","'--'")+
                                     " from tblpinvdetail, tbluom u "+
                                     " where tblpinvdetail.uomid = u.uomid and pinvoiceid='"+strSqlInvoiceNo+"' order by "+
                                     reportQueryMaker.convert("int","serialid");
        }

        else{
            // Any type other than regular or performa reaches this branch. Only this header query
            // selects a sixth column, the referenced invoiceid, which is read at index 5 later.
            strQHeader = "select "+reportQueryMaker.isNull("srh.shipname","''") +", "+
                                     reportQueryMaker.isNull("srh.shipaddr1","''") +", "+
                                     reportQueryMaker.isNull("srh.shipaddr2","''") +", "+
                                     reportQueryMaker.isNull("srh.shipcity","''") +", "+
                                     reportQueryMaker.isNull(reportQueryMaker.convert("char(12)","srh.srdate","106"),"'null'")+", "+
                                     reportQueryMaker.isNull("srh.invoiceid","''")+
                                     " from tblsrheader srh "+
                                     " where srh.salesreturnid = '"+strSqlInvoiceNo+"'";

            strQTotal = "select  "+reportQueryMaker.isNull("total","0")+", "+
                                   reportQueryMaker.isNull("taxes","0")+", "+
                                   reportQueryMaker.isNull("taxes2","0")+", "+
                                   reportQueryMaker.isNull("subtotal","0") +", "+
                                   reportQueryMaker.isNull("discount","0")+", "+
                                   reportQueryMaker.isNull("srcomment","''")+", "+
                                   reportQueryMaker.isNull("wordtotal","'Rupees Zero Only'")+
                                   " from tblsrheader "+
                                   " where salesreturnid = '"+strSqlInvoiceNo+"'";

            strQItem = "select srd.serialid, "+reportQueryMaker.isNull("srd.itemid","'0'") +", "+
                                     reportQueryMaker.isNull("srd.description","'none'") +", "+
                                     reportQueryMaker.isNull("srd.qty","0")+", "+
                                     reportQueryMaker.isNull("srd.price","0") +", "+reportQueryMaker.isNull("srd.remark","''")+", "+
                                     reportQueryMaker.isNull("srd.amount","0") +","+
                                     reportQueryMaker.isNull("u.displayname","'--'")+", "+
                                     reportQueryMaker.isNull("u.name","'--'")+
                                     " from tblsrdetail srd, tbluom u "+
                                     " where srd.uomid = u.uomid and salesreturnid='"+strSqlInvoiceNo+"' "+
                                     " order by "+
                                     reportQueryMaker.convert("int","srd.serialid");
        }

        // The three queries run in the order header, detail, totals. Any exception from any of
        // them prints the error text, closes the writer and disconnects before returning.
        try {
            vecHeader = qe.executeQuery(strQHeader);
            vecDetail = qe.executeQuery(strQItem);
            vecTotal = qe.executeQuery(strQTotal);
        }
        catch(Exception ex) {
            out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            out.println("<b>Error In Processing Request. Try Again.!</b>");
            out.println("</font>");
            out.close();
            qe.disconnect();
            ex = null;
            return;
        }

        // A null result from any query is handled like a failed query. An empty result is not
        // caught here.
        if (vecHeader == null || vecDetail == null || vecTotal == null){
            out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            out.println("<b>Error In Processing Request. Try Again.!!</b>");
            out.println("</font>");
            out.close();
            qe.disconnect();
            qe = null;
            return;
        }

        // From here on, an exception from a cast, an index or parsing still reaches the finally
        // block, which disconnects qe.
        try {
        String strForCompanyName = null;
        String strShipName = null;
        String strAddr1 = null;
        String strAddr2 = null;
        String strCity = null;
        String strDate = null;
        String strRefInvoiceNo = null;

        // Expects the header query to return at least one row. An unknown id makes elementAt(0)
        // throw here, because the null check above only covers failed queries; the finally below
        // still releases the connection.
        Vector vecHeaderRow = (Vector)vecHeader.elementAt(0);

        strShipName = ((String)vecHeaderRow.elementAt(0)).trim();
        strAddr1 = ((String)vecHeaderRow.elementAt(1)).trim();
        strAddr2 = ((String)vecHeaderRow.elementAt(2)).trim();
        strCity = ((String)vecHeaderRow.elementAt(3)).trim();
        strDate = ((String)vecHeaderRow.elementAt(4)).trim();
        // The reference invoice number exists only in the sales-return header, so strRefInvoiceNo
        // stays null for the other types.
        if(strInvoiceType.equalsIgnoreCase("salesreturn")){
            strRefInvoiceNo = ((String)vecHeaderRow.elementAt(5)).trim();
        }
        strForCompanyName = WebReportProperties.m_strForCompanyName;

        // Copies the first m_iNumberOfTerms entries of m_strTerms. That array must hold at least
        // that many entries, or the loop throws an ArrayIndexOutOfBoundsException.
        String strTerms[] = new String[WebReportProperties.m_iNumberOfTerms];

        for (int cnt=0; cnt < WebReportProperties.m_iNumberOfTerms;cnt++){
            strTerms[cnt] = WebReportProperties.m_strTerms[cnt];
        }
        // Totals columns are total, taxes, taxes2, subtotal, discount, comment and word total. The
        // five amounts are read through Number, so any numeric type the driver returns is
        // accepted.
        Vector vecTotalSet = (Vector)vecTotal.elementAt(0);
        float fTotal = ((Number)vecTotalSet.elementAt(0)).floatValue();
        float fTaxes = ((Number)vecTotalSet.elementAt(1)).floatValue();
        float fTaxes2 = ((Number)vecTotalSet.elementAt(2)).floatValue();
        float fSubTotal = ((Number)vecTotalSet.elementAt(3)).floatValue();
        float fDiscount = ((Number)vecTotalSet.elementAt(4)).floatValue();
        String strCommMessage = ((String)vecTotalSet.elementAt(5)).trim();
        String strWordTotal = ((String)vecTotalSet.elementAt(6)).trim();

        // The two tax columns are added together before ChangeFormat.getFormatedData is applied
        // with 2, so the money row shows a single tax figure. For example, taxes 10 and taxes2 5
        // give 15.
        float fTaxTotal = ChangeFormat.getFormatedData(fTaxes+fTaxes2,2);
        fSubTotal = ChangeFormat.getFormatedData(fSubTotal,2);
        fDiscount = ChangeFormat.getFormatedData(fDiscount,2);
        fTotal = ChangeFormat.getFormatedData(fTotal,2);
        // DecimalFormat groups by the interval of its last group, three digits here, and shows one
        // or two fraction digits. So 1234567.5 prints as "1,234,567.5" and 3 prints as "3.0".
        DecimalFormat decFormat = new DecimalFormat("#,##,##,##0.0#");

        if (strInvoiceType.equalsIgnoreCase("regular")){ //to display invoice numbers properly
            // Keeps everything up to and including the last '/', then reparses the rest as an int
            // to drop leading zeros. For example "A/B/007" becomes "A/B/7". With no '/', the
            // prefix is empty and the whole id is parsed. A non-numeric tail throws
            // NumberFormatException.
            String strInvoicePrefix = strInvoiceNo.substring(0,(strInvoiceNo.lastIndexOf("/")+1));
            String strInvoiceSuffix = String.valueOf(Integer.parseInt(strInvoiceNo.substring(strInvoiceNo.lastIndexOf("/")+1)));
            strInvoiceNo = strInvoicePrefix + strInvoiceSuffix;
        }

        // Outer table that is closed at the end. The info row, description header, detail cell,
        // money row, word total and terms rows are all rows of this table.
        out.println("<table border=1 align=center width=95% cellpadding=0 cellspacing=0 bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\" bordercolor=\"#C0C0C0\">");
        /************* Display section for info row *****************/
        if(strInvoiceType.equalsIgnoreCase("regular"))
            super.DisplayRegularInfoRow(out,escapeHtml(strShipName), escapeHtml(strInvoiceNo), escapeHtml(strAddr1),escapeHtml(strAddr2), escapeHtml(strDate), escapeHtml(strCity));
        else if(strInvoiceType.equalsIgnoreCase("performa"))
        super.DisplayPerformaInfoRow(out,escapeHtml(strShipName), escapeHtml(strInvoiceNo), escapeHtml(strAddr1),escapeHtml(strAddr2), escapeHtml(strDate), escapeHtml(strCity));
        else if(strInvoiceType.equalsIgnoreCase("salesreturn"))
            DisplaySalesReturnInfoRow(out,escapeHtml(strShipName),escapeHtml(strInvoiceNo), escapeHtml(strAddr1),escapeHtml(strAddr2),escapeHtml(strDate),escapeHtml(strCity),escapeHtml(strRefInvoiceNo));

        // The writer is flushed after each section so finished parts are sent before the next
        // section is built.
        out.flush();
        /***************************************Display section for Second row *****************************************/
        super.DisplayDescHeader(out,strCurrencyMajor);
        out.flush();

        // Maps the escaped unit display name to its escaped unit name. The first name seen for a
        // display name is kept, and the map is passed to the terms row.
        Hashtable htUomInfo = new Hashtable();

        out.println("<tr>");
        // A single cell spanning 7 columns, with the fixed height from m_iCenterHeight, holds a
        // nested table that receives one row per detail record.
        out.println("<td colspan=7 height="+WebReportProperties.m_iCenterHeight+" valign=\"top\" align=left>");

        /************* Display section for details row *****************/

        out.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\" valign=top >");
        // If the detail query returns no rows, the nested table stays empty and the money rows
        // still follow.
        for (int cnt=0; cnt < vecDetail.size();cnt++){
            Vector curRow = (Vector)vecDetail.elementAt(cnt);

            String strId = ((String)curRow.elementAt(0)).trim();
            String strItemId = ((String)curRow.elementAt(1)).trim();
            String strDescr = ((String)curRow.elementAt(2)).trim();
            // intValue drops any fraction, so a quantity of 2.5 is shown as 2.
            int iQuantity= ((Number)curRow.elementAt(3)).intValue();
            float fPrice = ((Number)curRow.elementAt(4)).floatValue();
                fPrice = ChangeFormat.getFormatedData(fPrice,2);
            String strRemark = String.valueOf(curRow.elementAt(5));
            String strRemark1 = "";

            float fItemTotal = ((Number)curRow.elementAt(6)).floatValue();
                fItemTotal = ChangeFormat.getFormatedData(fItemTotal,2);
            // Every query returns u.displayname in this column.
            String strUOMDisplayName = ((String)curRow.elementAt(7)).trim();
            // The unit name is not trimmed, unlike the display name above.
            String strUOMName = (String)curRow.elementAt(8);

            strUOMDisplayName = escapeHtml(strUOMDisplayName);
            // Escaped before it is used as a key, so the same value serves as both the map key and
            // the display name passed to DisplayDescRow.
            if(!htUomInfo.containsKey(strUOMDisplayName))
                    htUomInfo.put(strUOMDisplayName,escapeHtml(strUOMName));

            // Adds a space after every comma. For example, "a,b,c" becomes "a, b, c". A remark
            // that already has "a, b" ends up with two spaces after the comma.
            int iVirIndex = strRemark.indexOf(",");
            while(iVirIndex>=0){
                strRemark1+=strRemark.substring(0, iVirIndex)+", ";
                strRemark = strRemark.substring(iVirIndex + 1);
                iVirIndex = strRemark.indexOf(",");
            }
            strRemark=strRemark1+strRemark;

            // The remark is escaped before newlines are replaced with <br>, so the inserted tags
            // survive while database text stays escaped.
            super.DisplayDescRow(out,escapeHtml(strId),escapeHtml(strItemId),escapeHtml(strDescr),EliteStringUtilities.searchAndReplace(escapeHtml(strRemark),"\n","<br>"),iQuantity,fPrice,
                                fItemTotal,decFormat,strUOMDisplayName);
            out.flush();
        }
        out.println("</table>");

        /********************************** End of details rows ***********************/
        out.println("</td>");
        out.println("</tr>");

        /*********************************** row for total, subtotal, disc, tax  **********************************/
        super.DisplayMoneyRow(out,escapeHtml(strCommMessage),fSubTotal,fTaxTotal,fDiscount,fTotal,decFormat,strCurrencyMajor);
        out.flush();

        /************************** row for word total********************************/
        super.DisplayWordTotalRow(out,escapeHtml(strWordTotal));
        out.flush();

        /***************************** row to print the list of terms **************************/
        super.DisplayTermRow(out,strForCompanyName,strTerms,htUomInfo);

        out.println("</table>");
        out.flush();

        // Setting qe to null after disconnecting keeps the finally block from disconnecting a
        // second time on the normal path.
        qe.disconnect();
        qe = null;
        }
        finally {
            // also when an exception leaves the rows half read
            if (qe != null)
                qe.disconnect();
        }

    }

    /**
     * Replaces &, <, >, " and ' with entities in one pass over the characters, so an inserted
     * entity is never escaped again. For example, "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;".
     * Null gives null.
     */
    private static String escapeHtml(String value){
        if (value == null)
            return null;
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++){
            char c = value.charAt(i);
            switch (c){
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
     * Writes one outer-table row that spans 7 columns and holds a four-column nested table. The
     * rows show "To,"; ship name with the sales-return number; address 1 with the date; address 2
     * with the referenced invoice number; the city; and a blank spacer row. The arguments are
     * written as given, so callers pass already-escaped text, as DisplayInvoice does.
     */
    private void DisplaySalesReturnInfoRow(PrintWriter out,String shipToName,
                                           String srnumber, String addr1, String addr2, String date,
                                           String city, String invoiceNo){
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
        // The trailing &nbsp; keeps the cell from collapsing when the ship name is empty.
        out.println(shipToName + "&nbsp;</font></td>");
        out.println("<td width=\"20%\" align=right>");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        out.println("SalesReturn No:&nbsp;&nbsp;</font></td>");
        out.println("<td width=\"25%\">");
        out.println("<font face=\"Verdana, Tahoma\" size=2><b>");
        out.println(srnumber+"</b></font></td>");
        out.println("</tr>");

        out.println("<tr>");
        out.println("<td width=\"5%\">&nbsp;</td>");
        out.println("<td width=\"50%\">");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        out.println(addr1 + "&nbsp;</font></td>");
        out.println("<td width=\"20%\" align=right>");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        out.println("Date:&nbsp;&nbsp;</font></td>");
        out.println("<td width=\"25%\">");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        out.println(date +"</font></td>");
        out.println("</tr>");

        out.println("<tr>");
        out.println("<td width=\"5%\">&nbsp;</td>");
        out.println("<td width=\"50%\">");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        out.println(addr2 + "&nbsp;</font></td>");
        out.println("<td width=\"20%\" align=right>");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        out.println("Invoice No:&nbsp;&nbsp;</font></td>");
        out.println("<td width=\"25%\">");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        // invoiceNo is the reference invoice number read from the sales-return header, not the
        // sales-return id shown above.
        out.println(invoiceNo+"</font></td>");
        out.println("</tr>");

        out.println("<tr>");
        out.println("<td width=\"5%\">&nbsp;</td>");
        out.println("<td width=\"50%\">");
        out.println("<font face=\"Verdana, Tahoma\" size=2>");
        out.println(city + "&nbsp;</font></td>");
        out.println("<td width=\"20%\">&nbsp;</td>");
        out.println("<td width=\"25%\">&nbsp;</td>");
        out.println("</tr>");

        // The last row is filled with &nbsp; cells only, which leaves a blank line before the
        // description header that the caller writes next.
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
}
