/*
 * Renders the columns of a location-wise bill summary row from a BillSummaryInfo. Column 0 links
 * the escaped location name and column 1 the formatted invoice total, each through
 * SubmitFormDetail to a different servlet, with the location id and the period as dd/MM/yyyy
 * strings. Columns 2 and 3 are the paid and balance amounts as plain formatted text.
 */
package jisp.base.report.server;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import jisp.base.report.BillSummaryInfo;

public class LocationwiseBillSummaryView {
    /**
     * The link text passes the name through String.valueOf before htmlText, so a null name is
     * shown as the word null instead of making the whole text null.
     */
    public String getField0(Object obj) {
        BillSummaryInfo _billInfo = (BillSummaryInfo) obj;

        String _locationID = _billInfo.getLocationId();

        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // callers.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String _startdate = df.format(_billInfo.getStartDate());
        String _enddate = df.format(_billInfo.getEndDate());
        // The dates are wrapped in single quotes directly rather than passed through jsString,
        // unlike the location id.
        _startdate = "'".concat(_startdate).concat("'");
        _enddate = "'".concat(_enddate).concat("'");
        _locationID = jsString(_locationID);
        // Five arguments are passed: id, servlet path, title, start date and end date; there is no
        // view-type argument as in the CD batch links.
        String _link = "<a href=\"\" onClick=\"return SubmitFormDetail("
                .concat(_locationID)
                .concat(",")
                .concat("'/servlet/BillSummaryServlet'")
                .concat(",")
                .concat("'" + "Bill Summary Information".concat("'"))
                .concat(", ")
                .concat(_startdate)
                .concat(",")
                .concat(_enddate)
                .concat(");\">")
                .concat(htmlText(String.valueOf(_billInfo.getLocationName()))).concat("</a>");
        return _link;
    }

    public String getField1(Object obj) {
        // DecimalFormat uses only the last grouping interval of a pattern, so this groups by three
        // with two fixed decimals: 1234567.5 formats as 1,234,567.50 in a locale that uses comma
        // and dot.
        NumberFormat df1 = new DecimalFormat("#,##,##,##,##,##,##0.00");
        BillSummaryInfo _billInfo = (BillSummaryInfo) obj;
        String _invoiceTotal = df1.format(_billInfo.getInvoiceTotal());
        String _locationID = _billInfo.getLocationId();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String _startdate = df.format(_billInfo.getStartDate());
        String _enddate = df.format(_billInfo.getEndDate());
        _startdate = "'".concat(_startdate).concat("'");
        _enddate = "'".concat(_enddate).concat("'");
        _locationID = jsString(_locationID);
        // Built the same way as column 0, but it targets the invoice servlet and uses the
        // formatted total as the link text.
        String _link = "<a href=\"\" onClick=\"return SubmitFormDetail("
                .concat(_locationID)
                .concat(",")
                .concat("'/servlet/BillSummaryInvoiceServlet'")
                .concat(",")
                .concat("'" + "Bill Summary Information".concat("'"))
                .concat(", ")
                .concat(_startdate)
                .concat(",")
                .concat(_enddate)
                .concat(");\">")
                .concat(_invoiceTotal).concat("</a>");
        return _link;
    }

    public String getField2(Object obj) {
        DecimalFormat df = new DecimalFormat("#,##,##,##,##,##,##0.00");
        BillSummaryInfo _billInfo = (BillSummaryInfo) obj;
        // Same number format as the invoice total, shown without a link.
        return df.format(_billInfo.getPaidAmount());
    }

    public String getField3(Object obj) {
        DecimalFormat df = new DecimalFormat("#,##,##,##,##,##,##0.00");
        BillSummaryInfo _billInfo = (BillSummaryInfo) obj;
        return df.format(_billInfo.getBalanceAmount());
    }

    /**
     * Escapes the same way as in the CD batch view: a quoted literal that keeps ASCII letters,
     * digits and spaces and writes every other char as a backslash-u escape of four hex digits.
     */
    private static String jsString(String s) {
        String str = String.valueOf(s);
        StringBuffer sb = new StringBuffer("'");
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int k = hex.length(); k < 4; k++)
                    sb.append('0');
                sb.append(hex);
            }
        }
        return sb.append("'").toString();
    }

    /**
     * Entity-escapes the five HTML special characters; null in gives null out.
     */
    private static String htmlText(String s) {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer();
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

}
