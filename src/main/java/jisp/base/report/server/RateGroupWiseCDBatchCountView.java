/*
 * Renders one rate-group row of CD batch counts as HTML cell text, taking a
 * CDBatchSummaryCountInfo passed as Object to each getField method. getField0 links the rate group
 * name to a rate group detail page. getField1 through getField8 each show one count: it is linked
 * to the CD batch summary servlet with a status keyword and the row's start and end dates, or
 * shown as a bare number when it is zero. getField9 links the row's filter text to a file view.
 * Every row value placed inside an onClick argument goes through quote, and a non-matching
 * argument type fails with ClassCastException at the cast.
 */
package jisp.base.report.server;

public class RateGroupWiseCDBatchCountView
{
    /**
     * The function-call prefixes end with an open parenthesis, and the page paths and titles
     * already carry their single quotes, so they are appended straight into the JavaScript
     * argument list.
     */
    private static final String FUNCTION_SUBMITRATEGROUP          = "return SubmitRateGroupDetail(";
    private static final String RATEGROUP_DETAIL_FILE             = "'/jsp/RategroupDetail.jsp'";

    private static final String PROVIDER_FILE                     = "'/servlet/CDBatchSummaryServlet'";
    private static final String REPORT_TITLE_PROVIDER_DETAIL_PAGE = "'Advanced CD Batch Detail'";
	private static final String FUNCTION_SUBMITFORM               = "return SubmitFormDetail(";
	/**
	 * Each status keyword carries its own trailing comma and space, so the count methods append
	 * the quoted start date right after it; the keyword is the fourth argument to
	 * SubmitFormDetail.
	 */
	private static final String DATE_CRITERIA_OPENING_STOCK       = "'openingstock', ";
	private static final String DATE_CRITERIA_ALLOCATED           = "'allocated', ";
	private static final String DATE_CRITERIA_PROMOTIONAL         = "'promotional', ";
	private static final String DATE_CRITERIA_DAMAGED             = "'damaged', ";
	private static final String DATE_CRITERIA_SOLD                = "'sold', ";
	private static final String DATE_CRITERIA_CSRCD               = "'csr', ";
	private static final String DATE_CRITERIA_REGISTERED          = "'registered', ";
    private static final String DATE_CRITERIA_CLOSINGSTOCK        = "'closingstock', ";
    private static final String REPORT_TITLE                      = "'Advanced CD Batch Detail'";
    /**
     * Used only by getField9, whose SubmitFile call takes the servlet path first, with no rate
     * group id before it.
     */
    private static final String FUNCTION_SUBMITFILE               = "return SubmitFile(";
    private static final String DATE_FROMFILE                     = "'fromviewfile', ";
      

    public RateGroupWiseCDBatchCountView()
    {

    }

    /**
     * String.valueOf turns a null value into the text null, so a missing id is sent as the string
     * 'null' instead of failing inside escapeJs.
     */
    private static String quote(String value)
    {
        // JS escaping runs first so its backslashes survive; HTML escaping then turns quotes into
        // entities, which the browser decodes back before the script runs. Example: O'Neil becomes
        // O\'Neil, then O\&#39;Neil in the attribute.
        return new StringBuffer("'").append(escapeHtml(escapeJs(String.valueOf(value)))).append("'").toString();
    }

    /**
     * Each character is mapped on its own, so a backslash added for a quote is never escaped
     * again. Raw line breaks become \n and \r because a JavaScript string literal cannot span
     * lines. The argument must not be null, since length() is read at once; quote guarantees this.
     */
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

    /**
     * Null input comes back as null, which StringBuffer.append then writes as the text null.
     * Example: the name A<B & C becomes A&lt;B &amp; C.
     */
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
     * Produces <a href="" onClick="return
     * SubmitRateGroupDetail('id','/jsp/RategroupDetail.jsp','Rate Group Detail');">name</a>. The
     * id is quoted for the script, while the name only needs HTML escaping because it is element
     * text.
     */
    public String getField0(Object inObj)
    {
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;

        String rateGroupName = escapeHtml(rgInfoObj.getRateGroupName());
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sRateGroup = quote(rategroupID);
        String sReportTitle = (new StringBuffer("'")).append("Rate Group Detail").append("'").toString();

        // The href is empty. Whether the browser also follows it rests on what the script function
        // returns, since a false return from onClick cancels the click.
        return (new StringBuffer("<a href=\"")).append("").append("\" onClick=\"")
        .append(FUNCTION_SUBMITRATEGROUP).append(sRateGroup)
        .append(",").append(RATEGROUP_DETAIL_FILE)
        .append(",").append(sReportTitle)
        .append(");\">")
        .append(rateGroupName).append("</a>").toString();
    }
    
    /**
     * Opening stock count. For id R1, dates S and E and a count of 5, the result is <a href=""
     * onClick="return SubmitFormDetail('R1','/servlet/CDBatchSummaryServlet','Advanced CD Batch
     * Detail', 'openingstock', 'S', 'E');">5</a>. getField2 to getField8 build the same shape with
     * their own keyword.
     */
    public String getField1(Object inObj)
    {
        String openingStockCD = "";
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sdate = rgInfoObj.getStartDate();
        String edate = rgInfoObj.getEndDate();
        
        // The dates are quoted like the id because they are script arguments too; a null date
        // becomes 'null'.
        String sRateGroup = quote(rategroupID);
        String sStartDate = quote(sdate);
        String sEndDate = quote(edate);
        
        // The count is numeric, so concatenation gives its decimal text, which serves as both the
        // link label and the plain result.
        openingStockCD = ""+rgInfoObj.getOpeningStockCD();
        
        // A zero count is returned as the bare text 0 with no link; any other value, negative
        // included, gets a link.
        if(rgInfoObj.getOpeningStockCD() != 0)
        {          
              
             return (new StringBuffer("<a href=\"")).append("\" onClick=\"")
              .append(FUNCTION_SUBMITFORM).append(sRateGroup)
              .append(",").append(PROVIDER_FILE)
              .append(",").append(REPORT_TITLE)
              .append(", ").append(DATE_CRITERIA_OPENING_STOCK)
              .append(sStartDate)
              .append(", ").append(sEndDate)
              .append(");\">")
              .append(openingStockCD).append("</a>").toString();
       }
       else
       {
          return openingStockCD;
       }    
    }
    
    /**
     * Allocated count with the allocated keyword; same layout and zero rule as getField1.
     */
    public String getField2(Object inObj)
    {
        String allocatedCD = "";
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sdate = rgInfoObj.getStartDate();
        String edate = rgInfoObj.getEndDate();
        
        String sRateGroup = quote(rategroupID);
        String sStartDate = quote(sdate);
        String sEndDate = quote(edate);
        
        allocatedCD = ""+rgInfoObj.getAllocatedCD();
        
        if(rgInfoObj.getAllocatedCD() != 0)
        {  
                    
          return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"")
        .append(FUNCTION_SUBMITFORM).append(sRateGroup)
        .append(",").append(PROVIDER_FILE)
        .append(",").append(REPORT_TITLE)
        .append(", ").append(DATE_CRITERIA_ALLOCATED)
        .append(sStartDate)
        .append(", ").append(sEndDate)
        .append(");\">")
        .append(allocatedCD).append("</a>").toString();
        }
        else
        {
        return allocatedCD;
        }       
    }
    
    
    /**
     * Promotional count with the promotional keyword; same layout and zero rule as getField1.
     */
    public String getField3(Object inObj)
    {
        String promotionalCD = "";
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sdate = rgInfoObj.getStartDate();
        String edate = rgInfoObj.getEndDate();
        
        String sRateGroup = quote(rategroupID);
        String sStartDate = quote(sdate);
        String sEndDate = quote(edate);
        
        promotionalCD = ""+rgInfoObj.getPromotionalCD();
        
        if(rgInfoObj.getPromotionalCD()!= 0)
        {   
          return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"")
        .append(FUNCTION_SUBMITFORM).append(sRateGroup)
        .append(",").append(PROVIDER_FILE)
        .append(",").append(REPORT_TITLE)
        .append(", ").append(DATE_CRITERIA_PROMOTIONAL)
        .append(sStartDate)
        .append(", ").append(sEndDate)
        .append(");\">")
        .append(promotionalCD)
        .append("</a>").toString();
        }
        else
        {
        return promotionalCD;
        }       
    }
    
    /**
     * Damaged count with the damaged keyword; same layout and zero rule as getField1.
     */
    public String getField4(Object inObj)
    {
        String damagedCD = "";
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sdate = rgInfoObj.getStartDate();
        String edate = rgInfoObj.getEndDate();
        
        String sRateGroup = quote(rategroupID);
        String sStartDate = quote(sdate);
        String sEndDate = quote(edate);
        
        damagedCD = ""+rgInfoObj.getDamagedCD();
        
        if(rgInfoObj.getDamagedCD() != 0)
         {
         
          return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"")
        .append(FUNCTION_SUBMITFORM).append(sRateGroup)
        .append(",").append(PROVIDER_FILE)
        .append(",").append(REPORT_TITLE)
        .append(", ").append(DATE_CRITERIA_DAMAGED)
        .append(sStartDate)
        .append(", ").append(sEndDate)
        .append(");\">")
        .append(damagedCD)
        .append("</a>").toString();
        }
        else
        {
        return damagedCD;  
        }     
    }
    
    /**
     * Sold count with the sold keyword; same layout and zero rule as getField1.
     */
    public String getField5(Object inObj)
     {
        String soldCD = "";
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sdate = rgInfoObj.getStartDate();
        String edate = rgInfoObj.getEndDate();
        
        String sRateGroup = quote(rategroupID);
        String sStartDate = quote(sdate);
        String sEndDate = quote(edate);
        
        soldCD = ""+rgInfoObj.getSoldCD();
        
        if(rgInfoObj.getSoldCD() != 0)
         {
          return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"")
        .append(FUNCTION_SUBMITFORM).append(sRateGroup)
        .append(",").append(PROVIDER_FILE)
        .append(",").append(REPORT_TITLE)
        .append(", ").append(DATE_CRITERIA_SOLD)
        .append(sStartDate)
        .append(", ").append(sEndDate)
        .append(");\">")
        .append(soldCD)
        .append("</a>").toString();
        }
        else
        {
        return soldCD;  
        } 
     }
    
    /**
     * Count sent with the csr keyword; same layout and zero rule as getField1.
     */
    public String getField6(Object inObj)
     {
        String csrcd = "";
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sdate = rgInfoObj.getStartDate();
        String edate = rgInfoObj.getEndDate();
        
        String sRateGroup = quote(rategroupID);
        String sStartDate = quote(sdate);
        String sEndDate = quote(edate);
        
        csrcd = ""+rgInfoObj.getCSRCD();
        
        if(rgInfoObj.getCSRCD() != 0)
         {
          return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"")
        .append(FUNCTION_SUBMITFORM).append(sRateGroup)
        .append(",").append(PROVIDER_FILE)
        .append(",").append(REPORT_TITLE)
        .append(", ").append(DATE_CRITERIA_CSRCD)
        .append(sStartDate)
        .append(", ").append(sEndDate)
        .append(");\">")
        .append(csrcd)
        .append("</a>").toString();
        }
        else
        {
        return csrcd;  
        } 
     }
    
    /**
     * Registered count with the registered keyword; same layout and zero rule as getField1.
     */
    public String getField7(Object inObj)
    {
        String registeredCD = "";
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sdate = rgInfoObj.getStartDate();
        String edate = rgInfoObj.getEndDate();
        
        String sRateGroup = quote(rategroupID);
        String sStartDate = quote(sdate);
        String sEndDate = quote(edate);
        
        registeredCD = ""+rgInfoObj.getRegisteredCD();
        
        if(rgInfoObj.getRegisteredCD() != 0)
         {
          return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"")
        .append(FUNCTION_SUBMITFORM).append(sRateGroup)
        .append(",").append(PROVIDER_FILE)
        .append(",").append(REPORT_TITLE)
        .append(", ").append(DATE_CRITERIA_REGISTERED)
        .append(sStartDate)
        .append(", ").append(sEndDate)
        .append(");\">")
        .append(registeredCD)
        .append("</a>").toString();
        }
        else
        {
        return registeredCD;
        } 
    }
    /**
     * Closing stock count with the closingstock keyword. The dates are quoted even when the count
     * is zero and no link is built.
     */
    public String getField8(Object inObj)
    {
        String closingStockCD = "";
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
        String  rategroupID = rgInfoObj.getRateGroupID();
        String sdate = rgInfoObj.getStartDate();
        String edate = rgInfoObj.getEndDate();
        
        String sRateGroup = quote(rategroupID);
        String sStartDate = quote(sdate);
        String sEndDate = quote(edate);
        
        closingStockCD = ""+rgInfoObj.getClosingStockCD();
        
        if(rgInfoObj.getClosingStockCD() != 0)
        {
        
             return (new StringBuffer("<a href=\"")).append("\" onClick=\"")
              .append(FUNCTION_SUBMITFORM).append(sRateGroup)
              .append(",").append(PROVIDER_FILE)
              .append(",").append(REPORT_TITLE)
              .append(", ").append(DATE_CRITERIA_CLOSINGSTOCK)
              .append(sStartDate)
              .append(", ").append(sEndDate)
              .append(");\">")
              .append(closingStockCD).append("</a>").toString();
       }
       else
       {
          return closingStockCD;
       }                
    }
    
    /**
     * Builds return SubmitFile('/servlet/CDBatchSummaryServlet','Advanced CD Batch Detail',
     * 'fromviewfile', 'id', 'name') with the row's filter text as the label. Unlike in getField0,
     * the name is script-quoted here because it is a function argument.
     */
    public String getField9(Object inObj)
    {
        CDBatchSummaryCountInfo rgInfoObj = (CDBatchSummaryCountInfo)inObj;
       
        String rgID = quote(rgInfoObj.getRateGroupID());
        String sRateGroupName = quote(rgInfoObj.getRateGroupName());

        return (new StringBuffer("<a href=\""))
        .append("\" onClick=\"")
        .append(FUNCTION_SUBMITFILE).append(PROVIDER_FILE)
        .append(",").append(REPORT_TITLE_PROVIDER_DETAIL_PAGE)
        .append(", ").append(DATE_FROMFILE)
        .append(rgID).append(", ").append(sRateGroupName)
        .append(");\">")
        .append(rgInfoObj.getMoreFilter())
        .append("</a>").toString();    
    }
}
