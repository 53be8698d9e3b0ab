/*
 * Builds and runs SQL queries that list active customers for a web report, and writes single
 * customer rows as HTML table rows. The query's filter is picked by the type fixed at
 * construction. userVector first takes the response writer, then builds the select text for that
 * type. It then adds an optional creation-date range, a staff location condition and a service
 * condition from the session's report context, and hands the text to a QueryExecuter, returning
 * the rows it yields. The writer, query text and result rows are kept in fields, so each instance
 * carries the state of its last call; displaySingleRowStrDay relies on the out and session fields
 * being set before it runs.
 */
package jisp.base.report.server;

import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ActiveCustomerFunctions {
  /**
   * Writer taken from the response by setPrintWriter; it is null until that call succeeds, and
   * both the row writer and userVector's error path print to it.
   */
  private PrintWriter out = null;
  /**
   * Query text built by userVector. Each recognised type assigns it afresh; a type matching none
   * of the constants leaves it as it was, null on a new instance.
   */
  private String sqlStr = null;
  private String sqlServiceBase = null;
  private String sqlServiceSpec = null;
  private java.util.Vector dataServiceBaseVector = null;
  private java.util.Vector dataServicsSpecVector = null;
  /**
   * Rows returned by the last successful executeQuery. If a query throws, this keeps its earlier
   * value, which is null on the first call, and that value is what userVector returns.
   */
  private java.util.Vector dataVector = null;
  private int totalRecords=0;
  /**
   * Read by displaySingleRowStrDay to decide between linked and plain cells; userVector takes its
   * session as a parameter instead of this field.
   */
  private HttpSession session=null;
  /**
   * Set only by the two-argument constructor and left null by the other one.
   */
  private String strUserName=null;
  private String unLimited = "Unlimited";
  /**
   * Chooses which select userVector builds, compared against the constants below; fixed for the
   * life of the instance.
   */
  private short type = 0;


  /**
   * Type codes for rows picked by a plain condition, where option is an id, a prefix or a date
   * range, or is not used at all. DATEWISE_ROWS takes 10, so the values are not in declaration
   * order.
   */
  public final static short ALL_ROWS = 0;
  public final static short RATEGROUP_ROWS = 1;
  public final static short DEALER_ROWS = 2;
  public final static short DIRECT_CUSTOMER_ROWS = 3;
  public final static short PROMOTIONAL_ROWS = 4;
  public final static short USERNAME_LIKE_ROWS = 5;
  public final static short DATEWISE_ROWS = 10;

  /**
   * Type codes for threshold filters, where option must parse as an integer count of days or
   * hours; their selects return 13 columns rather than the 15 of the other types.
   */
  public final static short DAYSLEFT_ROWS = 6;
  public final static short TOTALHOURS_ROWS = 7;
  public final static short DAYHOURS_ROWS = 8;
  public final static short NIGHTHOURS_ROWS = 9;

  /**
   * Runs WebReportProperties.init("WebReport") on every construction before the instance is used.
   */
  public ActiveCustomerFunctions(short type) {
    this.type = type;
    WebReportProperties.init("WebReport");
  }

  /**
   * Same setup as the one-argument constructor, also storing the user name.
   */
  public ActiveCustomerFunctions(short type,String strUserName) {
    this.type = type;
    WebReportProperties.init("WebReport");
    this.strUserName = strUserName;
  }

  // Doubles single quotes so the value stays inside an SQL string literal
  private static String escapeSql(String value) {
    // Null passes straight through, so a null argument still reaches the concatenation and shows
    // up as the text null in the query.
    if (value == null) return null;
    // For example, ab'c becomes ab''c, so the quote inside the value is read as a character of the
    // literal rather than as its end.
    return value.replace("'", "''");
  }

  /**
   * Writes one table row of ten cells. Their widths are 13, 14, 15 and 10 percent, then six cells
   * of 8 percent, which adds up to 100. Values are printed as given, and the serial id and expiry
   * date go on a second, smaller line under the user name and the creation date.
   */
  private void displaySingleRowStrDay(String userName, String rateGroup, int usedMinutes, String status, float totalHours, String dayHours,
          String nightHours, float remainHours, String attention, String createDate, String serialId, String expireDate) {
    out.println("<tr>");
    out.println("<td width=13% align=left>");
    // Needs the session field set and a category attribute in it, since equals is called on the
    // attribute's value. Dealers get plain text, and every other category gets links to the user
    // and CD detail pages.
    if (!session.getAttribute("category").equals("Dealer")) {
      out.println("<a href=UserInfo.jsp?username=" + userName + ">");
      out.println(userName + "</a>");
      out.println("<br><a href=CDDetail.jsp?serialid=" + serialId + "><font size=1>");
      out.println(serialId + "</font></a>");
    }
    else {
      out.println(userName + "");
      out.println("<br><font size=1>" + serialId + "</font>");
    }
    out.println("</td>");
    out.println("<td width=14% align=right>");
    out.println(createDate);
    out.println("<br><font size=1>" + expireDate + "</font>");
    out.println("</td>");
    out.println("<td width=15% align=center>");
    out.println(rateGroup);
    out.println("</td>");
    out.println("<td width=10% align=right>");
    out.println("" + usedMinutes);
    out.println("</td>");
    // Pushes the first four cells to the client before the rest of the row is written.
    out.flush();
    out.println("<td width=8% align=right>");
    out.println("" + status);
    out.println("</td>");
    out.println("<td width=8% align=right>");
    out.println("" + totalHours);
    out.println("</td>");
    out.println("<td width=8% align=right>");
    out.println("" + dayHours);
    out.println("</td>");
    out.println("<td width=8% align=right>");
    out.println("" + nightHours);
    out.println("</td>");
    out.println("<td width=8% align=right>");
    out.println(remainHours);
    out.println("</td>");
    out.println("<td width=8% align=right>");
    out.println("" + attention);
    out.println("</td>");
    out.println("</tr>");
    out.flush();
  }

  /**
   * Returns true once out holds the response's writer. If getWriter throws, it prints a message to
   * standard output, leaves out unchanged and returns false.
   */
  private boolean setPrintWriter(HttpServletResponse res) {
    try {
      out = res.getWriter();
      return true;
    }
    catch (Exception e) {
      System.out.println("Error in getting Writer");
    }
    return false;
  }


  /**
   * Returns the rows for the instance's type. The meaning of option depends on the type: a rate
   * group id, a dealer id, a user-name prefix, a start:end range, or an integer count of days or
   * hours. It is ignored for ALL_ROWS, DIRECT_CUSTOMER_ROWS and PROMOTIONAL_ROWS. dates holds a
   * start:end range that is applied whenever option2 is not "All" (case ignored), except for
   * DATEWISE_ROWS.
   */
  public java.util.Vector userVector(HttpServletResponse res, String option, String dates, HttpSession session, StaffInfo staffInfo, String option2) {

    // The returned flag is not consulted, so later writes go to whatever out holds after this
    // call.
    setPrintWriter(res);

    // Escaped once here, so the start and end parts split off later are already escaped when they
    // reach makeDate. Every split uses the first colon, for example d1:d2 gives d1 and d2; a value
    // without a colon makes substring(0, -1) throw StringIndexOutOfBoundsException.
    dates = escapeSql(dates);

    QueryExecuter ex = new QueryExecuter();
    ReportQueryMaker queryMaker = ex.getBillingQueryMaker();

    // Every branch calls appendServiceFilter on this context, except DEALER_ROWS when the category
    // is Dealer, so the session must hold it. category is read only by the DEALER_ROWS branch.
    IReportContext reportContext =  (IReportContext)session.getAttribute("reportContext");
    String category = (String) session.getAttribute("category");

    // Stays null without staff info, and then no location condition is added. The DEALER_ROWS
    // branch never appends it.
    String filter = null;
    if (staffInfo != null)
      filter = staffInfo.getDownFilterQueryString("c.locationid");

    // The first select takes customers that have a rate group, hours and a current CD row. The
    // second takes active customers for whom no such combination exists and whose block flag is
    // not M, W or V, filling the missing columns with 0 or '-'. Both return 15 columns in the same
    // order, so the union lines up, and the union drops duplicate rows.
    if (type == ALL_ROWS) {
      sqlStr =
         "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ", c.totalminute, " +
         "c.nightminute, ch.usedminute, ch.nightusedminute, " +
         "cp.phnumber, " +
         "cd.serialid, " +
         queryMaker.isNull("c.attn", "'null'") + ", " +
         "r.unlimitedday, r.unlimitedhour, r.expiremonths, c.firstname, c.lastname " +
         "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr  " +
         "where c.custid = cr.custid and c.active='Y' and " +
         "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid " +
         "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and c.custid = cd.custid " + 
         "and cd.currentactive = 'Y' ";
      String str1 = 
         " select c.username, " + queryMaker.convert("char(12)", "c.createdate", "113") + ", " + 
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + " , " +
         queryMaker.isNull("c.totalminute", "0") + ", " + queryMaker.isNull("c.nightminute", "0") + ",0,0," + 
         "cp.phnumber, " +
         " '-'," + queryMaker.isNull("c.attn", "'null'") + ",'-','-',0,c.firstname, c.lastname " +
         " from tblcustomer c, tblcustphone cp,tblcustomerservicerel sr  " +
         " where c.custid = cp.custid and c.active = 'Y' and c.custid = sr.custid and " +
         " c.blockuser  not in ('M','W','V') and c.defphonetypeid = cp.phonetypeid and not exists (select cd.custid " +
         " from tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd where c.custid = cr.custid and " +
         " cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = cd.custid and cd.currentactive = 'Y') "; 

      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        // The lower bound is the start day plus 0 days and the upper bound is the end day plus 1,
        // so rows created during the end day itself are kept. The same bounds are repeated in
        // every branch that uses dates.
        sqlStr += " and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
               "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
        str1 += " and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
               "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      // Added to both halves before they are joined, so each half is restricted by location on its
      // own.
      if(filter!=null) { 
        sqlStr = sqlStr + " and "+filter; 
        str1 = str1 + " and "+filter;
      }
      
      // Each half is passed through the service filter separately, and only then joined by union,
      // so each select gets its own sr.serviceid condition.
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");;
      sqlStr += " union "+reportContext.appendServiceFilter(str1,"sr.serviceid");
    }
    else if (type == RATEGROUP_ROWS) {
      // option is matched exactly against the rate group id, inside quotes after escaping.
      sqlStr =
         "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") +
         ",c.totalminute," +
         "c.nightminute," +
         "ch.usedminute," + "ch.nightusedminute," +
         "cp.phnumber," +
         "cd.serialid, " +
         queryMaker.isNull("c.attn", "'null'") + ", " +
         "r.unlimitedday, r.unlimitedhour," +
         "r.expiremonths, c.firstname, c.lastname " +
         "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr  " +
         "where c.custid = cr.custid and " +
         "r.rategroupid='" + escapeSql(option) + "' and c.active='Y' and " +
         " cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid " +
         " and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and c.custid = cd.custid" + 
         " and cd.currentactive = 'Y' ";
      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        sqlStr += " and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
              " c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      if(filter!=null) sqlStr = sqlStr + " and "+filter;
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");
    }
    else if (type == DEALER_ROWS) {
      // option is matched against the dealer id on the customer's current CD row.
      sqlStr =
              "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ",c.totalminute, " +
              "c.nightminute,ch.usedminute,ch.nightusedminute, " +
              "cp.phnumber, " +
              "cd.serialid, " +
              queryMaker.isNull("c.attn", "'null'") + ", " +
              "r.unlimitedday, r.unlimitedhour," +
              "r.expiremonths, c.firstname, c.lastname " +
              "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr " +
              "where c.custid = cr.custid and c.active='Y' and " +
              "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = cd.custid and " +
              "cd.dealerid = '"+escapeSql(option)+"' and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid " +
              " and c.custid = sr.custid  and cd.currentactive = 'Y' ";
      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        sqlStr += "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
              "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      // The service condition is skipped when the viewer's category is Dealer. This branch also
      // adds no staff location condition.
      if (!category.equalsIgnoreCase("Dealer")) {
        sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");
      }
    }
    else if (type == DIRECT_CUSTOMER_ROWS) {
      // Keeps customers whose CD dealer has dealertype C, by joining tbldealer; option is not
      // used.
      sqlStr =
              "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ",c.totalminute, " +
              "c.nightminute,ch.usedminute,ch.nightusedminute, " +
              "cp.phnumber, " +
              "cd.serialid, " +
              queryMaker.isNull("c.attn", "'null'") + ", " +
              "r.unlimitedday, r.unlimitedhour," +
              "r.expiremonths, c.firstname, c.lastname " +
              "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr, tbldealer d " +
              "where c.custid = cr.custid and c.active='Y' and cd.dealerid = d.dealerid and d.dealertype= 'C' and " +
              "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = cd.custid and " +
              "c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid " +
              " and c.custid = sr.custid  and cd.currentactive = 'Y' ";
      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        sqlStr += "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
              "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      if(filter!=null) sqlStr = sqlStr + " and "+filter;
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");;
    }
    else if (type == PROMOTIONAL_ROWS) {
      // Keeps customers whose current CD row has status P; option is not used.
      sqlStr =
              "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ",c.totalminute, " +
              "c.nightminute,ch.usedminute,ch.nightusedminute, " +
              "cp.phnumber, " +
              "cd.serialid, " +
              queryMaker.isNull("c.attn", "'null'") + ", " +
              "r.unlimitedday, r.unlimitedhour," +
              "r.expiremonths, c.firstname, c.lastname " +
              "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr " +
              "where c.custid = cr.custid and c.active='Y' and cd.status = 'P' and " +
              "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = cd.custid and " +
              "c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid " +
              " and c.custid = sr.custid  and cd.currentactive = 'Y' ";
      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        sqlStr += "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
              "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      if(filter!=null) sqlStr = sqlStr + " and "+filter;
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");;
    }
    else if (type == USERNAME_LIKE_ROWS) {
      // Prefix match on the user name: option ab matches abc and ab. Any % or _ in option also
      // acts as a LIKE wildcard, because escapeSql only doubles quotes.
      sqlStr =
         "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + 
         ", c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute, " +
         "cp.phnumber, " +
         "cd.serialid, " +
         queryMaker.isNull("c.attn", "'null'") + ", " +
         "r.unlimitedday, r.unlimitedhour,r.expiremonths, c.firstname, c.lastname "  +
         "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd , tblcustomerservicerel sr " +
         "where c.custid = cr.custid and c.active='Y' and " +
         "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid " +
         "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and cd.currentactive = 'Y' " +
         "and ch.username like '" + escapeSql(option) + "%' and c.custid = cd.custid ";
      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        sqlStr += "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
              "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      if(filter!=null) sqlStr = sqlStr + " and "+filter;
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");
    }
    else if (type == DATEWISE_ROWS) {
      // Here the range comes from option rather than dates, and option2 is ignored. The two parts
      // are escaped and placed in quoted literals directly instead of going through makeDate.
      String   startdate = option.substring(0,option.indexOf(":"));
      String   enddate = option.substring(option.indexOf(":")+1);
      sqlStr =
              "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ",c.totalminute," +
              "c.nightminute," +
              "ch.usedminute," +
              "ch.nightusedminute," +
              "cp.phnumber, " +
              "cd.serialid, " +
              queryMaker.isNull("c.attn", "'null'") + ", " +
              "r.unlimitedday, r.unlimitedhour," +
              "r.expiremonths, c.firstname, c.lastname "  +
              "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr  " +
              "where c.custid = cr.custid and c.active='Y' and " +
              "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid " +
              "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and c.custid = cd.custid and cd.currentactive = 'Y' " +
              "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, '" + escapeSql(startdate) + "') and " +
              "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, '" + escapeSql(enddate) + "') ";
      if(filter!=null) sqlStr = sqlStr + " and "+filter;
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");
    }
    else if (type == DAYSLEFT_ROWS) {
      // Integer.parseInt runs outside the try, so a non-numeric option throws
      // NumberFormatException out of the method. With option 7, rows qualify whose expiry date is
      // at most 7 days ahead, which includes ones already past. This select drops the two
      // unlimited columns, so the rows have 13 columns.
      sqlStr =
              "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") +
         ",c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, " +
              "cd.serialid, " +
       queryMaker.isNull("c.attn", "'null'") +
              ",r.expiremonths, c.firstname, c.lastname "  +
              "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr  " +
              "where c.custid = cr.custid and c.active='Y' and " +
              "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid " +
              "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and c.custid = cd.custid and cd.currentactive = 'Y' " +
              "and datediff(" + queryMaker.getVar("dd") + ",getdate(),c.custexpiredate) <= " + Integer.parseInt(option) + " ";
      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        sqlStr += "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
              "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      if(filter!=null) sqlStr = sqlStr + " and "+filter;
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");;
    }
    else if (type == TOTALHOURS_ROWS){
      // Remaining minutes are (total minus used) plus (night minus night used), each null read as
      // 0, and this sum is compared with option times 60. For example, option 5 gives 300; 400
      // minus 250 plus 100 minus 60 gives 190, which qualifies. An option above 35791394 overflows
      // the int product.
      sqlStr =
              "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ", c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, " +
              "cd.serialid, " +
          queryMaker.isNull("c.attn", "'null'") +
              ",r.expiremonths , c.firstname, c.lastname "  +
              "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr  " +
              "where c.custid = cr.custid and c.active='Y' and " +
              "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid " +
              "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and c.custid = cd.custid and cd.currentactive = 'Y' " +
              "and ((" + queryMaker.isNull("c.totalminute", "0") + " - " + queryMaker.isNull("ch.usedminute", "0") + ") + ( " +
         queryMaker.isNull("c.nightminute", "0") + "-" + queryMaker.isNull("ch.nightusedminute", "0") +
         ")) <= " + Integer.parseInt(option) * 60 + " ";
      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        sqlStr += "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
              "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      if(filter!=null) sqlStr = sqlStr + " and "+filter;
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");;
    }
    else if (type == DAYHOURS_ROWS){
      // Same as the total-hours filter, but only the day allowance counts: total minutes minus
      // used minutes at most option times 60.
      sqlStr =
              "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
         queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ", c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, " +
              "cd.serialid, " +
         queryMaker.isNull("c.attn", "'null'") +
              ",r.expiremonths, c.firstname, c.lastname "  +
              "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr  " +
              "where c.custid = cr.custid and c.active='Y' and " +
              "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid " +
              "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and c.custid = cd.custid and cd.currentactive = 'Y' " +
              "and (" + queryMaker.isNull("c.totalminute", "0") + " - " + queryMaker.isNull("ch.usedminute", "0") + ") <= " + Integer.parseInt(option) * 60 + " ";
      if (!option2.equalsIgnoreCase("All")) {
        String   startdate = dates.substring(0,dates.indexOf(":"));
        String   enddate = dates.substring(dates.indexOf(":")+1);
        sqlStr += "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
              "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
      }
      if(filter!=null) sqlStr = sqlStr + " and "+filter;
      sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");;
    }
    else if (type == NIGHTHOURS_ROWS){
    // Only the night allowance counts: night minutes minus night used minutes at most option times
    // 60.
    sqlStr =
            "select c.username," + queryMaker.convert("char(12)", "c.createdate", "113") + ", " +
       queryMaker.isNull("datediff(" + queryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ", c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, " +
             "cd.serialid, " +
             queryMaker.isNull("c.attn", "'null'") +
             ",r.expiremonths, c.firstname, c.lastname "  +
            "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr  " +
              "where c.custid = cr.custid and c.active='Y' and " +
              "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid " +
              "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and c.custid = cd.custid and cd.currentactive = 'Y' " +
              "and (" + queryMaker.isNull("c.nightminute", "0") + " - " + queryMaker.isNull("ch.nightusedminute", "0") + ") <= " + Integer.parseInt(option) * 60 + " ";
    if (!option2.equalsIgnoreCase("All")) {
      String   startdate = dates.substring(0,dates.indexOf(":"));
      String   enddate = dates.substring(dates.indexOf(":")+1);
      sqlStr += "and c.createdate >= dateadd(" + queryMaker.getVar("day") + ", 0, " + queryMaker.makeDate(startdate) + ") and " +
            "c.createdate <= dateadd(" + queryMaker.getVar("day") + ", 1, " + queryMaker.makeDate(enddate) + ") ";
    }
    if(filter!=null) sqlStr = sqlStr + " and "+filter;
    sqlStr = reportContext.appendServiceFilter(sqlStr,"sr.serviceid");;
  }

    // Runs whichever text the chosen branch left in sqlStr.
    try {
      dataVector = ex.executeQuery(sqlStr);
    }
    catch (Exception e) {
      // The exception text goes into the HTTP response, and the executor is disconnected before
      // the method returns the earlier dataVector.
      out.println(e);
      ex.disconnect();
      ex = null;
    }
    return dataVector;
  }
}
