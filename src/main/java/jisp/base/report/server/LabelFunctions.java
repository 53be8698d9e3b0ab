/*
 * Renders printable label sheets as HTML tables directly into a servlet response: account/PIN
 * labels, serial IDs with passwords or prices, numbered stickers and sheets of identical
 * fixed-text labels. Each public display method fetches or builds a list of rows and works out
 * which slice of that list belongs to the requested page of TOTALSIZE labels. It then writes
 * navigation links or a form and hands the slice to a private printer that lays the items out four
 * to a table row. The constructors load WebReportProperties and turn its per-column space counts
 * into &nbsp; padding strings, which every printer puts in front of cell text. Values bound for
 * SQL literals, HTML text or attributes, and link query strings go through the three escaping
 * helpers first.
 */
package jisp.base.report.server;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

/**
 * Holds per-instance padding state. An instance built with the no-argument constructor can serve
 * DisplayAcctPin, DisplayLabels and DisplaySpecialStickers. DisplaySerialIDPassword and
 * DisplaySerialIDWithRupees dereference staff, so they need an instance built with a StaffInfo.
 */
public class LabelFunctions
  implements ILabelFunctions
{
  /**
   * Supplies the location filter clause for the two serial ID queries. It stays null when the
   * no-argument constructor is used.
   */
  private StaffInfo staff = null;
  /**
   * Number of &nbsp; entities MakeSpaceString puts into firstCoulmn_String, copied from
   * WebReportProperties at construction; the next three counts feed the second, third and fourth
   * columns the same way.
   */
  public int firstColumn_Spaces;
  public int secondColumn_Spaces;
  public int thirdColumn_Spaces;
  public int fourthColumn_Spaces;
  /**
   * Left padding for cells in the first of the four label columns. Only MakeSpaceString builds it
   * from firstColumn_Spaces. It is public, so a caller can overwrite it after construction, and
   * all later output then uses the new value.
   */
  public String firstCoulmn_String;
  public String secondCoulmn_String;
  public String thirdCoulmn_String;
  public String fourthCoulmn_String;
  /**
   * Extra text shown under a serial ID in unlinked cells by FalseOption and printSerialID. It is
   * written into the HTML exactly as read from the properties.
   */
  public String m_strAddTextWithSerialID;
  public static final String ACCT_NO = "Account No: ";
  public static final String PIN = "PIN: ";
  public static final String SID = "SerialID: ";
  /**
   * Labels per page: nine rows of four cells. This is also the 36 labels DisplayLabels prints in
   * one sheet, and every paging calculation here divides by this value.
   */
  public static final int TOTALSIZE = 36;

  /**
   * Leaves staff null, so this instance cannot run either serial ID display method without a null
   * dereference.
   */
  public LabelFunctions()
  {
    // Order matters: init must load the properties before SetPropertyVariables copies them, and
    // the counts must be copied before MakeSpaceString reads them to build the padding.
    WebReportProperties.init("WebReport");
    SetPropertyVariables();
    MakeSpaceString();
  }

  public LabelFunctions(StaffInfo staffdetail)
  {
    // Keeps the caller's StaffInfo for building location filters, then runs the same three loading
    // steps as the other constructor.
    this.staff = staffdetail;
    WebReportProperties.init("WebReport");
    SetPropertyVariables();
    MakeSpaceString();
  }

  // Doubles single quotes so a value can sit inside a SQL string literal
  private static String escapeSql(String value)
  {
    // A null value passes through unchanged.
    return value == null ? null : value.replace("'", "''");
  }

  // Encodes a value for use as HTML text or a quoted attribute value
  private static String escapeHtml(String value)
  {
    if (value == null)
      return null;
    // Sized to the input, since most text has no special characters; each one that does appear
    // grows the output, e.g. a<b becomes a&lt;b.
    StringBuilder sb = new StringBuilder(value.length());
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

  // Encodes a value for use inside a link query string
  private static String encodeParam(String value)
  {
    if (value == null)
      return null;
    try
    {
      // Spaces become + and other reserved characters become %XX bytes of their UTF-8 form, so a
      // value such as a&b=c stays one parameter as a%26b%3Dc.
      return URLEncoder.encode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // The fallback still escapes <, >, & and quotes, so the value cannot close the surrounding
      // tag even if the encoder rejects the charset name.
      return escapeHtml(value);
    }
  }

  /**
   * Prints one page of account/PIN labels from a list the caller already fetched, all priced by
   * one scheme price looked up for rategroupid. acctPinList must be a Vector whose elements are
   * Vectors holding account number, PIN and serial ID as Strings at indexes 0 to 2. page must
   * parse as an int within the page range of that list.
   */
  public void DisplayAcctPin(HttpServletResponse response, IReportContext ric, Collection acctPinList, String rategroupid, String page)
  {
    PrintWriter out = null;
    String schemeprice = null;

    // The executor is created before any output and is disconnected as soon as the price is read
    // or the lookup fails, so no connection is held while labels are drawn.
    QueryExecuter qe = new QueryExecuter();
    String serviceID = (String)ric.getValue("serviceName");
    String jspName = "/jsp/Reports.jsp";

    // A non-blank serviceName in the report context selects that provider's home JSP for the Home
    // link; otherwise the default reports page is used.
    if ((serviceID != null) && (serviceID.trim().length() > 0))
    {
      jspName = ric.getWebProviderByID(serviceID).getHomeJsp();
    }
    try
    {
      // Nothing is written until a writer exists; if getWriter throws, out is still null and the
      // method returns without output.
      out = response.getWriter();
    }
    catch (Exception e) {
      // no writer is available to report the error
      if (out == null)
        return;
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error in processing request</b>");
      out.println("</font>");
      return;
    }
    try {
      // The rate group id is quote-escaped because it is spliced into a SQL string literal.
      String priceQuery = " select schemeprice from tblrategroup  where rategroupid = '" + escapeSql(rategroupid) + "'";
      Vector priceVector = qe.executeQuery(priceQuery);
      if (priceVector != null) {
        // Takes the first column of the first row as a BigDecimal. An empty result makes elementAt
        // throw, and the catch below turns that into the error message.
        schemeprice = ((BigDecimal)((Vector)priceVector.elementAt(0)).elementAt(0)).toString();
      }

    }
    catch (Exception e)
    {
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error In Processing Request. Try Again.</b>");
      out.println("</font>");
      out.close();
      // The executor is released before returning, so this error path does not leave a connection
      // open.
      qe.disconnect();
      qe = null;
      return;
    }
    qe.disconnect();
    qe = null;

    // pageNo stays 0 only on the empty-list path, where it is never read.
    int pageNo = 0;

    // The cast requires a Vector; any other Collection implementation throws ClassCastException
    // here.
    Vector acctPinVector = (Vector)acctPinList;

    // A null list gets the same error message as a failed price lookup, and the writer is closed.
    if (acctPinVector == null)
    {
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error In Processing Request. Try Again.</b>");
      out.println("</font>");
      out.close();
      return;
    }

    // vectorSize starts as the list size and is later reused to hold the last index to print on
    // this page.
    int vectorSize = acctPinVector.size();

    if (vectorSize > 0)
    {
      int pageSize = TOTALSIZE;
      int firstPage = 1;

      // page is 1-based. Integer.parseInt throws NumberFormatException for non-numeric text, and
      // nothing here catches it.
      pageNo = Integer.parseInt(page);
      // Ceiling division for the page count: 80 labels give 80/36 = 2 with remainder 8, so
      // pageRemain, and so lastPage, becomes 3.
      int pageRemain = vectorSize / pageSize;

      int modVectorSize = vectorSize % pageSize;
      if (modVectorSize > 0) {
        pageRemain++;
      }
      int lastPage = pageRemain;
      int pageSizeCnt = 0;
      // With exactly 36 labels the remainder is 0. Setting it to 36 lets the single-page branch
      // compute the last index as 0 + 35 instead of -1, which would print nothing.
      if (vectorSize == pageSize)
        modVectorSize = pageSize;
      // pageSizeCnt and vectorSize become the first and last index shown on this page
      if (pageRemain == 1)
      {
        // Single page: 10 labels on page 1 give indexes 0 to 9.
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (modVectorSize - 1);
      }
      else if ((pageNo == lastPage) && (modVectorSize > 0))
      {
        // Short last page: 80 labels on page 3 give first index 72 and last index 72 + 7 = 79.
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (modVectorSize - 1);
      }
      else
      {
        // Full page: 80 labels on page 2 give indexes 36 to 71. 72 labels on page 2 also land
        // here, because a zero remainder fails the test above, and also give 36 to 71.
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (pageSize - 1);
      }

      // The test uses the whole list size, not the size of this page. Lists of 36 or more get a
      // form whose Next Labels button posts the page and rate group it received back to
      // AccountPINPrintLabelServlet. Shorter lists get a Home link instead.
      if (acctPinVector.size() >= pageSize)
      {
        out.println("<form method=post action=\"../servlet/AccountPINPrintLabelServlet\">");

        out.println("<input type=hidden name=title value=Lable>");

        // Hidden values are HTML-escaped because they sit inside quoted attribute values.
        out.println("<input type=hidden name=page value=\"" + escapeHtml(page) + "\">");

        out.println("<input type=hidden name=rategroupid value=\"" + escapeHtml(rategroupid) + "\">");

        out.println("<br>");

        out.println("<table border=0 cellpadding=0 width=\"105%\" cellspacing=11>");

        out.println("<tr><td align=right>");
        // The button row comes before the labels, so the labels start in the second row of the
        // same table.
        out.println("<input type=submit name='Print' value='Next Labels'>");
        out.println("</td></tr>");

        // Draws indexes pageSizeCnt through vectorSize inclusive, four per row, with the single
        // price on every label.
        PrintAcctPin(out, acctPinVector, pageSizeCnt, vectorSize, schemeprice);

        out.println("</table>");
        out.println("</form>");
      }
      else
      {
        // Without the form, the labels fill the table from its first row.
        out.println("<table border=0 cellpadding=0 width=\"105%\" cellspacing=11>");

        PrintAcctPin(out, acctPinVector, pageSizeCnt, vectorSize, schemeprice);

        out.println("</table>");

        // jspName is either the default path or the provider's home JSP, and it is prefixed with
        // .. to step out of the servlet path.
        out.println("<br><br><a href=\".." + jspName + "\">");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.println("Home</font></a>");
      }
    }
    else
    {
      // An empty list means every label has been printed; the writer is closed after the message.
      out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
      out.println("<b>ALL ACCOUNT NUMBER PRINTED</b>");

      out.println("<br><br><a href=\".." + jspName + "\">");
      out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
      out.println("Home</font></a>");
      out.close();
    }
  }

  public void DisplayAreaLabels(HttpServletResponse response, String areaname)
  {
  }

  /**
   * Prints a fixed sheet of 36 identical labels, nine rows of four, each showing heading in bold
   * and up to three lines of column text. All four text arguments must be non-null, because each
   * is tested with equalsIgnoreCase after escaping. color goes into a quoted font attribute, so it
   * is escaped for each use.
   */
  public void DisplayLabels(HttpServletResponse response, String heading, String colmn1, String colmn2, String colmn3, String color)
  {
    PrintWriter out = null;
    try {
      out = response.getWriter();
    }
    catch (Exception e) {
      // no writer is available to report the error
      if (out == null)
        return;
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error in processing request</b>");
      out.println("</font>");
      return;
    }

    // The texts are printed as they were typed, never read as markup
    heading = escapeHtml(heading);
    colmn1 = escapeHtml(colmn1);
    colmn2 = escapeHtml(colmn2);
    colmn3 = escapeHtml(colmn3);

    // Index 0 holds the heading shared by every cell. Indexes 1 to 4 hold the body for the four
    // label columns, because each column needs its own padding after every line break.
    String[] textString = new String[5];

    textString[0] = heading;
    textString[1] = "";
    textString[2] = "";
    textString[3] = "";
    textString[4] = "";

    // An empty column adds nothing, so its line is dropped rather than left blank. With colmn1 A
    // and two spaces of first-column padding, textString[1] becomes A<br> followed by three
    // &nbsp;, ready for the next line.
    if (!colmn1.equalsIgnoreCase(""))
    {
      textString[1] += colmn1;
      textString[1] = (textString[1] + "<br>&nbsp;" + this.firstCoulmn_String);
      textString[2] += colmn1;
      textString[2] = (textString[2] + "<br>&nbsp;" + this.secondCoulmn_String);
      textString[3] += colmn1;
      textString[3] = (textString[3] + "<br>&nbsp;" + this.thirdCoulmn_String);
      textString[4] += colmn1;
      textString[4] = (textString[4] + "<br>&nbsp;" + this.fourthCoulmn_String);
    }

    // The second line follows the padding added after the first, or starts the body directly when
    // colmn1 was empty.
    if (!colmn2.equalsIgnoreCase(""))
    {
      textString[1] += colmn2;
      textString[1] = (textString[1] + "<br>&nbsp;" + this.firstCoulmn_String);
      textString[2] += colmn2;
      textString[2] = (textString[2] + "<br>&nbsp;" + this.secondCoulmn_String);
      textString[3] += colmn2;
      textString[3] = (textString[3] + "<br>&nbsp;" + this.thirdCoulmn_String);
      textString[4] += colmn2;
      textString[4] = (textString[4] + "<br>&nbsp;" + this.fourthCoulmn_String);
    }

    // The third line ends with a bare <br> and no padding, since nothing follows it. With A, B and
    // C the first column reads A, a break, &nbsp; plus padding, B, a break, &nbsp; plus padding,
    // C, a break.
    if (!colmn3.equalsIgnoreCase(""))
    {
      textString[1] += colmn3;
      textString[1] = (textString[1] + "<br>");
      textString[2] += colmn3;
      textString[2] = (textString[2] + "<br>");
      textString[3] += colmn3;
      textString[3] = (textString[3] + "<br>");
      textString[4] += colmn3;
      textString[4] = (textString[4] + "<br>");
    }

    // The table is the same width and spacing as the other sheets, so these labels line up on the
    // same stock.
    out.println("<table border=0 cellpadding=0 width=\"105%\" cellspacing=11>");
    // i runs from 0 to 8, giving nine rows of four cells, which matches TOTALSIZE.
    for (int i = 0; i <= 8; i++)
    {
      out.println("<tr>");
      out.println("<td width=\"23%\" height=\"85\" valign=\"middle\" align=\"left\">");
      // Each cell begins its heading and body with its column's padding; later body lines get
      // theirs from the strings built above.
      out.println("<font face=\"Verdana, Tahoma\" size=1 color=\"" + escapeHtml(color) + "\">" + this.firstCoulmn_String + "<b>");
      out.println(textString[0] + "</b></font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1 color=\"" + escapeHtml(color) + "\">" + this.firstCoulmn_String);
      out.println(textString[1] + "</font>");
      out.println("</td>");

      out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"left\">");
      out.println("<font face=\"Verdana, Tahoma\" size=1 color=\"" + escapeHtml(color) + "\">" + this.secondCoulmn_String + "<b>");
      out.println(textString[0] + "</b></font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1 color=\"" + escapeHtml(color) + "\">" + this.secondCoulmn_String);
      out.println(textString[2] + "</font>");
      out.println("</td>");

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
      out.println("<font face=\"Verdana, Tahoma\" size=1 color=\"" + escapeHtml(color) + "\">" + this.thirdCoulmn_String + "<b>");
      out.println(textString[0] + "</b></font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1 color=\"" + escapeHtml(color) + "\">" + this.thirdCoulmn_String);
      out.println(textString[3] + "</font>");
      out.println("</td>");

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
      out.println("<font face=\"Verdana, Tahoma\" size=1 color=\"" + escapeHtml(color) + "\">" + this.fourthCoulmn_String + "<b>");
      out.println(textString[0] + "</b></font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1 color=\"" + escapeHtml(color) + "\">" + this.fourthCoulmn_String);
      out.println(textString[4] + "</font>");
      out.println("</td>");

      out.println("</tr>");
    }

    out.println("</table>");
  }

  public void DisplaySerialIDIPAddress(HttpServletResponse response, String subbatchid, String page)
  {
  }

  public void DisplaySerialIDPassword(HttpServletResponse response, String batchid, String page, boolean password, boolean link, String subopt, IReportContext ric, String serviceID, String option)
  {
    // Any exception while getting the writer or running the query ends the method after printing
    // an error message, if a writer was obtained.
    PrintWriter out = null;
    int pageNo = 0;
    QueryExecuter qe = new QueryExecuter();
    String query = null;
    Vector serialidPwdVector = null;

    // A null filter means the staff member has no location restriction, so the clause is left out.
    String downFilterQuery = this.staff.getDownFilterQueryString("cd.locationid");

    if (password)
    {
      // The two queries differ only in selecting p.password; the same four-table join and batch
      // condition apply to both.
      query = "select p.serialid, p.password from tblpasswords p, tblcdinfo cd, tblcdbatch sr, tblrategroup r  where p.serialid = cd.serialid and sr.batchid = cd.batchid and cd.rategroupid = r.rategroupid and p.batchid='" + escapeSql(batchid) + "'";
    }
    else
    {
      query = "select p.serialid from tblpasswords p, tblcdinfo cd, tblcdbatch sr, tblrategroup r   where p.serialid = cd.serialid and sr.batchid = cd.batchid and cd.rategroupid = r.rategroupid and p.batchid='" + escapeSql(batchid) + "'";
    }

    // Only a subopt equal to P, ignoring case, is copied into the SQL, so the text reaching the
    // literal is P or p. U and R both restrict to one fixed customer id, and any other subopt adds
    // no filter. subopt must be non-null.
    if (subopt.equalsIgnoreCase("P"))
    {
      query = query + " and cd.status='" + subopt + "'";
    }
    else if (subopt.equalsIgnoreCase("S"))
    {
      query = query + " and cd.invoiceid is not null";
    }
    else if (subopt.equalsIgnoreCase("U"))
    {
      query = query + " and cd.custid = 'C000000000' and cd.status = 'M' ";
    }
    else if (subopt.equalsIgnoreCase("R"))
    {
      query = query + " and cd.custid = 'C000000000' and (cd.status = 'M' or cd.status = 'P' or cd.status='V' or cd.invoiceid is not null) ";
    }

    // Options 3 and 4 further limit the rows to rate groups of type R. option must be non-null.
    if ((option.equalsIgnoreCase("3")) || (option.equalsIgnoreCase("4")))
    {
      query = query + " and r.type = 'R' ";
    }

    if (downFilterQuery != null)
    {
      query = query + " and " + downFilterQuery;
    }

    // The service filter is appended before ORDER BY, so any condition it adds stays in the WHERE
    // part.
    query = ric.appendServiceFilter(query, "sr.serviceid");
    // Each page request reruns the whole query, so a fixed sort by serial ID keeps page boundaries
    // in the same place from one request to the next.
    query = query + " order by p.serialid";

    // From here on these values are only carried in link query strings
    batchid = encodeParam(batchid);
    subopt = encodeParam(subopt);
    serviceID = encodeParam(serviceID);

    try
    {
      out = response.getWriter();
      // The writer is fetched before the query runs, so a query failure can still be reported to
      // the page.
      serialidPwdVector = qe.executeQuery(query);
    }
    catch (Exception e)
    {
      // no writer is available to report the error
      if (out == null)
        return;
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error In Processing Request. Try Again.</b>");
      out.println("</font>");
      out.close();
      qe.disconnect();
      qe = null;
      return;
    }

    // A null result is treated like a failed query: error message, closed writer, released
    // executor.
    if (serialidPwdVector == null)
    {
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error In Processing Request. Try Again.</b>");
      out.println("</font>");
      out.close();
      qe.disconnect();
      qe = null;
      return;
    }

    // vectorSize starts as the row count and is then reused as the last index of this page.
    int vectorSize = serialidPwdVector.size();

    if (vectorSize > 0)
    {
      int pageSize = TOTALSIZE;
      int firstPage = 1;

      pageNo = Integer.parseInt(page);
      int pageRemain = vectorSize / pageSize;

      int modVectorSize = vectorSize % pageSize;
      if (modVectorSize > 0) {
        pageRemain++;
      }
      int lastPage = pageRemain;
      int pageSizeCnt = 0;

      // Same paging arithmetic as DisplayAcctPin: pageSizeCnt and vectorSize end as the first and
      // last index of this page, e.g. 100 rows on page 3 give 72 to 99.
      if (vectorSize == pageSize)
        modVectorSize = pageSize;
      if (pageRemain == 1)
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (modVectorSize - 1);
      }
      else if ((pageNo == lastPage) && (modVectorSize > 0))
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (modVectorSize - 1);
      }
      else
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (pageSize - 1);
      }

      out.println("<table border=0 cellpadding=0 width=\"105%\" cellspacing=11>");

      out.println("<tr>");

      out.println("<td align=left>");
      // This Home link always points to the default reports page. DisplayAcctPin and
      // DisplaySerialIDWithRupees can point to a provider's home page instead.
      out.println("<a href=\"../jsp/Reports.jsp\"><font face=\"Verdana, Tahoma\" size=2>");
      out.println("Home");
      out.println("</font></a>");
      out.println("</td>");

      // Only one page: First and Last appear as inert red text.
      if (pageRemain == 1)
      {
        out.println("<td width=\"26%\" height=\"69\" valign=\"bottom\" align=\"right\">");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("First</font>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("Last</font>");

        out.println("</td>");
      }
      else if (pageNo == 1)
      {
        // First page of several: First is inert, Next goes to page 2 and Last goes to lastPage.
        out.println("<td width=\"26%\" height=\"69\" valign=\"bottom\" align=\"right\">");

        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("First</font>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        // The flags pick the servlet option and the suffix on the batch and type parameter names.
        // Link with password is option 3, link without is 4, no link with password is 1 and also
        // carries serviceID, and no link without is 2.
        if (link)
        {
          if (password)
            out.print("<a href=PrintLabelServlet?option=3&page=" + (pageNo + 1) + "&batchid3=" + batchid + "&cdtype3=" + subopt + ">");
          else {
            out.print("<a href=PrintLabelServlet?option=4&page=" + (pageNo + 1) + "&batchid4=" + batchid + "&cdtype4=" + subopt + ">");
          }
        }
        else if (password)
          out.print("<a href=PrintLabelServlet?option=1&page=" + (pageNo + 1) + "&batchid1=" + batchid + "&cdtype1=" + subopt + "&serviceID=" + serviceID + ">");
        else {
          out.print("<a href=PrintLabelServlet?option=2&page=" + (pageNo + 1) + "&batchid2=" + batchid + "&cdtype2=" + subopt + ">");
        }
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Next</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
        {
          if (password)
            out.print("<a href=PrintLabelServlet?option=3&page=" + lastPage + "&batchid3=" + batchid + "&cdtype3=" + subopt + ">");
          else {
            out.print("<a href=PrintLabelServlet?option=4&page=" + lastPage + "&batchid4=" + batchid + "&cdtype4=" + subopt + ">");
          }
        }
        else if (password)
          out.print("<a href=PrintLabelServlet?option=1&page=" + lastPage + "&batchid1=" + batchid + "&cdtype1=" + subopt + "&serviceID=" + serviceID + ">");
        else
          out.print("<a href=PrintLabelServlet?option=2&page=" + lastPage + "&batchid2=" + batchid + "&cdtype2=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Last</font></a>");

        out.println("</td>");
      }
      else if (pageNo == lastPage)
      {
        // Last page: First and Prev are links and Last is inert, e.g. on page 3 of 3 the links go
        // to pages 1 and 2.
        out.println("<td width=\"26%\" height=\"69\" valign=\"bottom\" align=\"right\">");

        if (link)
        {
          if (password)
            out.print("<a href=PrintLabelServlet?option=3&page=" + firstPage + "&batchid3=" + batchid + "&cdtype3=" + subopt + ">");
          else {
            out.print("<a href=PrintLabelServlet?option=4&page=" + firstPage + "&batchid4=" + batchid + "&cdtype4=" + subopt + ">");
          }
        }
        else if (password)
          out.print("<a href=PrintLabelServlet?option=1&page=" + firstPage + "&batchid1=" + batchid + "&cdtype1=" + subopt + "&serviceID=" + serviceID + ">");
        else {
          out.print("<a href=PrintLabelServlet?option=2&page=" + firstPage + "&batchid2=" + batchid + "&cdtype2=" + subopt + ">");
        }
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("First</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
        {
          if (password)
            out.print("<a href=PrintLabelServlet?option=3&page=" + (pageNo - 1) + "&batchid3=" + batchid + "&cdtype3=" + subopt + ">");
          else {
            out.print("<a href=PrintLabelServlet?option=4&page=" + (pageNo - 1) + "&batchid4=" + batchid + "&cdtype4=" + subopt + ">");
          }
        }
        else if (password)
          out.print("<a href=PrintLabelServlet?option=1&page=" + (pageNo - 1) + "&batchid1=" + batchid + "&cdtype1=" + subopt + "&serviceID=" + serviceID + ">");
        else {
          out.print("<a href=PrintLabelServlet?option=2&page=" + (pageNo - 1) + "&batchid2=" + batchid + "&cdtype2=" + subopt + ">");
        }
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Prev</font></a>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("Last</font>");

        out.println("</td>");
      }
      else if ((pageNo > 1) && (pageNo < lastPage))
      {
        // Middle page: all four are links; with 5 pages on page 3 they go to 1, 2, 4 and 5. A
        // pageNo outside 1 to lastPage matches none of these branches and gets no navigation cell.
        out.println("<td width=\"26%\" height=\"69\" valign=\"bottom\" align=\"right\">");
        if (link)
        {
          if (password)
            out.print("<a href=PrintLabelServlet?option=3&page=" + firstPage + "&batchid3=" + batchid + "&cdtype3=" + subopt + ">");
          else {
            out.print("<a href=PrintLabelServlet?option=4&page=" + firstPage + "&batchid4=" + batchid + "&cdtype4=" + subopt + ">");
          }
        }
        else if (password)
          out.print("<a href=PrintLabelServlet?option=1&page=" + firstPage + "&batchid1=" + batchid + "&cdtype1=" + subopt + "&serviceID=" + serviceID + ">");
        else {
          out.print("<a href=PrintLabelServlet?option=2&page=" + firstPage + "&batchid2=" + batchid + "&cdtype2=" + subopt + ">");
        }
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("First</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
        {
          if (password)
            out.print("<a href=PrintLabelServlet?option=3&page=" + (pageNo - 1) + "&batchid3=" + batchid + "&cdtype3=" + subopt + ">");
          else {
            out.print("<a href=PrintLabelServlet?option=4&page=" + (pageNo - 1) + "&batchid4=" + batchid + "&cdtype4=" + subopt + ">");
          }
        }
        else if (password)
          out.print("<a href=PrintLabelServlet?option=1&page=" + (pageNo - 1) + "&batchid1=" + batchid + "&cdtype1=" + subopt + "&serviceID=" + serviceID + ">");
        else {
          out.print("<a href=PrintLabelServlet?option=2&page=" + (pageNo - 1) + "&batchid2=" + batchid + "&cdtype2=" + subopt + ">");
        }
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Prev</font></a>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        if (link)
        {
          if (password)
            out.print("<a href=PrintLabelServlet?option=3&page=" + (pageNo + 1) + "&batchid3=" + batchid + "&cdtype3=" + subopt + ">");
          else {
            out.print("<a href=PrintLabelServlet?option=4&page=" + (pageNo + 1) + "&batchid4=" + batchid + "&cdtype4=" + subopt + ">");
          }
        }
        else if (password)
          out.print("<a href=PrintLabelServlet?option=1&page=" + (pageNo + 1) + "&batchid1=" + batchid + "&cdtype1=" + subopt + "&serviceID=" + serviceID + ">");
        else {
          out.print("<a href=PrintLabelServlet?option=2&page=" + (pageNo + 1) + "&batchid2=" + batchid + "&cdtype2=" + subopt + ">");
        }
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Next</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
        {
          if (password)
            out.print("<a href=PrintLabelServlet?option=3&page=" + lastPage + "&batchid3=" + batchid + "&cdtype3=" + subopt + ">");
          else {
            out.print("<a href=PrintLabelServlet?option=4&page=" + lastPage + "&batchid4=" + batchid + "&cdtype4=" + subopt + ">");
          }
        }
        else if (password)
          out.print("<a href=PrintLabelServlet?option=1&page=" + lastPage + "&batchid1=" + batchid + "&cdtype1=" + subopt + "&serviceID=" + serviceID + ">");
        else {
          out.print("<a href=PrintLabelServlet?option=2&page=" + lastPage + "&batchid2=" + batchid + "&cdtype2=" + subopt + ">");
        }
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Last</font></a>");
        out.println("</td>");
      }
      // Filler cell that completes the header row after the Home and navigation cells.
      out.println("<td width=\"26%\" height=\"69\" valign=\"middle\" align=\"center\">&nbsp;</td>");

      out.println("</tr>");

      // With passwords, each row Vector must hold the serial ID and password at indexes 0 and 1;
      // without them only index 0 is read.
      if (password)
        TrueOption(out, serialidPwdVector, pageSizeCnt, vectorSize, link);
      else {
        FalseOption(out, serialidPwdVector, pageSizeCnt, vectorSize, link);
      }

      out.println("</table>");
      // On this path the executor is released only after the whole table has been written.
      qe.disconnect();
      qe = null;
    }
    else
    {
      // No rows: a Try Again link back to LabelServlet replaces the table.
      out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
      out.println("<b>No Records Found</b>");

      out.println("<br><a href=\"LabelServlet?title=Label\">");
      out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
      out.println("Try Again</font></a>");
      out.close();
      qe.disconnect();
      qe = null;
    }
  }

  /**
   * Variant of DisplaySerialIDPassword that selects each serial ID with its rate group's scheme
   * price and prints them through printSerialID. Every navigation link uses option 6 with batchid6
   * and cdtype6. Like that method, it needs staff set and a non-null subopt.
   */
  public void DisplaySerialIDWithRupees(HttpServletResponse response, String batchid, String page, boolean password, boolean link, String subopt, IReportContext ric, String serviceID, String option)
  {
    PrintWriter out = null;
    int pageNo = 0;
    QueryExecuter qe = new QueryExecuter();
    String query = null;
    Vector serialidPwdVector = null;

    String downFilterQuery = this.staff.getDownFilterQueryString("cd.locationid");
    // Column 1 is later cast to BigDecimal, so the database driver must return the scheme price as
    // that type.
    query = " select p.serialid, r.schemeprice from tblpasswords p, tblcdinfo cd, tblcdbatch sr, tblrategroup r   where p.serialid = cd.serialid and sr.batchid = cd.batchid and cd.rategroupid = r.rategroupid and p.batchid='" + escapeSql(batchid) + "'";

    String jspName = "/jsp/Reports.jsp";
    // A non-blank serviceID selects that provider's home JSP for the Home link; otherwise the
    // default reports page is used.
    if ((serviceID != null) && (serviceID.trim().length() > 0))
    {
      jspName = ric.getWebProviderByID(serviceID).getHomeJsp();
    }
    // The same subopt filters as DisplaySerialIDPassword apply, but there is no rate group type
    // filter here.
    if (subopt.equalsIgnoreCase("P"))
    {
      query = query + " and cd.status='" + subopt + "'";
    }
    else if (subopt.equalsIgnoreCase("S"))
    {
      query = query + " and cd.invoiceid is not null";
    }
    else if (subopt.equalsIgnoreCase("U"))
    {
      query = query + " and cd.custid = 'C000000000' and cd.status = 'M' ";
    }
    else if (subopt.equalsIgnoreCase("R"))
    {
      query = query + " and cd.custid = 'C000000000' and (cd.status = 'M' or cd.status = 'P' or cd.status='V' or cd.invoiceid is not null) ";
    }

    if (downFilterQuery != null)
    {
      query = query + " and " + downFilterQuery;
    }

    // The service filter goes before ORDER BY for the same reason as in DisplaySerialIDPassword,
    // and the sort keeps page boundaries stable.
    query = ric.appendServiceFilter(query, "sr.serviceid");
    query = query + " order by p.serialid";

    // From here on these values are only carried in link query strings
    batchid = encodeParam(batchid);
    // serviceID is not encoded here because it only feeds the provider lookup above, not a link.
    subopt = encodeParam(subopt);

    try
    {
      out = response.getWriter();
      serialidPwdVector = qe.executeQuery(query);
    }
    catch (Exception e)
    {
      // no writer is available to report the error
      if (out == null)
        return;
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error In Processing Request. Try Again.</b>");
      out.println("</font>");
      out.close();
      qe.disconnect();
      qe = null;
      return;
    }

    if (serialidPwdVector == null)
    {
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error In Processing Request. Try Again.</b>");
      out.println("</font>");
      out.close();
      qe.disconnect();
      qe = null;
      return;
    }

    // vectorSize starts as the row count and is then reused as the last index of this page.
    int vectorSize = serialidPwdVector.size();

    if (vectorSize > 0)
    {
      int pageSize = TOTALSIZE;
      int firstPage = 1;

      pageNo = Integer.parseInt(page);
      int pageRemain = vectorSize / pageSize;

      int modVectorSize = vectorSize % pageSize;
      if (modVectorSize > 0) {
        pageRemain++;
      }
      int lastPage = pageRemain;
      int pageSizeCnt = 0;

      // Same paging arithmetic as the other displays: 40 rows on page 2 give 36 to 39.
      if (vectorSize == pageSize)
        modVectorSize = pageSize;
      if (pageRemain == 1)
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (modVectorSize - 1);
      }
      else if ((pageNo == lastPage) && (modVectorSize > 0))
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (modVectorSize - 1);
      }
      else
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (pageSize - 1);
      }

      out.println("<table border=0 cellpadding=0 width=\"105%\" cellspacing=11>");

      out.println("<tr>");
      // The navigation cell is left-aligned and always begins with the Home link; the First, Prev,
      // Next and Last pattern matches DisplaySerialIDPassword.
      if (pageRemain == 1)
      {
        out.println("<td width=\"26%\" height=\"50\" valign=\"bottom\" align=\"left\">");
        out.println("<a href=\".." + jspName + "\"><font face=\"Verdana, Tahoma\" size=2>");
        out.println("Home");
        out.println("</font></a>");
        out.println("&nbsp;&nbsp;");

        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("First</font>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("Last</font>");

        out.println("</td>");
      }
      else if (pageNo == 1)
      {
        out.println("<td width=\"26%\" height=\"50\" valign=\"bottom\" align=\"left\">");
        out.println("<a href=\".." + jspName + "\"><font face=\"Verdana, Tahoma\" size=2>");
        out.println("Home");
        out.println("</font></a>");
        out.println("&nbsp;&nbsp;");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("First</font>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        // Both branches write the same href, so link changes only how printSerialID draws the
        // cells, not where navigation goes.
        if (link)
          out.print("<a href=PrintLabelServlet?option=6&page=" + (pageNo + 1) + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        else
          out.print("<a href=PrintLabelServlet?option=6&page=" + (pageNo + 1) + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Next</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
          out.print("<a href=PrintLabelServlet?option=6&page=" + lastPage + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        else
          out.print("<a href=PrintLabelServlet?option=6&page=" + lastPage + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Last</font></a>");

        out.println("</td>");
      }
      else if (pageNo == lastPage)
      {
        // Last page: Home, First and Prev are links, and Last is inert red text.
        out.println("<td width=\"26%\" height=\"50\" valign=\"bottom\" align=\"left\">");

        out.println("<a href=\".." + jspName + "\"><font face=\"Verdana, Tahoma\" size=2>");
        out.println("Home");
        out.println("</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
          out.print("<a href=PrintLabelServlet?option=6&page=" + firstPage + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        else
          out.print("<a href=PrintLabelServlet?option=6&page=" + firstPage + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("First</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
          out.print("<a href=PrintLabelServlet?option=6&page=" + (pageNo - 1) + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        else
          out.print("<a href=PrintLabelServlet?option=6&page=" + (pageNo - 1) + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Prev</font></a>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("Last</font>");

        out.println("</td>");
      }
      else if ((pageNo > 1) && (pageNo < lastPage))
      {
        // Middle page: Home plus First, Prev, Next and Last links, all carrying the encoded batch
        // id and type.
        out.println("<td width=\"26%\" height=\"50\" valign=\"bottom\" align=\"left\">");
        out.println("<a href=\".." + jspName + "\"><font face=\"Verdana, Tahoma\" size=2>");
        out.println("Home");
        out.println("</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
          out.print("<a href=PrintLabelServlet?option=6&page=" + firstPage + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        else
          out.print("<a href=PrintLabelServlet?option=6&page=" + firstPage + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("First</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
          out.print("<a href=PrintLabelServlet?option=6&page=" + (pageNo - 1) + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        else
          out.print("<a href=PrintLabelServlet?option=6&page=" + (pageNo - 1) + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Prev</font></a>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        if (link)
          out.print("<a href=PrintLabelServlet?option=6&page=" + (pageNo + 1) + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        else
          out.print("<a href=PrintLabelServlet?option=6&page=" + (pageNo + 1) + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Next</font></a>");
        out.println("&nbsp;&nbsp;");
        if (link)
          out.print("<a href=PrintLabelServlet?option=6&page=" + lastPage + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        else
          out.print("<a href=PrintLabelServlet?option=6&page=" + lastPage + "&batchid6=" + batchid + "&cdtype6=" + subopt + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Last</font></a>");
        out.println("</td>");
      }
      out.println("</tr>");

      // printSerialID reads index 0 as the serial ID and index 1 as the price, matching the column
      // order of the query above.
      printSerialID(out, serialidPwdVector, pageSizeCnt, vectorSize, link);

      out.println("</table>");
      qe.disconnect();
      qe = null;
    }
    else
    {
      // No rows: the same Try Again message as DisplaySerialIDPassword, and the writer is closed.
      out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
      out.println("<b>No Records Found</b>");

      out.println("<br><a href=\"LabelServlet?title=Label\">");
      out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
      out.println("Try Again</font></a>");
      out.close();
      qe.disconnect();
      qe = null;
    }
  }

  /**
   * Prints numbered stickers from from to to, zero-padded to digit places, each under name as a
   * caption, paged like the other displays with option 5 links. from, to and digit are parsed by
   * getValuesVector before anything else uses them, so non-numeric text throws there, after the
   * writer has been obtained.
   */
  public void DisplaySpecialStickers(HttpServletResponse response, String name, String from, String to, String digit, String page)
  {
    PrintWriter out = null;
    int pageNo = 0;
    try {
      out = response.getWriter();
    }
    catch (Exception e) {
      // no writer is available to report the error
      if (out == null)
        return;
      out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
      out.println("<b>Error In Processing Request. Try Again.</b>");
      out.println("</font>");
      out.close();
      return;
    }
    // The list is generated in memory, not queried, so there is no executor to release and no null
    // result to handle.
    Vector serialidPwdVector = getValuesVector(from, to, digit);

    // name is used in two forms, HTML-escaped as cell text and URL-encoded for the links, so both
    // are derived from the raw value before it is overwritten.
    String label = escapeHtml(name);
    name = encodeParam(name);

    // A from greater than to yields an empty list, which leads to the Check Your Range message
    // below.
    int vectorSize = serialidPwdVector.size();

    if (vectorSize > 0)
    {
      int pageSize = TOTALSIZE;
      int firstPage = 1;

      // page is 1-based and must parse as an int; 50 stickers on page 2 give indexes 36 to 49.
      pageNo = Integer.parseInt(page);
      int pageRemain = vectorSize / pageSize;

      int modVectorSize = vectorSize % pageSize;
      if (modVectorSize > 0) {
        pageRemain++;
      }
      int lastPage = pageRemain;
      int pageSizeCnt = 0;

      if (vectorSize == pageSize)
        modVectorSize = pageSize;
      if (pageRemain == 1)
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (modVectorSize - 1);
      }
      else if ((pageNo == lastPage) && (modVectorSize > 0))
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (modVectorSize - 1);
      }
      else
      {
        pageSizeCnt = pageSize * (pageNo - 1);
        vectorSize = pageSizeCnt + (pageSize - 1);
      }

      // Header row: a leading filler cell, the navigation cell, then a trailing filler.
      out.println("<table border=0 cellpadding=0 width=\"105%\" cellspacing=11>");

      out.println("<tr>");
      out.println("<td width=\"25%\" height=\"69\" valign=\"middle\" align=\"center\">&nbsp;</td>");
      if (pageRemain == 1)
      {
        out.println("<td width=\"26%\" height=\"69\" valign=\"bottom\" align=\"right\">");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("First</font>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("Last</font>");

        out.println("</td>");
      }
      else if (pageNo == 1)
      {
        out.println("<td width=\"26%\" height=\"69\" valign=\"bottom\" align=\"right\">");

        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("First</font>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        // Each link carries the whole range, so the next request can rebuild the same list and
        // take its slice. from, to and digit have already passed Integer.parseInt, so they are
        // plain signed integers and need no encoding.
        out.print("<a href=PrintLabelServlet?option=5&page=" + (pageNo + 1) + "&prefix=" + name + "&rfrom=" + from + "&rto=" + to + "&digits=" + digit + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Next</font></a>");
        out.println("&nbsp;&nbsp;");
        out.print("<a href=PrintLabelServlet?option=5&page=" + lastPage + "&prefix=" + name + "&rfrom=" + from + "&rto=" + to + "&digits=" + digit + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Last</font></a>");

        out.println("</td>");
      }
      else if (pageNo == lastPage)
      {
        out.println("<td width=\"26%\" height=\"69\" valign=\"bottom\" align=\"right\">");

        // Last page: First and Prev are links and Last is inert.
        out.print("<a href=PrintLabelServlet?option=5&page=" + firstPage + "&prefix=" + name + "&rfrom=" + from + "&rto=" + to + "&digits=" + digit + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("First</font></a>");
        out.println("&nbsp;&nbsp;");
        out.print("<a href=PrintLabelServlet?option=5&page=" + (pageNo - 1) + "&prefix=" + name + "&rfrom=" + from + "&rto=" + to + "&digits=" + digit + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Prev</font></a>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
        out.println("Last</font>");

        out.println("</td>");
      }
      else if ((pageNo > 1) && (pageNo < lastPage))
      {
        out.println("<td width=\"26%\" height=\"69\" valign=\"bottom\" align=\"right\">");
        // Middle page: all four links carry the same prefix and range, with only page changing.
        out.print("<a href=PrintLabelServlet?option=5&page=" + firstPage + "&prefix=" + name + "&rfrom=" + from + "&rto=" + to + "&digits=" + digit + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("First</font></a>");
        out.println("&nbsp;&nbsp;");
        out.print("<a href=PrintLabelServlet?option=5&page=" + (pageNo - 1) + "&prefix=" + name + "&rfrom=" + from + "&rto=" + to + "&digits=" + digit + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Prev</font></a>");
        out.println("&nbsp;&nbsp;&nbsp;&nbsp;");
        out.print("<a href=PrintLabelServlet?option=5&page=" + (pageNo + 1) + "&prefix=" + name + "&rfrom=" + from + "&rto=" + to + "&digits=" + digit + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Next</font></a>");
        out.println("&nbsp;&nbsp;");
        out.print("<a href=PrintLabelServlet?option=5&page=" + lastPage + "&prefix=" + name + "&rfrom=" + from + "&rto=" + to + "&digits=" + digit + ">");
        out.print("<font face=\"Verdana, Tahoma\" size=\"2\">");
        out.print("Last</font></a>");
        out.println("</td>");
      }
      out.println("<td width=\"26%\" height=\"69\" valign=\"middle\" align=\"center\">&nbsp;</td>");

      out.println("</tr>");

      // label, the HTML-escaped name, becomes the caption on every sticker.
      PrintStickers(out, serialidPwdVector, pageSizeCnt, vectorSize, label);

      out.println("</table>");
    }
    else
    {
      out.println("<font face=\"Verdana, Tahoma\" size=\"2\" color=red>");
      out.println("<b>Check Your Range.</b>");

      out.println("<br><a href=\"LabelServlet?title=Label\">");
      out.println("<font face=\"Verdana, Tahoma\" size=\"2\">");
      out.println("Try Again</font></a>");

      // The writer is closed only on this empty-range path.
      out.close();
    }
  }

  /**
   * Writes rows for indexes pageSizeCnt to vectorSize inclusive, four serial IDs per row, reading
   * each from index 0 of its row Vector. The body advances cnt between cells and the for header
   * advances it once more after the fourth cell, so each pass consumes four items.
   */
  private void FalseOption(PrintWriter out, Vector serialidVector, int pageSizeCnt, int vectorSize, boolean link)
  {
    String sid = null;
    int cnt = 0;
    for (cnt = pageSizeCnt; cnt <= vectorSize; cnt++)
    {
      // Each element of serialidVector is itself a Vector, the row returned by the query.
      sid = (String)((Vector)serialidVector.elementAt(cnt)).elementAt(0);

      out.println("<tr>");
      out.println("<td width=\"23%\" height=\"85\" valign=\"middle\" align=\"left\">");

      if (link)
      {
        // Linked cells open the renewal cover page for that serial ID in a new window and leave
        // out the added text.
        out.println("<a href=../jsp/RenewalCover.jsp?serialid=" + sid + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>");
        out.println(sid + "</b></font></a>");
      }
      else
      {
        // Unlinked cells show the configured added text on a second line under the serial ID.
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>");
        out.println(sid + "<br>" + this.m_strAddTextWithSerialID + "</b></font>");
      }

      out.println("</td>");

      // When the slice runs out mid-row, blank cells fill the rest so the row still has four
      // cells; a slice of 0 to 9 gives rows 0 to 3 and 4 to 7, then 8, 9 and two blanks.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      sid = (String)((Vector)serialidVector.elementAt(cnt)).elementAt(0);

      out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<a href=../jsp/RenewalCover.jsp?serialid=" + sid + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>");
        out.println(sid + "</b></font></a>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>");
        out.println(sid + "<br>" + this.m_strAddTextWithSerialID + "</b></font>");
      }

      out.println("</td>");

      // After two filled cells, two blanks complete the row.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      sid = (String)((Vector)serialidVector.elementAt(cnt)).elementAt(0);

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<a href=../jsp/RenewalCover.jsp?serialid=" + sid + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>");
        out.println(sid + "</b></font></a>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>");
        out.println(sid + "<br>" + this.m_strAddTextWithSerialID + "</b></font>");
      }

      out.println("</td>");

      // After three filled cells, one blank completes the row.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      sid = (String)((Vector)serialidVector.elementAt(cnt)).elementAt(0);

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<a href=../jsp/RenewalCover.jsp?serialid=" + sid + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>");
        out.println(sid + "</b></font></a>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>");
        out.println(sid + "<br>" + this.m_strAddTextWithSerialID + "</b></font>");
      }

      out.println("</td>");

      out.println("</tr>");
    }
  }

  /**
   * Rebuilds the four padding strings from the current space counts. A count of zero or less gives
   * an empty string, and a count of 3 gives three &nbsp;. It must run after SetPropertyVariables,
   * since it reads the counts that method sets.
   */
  private void MakeSpaceString()
  {
    int cnt = 0;

    // Starting from empty means a second call replaces the padding instead of extending it.
    this.firstCoulmn_String = "";
    this.secondCoulmn_String = "";
    this.thirdCoulmn_String = "";
    this.fourthCoulmn_String = "";

    for (cnt = 0; cnt < this.firstColumn_Spaces; cnt++) {
      this.firstCoulmn_String += "&nbsp;";
    }

    for (cnt = 0; cnt < this.secondColumn_Spaces; cnt++) {
      this.secondCoulmn_String += "&nbsp;";
    }

    for (cnt = 0; cnt < this.thirdColumn_Spaces; cnt++) {
      this.thirdCoulmn_String += "&nbsp;";
    }

    for (cnt = 0; cnt < this.fourthColumn_Spaces; cnt++)
      this.fourthCoulmn_String += "&nbsp;";
  }

  /**
   * Writes the account/PIN slice four labels per row. Each cell shows account number, PIN, serial
   * ID and the single price passed in, with four padded lines. Rows advance with the same in-body
   * increments as FalseOption, and a short final row is completed with blank cells.
   */
  private void PrintAcctPin(PrintWriter out, Vector acctPin, int pageSizeCnt, int vectorSize, String price)
  {
    String acctNo1 = null;
    String acctNo2 = null;
    String acctNo3 = null;
    String acctNo4 = null;
    String pin1 = null;
    String pin2 = null;
    String pin3 = null;
    String pin4 = null;
    String serialid1 = null;
    String serialid2 = null;
    String serialid3 = null;
    String serialid4 = null;

    // The start index comes from the caller's paging, and the end index vectorSize is inclusive.
    int cnt = pageSizeCnt;
    for (; cnt <= vectorSize; cnt++)
    {
      // Each element is a row Vector; indexes 0, 1 and 2 are read as Strings, so a row with fewer
      // entries throws.
      Vector data1 = (Vector)acctPin.elementAt(cnt);
      acctNo1 = (String)data1.elementAt(0);
      pin1 = (String)data1.elementAt(1);
      serialid1 = (String)data1.elementAt(2);

      out.println("<tr>");
      out.println("<td width=\"23%\" height=\"85\" valign=\"middle\" align=\"left\">");

      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>A/C No:</b>");
      out.println(acctNo1 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>PIN:</b>");
      out.println(pin1 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>SerialID:</b>");
      out.println(serialid1 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>Rs:</b>");
      out.println(price + "</font><br>");

      out.println("</td>");

      // One label left: three blank cells complete the row, then the loop stops.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      Vector data2 = (Vector)acctPin.elementAt(cnt);
      acctNo2 = (String)data2.elementAt(0);
      pin2 = (String)data2.elementAt(1);
      serialid2 = (String)data2.elementAt(2);

      out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"left\">");

      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>A/C No:</b>");
      out.println(acctNo2 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>PIN:</b>");
      out.println(pin2 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>SerialID:</b>");
      out.println(serialid2 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>Rs:</b>");
      out.println(price + "</font><br>");

      out.println("</td>");

      // Two labels in this row: two blanks complete it.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      Vector data3 = (Vector)acctPin.elementAt(cnt);
      acctNo3 = (String)data3.elementAt(0);
      pin3 = (String)data3.elementAt(1);
      serialid3 = (String)data3.elementAt(2);

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");

      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>A/C No:</b>");
      out.println(acctNo3 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>PIN:</b>");
      out.println(pin3 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>SerialID:</b>");
      out.println(serialid3 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>Rs:</b>");
      out.println(price + "</font><br>");

      out.println("</td>");

      // Three labels in this row: one blank completes it.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      Vector data4 = (Vector)acctPin.elementAt(cnt);
      acctNo4 = (String)data4.elementAt(0);
      pin4 = (String)data4.elementAt(1);
      serialid4 = (String)data4.elementAt(2);

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");

      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>A/C No:</b>");
      out.println(acctNo4 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>PIN:</b>");
      out.println(pin4 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>SerialID:</b>");
      out.println(serialid4 + "</font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>Rs:</b>");
      out.println(price + "</font><br>");
      out.println("</td>");

      out.println("</tr>");
    }
  }

  /**
   * Same four-per-row layout, but stickers holds plain Strings rather than row Vectors, and every
   * cell repeats name above its number. name is written as given, so the caller passes it already
   * HTML-escaped.
   */
  private void PrintStickers(PrintWriter out, Vector stickers, int pageSizeCnt, int vectorSize, String name)
  {
    String stickers1 = null;
    String stickers2 = null;
    String stickers3 = null;
    String stickers4 = null;

    int cnt = pageSizeCnt;
    for (; cnt <= vectorSize; cnt++)
    {
      // The sticker numbers come from getValuesVector, so they contain only digits and possibly a
      // sign.
      stickers1 = (String)stickers.elementAt(cnt);

      out.println("<tr>");
      out.println("<td width=\"23%\" height=\"85\" valign=\"middle\" align=\"left\">");

      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>");
      out.println(name + "</b></font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>");
      out.println(stickers1 + "</b></font>");


      out.println("</td>");

      // The blank-cell rule is the same as in the other printers: one, two or three items in the
      // last row get three, two or one blanks.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      stickers2 = (String)stickers.elementAt(cnt);

      out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"left\">");

      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>");
      out.println(name + "</b></font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>");
      out.println(stickers2 + "</b></font>");


      out.println("</td>");

      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      stickers3 = (String)stickers.elementAt(cnt);

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");

      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>");
      out.println(name + "</b></font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>");
      out.println(stickers3 + "</b></font>");


      out.println("</td>");

      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      stickers4 = (String)stickers.elementAt(cnt);

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");

      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>");
      out.println(name + "</b></font><br>");
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>");
      out.println(stickers4 + "</b></font>");
      out.println("</td>");

      out.println("</tr>");
    }
  }

  /**
   * Copies the static values from WebReportProperties into this instance, so later changes to
   * those statics do not reach an existing instance's counts or padding.
   */
  private void SetPropertyVariables()
  {
    this.firstColumn_Spaces = WebReportProperties.m_iFirstColumn_Spaces;
    this.secondColumn_Spaces = WebReportProperties.m_iSecondColumn_Spaces;
    this.thirdColumn_Spaces = WebReportProperties.m_iThirdColumn_Spaces;
    this.fourthColumn_Spaces = WebReportProperties.m_iFourthColumn_Spaces;

    this.m_strAddTextWithSerialID = WebReportProperties.m_strAddTextWithSerialID;
  }

  /**
   * Like FalseOption, but each row Vector holds the serial ID and password at indexes 0 and 1, and
   * every cell shows both. With link set, the serial ID links to the renewal letter page with both
   * values in its query string, opening in a new window.
   */
  private void TrueOption(PrintWriter out, Vector serialidPwdVector, int pageSizeCnt, int vectorSize, boolean link)
  {
    String sid = null;
    String pass = null;
    int cnt = 0;
    for (cnt = pageSizeCnt; cnt <= vectorSize; cnt++)
    {
      sid = (String)((Vector)serialidPwdVector.elementAt(cnt)).elementAt(0);
      // The password line is printed whether or not link is set; only the serial ID line changes.
      pass = (String)((Vector)serialidPwdVector.elementAt(cnt)).elementAt(1);

      out.println("<tr>");
      out.println("<td width=\"23%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<a href=../jsp/RenewalLetter.jsp?serialid=" + sid + "&password=" + pass + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>SrID:");
        out.println(sid + "</b></font></a><br>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>SrID:");
        out.println(sid + "</b></font><br>");
      }
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>Pass:");
      out.println(pass + "</b></font>");
      out.println("</td>");

      // When the slice ends after this cell, three blanks complete the row, matching the other
      // printers.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      sid = (String)((Vector)serialidPwdVector.elementAt(cnt)).elementAt(0);
      pass = (String)((Vector)serialidPwdVector.elementAt(cnt)).elementAt(1);

      out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<a href=../jsp/RenewalLetter.jsp?serialid=" + sid + "&password=" + pass + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>SrID:");
        out.println(sid + "</b></font></a><br>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>SrID:");
        out.println(sid + "</b></font><br>");
      }
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>Pass:");
      out.println(pass + "</b></font>");
      out.println("</td>");

      // Two cells filled: two blanks close the row.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      sid = (String)((Vector)serialidPwdVector.elementAt(cnt)).elementAt(0);
      pass = (String)((Vector)serialidPwdVector.elementAt(cnt)).elementAt(1);

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<a href=../jsp/RenewalLetter.jsp?serialid=" + sid + "&password=" + pass + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>SrID:");
        out.println(sid + "</b></font></a><br>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>SrID:");
        out.println(sid + "</b></font><br>");
      }
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>Pass:");
      out.println(pass + "</b></font>");
      out.println("</td>");

      // Three cells filled: one blank closes the row.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      sid = (String)((Vector)serialidPwdVector.elementAt(cnt)).elementAt(0);
      pass = (String)((Vector)serialidPwdVector.elementAt(cnt)).elementAt(1);

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<a href=../jsp/RenewalLetter.jsp?serialid=" + sid + "&password=" + pass + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>SrID:");
        out.println(sid + "</b></font></a><br>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>SrID:");
        out.println(sid + "</b></font><br>");
      }
      out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>Pass:");
      out.println(pass + "</b></font>");
      out.println("</td>");

      out.println("</tr>");
    }
  }

  /**
   * Builds the sticker numbers from from to to inclusive, left-padded with zeros to digit
   * characters: 7 to 9 with 3 digits gives 007, 008, 009. Each of the three arguments must parse
   * as an int, or Integer.parseInt throws.
   */
  private Vector getValuesVector(String from, String to, String digit)
  {
    int rangeFrom = Integer.parseInt(from);
    int rangeTo = Integer.parseInt(to);
    int digits = Integer.parseInt(digit);

    Vector valVec = new Vector();

    // from greater than to skips the loop and returns an empty Vector.
    for (int cnt = rangeFrom; cnt <= rangeTo; cnt++)
    {
      String str = String.valueOf(cnt);
      // A number already longer than digits, such as 1234 with 3, is kept as it is, because
      // padding only starts when the length is at most digits.
      if (str.length() <= digits)
      {
        // Each pass adds one leading zero until the length equals digits; the guard above keeps
        // the loop from starting on a longer string.
        while (str.length() != digits)
        {
          str = "0" + str;
        }
      }
      // Values are kept as Strings so the leading zeros survive into the HTML.
      valVec.addElement(str);
    }
    return valVec;
  }

  /**
   * Lays out serial ID and price cells four per row for DisplaySerialIDWithRupees. Each row Vector
   * must hold the serial ID String at index 0 and a BigDecimal at index 1, whose toString gives
   * the amount shown after Rs:.
   */
  private void printSerialID(PrintWriter out, Vector serialidVector, int pageSizeCnt, int vectorSize, boolean link)
  {
    String sid1 = null;
    String sid2 = null;
    String sid3 = null;
    String sid4 = null;
    String amount1 = null;
    String amount2 = null;
    String amount3 = null;
    String amount4 = null;

    int cnt = pageSizeCnt;
    for (; cnt <= vectorSize; cnt++)
    {
      sid1 = (String)((Vector)serialidVector.elementAt(cnt)).elementAt(0);
      // The cast fails if the price column comes back as any type other than BigDecimal.
      amount1 = ((BigDecimal)((Vector)serialidVector.elementAt(cnt)).elementAt(1)).toString();

      out.println("<tr>");
      out.println("<td width=\"23%\" height=\"85\" valign=\"middle\" align=\"left\">");
      // Linked cells point the serial ID to the renewal cover page in a new window; unlinked cells
      // show the configured added text under it instead.
      if (link)
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1><b>");
        out.println("Rs:" + amount1 + "</b></font>");
        out.println("<a href=../jsp/RenewalCover.jsp?serialid=" + sid1 + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>");
        out.println("SerialID:" + sid1 + "</b></font></a>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1><b>");
        out.println("Rs:" + amount1 + this.firstCoulmn_String + "</b></font>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.firstCoulmn_String + "<b>");
        out.println("SerialID:" + sid1 + "</b><br>" + this.m_strAddTextWithSerialID + "</font>");
      }
      out.println("</td>");

      // The same blank-cell completion as the other printers: one item left in the row gets three
      // blanks, two get two, three get one.
      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      sid2 = (String)((Vector)serialidVector.elementAt(cnt)).elementAt(0);
      amount2 = ((BigDecimal)((Vector)serialidVector.elementAt(cnt)).elementAt(1)).toString();

      out.println("<td width=\"25%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1><b>");
        // From the second column on, the column's padding follows the amount in both the linked
        // and the unlinked form.
        out.println("Rs:" + amount2 + this.secondCoulmn_String + "</b></font>");
        out.println("<a href=../jsp/RenewalCover.jsp?serialid=" + sid2 + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>");
        out.println("SerialID:" + sid2 + "</b></font></a>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1><b>");
        out.println("Rs:" + amount2 + this.secondCoulmn_String + "</b></font>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.secondCoulmn_String + "<b>");
        out.println("SerialID:" + sid2 + "</b><br>" + this.m_strAddTextWithSerialID + "</font>");
      }

      out.println("</td>");

      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      sid3 = (String)((Vector)serialidVector.elementAt(cnt)).elementAt(0);
      amount3 = ((BigDecimal)((Vector)serialidVector.elementAt(cnt)).elementAt(1)).toString();

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");

      if (link)
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1><b>");
        out.println("Rs:" + amount3 + this.thirdCoulmn_String + "</b></font>");
        out.println("<a href=../jsp/RenewalCover.jsp?serialid=" + sid3 + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>");
        out.println("SerialID:" + sid3 + "</b></font></a>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1><b>");
        out.println("Rs:" + amount3 + this.thirdCoulmn_String + "</b></font>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.thirdCoulmn_String + "<b>");
        out.println("SerialID:" + sid3 + "</b><br>" + this.m_strAddTextWithSerialID + "</font>");
      }

      out.println("</td>");

      cnt++; if (cnt > vectorSize)
      {
        out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"center\">&nbsp;</td>");
        out.println("</tr>");
        break; }
      // The fourth item completes the row; the for header then advances cnt to the first item of
      // the next row.
      sid4 = (String)((Vector)serialidVector.elementAt(cnt)).elementAt(0);
      amount4 = ((BigDecimal)((Vector)serialidVector.elementAt(cnt)).elementAt(1)).toString();

      out.println("<td width=\"26%\" height=\"85\" valign=\"middle\" align=\"left\">");
      if (link)
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1><b>");
        out.println("Rs:" + amount4 + this.fourthCoulmn_String + "</b></font>");
        out.println("<a href=../jsp/RenewalCover.jsp?serialid=" + sid4 + " target=_blank>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>");
        out.println("SerialID:" + sid4 + "</b></font></a>");
      }
      else
      {
        out.println("<font face=\"Verdana, Tahoma\" size=1><b>");
        out.println("Rs:" + amount4 + this.fourthCoulmn_String + "</b></font>");
        out.println("<font face=\"Verdana, Tahoma\" size=1>" + this.fourthCoulmn_String + "<b>");
        out.println("SerialID:" + sid4 + "</b><br>" + this.m_strAddTextWithSerialID + "</font>");
      }

      out.println("</td>");

      out.println("</tr>");
    }
  }
}
