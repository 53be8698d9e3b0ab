/*
 * Handles a login form post: it checks that the account exists and is active, verifies the
 * password for a dealer or a staff member, fills the session and a per-request report context, and
 * then forwards to a page chosen by the outcome and by the dongle setting. Each failed check sets
 * strDestPath and msg, and each success sets passed. Later blocks read these three values to pick
 * the final forward. Query failures forward at once to the error page and return, which skips the
 * dongle step. The customized-reports helper is kept in a servlet field, so later requests reuse
 * it.
 */
package jisp.base.report.server;

import eleclipse.util.CDSerialid;
import eleclipse.util.db.DatabaseServerError;
import eleclipse.util.db.RemoteReader;
import eleclipse.util.logininfo.LoggedInStaffInfo;
import eleclipse.util.logininfo.StaffInfoProviderFactory;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jisp.base.CustomizedReportsInfo;
import jisp.base.IJISPService;
import jisp.base.server.CustomizedReportsHelper;
import jisp.base.server.JISPConfigProperties;
import jisp.base.server.StaffHelper;

import utils.PasswordEncryption;

public class LoginServlet extends HttpServlet {
    /**
     * Built on first use from the context of whichever request gets here first; one servlet
     * instance serves many requests, so later logins reuse this helper.
     */
    private CustomizedReportsHelper m_hlpCustomizedReportHelper = null;

    // authenticates a dealer or staff user and forwards to the next page
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String strDestPath = null;
        boolean passed = false;
        String msg = "";
        HttpSession session = request.getSession(false);
        Date startDate;
        Date endDate;
        // Computes the bounds of the current month. Both the dealer and the staff branch store
        // them in the report context as the default report period.
        GregorianCalendar calender = new GregorianCalendar();
        calender.set(Calendar.DATE, 1);
        calender.set(Calendar.HOUR_OF_DAY, 0);
        calender.set(Calendar.MINUTE, 0);
        calender.set(Calendar.SECOND, 0);
        startDate = calender.getTime();
        // Adding a month to day 1 and then subtracting a day lands on the month's last day. For
        // example, from 1 Feb in a leap year it goes to 1 Mar and then 29 Feb, which becomes 29
        // Feb 23:59:59.
        calender.add(Calendar.MONTH, 1);
        calender.add(Calendar.DATE, -1);
        calender.set(Calendar.HOUR_OF_DAY, 23);
        calender.set(Calendar.MINUTE, 59);
        calender.set(Calendar.SECOND, 59);
        endDate = calender.getTime();
        // getSession(false) returns null when no session exists, so one is created here; every
        // branch below writes to it.
        if (session == null) {
            session = request.getSession(true);
        }
        String name = request.getParameter("username");
        String password = request.getParameter("password");
        String category = request.getParameter("category");
        // If any of the three fields is absent, the request goes back to the login page. The
        // forward happens at the end of the method, not here.
        if (name == null || password == null || category == null) {
            strDestPath = "/jsp/Login.jsp";
            request.setAttribute("msg", "Enter both Username and Password");
        }
        else {
            // The flag is compared as the exact string "true". When it matches, the typed password
            // is passed through EncryptCRC before any comparison, so the dealer check compares
            // against the stored column in that same form.
            if (WebReportProperties.m_strIsPasswordEncrypted.equals("true")) {
                password = EncryptCRC.encryptcrc(password);
            }
            // Both queries and the stored session values use this trimmed, lowercased name.
            name = name.trim().toLowerCase();
            // quotes doubled so the login name cannot break out of the SQL literal
            String sqlName = name.replace("'", "''");
            UserSecurityManager allowedReports = null;
            RequestDispatcher rd = request.getRequestDispatcher("/jsp/ErrorPage.jsp");
            // create the report context using servlet context
            DefaultReportContext context = (DefaultReportContext) getServletContext().getAttribute("WebContext");
            ReportContextWrapper reportContext = new ReportContextWrapper(context);
            reportContext.setClientHost(request.getRemoteAddr());
            ReportSecurityManager objRp = new ReportSecurityManager(reportContext);
            Vector vctData = null;
            String query;
            Vector rs = null;
            Vector vctData1 = null;
            // Only "Dealer", in any letter case, reads tbldealer; any other category value is
            // treated as staff.
            if (category.equalsIgnoreCase("Dealer")) {
                query = "select active from tbldealer" + " where " + "login='" + sqlName + "' ";
            }
            else {
                query = "select active from tblstaff" + " where " + "loginname='" + sqlName + "' ";
            }
            // Both catch blocks forward to the error page and return straight away. A
            // DatabaseServerError gets a short server message, and any other exception gets the
            // numbered message.
            try {
                rs = reportContext.executeBillingQuery(query);
            }
            catch (DatabaseServerError de) {
                request.setAttribute("msg", "Error in Server");
                rd.forward(request, response);
                return;
            }
            catch (Exception e) {
                e.printStackTrace();
                request.setAttribute("msg", "Error in Processing Request. Try Again. 001");
                rd.forward(request, response);
                return;
            }
            // The result is a Vector of rows, and each row is a Vector of column values. The first
            // column of the first row is the active flag. A null or empty result gives the same
            // text as a wrong password.
            if (rs != null && !rs.isEmpty()) {
                vctData1 = (Vector) rs.elementAt(0);
                rs = null;
                String adActive = (String) vctData1.elementAt(0);
                // Only "Y", in either letter case, counts as active.
                if (adActive.equalsIgnoreCase("Y")) {
                    if (category.equalsIgnoreCase("Dealer")) {
                        // The dealer row supplies id, company name and stored password. The staff
                        // row supplies only the password column, because StaffHelper checks staff
                        // credentials itself.
                        query = "select dealerid, companyname, password" + " from tbldealer where login='" + sqlName + "' ";
                    }
                    else {
                        query = "select password" + " from tblstaff where loginname='" + sqlName + "' ";
                    }
                    try {
                        vctData = reportContext.executeBillingQuery(query);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        msg = "Error in Processing Request. Try Again.";
                        request.setAttribute("msg", msg);
                        rd.forward(request, response);
                        return;
                    }
                    if (vctData != null) {
                        if (!vctData.isEmpty()) {
                            if (category.equalsIgnoreCase("Dealer")) {
                                vctData = (Vector) vctData.elementAt(0);
                                rs = null;
                                String strUid = new String((String) vctData.elementAt(0));
                                String strDealerName = ((String) vctData.elementAt(1)).trim();
                                String strPassWord = ((String) vctData.elementAt(2)).trim();
                                // The stored password is trimmed but the typed one is not, so a
                                // trailing space typed by the user causes a mismatch.
                                if (!strPassWord.equals(password)) {
                                    strDestPath = "/jsp/ErrorPage.jsp";
                                    msg = "Either Username or password is incorrect. Try again.";
                                    request.setAttribute("msg", msg);
                                }
                                else {
                                    // On a dealer login the session gets the id, category, company
                                    // name and login, plus a report context holding the
                                    // current-month period. The destination is the dealer reports
                                    // page, unless the dongle step replaces it.
                                    session.setAttribute("uid", strUid.trim());
                                    session.setAttribute("category", category.trim());
                                    session.setAttribute("dealername", strDealerName);
                                    session.setAttribute("dealerlogin", name.trim());
                                    reportContext.putValue("startDate", startDate);
                                    reportContext.putValue("endDate", endDate);
                                    reportContext.putValue("dateType", "CurrentMonth");
                                    session.setAttribute("reportContext", reportContext);
                                    strDestPath = "/jsp/DealerReports.jsp";
                                    passed = true;
                                }
                            }
                            else {
                                StaffHelper staffHelper = new StaffHelper(reportContext);
                                vctData = (Vector) vctData.elementAt(0);
                                rs = null;
                                String uid = ((String) vctData.elementAt(0)).trim();
                                // The staff check is delegated and receives the password after the
                                // optional EncryptCRC step.
                                boolean isPassWordCorrect = staffHelper.isValidUserNamePassword(name, password);
                                if (isPassWordCorrect) {
                                    // The user name must be set before getUserSecurityManager,
                                    // which works from it. A null result means the user is not
                                    // authorized for any reports.
                                    objRp.setUsername(name);
                                    try {
                                        allowedReports = objRp.getUserSecurityManager();
                                    }
                                    catch (Exception exp) {
                                        msg = "Error in Processing Request. Try Again.";
                                        request.setAttribute("msg", msg);
                                        rd.forward(request, response);
                                        return;
                                    }
                                    if (allowedReports != null) {
                                        RemoteReader remoteBillingReader = reportContext.getBillingReader();
                                        StaffInfo staffInfo = new StaffInfo(remoteBillingReader, name);
                                        LoggedInStaffInfo staffLoginInfo = null;
                                        // The response wrapper is placed on the context before the
                                        // staff login info is loaded.
                                        reportContext.setResponse(new JISPServletResponseWrapper(request, response));
                                        staffLoginInfo = StaffInfoProviderFactory.getJISPStaffInfoProvider(remoteBillingReader).getLoginInfo(name);
                                        session.setAttribute("uname", name);
                                        session.setAttribute("category", category);
                                        session.setAttribute("allowedreports", allowedReports);
                                        session.setAttribute("staffinfo", staffInfo);
                                        // Returns a table of the customized reports keyed by
                                        // report key, built through the cached helper.
                                        session.setAttribute("reportsdata", getCustomizedReports(reportContext));
                                        // To get rowlimit from Cookie
                                        passed = true;
                                        // passed is already true, so nothing in the cookie
                                        // handling can turn a good staff login into a failure.
                                        Cookie cookies[] = request.getCookies();
                                        // With no cookies at all, "Display Limit" is never put
                                        // into the context and no location selection is applied.
                                        if (cookies != null && cookies.length > 0) {
                                            int rowLimit = 25;
                                            // The first cookie named rowLimit, in any letter case,
                                            // wins. A value that is not a number, such as "abc",
                                            // falls back to 25.
                                            for (int i = 0; i < cookies.length; i++) {
                                                if (cookies[i].getName().equalsIgnoreCase("rowLimit")) {
                                                    try {
                                                        rowLimit = Integer.parseInt(cookies[i].getValue());
                                                    }
                                                    catch (NumberFormatException ex) {
                                                        rowLimit = 25;
                                                    }
                                                    break;
                                                }
                                            }
                                            reportContext.putValue("Display Limit", new Integer(rowLimit));
                                            int cookieInd = 0;
                                            String locationList = new String();
                                            String uname = (String) session.getAttribute("uname");
                                            StaffInfo staffInf = (StaffInfo) session.getAttribute("staffinfo");
                                            // The location cookie name is the user name plus
                                            // "locationcookie". For example, "jsmith" becomes
                                            // "jsmithlocationcookie". This match is case
                                            // sensitive, unlike rowLimit.
                                            String cookiename = uname + "locationcookie";
                                            boolean lcookieExists = false;
                                            for (cookieInd = 0; cookieInd < cookies.length; cookieInd++) {
                                                if (cookies[cookieInd].getName().equals(cookiename)) {
                                                    lcookieExists = true;
                                                    break;
                                                }
                                            }
                                            // After the break, cookieInd still points at the
                                            // matching cookie.
                                            if (lcookieExists) {
                                                locationList = cookies[cookieInd].getValue();
                                                // The value is split on "+". For example, "L1+L2"
                                                // becomes ["L1", "L2"], and StringTokenizer drops
                                                // empty pieces such as the one in "L1++L2". The same
                                                // array is applied to both the session StaffInfo and
                                                // the login info.
                                                StringTokenizer st = new StringTokenizer(locationList, "+");
                                                String locations[] = new String[st.countTokens()];
                                                int index = 0;
                                                while (st.hasMoreElements()) {
                                                    locations[index++] = st.nextToken();
                                                }
                                                staffInf.setSelectedLocationId(locations);
                                                staffLoginInfo.setSelectedLocationId(locations);
                                            }
                                        }
                                        Collection selectedServices = reportContext.getSelectedServices();
                                        String serviceID = "S00";
                                        String strHomePage = getDefaultHomePage();
                                        String homePageTitle = "JISP Reports";
                                        // Only when exactly one service is selected do its
                                        // provider's home page and title replace the defaults.
                                        // That service's ID is stored as serviceName; otherwise
                                        // "S00" and the default home page are used.
                                        if (selectedServices != null && selectedServices.size() == 1) {
                                            IJISPService selectedService = (IJISPService) selectedServices.iterator().next();
                                            serviceID = selectedService.getServiceID();
                                            IReportProvider reportProvider = (IReportProvider) reportContext.getWebProviderByID(serviceID);
                                            strHomePage = reportProvider.getHomeJsp();
                                            homePageTitle = reportProvider.getHomePageTitle();
                                        }
                                        reportContext.setServerLoginInfo(staffLoginInfo);
                                        reportContext.putValue("serviceName", serviceID);
                                        reportContext.putValue("homePage", strHomePage);
                                        reportContext.putValue("staffLoginInfo", staffLoginInfo);
                                        request.setAttribute("title", homePageTitle);
                                        reportContext.putValue("startDate", startDate);
                                        reportContext.putValue("endDate", endDate);
                                        reportContext.putValue("dateType", "CurrentMonth");
                                        session.setAttribute("reportContext", reportContext);
                                    }
                                    else {
                                        strDestPath = "/jsp/ErrorPage.jsp";
                                        msg = "You are not authorized to view any reports.";
                                        request.setAttribute("msg", msg);
                                    }
                                }
                                else {
                                    strDestPath = "/jsp/ErrorPage.jsp";
                                    msg = "Either Username or password is incorrect. Try again.";
                                    request.setAttribute("msg", msg);
                                }
                            }
                        }
                        else {
                            strDestPath = "/jsp/ErrorPage.jsp";
                            msg = "Either Username or password is incorrect. Try again.";
                            request.setAttribute("msg", msg);
                        }
                    }
                    else // if vctData is null
                    {
                        strDestPath = "/jsp/ErrorPage.jsp";
                        msg = "Error in Processing Request. Try Again.";
                        request.setAttribute("msg", msg);
                    }
                }
                else // if the AD is not active
                {
                    strDestPath = "/jsp/ErrorPage.jsp";
                    msg = "Sorry, Your current status is not Active";
                    request.setAttribute("msg", msg);
                }
            }
            else // if doesn't exists
            {
                strDestPath = "/jsp/ErrorPage.jsp";
                msg = "Either Username or password is incorrect. Try again.";
                request.setAttribute("msg", msg);
            }
            // a new session id once the password is accepted, so an id known before login is of no use
            if (passed) {
                request.changeSessionId();
            }
            // The dongle check runs after both successful and failed logins. When it is required
            // and the path is found, DongleCheck.jsp replaces any earlier destination, and the
            // outcome goes through the session instead.
            JISPConfigProperties jispConfigProperties = new JISPConfigProperties();
            // Code to find if dongle check is required.
            if (jispConfigProperties.isDongleCheckRequired()) {
                String donglePath = jispConfigProperties.getDongleAppletPath("DongleAppletPath", "http://localhost:8080/dongle");
                // A null applet path sends even a successful login to the error page.
                if (donglePath != null) {
                    // generate Random number and Check the condition of the
                    // Dongle Connectibity
                    Vector ranData = CDSerialid.genRanSeries(8, 1);
                    String ran = (String) ranData.firstElement();
                    session.setAttribute("randomid", ran);
                    // Code to get password
                    int pass1 = jispConfigProperties.getDonglePassword("DonglePassword1", 15417);
                    int pass2 = jispConfigProperties.getDonglePassword("DonglePassword2", 9632);
                    try {
                        request.setAttribute("donglepass1", PasswordEncryption.crypt(String.valueOf(pass1), 4));
                        request.setAttribute("donglepass2", PasswordEncryption.crypt(String.valueOf(pass2), 4));
                        request.setAttribute("ranid", PasswordEncryption.crypt(ran, 4));
                        request.setAttribute("dongleappletpath", donglePath);
                        // The session records "yes" or the failure message under "pass", together
                        // with the time of this step in milliseconds.
                        Date d1 = Calendar.getInstance().getTime();
                        long timestamp = d1.getTime();
                        if (passed) {
                            session.setAttribute("pass", "yes");
                        }
                        else {
                            session.setAttribute("pass", msg);
                        }
                        session.setAttribute("timestamp", new Long(timestamp));
                        strDestPath = "/jsp/DongleCheck.jsp";
                    }
                    catch (Exception exp) {
                        exp.printStackTrace();
                        strDestPath = "/jsp/ErrorPage.jsp";
                        request.setAttribute("msg", "Error while login");
                    }
                }
                else {
                    strDestPath = "/jsp/ErrorPage.jsp";
                    request.setAttribute("msg", "Can not download dongle applet.<br>Please check the dongle applet url.");
                }
            }
            else {
                // Without the dongle check, a failure forwards with its message. A staff success
                // stores the name as uid and goes to the default home page. A dealer success keeps
                // the dealer reports page chosen earlier.
                if (passed == false) {
                    strDestPath = "/jsp/ErrorPage.jsp";
                    request.setAttribute("msg", msg);
                }
                else if (!category.equalsIgnoreCase("Dealer")) {
                    session.setAttribute("uid", name);
                    strDestPath = getDefaultHomePage();
                }
            }
        }
        // This is the method's single final forward, using whichever destination the steps above
        // left in place.
        RequestDispatcher rd = request.getRequestDispatcher(strDestPath);
        rd.forward(request, response);
    }

    /**
     * The helper is created once, and later calls ignore their argument and return the cached
     * instance.
     */
    private CustomizedReportsHelper getCustomizedReportHelper(IReportContext reportContext) {
        if (m_hlpCustomizedReportHelper == null) {
            m_hlpCustomizedReportHelper = new CustomizedReportsHelper(reportContext);
        }
        return m_hlpCustomizedReportHelper;
    }

    protected Hashtable getCustomizedReports(IReportContext reportContext) {
        Collection customizedReports = getCustomizedReportHelper(reportContext).getAllDataCollection();
        return makeHashTable(customizedReports);
    }

    /**
     * Used as the staff destination when there is no dongle check, and as the staff home page when
     * there is not exactly one selected service. Subclasses can override it.
     */
    protected String getDefaultHomePage() {
        return "/cvms/jsp/CVMSHomePage.jsp";
    }

    /**
     * A null or empty collection gives an empty table. When two reports share a key, the later one
     * replaces the earlier. Hashtable throws NullPointerException on a null key.
     */
    private Hashtable makeHashTable(Collection customizedReports) {
        Hashtable customizedReportsTable = new Hashtable();
        if (customizedReports == null || customizedReports.isEmpty()) {
            return customizedReportsTable;
        }
        Iterator iterator = customizedReports.iterator();
        customizedReportsTable = new Hashtable();
        while (iterator.hasNext()) {
            CustomizedReportsInfo customizedReportsInfo = (CustomizedReportsInfo) iterator.next();
            customizedReportsTable.put(customizedReportsInfo.getReportKey(), customizedReportsInfo);
        }
        return customizedReportsTable;
    }
}
