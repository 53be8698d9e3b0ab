/*
 * Renders one CD batch detail row, taking a CDBatchDetailInfo passed as Object. getField0 and
 * getField1 link the batch id and the serial id to their detail pages through SubmitBatchIDDetail
 * and SubmitSerialIDDetail. Each uses its id twice: script-quoted as the first argument and
 * HTML-escaped as the link text. getField2 to getField4 return the dealer name, dealer type and CD
 * status HTML-escaped, with no link.
 */
package jisp.base.report.server;

public class RateGroupWiseCDBatchDetailView
{
    private static final String GET_BATCH_DETAIL_FUNCTION    = "return SubmitBatchIDDetail(";
    private static final String BATCH_DETAIL_FILE_NAME       = "'/jsp/CDBatchDetail.jsp'";
    /**
     * Unlike the file-name constants, the titles hold no quotes; getField0 and getField1 wrap them
     * in single quotes before appending.
     */
    private static final String BATCH_DETAIL_TITLE_PAGE_NAME = "CD Batch Detail";

    private static final String GET_CD_DETAIL_FUNCTION       = "return SubmitSerialIDDetail(";
    private static final String CD_DETAIL_FILE_NAME          = "'/jsp/CDDetail.jsp'";
    private static final String CD_DETAIL_TITLE_PAGE_NAME    = "CD Detail";

    public RateGroupWiseCDBatchDetailView()
    {

    }

    /**
     * JavaScript escaping runs first, then HTML escaping, and a null value is sent as 'null'.
     */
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

    /**
     * For batch B7 the result is <a href="" onClick="return
     * SubmitBatchIDDetail('B7','/jsp/CDBatchDetail.jsp','CD Batch Detail');">B7</a>. A null id
     * shows as null in both places.
     */
    public String getField0(Object inObj)
    {
        CDBatchDetailInfo rgInfoObj = (CDBatchDetailInfo)inObj;

        String batchID = rgInfoObj.getBatchID();
        String reportName = escapeHtml(batchID);
        String sBatchID = quote(batchID);
        String sReportName = (new StringBuffer("'")).append(BATCH_DETAIL_TITLE_PAGE_NAME).append("'").toString();

        return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"").append(GET_BATCH_DETAIL_FUNCTION).append(sBatchID)
        .append(",").append(BATCH_DETAIL_FILE_NAME)
        .append(",").append(sReportName)
        .append(");\">")
        .append(reportName).append("</a>").toString();
    }
    /**
     * Same shape as getField0 for the serial id, pointing at /jsp/CDDetail.jsp with the title CD
     * Detail.
     */
    public String getField1(Object inObj)
    {
        CDBatchDetailInfo rgInfoObj = (CDBatchDetailInfo)inObj;

        String serialID = rgInfoObj.getSerialID();
        String reportName = escapeHtml(serialID);
        String sSerialID = quote(serialID);
        String sReportName = (new StringBuffer("'")).append(CD_DETAIL_TITLE_PAGE_NAME).append("'").toString();

        return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"").append(GET_CD_DETAIL_FUNCTION).append(sSerialID)
        .append(",").append(CD_DETAIL_FILE_NAME)
        .append(",").append(sReportName)
        .append(");\">")
        .append(reportName).append("</a>").toString();
    }
    /**
     * A null dealer name comes back as null, not as an empty string, because escapeHtml passes
     * null through; the same holds for getField3 and getField4.
     */
    public String getField2(Object inObj)
    {
         CDBatchDetailInfo rgInfoObj = (CDBatchDetailInfo)inObj;

         return escapeHtml(rgInfoObj.getDealerName());

    }
    public String getField3(Object inObj)
    {
         CDBatchDetailInfo rgInfoObj = (CDBatchDetailInfo)inObj;

         return escapeHtml(rgInfoObj.getDealerType());

    }
    public String getField4(Object inObj)
    {
         CDBatchDetailInfo rgInfoObj = (CDBatchDetailInfo)inObj;

         return escapeHtml(rgInfoObj.getCDStatus());

    }
    
}
