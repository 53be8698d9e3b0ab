/*
 * Renders a regular invoice, a proforma invoice or a sales return as an HTML page on a servlet
 * response. DisplayInvoice picks a heading and three SQL queries (header, line items, totals) by
 * invoice type and runs them on one QueryExecuter. It then fills a bordered table by calling the
 * InvoiceFunctions row writers in a fixed order: info row, description header, one row per item,
 * money row, word-total row and terms row. The sales-return info row is written here because it
 * also shows the referenced invoice number. After the executer is created, every exit path
 * disconnects it.
 */
package jisp.base.report.server.bses;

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
import jisp.base.report.server.ReportUtilities;
import jisp.base.report.server.WebReportProperties;

/**
 * Builds the query and the dispatch by invoice type on top of the HTML row writers inherited from
 * InvoiceFunctions.
 */
public class PrintInvoiceFunctions extends InvoiceFunctions
{
    /**
     * invoiceType must not be null, since equalsIgnoreCase is called on it. Any type other than
     * regular or performa takes the sales-return queries, but only the three named types get a
     * heading and an info row. InvoiceNo is the key used in all three queries and also the number
     * shown on the page.
     */
    public void DisplayInvoice(HttpServletResponse response,String InvoiceNo,String invoiceType,IReportContext reportContext)
    {
        PrintWriter pw =null;

        try
        {
            pw=response.getWriter();

        }
        catch(Exception e)
        {
            // no writer is available to report the error
            if (pw == null)
              return;
            pw.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            pw.println("<b>Error in processing request</b>");
            pw.println("</font>");
            return ;
        }
        // The heading stays null for any type other than the three named ones, and string
        // concatenation below writes it as the text null.
        String strInvoice = null;
        if(invoiceType.equalsIgnoreCase("regular"))
        strInvoice=WebReportProperties.m_strInvoiceHeading;
        else
        if(invoiceType.equalsIgnoreCase("performa"))
        strInvoice= WebReportProperties.m_strPerformaInvoiceHeading;
        else
        if(invoiceType.equalsIgnoreCase("salesreturn"))
        strInvoice= WebReportProperties.m_strSalesReturnHeading;
        pw.println("<table border=0 align=center width=95% >");
        pw.println("<tr><td align=center>");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println("<b>"+strInvoice+"</b>");
        pw.println("</font></td></tr>");
        pw.println("</table>");
        // One executer serves all three queries, so it must be disconnected exactly once on each
        // way out of the method.
        QueryExecuter jdbc = new QueryExecuter();
        ReportQueryMaker reportQueryMaker = jdbc.getBillingQueryMaker();
        // The major currency name is passed to both the description header and the money row.
        String currType = reportContext.getCurrencyInfo().getCurrencyMajor();
        Vector invHeaderResult = null;
        Vector invDetailResult = null;
        Vector invTotalResult = null;
        String strSQL = null;
        // quotes doubled for use inside SQL string literals
        String strInvoiceId = InvoiceNo == null ? null : InvoiceNo.replace("'", "''");
        String strInvQuery  = "select "+
                              reportQueryMaker.isNull("inv.shipname","''")+", "+reportQueryMaker.isNull("inv.shipaddr1","''")+", "+
                              reportQueryMaker.isNull("inv.shipaddr2","''")+", "+reportQueryMaker.isNull("inv.shipcity","''")+", "+
                              reportQueryMaker.isNull(reportQueryMaker.convert("char(12)","inv.invdate","106"),"'null'")+ " from tblinvoice inv "+
                              " where inv.invoiceid = '"+strInvoiceId+"'";
        //                                     0                          1                          2                     3                         4                       5                              6
        String strInvTotQuery = "select  "+reportQueryMaker.isNull("total","0")+
                                    ", "+reportQueryMaker.isNull("taxes","0")+
                                    ", "+reportQueryMaker.isNull("taxes2","0")+
                                    ", "+reportQueryMaker.isNull("subtotal","0")+
                                    ", "+reportQueryMaker.isNull("discount","0")+
                                    ", "+reportQueryMaker.isNull("invcomment","''")+
                                    ", "+reportQueryMaker.isNull("wordtotal","'Rupees Zero Only'")+
                                    " from tblinvoice "+" where invoiceid = '"+strInvoiceId+"'";
        // Detail query, nine columns read by index 0 to 8 in the item loop: serial, item,
        // description, qty, price, remark, amount, unit display name, unit name. Items without a
        // matching tbluom row are left out by the join. Ordering by serialid converted to int puts
        // 10 after 9, not between 1 and 2.
        String strInvDetQuery = "select serialid, "+reportQueryMaker.isNull("itemid","'0'")+", "+reportQueryMaker.isNull("description","'none'")+", "+reportQueryMaker.isNull("qty","0")+", "+
                                     reportQueryMaker.isNull("price","0")+ ", "+reportQueryMaker.isNull("remark","''")+", "+
                                     reportQueryMaker.isNull("amount","0")+","+
                                     reportQueryMaker.isNull("u.displayname","'--'")+", "+
                                     reportQueryMaker.isNull("u.name","'--'")+
                                     " from tblinvdetail, tbluom u "+" where tblinvdetail.uomid = u.uomid and invoiceid='"+
                                     strInvoiceId+"' order by "+reportQueryMaker.convert("int","serialid");
        // The regular type keeps the tblinvoice queries built above. The other types replace all
        // three with queries on their own tables.
        if(invoiceType.equalsIgnoreCase("regular"))
        {
            strSQL = strInvQuery;
        }
        else
        if(invoiceType.equalsIgnoreCase("performa"))
        {
            // The proforma queries keep the same column order as the regular ones, so the shared
            // reading code can use the same indexes.
            strSQL = "select "+reportQueryMaker.isNull("pinv.shipname","''")+", "+reportQueryMaker.isNull("pinv.shipaddr1","''")+", "+
                               reportQueryMaker.isNull("pinv.shipaddr2","''")+", "+reportQueryMaker.isNull("pinv.shipcity","''")+", "+
                               reportQueryMaker.isNull(reportQueryMaker.convert("char(12)","pinv.pinvdate","106"),"'null'")+ " from tblpinvoice pinv "
                               + " where pinv.pinvoiceid = '"+strInvoiceId+"'";
            //                        0                  1                  2                       3                   4                       5                       6
            strInvTotQuery = "select  "+ reportQueryMaker.isNull("total","0")+
                                 ", "+reportQueryMaker.isNull("taxes","0")+
                                 ", "+reportQueryMaker.isNull("taxes2","0")+
                                 ", "+reportQueryMaker.isNull("subtotal","0")+
                                 ", "+reportQueryMaker.isNull("discount","0")+
                                 ", "+reportQueryMaker.isNull("pinvcomment","''")+
                                 ", "+reportQueryMaker.isNull("wordtotal","'Rupees Zero Only'")+
                                 " from tblpinvoice "+" where pinvoiceid = '"+strInvoiceId+"'";

            strInvDetQuery = "select serialid, "+reportQueryMaker.isNull("itemid","'0'")+", "+reportQueryMaker.isNull("description","'none'")+", "+
                                  reportQueryMaker.isNull("qty","0")+", "+reportQueryMaker.isNull("price","0")+ ", "+reportQueryMaker.isNull("remark","''")+", "+
                                  reportQueryMaker.isNull("amount","0")+","+
                                  reportQueryMaker.isNull("u.displayname","'--'")+", "
                                  +reportQueryMaker.isNull("u.name","'--'")+" from tblpinvdetail, tbluom u "+
                                  " where tblpinvdetail.uomid = u.uomid and pinvoiceid='"+strInvoiceId+"' order by "+reportQueryMaker.convert("int","serialid");
        }
        else
        {
            
            // The sales-return header adds a sixth column, the linked invoice id. It is read only
            // for the salesreturn type.
            strSQL = "select "+
                               reportQueryMaker.isNull("srh.shipname","''")+", "+reportQueryMaker.isNull("srh.shipaddr1","''")+", "+
                               reportQueryMaker.isNull("srh.shipaddr2","''")+", "+reportQueryMaker.isNull("srh.shipcity","''")+", "+
                               reportQueryMaker.isNull(reportQueryMaker.convert("char(12)","srh.srdate","106"),"'null'")+ ", "+
                               reportQueryMaker.isNull("srh.invoiceid","''")+ " from tblsrheader srh "+
                               " where srh.salesreturnid = '"+strInvoiceId+"'";
 
            //                                     0                          1                          2                     3                         4                       5                              6
            strInvTotQuery = "select  "+reportQueryMaker.isNull("total","0")+
                                    ", "+reportQueryMaker.isNull("taxes","0")+
                                    ", "+reportQueryMaker.isNull("taxes2","0")+
                                    ", "+reportQueryMaker.isNull("subtotal","0")+
                                    ", "+reportQueryMaker.isNull("discount","0")+
                                    ", "+reportQueryMaker.isNull("srcomment","''")+
                                    ", "+reportQueryMaker.isNull("wordtotal","'Rupees Zero Only'")+
                                    " from tblsrheader "+" where salesreturnid = '"+strInvoiceId+"'";
            // Same nine detail columns as the other types, taken from tblsrdetail under the srd
            // alias.
            strInvDetQuery = "select srd.serialid, "+reportQueryMaker.isNull("srd.itemid","'0'")+", "+reportQueryMaker.isNull("srd.description","'none'")+", "+
                                  reportQueryMaker.isNull("srd.qty","0")+", "+reportQueryMaker.isNull("srd.price","0")+ ", "+reportQueryMaker.isNull("srd.remark","''")+", "+
                                  reportQueryMaker.isNull("srd.amount","0")+","+
                                  reportQueryMaker.isNull("u.displayname","'--'")+", "+
                                  reportQueryMaker.isNull("u.name","'--'")+
                                  " from tblsrdetail srd, tbluom u "+" where srd.uomid = u.uomid and salesreturnid='"+
                                  strInvoiceId+"' "+" order by "+reportQueryMaker.convert("int","srd.serialid");
        }
        try
        {
            // If any of the three queries throws, nothing past the heading is written: an error
            // message is printed, the writer is closed and the executer disconnected.
            invHeaderResult =jdbc.executeQuery(strSQL);
            invDetailResult=jdbc.executeQuery(strInvDetQuery);
            invTotalResult = jdbc.executeQuery(strInvTotQuery);

        }
        catch(Exception sqle)
        {
            pw.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            pw.println("<b>Error In Processing Request. Try Again.!</b>");
            pw.println("</font>");
            pw.close();
            jdbc.disconnect();
            sqle = null;
            return ;
        }

        try
        {
        // Rendering needs all three results. If any is null, the error branch at the end runs
        // instead.
        if(invHeaderResult!=null && invDetailResult!=null &&invTotalResult!=null)
        {
            
            String strshipname = null,
                    strshipaddr1 = null,
                    strshipaddr2 = null,
                    strcomment = null,
                    strshipcity = null,
                    strinvdate = null,
                    strinwtotal = null,
                    strForCompanyName = null,
                    strinvno = null;
            // Only the first header row and the first totals row are read. These casts depend on
            // the isNull defaults, which keep each column non-null.
            Vector invHeaderRow = (Vector)invHeaderResult.elementAt(0);
            strshipname= ReportUtilities.encodeHtmlText(((String)invHeaderRow.elementAt(0)).trim());
            strshipaddr1=ReportUtilities.encodeHtmlText(((String)invHeaderRow.elementAt(1)).trim());
            strshipaddr2=ReportUtilities.encodeHtmlText(((String)invHeaderRow.elementAt(2)).trim());
            strshipcity=ReportUtilities.encodeHtmlText(((String)invHeaderRow.elementAt(3)).trim());
            strinvdate=ReportUtilities.encodeHtmlText(((String)invHeaderRow.elementAt(4)).trim());
            if(invoiceType.equalsIgnoreCase("salesreturn"))
            strinvno=ReportUtilities.encodeHtmlText(((String)invHeaderRow.elementAt(5)).trim());
            strForCompanyName=WebReportProperties.m_strForCompanyName;
            // Copies the configured terms. m_iNumberOfTerms must not exceed the length of
            // m_strTerms, or the copy throws.
            String strConfigTerms[] = new String [WebReportProperties.m_iNumberOfTerms];
            for(int i = 0; i < WebReportProperties.m_iNumberOfTerms; i++)
            strConfigTerms[i] = WebReportProperties.m_strTerms[i];

            Vector invoiceTotalRow = (Vector)invTotalResult.elementAt(0);
            // Totals are read by the column order marked in the index comment above the totals
            // query: total, taxes, taxes2, subtotal, discount, comment, word total.
            float total = ((Number)invoiceTotalRow.elementAt(0)).floatValue();
            float taxes = ((Number)invoiceTotalRow.elementAt(1)).floatValue();
            float taxes2 = ((Number)invoiceTotalRow.elementAt(2)).floatValue();
            float subtotal = ((Number)invoiceTotalRow.elementAt(3)).floatValue();
            float discount = ((Number)invoiceTotalRow.elementAt(4)).floatValue();
            strcomment=ReportUtilities.encodeHtmlText(((String)invoiceTotalRow.elementAt(5)).trim());
            strinwtotal=ReportUtilities.encodeHtmlText(((String)invoiceTotalRow.elementAt(6)).trim());
            // The two tax columns are added before formatting, so the money row shows one combined
            // tax figure.
            float tax = ChangeFormat.getFormatedData(taxes+taxes2,2);
            subtotal = ChangeFormat.getFormatedData(subtotal,2);
            discount = ChangeFormat.getFormatedData(discount,2);
            total = ChangeFormat.getFormatedData(total,2);
            // Java DecimalFormat groups by the last grouping interval only, so this pattern groups
            // by three. It shows one or two fraction digits: 1234567.5 prints as 1,234,567.5 and
            // 10 as 10.0.
            DecimalFormat df2 = new DecimalFormat("#,##,##,##0.0#");

            if(invoiceType.equalsIgnoreCase("regular"))
            {
                // For regular invoices, leading zeros are dropped from the part after the last
                // slash: AB/0042 becomes AB/42. With no slash, the whole number is parsed. A
                // non-numeric last part throws NumberFormatException.
                String strTmp = InvoiceNo.substring(0,InvoiceNo.lastIndexOf("/")+1);
                strTmp=strTmp+Integer.parseInt(InvoiceNo.substring(InvoiceNo.lastIndexOf("/")+1));
                InvoiceNo=strTmp;
            }
            // Outer bordered table that every following row writer adds rows to. It is closed
            // after the terms row.
            pw.println("<table border=1 align=center width=95% cellpadding=0 cellspacing=0 bordercolorlight=\"#C0C0C0\" bordercolordark=\"#FFFFFF\" bordercolor=\"#C0C0C0\">");
            if(invoiceType.equalsIgnoreCase("regular"))
            super.DisplayRegularInfoRow(pw,strshipname,ReportUtilities.encodeHtmlText(InvoiceNo),strshipaddr1,strshipaddr2,strinvdate,strshipcity);
            else
            if(invoiceType.equalsIgnoreCase("performa"))
            super.DisplayPerformaInfoRow(pw,strshipname,ReportUtilities.encodeHtmlText(InvoiceNo),strshipaddr1,strshipaddr2,strinvdate,strshipcity);
            else
            if(invoiceType.equalsIgnoreCase("salesreturn"))
            DisplaySalesReturnInfoRow(pw,strshipname,ReportUtilities.encodeHtmlText(InvoiceNo),strshipaddr1,strshipaddr2,strinvdate,strshipcity,strinvno);
            // Flushing after each section sends the page to the client piece by piece.
            pw.flush();
            super.DisplayDescHeader(pw,currType);
            pw.flush();
            // Maps each unit display name to its unit name. Only the first pair seen for a display
            // name is kept, and the map is handed to the terms row.
            Hashtable unitnames = new Hashtable();
            pw.println("<tr>");
            // All item rows go into a nested table inside one cell that spans seven columns, with
            // a height taken from the configuration.
            pw.println("<td colspan=7 height="+WebReportProperties.m_iCenterHeight+" valign=\"top\" align=left>");
            pw.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\" valign=top >");
            for(int i=0;i<invDetailResult.size();i++)
            {
                Vector invDetailRow = (Vector)invDetailResult.elementAt(i);
                // The serial id is cast to String here, even though the query orders by its int
                // conversion.
                String strserialid=ReportUtilities.encodeHtmlText(((String)invDetailRow.elementAt(0)).trim());
                String stritemid=ReportUtilities.encodeHtmlText(((String)invDetailRow.elementAt(1)).trim());
                String strdesc=ReportUtilities.encodeHtmlText(((String)invDetailRow.elementAt(2)).trim());
                // Quantity is cut to a whole number, so 2.5 shows as 2. Price and amount keep
                // their fractions.
                int nqty=((Number)invDetailRow.elementAt(3)).intValue();
                float nprice=((Number)invDetailRow.elementAt(4)).floatValue();
                // The remark is turned into text by string concatenation and is not trimmed,
                // unlike the other text columns.
                String remark=invDetailRow.elementAt(5)+"";
                String strremark="";
                nprice = ChangeFormat.getFormatedData(nprice,2);
                float amount=((Number)invDetailRow.elementAt(6)).floatValue();
                amount = ChangeFormat.getFormatedData(amount,2);
                String strunitdespname=ReportUtilities.encodeHtmlText(((String)invDetailRow.elementAt(7)).trim());
                // Unlike the display name, the unit name is HTML-encoded but not trimmed.
                String strunitname=ReportUtilities.encodeHtmlText((String)invDetailRow.elementAt(8));
                if(!unitnames.containsKey(strunitdespname))
                unitnames.put(strunitdespname,strunitname);
                // Rewrites each comma as comma plus space: a,b,c becomes a, b, c. A comma that
                // already has a space after it, as in a, b, ends up followed by two spaces.
                int m = remark.indexOf(",");
                while(m>=0)
                {

                    String temp = remark.substring(0,m);

                    strremark = strremark + temp +", ";
                    remark = remark.substring(m+1);
                    m = remark.indexOf(",");
                }

                strremark = strremark + remark;
                // Encoding runs before newlines are replaced, so the inserted br tags stay real
                // markup and are not escaped.
                strremark = EliteStringUtilities.searchAndReplace(ReportUtilities.encodeHtmlText(strremark),"\n","<br>");
                super.DisplayDescRow(pw,strserialid,stritemid,strdesc,strremark,nqty,nprice,amount,df2,strunitdespname);
                pw.flush();
            }
            // Closes the nested item table and the cell opened before the loop. After this, the
            // money, word-total and terms rows go back into the outer table.
            pw.println("</table>");
            pw.println("</td>");
            pw.println("</tr>");
            super.DisplayMoneyRow(pw,strcomment,subtotal,tax,discount,total,df2,currType);
            pw.flush();
            super.DisplayWordTotalRow(pw,strinwtotal);
            pw.flush();
            // The terms row gets the company name, the configured terms and the collected unit
            // names.
            super.DisplayTermRow(pw,strForCompanyName,strConfigTerms,unitnames);
            pw.println("</table>");
            pw.flush();
            // Setting jdbc to null after disconnecting keeps the finally block from disconnecting
            // a second time.
            jdbc.disconnect();
            jdbc=null;
        }
        else
        {
            // Reached when any of the three results is null. The writer is closed and the executer
            // released before returning.
            pw.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
            pw.println("<b>Error In Processing Request. Try Again.!!</b>");
            pw.println("</font>");
            pw.close();
            jdbc.disconnect();
            jdbc=null;
            return ;
        }
        }
        finally
        {
            // also when reading the rows fails, e.g. for an invoice that is not there
            if(jdbc!=null)
            jdbc.disconnect();
        }
    }

    /**
     * Writes the To block for a sales return as a four-column table nested in a cell that spans
     * seven columns. Name, address and city go on the left, and the sales return number, date and
     * linked invoice number go on the right. Values are written as given, and the caller encodes
     * them for HTML. A blank row at the end spaces the block from the item header.
     */
    private void DisplaySalesReturnInfoRow(PrintWriter pw,String strshipname,String strref,String strshipaddr1,String strshipaddr2,String strinvdate,String strshipcity,String strinvno)
    {
        pw.println("<tr>");
        pw.println("<td width=\"100%\" colspan=\"7\">");
        pw.println("<table border=0 cellpadding=0 cellspacing=0 width=\"100%\">");
        pw.println("<tr>");
        pw.println("<td width=\"5%\">");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println("<p align=right>To,</font></td>");
        pw.println("<td width=\"50%\">&nbsp;</td>");
        pw.println("<td width=\"20%\">&nbsp;</td>");
        pw.println("<td width=\"25%\">&nbsp;</td>");
        pw.println("</tr>");
        pw.println("<tr>");
        pw.println("<td width=\"5%\">&nbsp;</td>");
        pw.println("<td width=\"50%\">");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println(strshipname+"&nbsp;</font></td>");
        pw.println("<td width=\"20%\" align=right>");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println("SalesReturn No:&nbsp;&nbsp;</font></td>");
        pw.println("<td width=\"25%\">");
        pw.println("<font face=\"Verdana, Tahoma\" size=2><b>");
        pw.println(strref+"</b></font></td>");
        pw.println("</tr>");
        pw.println("<tr>");
        pw.println("<td width=\"5%\">&nbsp;</td>");
        pw.println("<td width=\"50%\">");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println(strshipaddr1+"&nbsp;</font></td>");
        pw.println("<td width=\"20%\" align=right>");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println("Date:&nbsp;&nbsp;</font></td>");
        pw.println("<td width=\"25%\">");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println(strinvdate+"</font></td>");
        pw.println("</tr>");
        pw.println("<tr>");
        pw.println("<td width=\"5%\">&nbsp;</td>");
        pw.println("<td width=\"50%\">");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println(strshipaddr2+"&nbsp;</font></td>");
        pw.println("<td width=\"20%\" align=right>");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println("Invoice No:&nbsp;&nbsp;</font></td>");
        pw.println("<td width=\"25%\">");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println(strinvno+"</font></td>");
        pw.println("</tr>");
        pw.println("<tr>");
        pw.println("<td width=\"5%\">&nbsp;</td>");
        pw.println("<td width=\"50%\">");
        pw.println("<font face=\"Verdana, Tahoma\" size=2>");
        pw.println(strshipcity+"&nbsp;</font></td>");
        pw.println("<td width=\"20%\">&nbsp;</td>");
        pw.println("<td width=\"25%\">&nbsp;</td>");
        pw.println("</tr>");
        pw.println("<tr>");
        pw.println("<td width=\"5%\">&nbsp;</td>");
        pw.println("<td width=\"50%\">&nbsp;</td>");
        pw.println("<td width=\"20%\">&nbsp;</td>");
        pw.println("<td width=\"25%\">&nbsp;</td>");
        pw.println("</tr>");
        pw.println("</table>");
        pw.println("</td>");
        pw.println("</tr>");
    }
}
