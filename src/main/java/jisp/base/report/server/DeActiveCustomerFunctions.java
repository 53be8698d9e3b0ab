/*
 * Builds and runs SQL reports of customers whose active flag is 'N', and writes HTML table markup
 * for them to a servlet response. The constructor fixes the report kind with one of the short
 * constants. userVector picks the matching query, adds optional deactivation-date, staff-location
 * and service filters, runs it through a QueryExecuter and returns the resulting Vector. Text
 * values go into the SQL inside quotes, after escapeQuote has doubled any single quotes.
 * writeHeading and displaySingleRow write through the writer that userVector takes from the
 * response, so userVector must run before either of them.
 */
package jisp.base.report.server;

import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class DeActiveCustomerFunctions {
    /**
     * Writer taken from the response by setPrintWriter; all HTML and error output goes through it,
     * and it stays null until userVector has called setPrintWriter.
     */
    private PrintWriter out = null;
    /**
     * SQL text built by the most recent userVector call for the configured report kind.
     */
    private String sqlStr = null;
    /**
     * Rows from the last successful query; userVector returns this field both after success and
     * after a failed run.
     */
    private Vector dataVector = null;
    private int totalRecords = 0;
    /**
     * Read by displaySingleRow for the category attribute that decides whether the username and
     * serial are drawn as links.
     */
    private HttpSession session = null;
    /**
     * Report kind, compared against the constants below in userVector to choose which query is
     * built.
     */
    private short type = 0;
    private String strUserName = null;
    /**
     * Report kinds: 0 all deactivated customers, 1 one rate group, 2 one dealer id, 3 CDs whose
     * dealer has type 'C', 4 CDs with status 'P', 5 usernames starting with a prefix, 6 a
     * deactivation-date range.
     */
    public static final short ALL_ROWS = 0;
    public static final short RATEGROUP_ROWS = 1;
    public static final short DEALER_ROWS = 2;
    public static final short DIRECT_CUSTOMER_ROWS = 3;
    public static final short PROMOTIONAL_ROWS = 4;
    public static final short USERNAME_LIKE_ROWS = 5;
    public static final short DATEWISE_ROWS = 6;

    /**
     * Sets the report kind and calls WebReportProperties.init with the "WebReport" name before any
     * query is built.
     */
    public DeActiveCustomerFunctions(short type) {
        this.type = type;
        WebReportProperties.init("WebReport");
    }

    /**
     * Same as the one-argument form, and also keeps the given user name in strUserName.
     */
    public DeActiveCustomerFunctions(short type, String strUserName) {
        this.type = type;
        WebReportProperties.init("WebReport");
        this.strUserName = strUserName;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeQuote(String value) {
        // Null passes through unchanged; for example it's becomes it''s, which SQL reads back as a
        // single quote inside the literal.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Writes one data row of eleven cells with the same order and widths as the second header row
     * of writeHeading: identity, phone and contact, creation, deactivation, days left, then total,
     * used and left for day and for night. Floats print in Java's default form, so 12 appears as
     * 12.0.
     */
    private void displaySingleRow(String username,
                                  String createDate,
                                  String deactivateDate,
                                  int daysLeft,
                                  float totalDay,
                                  float usedDay,
                                  float leftDay,
                                  float totalNight,
                                  float usedNight,
                                  float leftNight,
                                  String phoneNo,
                                  String serialId,
                                  String contactPerson) {
        out.println("<tr>");
        out.println("<td width=12% align=left>");
        // Only non-dealer sessions get links to the user and CD detail pages, while a Dealer
        // category sees the same values as plain text. equals is called on the attribute itself,
        // so the session must hold a category attribute.
        if (!session.getAttribute("category").equals("Dealer")) {
            // The username and serial are placed into the query string exactly as received, with
            // no encoding.
            out.println("<a href=UserInfo.jsp?username=" + username + ">");
            out.println(username + "</a>");
            out.println("<br><a href=CDDetail.jsp?serialid=" + serialId + "><font size=1>");
            out.println(serialId + "</font></a>");
        } else {
            out.println(username);
            out.println("<br><font size=1>" + serialId + "</font>");
        }
        out.println("</td>");
        out.println("<td width=14% align=right>");
        out.println(phoneNo);
        out.println("<br><font size=1>" + contactPerson + "</font>");
        out.println("</td>");
        out.println("<td width=11% align=center>");
        out.println(createDate);
        out.println("</td>");
        out.println("<td width=12% align=center>");
        out.println(deactivateDate);
        out.println("</td>");
        out.println("<td width=7% align=right>");
        out.println(daysLeft);
        out.println("</td>");
        // Flushing after the first five cells sends part of the row to the client before the
        // numeric cells are written.
        out.flush();
        out.println("<td width=7% align=right>");
        out.println(totalDay);
        out.println("</td>");
        out.println("<td width=7% align=right>");
        out.println(usedDay);
        out.println("</td>");
        out.println("<td width=8% align=right>");
        out.println(leftDay);
        out.println("</td>");
        out.println("<td width=7% align=right>");
        out.println(totalNight);
        out.println("</td>");
        out.println("<td width=7% align=right>");
        out.println(usedNight);
        out.println("</td>");
        out.println("<td width=8% align=right>");
        out.println(leftNight);
        out.println("</td>");
        out.println("</tr>");
        out.flush();
    }

    /**
     * Stores the response's writer in out and returns true; on any exception it prints a message
     * to standard output, returns false and leaves out unchanged.
     */
    private boolean setPrintWriter(HttpServletResponse response) {
        try {
            out = response.getWriter();
            return true;
        } catch (Exception e) {
            System.out.println("Error in getting Writer");
            return false;
        }
    }

    /**
     * Builds the SQL for the configured report kind, runs it and returns the rows. filterValue
     * holds the kind-specific value: a rate group id, a dealer id, a username prefix, or a from:to
     * pair for DATEWISE_ROWS. It is not read for ALL_ROWS, DIRECT_CUSTOMER_ROWS or
     * PROMOTIONAL_ROWS. dateRange is a from:to pair that is read only when period is not "All",
     * compared ignoring case. The service filter comes from the session's reportContext.
     */
    public Vector userVector(HttpServletResponse response, String filterValue, String dateRange, HttpSession session,
                             StaffInfo staffInfo, String period) {
        // Must run first, because the error branch at the end writes the exception through out.
        setPrintWriter(response);
        QueryExecuter executer = new QueryExecuter();

        // Supplies the dialect-specific fragments (convert, isNull, getVar, makeDate) that every
        // branch below splices into its query.
        ReportQueryMaker billingQueryMaker = executer.getBillingQueryMaker();
        IReportContext reportContext =
                (IReportContext) session.getAttribute("reportContext");

        // Only DEALER_ROWS reads category, to skip the service filter for dealer sessions.
        String category = (String) session.getAttribute("category");
        String downFilter = null;
        // Without staff info, no location restriction is added. Otherwise the staff down filter is
        // phrased against c.locationid and appended by every branch except DEALER_ROWS.
        if (staffInfo != null)
            downFilter = staffInfo.getDownFilterQueryString("c.locationid");

        if (type == ALL_ROWS) {
            // Columns in order: username, creation date, deactivation date or 'Not Specified',
            // days from today to the expiry date (0 when expiry is null, negative once it has
            // passed), day and night total minutes, day and night used minutes, default phone
            // number, current CD serial, attn or the text null, rate group expiremonths, first and
            // last name.
            sqlStr = "select c.username,"
                    + billingQueryMaker.convert("char(12)", "c.createdate", "113") + ", "
                    + billingQueryMaker.isNull(billingQueryMaker.convert("char(12)", "c.deactivatedate", "113"), "\'Not Specified\'") + ", "
                    + billingQueryMaker.isNull("datediff(" + billingQueryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ", c.totalminute,c.nightminute,"
                    + "ch.usedminute,ch.nightusedminute, cp.phnumber, "
                    + "cd.serialid, " + billingQueryMaker.isNull("c.attn", "'null'") + ", r.expiremonths, c.firstname, c.lastname "
                    + "from tblcustomer c, tblcustphone cp, tblcustrate cr, "
                    + "tblrategroup r, tblcusthours ch, tblcdinfo cd,tblcustomerservicerel sr "
                    + "where c.custid = cr.custid and c.active=\'N\' and "
                    + "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid "
                    + "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and cd.currentactive = \'Y\' "
                    + "and c.custid = cd.custid ";

            // Deactivated customers listed without rate group, hours and CD details
            String unionPart = " select c.username, "
                    + billingQueryMaker.convert("char(12)", "c.createdate", "113") + ", "
                    + billingQueryMaker.isNull(billingQueryMaker.convert("char(12)", "c.deactivatedate", "113"), "\'Not Specified\'") + ", "
                    + " datediff(" + billingQueryMaker.getVar("dd") + ", getdate(), c.custexpiredate)"
                    + " , " + billingQueryMaker.isNull("c.totalminute", "0") + ", " + billingQueryMaker.isNull("c.nightminute", "0") + ","
                    + "0,0,"
                    + "cp.phnumber, "
                    + " '-',"
                    + billingQueryMaker.isNull("c.attn", "'null'") + ",0,c.firstname, c.lastname "
                    + " from tblcustomer c, tblcustphone cp,tblcustomerservicerel sr  "
                    + " where c.custid = cp.custid and c.active = 'N' and c.custid = sr.custid and "
                    + " c.blockuser  not in ('M','W','V') and c.defphonetypeid = cp.phonetypeid and not exists (select cd.custid "
                    + " from tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd where c.custid = cr.custid and "
                    + " cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = cd.custid and cd.currentactive = \'Y\') ";
            // The range text is split at its first colon, so "A:B" gives fromDate A and toDate B.
            // The upper bound is toDate plus one day, so a deactivation at any time on toDate
            // itself still passes the <= test.
            if (!period.equalsIgnoreCase("All")) {
                String fromDate = escapeQuote(dateRange.substring(0, dateRange.indexOf(":")));
                String toDate = escapeQuote(dateRange.substring(dateRange.indexOf(":") + 1));

                sqlStr += "and c.deactivatedate >= dateadd(" + billingQueryMaker.getVar("day") + ", 0, " + billingQueryMaker.makeDate(fromDate) + ") "
                        + "and c.deactivatedate <= dateadd(" + billingQueryMaker.getVar("day") + ", 1, " + billingQueryMaker.makeDate(toDate) + ") ";

                // The union half gets the same bounds so both halves cover the same period. That
                // half puts 0 for used minutes, '-' for serial and 0 for expiremonths, and its
                // datediff has no isNull, so a missing expiry date stays null there. It also
                // leaves out customers whose blockuser is M, W or V.
                unionPart += "and c.deactivatedate >= dateadd(" + billingQueryMaker.getVar("day") + ", 0, " + billingQueryMaker.makeDate(fromDate) + ") "
                        + "and c.deactivatedate <= dateadd(" + billingQueryMaker.getVar("day") + ", 1, " + billingQueryMaker.makeDate(toDate) + ") ";
            }
            if (downFilter != null) {
                sqlStr += " and " + downFilter;
                unionPart += " and " + downFilter;
            }
            // Each half gets its own service-filter call on sr.serviceid because each has its own
            // from list and where clause.
            sqlStr = reportContext.appendServiceFilter(sqlStr, "sr.serviceid");

            unionPart = reportContext.appendServiceFilter(unionPart, "sr.serviceid");
            // Both halves select fourteen columns in the same order, as union requires, and union
            // drops rows that are identical across the halves.
            sqlStr += " union " + unionPart;
            // The full union query is logged to standard output on every ALL_ROWS call.
            System.out.println("ALLROWS : " + sqlStr);
        }
        else if (type == RATEGROUP_ROWS) {
            // Same columns as the first ALL_ROWS half, restricted to the rate group id in
            // filterValue. There is no union half, so customers lacking rate, hours or current CD
            // rows do not appear.
            sqlStr = "select c.username,"
                    + billingQueryMaker.convert("char(12)", "c.createdate", "113") + ", "
                    + billingQueryMaker.isNull(billingQueryMaker.convert("char(12)", "c.deactivatedate", "113"), "\'Not Specified\'") + ", "
                    + billingQueryMaker.isNull("datediff(" + billingQueryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ", c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, "
                    + "cd.serialid, " + billingQueryMaker.isNull("c.attn", "'null'") + ",r.expiremonths, c.firstname, c.lastname  "
                    + "from tblcustomer c, tblcustphone cp, tblcustrate cr, "
                    + "tblrategroup r, tblcusthours ch, tblcdinfo cd , tblcustomerservicerel sr "
                    + "where c.custid = cr.custid and r.rategroupid=\'" + escapeQuote(filterValue) + "\' and c.active=\'N\' and "
                    + "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid "
                    + "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and cd.currentactive = \'Y\' "
                    + "and c.custid = cd.custid ";
            if (!period.equalsIgnoreCase("All")) {
                String fromDate = escapeQuote(dateRange.substring(0, dateRange.indexOf(":")));
                String toDate = escapeQuote(dateRange.substring(dateRange.indexOf(":") + 1));

                sqlStr += "and c.deactivatedate >= dateadd(" + billingQueryMaker.getVar("day") + ", 0, " + billingQueryMaker.makeDate(fromDate) + ") "
                        + "and c.deactivatedate <= dateadd(" + billingQueryMaker.getVar("day") + ", 1, " + billingQueryMaker.makeDate(toDate) + ") ";

            }
            if (downFilter != null)
                sqlStr += " and " + downFilter;
            sqlStr = reportContext.appendServiceFilter(sqlStr, "sr.serviceid");
        }
        else if (type == DEALER_ROWS) {
            // Restricted to customers whose current CD carries the dealer id in filterValue.
            sqlStr = "select c.username,"
                    + billingQueryMaker.convert("char(12)", "c.createdate", "113") + ", "
                    + billingQueryMaker.isNull(billingQueryMaker.convert("char(12)", "c.deactivatedate", "113"), "\'Not Specified\'") + ", "
                    + billingQueryMaker.isNull("datediff(" + billingQueryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ",c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, "
                    + "cd.serialid, " + billingQueryMaker.isNull("c.attn", "'null'") + ",r.expiremonths, c.firstname, c.lastname  "
                    + "from tblcustomer c, tblcustphone cp, tblcustrate cr, "
                    + "tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr "
                    + "where c.custid = cr.custid and c.active=\'N\' and "
                    + "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = cd.custid and c.custid = sr.custid and "
                    + "cd.dealerid = \'" + escapeQuote(filterValue) + "\' "
                    + "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and cd.currentactive = \'Y\' ";
            if (!period.equalsIgnoreCase("All")) {
                String fromDate = escapeQuote(dateRange.substring(0, dateRange.indexOf(":")));
                String toDate = escapeQuote(dateRange.substring(dateRange.indexOf(":") + 1));

                sqlStr += "and c.deactivatedate >= dateadd(" + billingQueryMaker.getVar("day") + ", 0, " + billingQueryMaker.makeDate(fromDate) + ") "
                        + "and c.deactivatedate <= dateadd(" + billingQueryMaker.getVar("day") + ", 1, " + billingQueryMaker.makeDate(toDate) + ") ";
            }
            // This kind appends no staff down filter, and dealer sessions also skip the service
            // filter; category is compared ignoring case.
            if (!category.equalsIgnoreCase("Dealer"))
                sqlStr = reportContext.appendServiceFilter(sqlStr, "sr.serviceid");
        }
        else if (type == DIRECT_CUSTOMER_ROWS) {
            // Joins tbldealer so that only CDs whose dealer has type 'C' are kept.
            sqlStr = "select c.username,"
                    + billingQueryMaker.convert("char(12)", "c.createdate", "113") + ", "
                    + billingQueryMaker.isNull(billingQueryMaker.convert("char(12)", "c.deactivatedate", "113"), "\'Not Specified\'") + ", "
                    + billingQueryMaker.isNull("datediff(" + billingQueryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ",c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, "
                    + "cd.serialid, " + billingQueryMaker.isNull("c.attn", "'null'") + ",r.expiremonths, c.firstname, c.lastname  "
                    + "from tblcustomer c, tblcustphone cp, tblcustrate cr, "
                    + "tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr, tbldealer d "
                    + "where c.custid = cr.custid and c.active=\'N\' and cd.dealerid = d.dealerid and d.dealertype= 'C' and "
                    + "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = cd.custid and c.custid = sr.custid and "
                    + "c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and cd.currentactive = \'Y\' ";
            if (!period.equalsIgnoreCase("All")) {
                String fromDate = escapeQuote(dateRange.substring(0, dateRange.indexOf(":")));
                String toDate = escapeQuote(dateRange.substring(dateRange.indexOf(":") + 1));

                sqlStr += "and c.deactivatedate >= dateadd(" + billingQueryMaker.getVar("day") + ", 0, " + billingQueryMaker.makeDate(fromDate) + ") "
                        + "and c.deactivatedate <= dateadd(" + billingQueryMaker.getVar("day") + ", 1, " + billingQueryMaker.makeDate(toDate) + ") ";
            }
            if (downFilter != null)
                sqlStr += " and " + downFilter;
            sqlStr = reportContext.appendServiceFilter(sqlStr, "sr.serviceid");
        }
        else if (type == PROMOTIONAL_ROWS) {
            // Keeps only customers whose current CD has status 'P'.
            sqlStr = "select c.username,"
                    + billingQueryMaker.convert("char(12)", "c.createdate", "113") + ", "
                    + billingQueryMaker.isNull(billingQueryMaker.convert("char(12)", "c.deactivatedate", "113"), "\'Not Specified\'") + ", "
                    + billingQueryMaker.isNull("datediff(" + billingQueryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ",c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, "
                    + "cd.serialid, " + billingQueryMaker.isNull("c.attn", "'null'") + ",r.expiremonths, c.firstname, c.lastname  "
                    + "from tblcustomer c, tblcustphone cp, tblcustrate cr, "
                    + "tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr "
                    + "where c.custid = cr.custid and c.active=\'N\' and cd.status = \'P\' and "
                    + "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = cd.custid and c.custid = sr.custid and "
                    + "c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and cd.currentactive = \'Y\' ";
            if (!period.equalsIgnoreCase("All")) {
                String fromDate = escapeQuote(dateRange.substring(0, dateRange.indexOf(":")));
                String toDate = escapeQuote(dateRange.substring(dateRange.indexOf(":") + 1));

                sqlStr += "and c.deactivatedate >= dateadd(" + billingQueryMaker.getVar("day") + ", 0, " + billingQueryMaker.makeDate(fromDate) + ") "
                        + "and c.deactivatedate <= dateadd(" + billingQueryMaker.getVar("day") + ", 1, " + billingQueryMaker.makeDate(toDate) + ") ";
            }
            if (downFilter != null)
                sqlStr += " and " + downFilter;
            sqlStr = reportContext.appendServiceFilter(sqlStr, "sr.serviceid");
        }
        else if (type == USERNAME_LIKE_ROWS) {
            // Prefix match on ch.username: a filterValue of ab matches ab, abc and abz, because %
            // follows the value inside the quoted literal.
            sqlStr = "select c.username,"
                    + billingQueryMaker.convert("char(12)", "c.createdate", "113") + ", "
                    + billingQueryMaker.isNull(billingQueryMaker.convert("char(12)", "c.deactivatedate", "113"), "\'Not Specified\'") + ", "
                    + billingQueryMaker.isNull("datediff(" + billingQueryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ",c.totalminute,c.nightminute,ch.usedminute,ch.nightusedminute,cp.phnumber, "
                    + "cd.serialid, " + billingQueryMaker.isNull("c.attn", "'null'") + ",r.expiremonths, c.firstname, c.lastname  "
                    + "from tblcustomer c, tblcustphone cp, tblcustrate cr, "
                    + "tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr "
                    + "where c.custid = cr.custid and c.active=\'N\' and "
                    + "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid  "
                    + "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and cd.currentactive = \'Y\' "
                    + "and ch.username like \'" + escapeQuote(filterValue) + "%\' and c.custid = cd.custid ";
            if (!period.equalsIgnoreCase("All")) {
                String fromDate = escapeQuote(dateRange.substring(0, dateRange.indexOf(":")));
                String toDate = escapeQuote(dateRange.substring(dateRange.indexOf(":") + 1));
                sqlStr += "and c.deactivatedate >= dateadd(" + billingQueryMaker.getVar("day") + ", 0, " + billingQueryMaker.makeDate(fromDate) + ") "
                        + "and c.deactivatedate <= dateadd(" + billingQueryMaker.getVar("day") + ", 1, " + billingQueryMaker.makeDate(toDate) + ") ";
            }
            if (downFilter != null)
                sqlStr += " and " + downFilter;
            sqlStr = reportContext.appendServiceFilter(sqlStr, "sr.serviceid");
        }
        else if (type == DATEWISE_ROWS) {
            // Here the from:to range comes from filterValue and is always applied; period is not
            // read in this branch.
            String fromDate = escapeQuote(filterValue.substring(0, filterValue.indexOf(":")));
            String toDate = escapeQuote(filterValue.substring(filterValue.indexOf(":") + 1));
            // Selects only the first eleven columns, without expiremonths, firstname and lastname,
            // so callers reading by position get shorter rows for this kind.
            sqlStr = "select c.username,"
                    + billingQueryMaker.convert("char(12)", "c.createdate", "113") + ", "
                    + billingQueryMaker.isNull(billingQueryMaker.convert("char(12)", "c.deactivatedate", "113"), "\'Not Specified\'") + ", "
                    + billingQueryMaker.isNull("datediff(" + billingQueryMaker.getVar("dd") + ", getdate(), c.custexpiredate)", "0") + ", c.totalminute,c.nightminute,"
                    + "ch.usedminute,ch.nightusedminute,cp.phnumber, "
                    + "cd.serialid, " + billingQueryMaker.isNull("c.attn", "'null'") + " "
                    + "from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r, tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr "
                    + "where c.custid = cr.custid and c.active=\'N\' and "
                    + "cr.rategroupid = r.rategroupid and c.username = ch.username and c.custid = sr.custid "
                    + "and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid and cd.currentactive = \'Y\' "
                    + "and c.custid = cd.custid and c.deactivatedate >= dateadd(" + billingQueryMaker.getVar("day") + ", 0, " + billingQueryMaker.makeDate(fromDate) + ") "
                    + "and c.deactivatedate <= dateadd(" + billingQueryMaker.getVar("day") + ", 1, " + billingQueryMaker.makeDate(toDate) + ") ";
            if (downFilter != null)
                sqlStr += " and " + downFilter;
            sqlStr = reportContext.appendServiceFilter(sqlStr, "sr.serviceid");
        }

        // On failure the exception text is written into the page and the executer is disconnected.
        // The method still returns dataVector, which is null unless an earlier call on this
        // instance succeeded.
        try {
            dataVector = executer.executeQuery(sqlStr);
        } catch (Exception e) {
            out.println(e);
            executer.disconnect();
            executer = null;
        }

        return dataVector;
    }

    /**
     * Writes two header rows. The first leaves the five leading columns blank and gives three
     * columns each to the day and night groups. The second labels all eleven columns with the same
     * widths displaySingleRow uses, which add up to 100 percent.
     */
    private void writeHeading() {
        out.println("<tr>");
        out.println("<td width=\"12%\">&nbsp;</td>");
        out.println("<td width=\"14%\">&nbsp;</td>");
        out.println("<td width=\"11%\">&nbsp;</td>");
        out.println("<td width=\"12%\">&nbsp;</td>");
        out.println("<td width=\"7%\">&nbsp;</td>");
        out.println("<td colspan=3 align=center>");
        out.println("<font color=navy>");
        out.println("<b>Day Time (In hrs.)</b></font>");
        out.println("</td>");

        out.println("<td colspan=3 align=center>");
        out.println("<font color=navy>");
        out.println("<b>Night Time (In hrs.)</b></font>");
        out.println("</td>");

        out.println("</tr>");
        out.flush();
        // Column labels follow displaySingleRow's cell order exactly, so moving a cell in one
        // method means moving it in the other.
        out.println("<tr class=\"header\">");
        out.println("<td width=\"12%\" align=left>");
        out.println("Username / Serial ID");
        out.println("</td>");
        out.println("<td width=\"14%\" align=right>");
        out.println("Phone No. / Con. Person");
        out.println("</td>");
        out.println("<td width=\"11%\" align=center>");
        out.println("Createation");
        out.println("</td>");
        out.println("<td width=\"12%\" align=center>");
        out.println("Deactivation");
        out.println("</td>");
        out.println("<td width=\"7%\" align=right>");
        out.println("Days Left");
        out.println("</td>");
        out.println("<td width=\"7%\" align=right>");
        out.println("Total");
        out.println("</td>");
        out.println("<td width=\"7%\" align=right>");
        out.println("Used");
        out.println("</td>");
        out.println("<td width=\"8%\" align=right>");
        out.println("Left");
        out.println("</td>");
        out.println("<td width=\"7%\" align=right>");
        out.println("Total");
        out.println("</td>");
        out.println("<td width=\"7%\" align=right>");
        out.println("Used");
        out.println("</td>");
        out.println("<td width=\"8%\" align=right>");
        out.println("Left");
        out.println("</td>");
        out.println("</tr>");
        out.flush();

    }

}
