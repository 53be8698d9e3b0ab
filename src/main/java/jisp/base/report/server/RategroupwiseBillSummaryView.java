/*
 * Formats one rate-group bill summary row, taking a BillSummaryInfo passed as Object. getField0
 * links the rate group name, and getField1 the invoice total, to two bill summary servlets through
 * SubmitFormDetail. Each passes the rate group id, page, title and the row's start and end dates
 * as dd/MM/yyyy text. getField2 and getField3 return the paid and balance amounts as plain text,
 * and all three amounts share one two-decimal number pattern.
 */
package jisp.base.report.server;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import jisp.base.report.BillSummaryInfo;

public class RategroupwiseBillSummaryView
{
    private static final String FUNCTION_SUBMITFORM               = "return SubmitFormDetail(";
    private static final String MORE_BILL_SUMMARY_INFORMATION     = "Bill Summary Information";
    private static final String MORE_BILL_SUMMARY_INFOMATION_PAGE = "'/servlet/BillSummaryServlet'";
    private static final String MORE_BILL_INVOICE_PAGE            = "'/servlet/BillSummaryInvoiceServlet'";

    public RategroupwiseBillSummaryView()
    {

    }

    private static String quote(String value)
    {
        return new StringBuffer("'").append(escapeHtml(escapeJs(String.valueOf(value)))).append("'").toString();
    }

    private static String escapeJs(String value)
    {
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeHtml(String value)
    {
        if (value == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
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

    
    public String getField0(Object inObj)
    {
       BillSummaryInfo rgInfoObj = (BillSummaryInfo)inObj;        
        String rategroupId =rgInfoObj.getRategroupId();
        
         // A new formatter per call means no SimpleDateFormat instance is shared between threads.
         // Both dates must be set, because formatting null throws NullPointerException, and day
         // and month are padded to two digits.
         DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String sTempStartTime = "";
        sTempStartTime  = formatter.format(rgInfoObj.getStartDate());          
        String sTempEndTime = "";
        sTempEndTime  = formatter.format(rgInfoObj.getEndDate());
        
        // The formatted dates hold only digits and slashes, so they are wrapped in quotes without
        // the escaping the id gets.
        String sFromDate = (new StringBuffer("'")).append(sTempStartTime).append("'").toString();
        String sToDate = (new StringBuffer("'")).append(sTempEndTime).append("'").toString();
        String sRateGroup= quote(rategroupId);
        String sReportName = (new StringBuffer("'")).append(MORE_BILL_SUMMARY_INFORMATION).append("'").toString();
        String rgName = escapeHtml(rgInfoObj.getRategroupName());
        
 
       // Arguments are joined by bare commas, as in return
       // SubmitFormDetail('R1','/servlet/BillSummaryServlet','Bill Summary
       // Information','from','to');, with the HTML-escaped name as the link text.
       return (new StringBuffer("<a href=\"")).append("\" onClick=\"")
        .append(FUNCTION_SUBMITFORM).append(sRateGroup)
        .append(",").append(MORE_BILL_SUMMARY_INFOMATION_PAGE)
        .append(",").append(sReportName)
        .append(",").append(sFromDate)
        .append(",").append(sToDate)
        .append(");\">").append(rgName)
        .append("</a>").toString();  
        
    }
    public String getField1(Object inObj)
    {
        // DecimalFormat groups by the interval after the last separator, here three digits, so
        // 1234567.456 shows as 1,234,567.46 and zero shows as 0.00.
        NumberFormat formatter = new DecimalFormat("#,##,##,##,##,##,##0.00");
        BillSummaryInfo rgInfoObj = (BillSummaryInfo)inObj;
        String invoiceTotal = formatter.format(rgInfoObj.getInvoiceTotal());
        String rategroupId =rgInfoObj.getRategroupId();
        
            DateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy");
        String sTempStartTime = "";
        sTempStartTime  = formatter1.format(rgInfoObj.getStartDate());          
         String sTempEndTime = "";
        sTempEndTime  = formatter1.format(rgInfoObj.getEndDate());
        
        String sFromDate = (new StringBuffer("'")).append(sTempStartTime).append("'").toString();
        String sToDate = (new StringBuffer("'")).append(sTempEndTime).append("'").toString();
        String sRateGroup= (new StringBuffer("'")).append(rategroupId).append("'").toString();
        String sReportName = (new StringBuffer("'")).append(MORE_BILL_SUMMARY_INFORMATION).append("'").toString();
     
          // Same call shape as getField0 but aimed at the invoice servlet, with the id passed
          // through quote and the formatted total as the link text.
          return (new StringBuffer("<a href=\"")).append("\" onClick=\"")
        .append(FUNCTION_SUBMITFORM).append(quote(rategroupId))
        .append(",").append(MORE_BILL_INVOICE_PAGE)
        .append(",").append(sReportName)
        .append(",").append(sFromDate)
        .append(",").append(sToDate)
        .append(");\">").append(invoiceTotal)
        .append("</a>").toString();  
    }
    /**
     * Paid amount in the same pattern as getField1, returned without a link; a negative amount
     * gets a leading minus sign.
     */
    public String getField2(Object inObj)
    {
        NumberFormat formatter = new DecimalFormat("#,##,##,##,##,##,##0.00");
        String  dispamount ="";
        BillSummaryInfo rgInfoObj = (BillSummaryInfo)inObj;
        dispamount = formatter.format(rgInfoObj.getPaidAmount());

        
        return dispamount;
    }
        /**
         * Balance amount in the same pattern, returned without a link.
         */
        public String getField3(Object inObj)
    {
        NumberFormat formatter = new DecimalFormat("#,##,##,##,##,##,##0.00");
        String  dispamount ="";
        BillSummaryInfo rgInfoObj = (BillSummaryInfo)inObj;
        dispamount = formatter.format(rgInfoObj.getBalanceAmount());

        
        return dispamount;
    }

}
