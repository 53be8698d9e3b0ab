/*
 * Drives the report web application end to end through ReportTestServer. Each test starts from
 * emptied tables, inserts the rows a login or menu step reads, then sends requests through a
 * Client and checks both the returned HTML and the attributes left in that browser's server-side
 * session. Passwords go into the tables as EncryptCRC.encryptcrc output, so typing the plain word
 * into the form logs in. Staff and dealer logins both end on the Dongle Check page, and a chosen
 * service must then reach the report menu.
 */
package jisp.base.report.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.jsp.JspFactory;

import jisp.base.web.server.IWebContext;

import org.junit.Before;
import org.junit.Test;

/** Start-up, staff and dealer login, service selection and the report menu. */
public class LoginTest
{
	@Before
	public void setUp() throws Exception
	{
		// Empties every table so each test sees only the rows it inserts itself.
		ReportTestServer.clear();
	}

	@Test
	public void startUpServesPagesThroughReportJspFactory() throws Exception
	{
		// The password field in the answer shows the login JSP was compiled and served.
		assertTrue(ReportTestServer.client().get("/jsp/Login.jsp").contains("name=\"password\""));
		assertTrue(JspFactory.getDefaultFactory() instanceof ReportJspFactory);
	}

	@Test
	public void pageFailingWithoutErrorPageShowsItsOwnException() throws Exception
	{
		// The page is requested directly, without the rows its servlet would supply. The answer
		// must carry the page's own null-pointer message, with its quotes HTML-escaped, and not
		// the text relativePath.
		String page = ReportTestServer.client().get("/jsp/PaymentSummaryView.jsp");
		assertTrue(page.contains("because &quot;rows&quot; is null") && !page.contains("relativePath"));
	}

	/** Keeps the id of the session it is put into. */
	static class SessionIdProbe implements HttpSessionBindingListener
	{
		/**
		 * Stays null until the probe is bound into a session.
		 */
		String id;

		public void valueBound(HttpSessionBindingEvent e)
		{
			// Records the id the session has at the moment put() binds the probe.
			id = e.getSession().getId();
		}

		public void valueUnbound(HttpSessionBindingEvent e)
		{
		}
	}

	@Test
	public void loginRenewsTheSessionIdAndKeepsTheSession() throws Exception
	{
		// One staff and one dealer account, both with the password pw.
		ReportTestServer.exec("insert into tblstaff (staffid, loginname, password, active) values ('S1', 'admin', '"
			+ EncryptCRC.encryptcrc("pw") + "', 'Y')",
			"insert into tbldealer (dealerid, login, password, companyname, active) values ('D1', 'shop', '"
			+ EncryptCRC.encryptcrc("pw") + "', 'Shop Ltd', 'Y')");
		String[] logins = { "username=admin&password=pw&category=Staff", "username=shop&password=pw&category=Dealer" };
		for (int i = 0; i < logins.length; i++) {
			ReportTestServer.Client c = ReportTestServer.client();
			// This first request makes the server send the session cookie. put() and attr() read
			// that cookie, so they need it before the probe can go in.
			c.get("/jsp/Login.jsp");
			SessionIdProbe before = new SessionIdProbe();
			c.put("probe", before);
			assertTrue(c.post("/servlet/LoginServlet", logins[i]).contains("Dongle Check"));
			SessionIdProbe after = new SessionIdProbe();
			// A second probe bound after login records the session's id at that point. A different
			// id from the first probe shows the id was renewed.
			c.put("probe2", after);
			assertNotEquals(before.id, after.id);
			// The same first probe object, checked with ==, and pass set to yes show the session's
			// contents were kept under the new id.
			assertTrue(c.attr("probe") == before && "yes".equals(c.attr("pass")));
		}
	}

	@Test
	public void staffLoginReachesDongleCheckWithSessionSet() throws Exception
	{
		ReportTestServer.Client c = ReportTestServer.staffSession();
		assertEquals("yes", c.attr("pass"));
		assertEquals("admin", c.attr("uname"));
		assertTrue(c.attr("staffinfo") != null && c.attr("allowedreports") != null);
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception
	{
		ReportTestServer.exec("insert into tblstaff (staffid, loginname, password, active) values ('S1', 'clerk', '"
			+ EncryptCRC.encryptcrc("right") + "', 'Y')");
		ReportTestServer.Client c = ReportTestServer.client();
		String page = c.post("/servlet/LoginServlet", "username=clerk&password=wrong&category=Staff");
		assertTrue(page.contains("Either Username or password is incorrect. Try again."));
		// A refused login leaves no reportContext in the session.
		assertNull(c.attr("reportContext"));
	}

	@Test
	public void missingFieldAsksForBoth() throws Exception
	{
		// The password field is left out of the form entirely.
		String page = ReportTestServer.client().post("/servlet/LoginServlet", "username=clerk&category=Staff");
		assertTrue(page.contains("Enter both Username and Password"));
	}

	@Test
	public void dealerLoginReachesDongleCheck() throws Exception
	{
		ReportTestServer.exec("insert into tbldealer (dealerid, login, password, companyname, active) values ('D1', 'shop', '"
			+ EncryptCRC.encryptcrc("pw") + "', 'Shop Ltd', 'Y')");
		ReportTestServer.Client c = ReportTestServer.client();
		assertTrue(c.post("/servlet/LoginServlet", "username=shop&password=pw&category=Dealer").contains("Dongle Check"));
		// For a dealer, uid takes the dealerid and dealername takes the companyname.
		assertEquals("D1", c.attr("uid"));
		assertEquals("Shop Ltd", c.attr("dealername"));
	}

	@Test
	public void serviceSelectionNeedsLoginAndReachesReports() throws Exception
	{
		ReportTestServer.Client c = ReportTestServer.staffSession();
		String page = c.post("/servlet/SetServiceServlet", "service=S05");
		assertTrue(page.contains("<h2>JISP Reports</h2>") && page.contains("value=\"S05\" selected"));
		assertEquals("S05", ((IWebContext) c.attr("reportContext")).getValue("serviceName"));
		// A fresh client that never logged in is sent the login page instead of the menu.
		assertTrue(ReportTestServer.client().post("/servlet/SetServiceServlet", "service=S05").contains("name=\"password\""));
	}

	@Test
	public void menuLinksAllowedCustomReportOnly() throws Exception
	{
		// The chain tblreports P1, then group G1, then staff clerk grants the report named
		// Locations. Secret has no grant.
		ReportTestServer.exec("insert into tblcustomizedreports values ('R1', 1, 'Locations', 'N', null), ('R2', 2, 'Secret', 'N', null)",
			"insert into tblreports values ('P1', 'Locations')",
			"insert into tblgrpreprel values ('G1', 'P1')",
			"insert into tblstaffgrprel values ('clerk', 'G1')",
			"insert into tbllocation (locationid, locationname) values ('L00000', 'Head Office')");
		ReportTestServer.Client c = ReportTestServer.staffSession("clerk");
		String page = c.post("/servlet/SetServiceServlet", "service=S00");
		// The link passes the report's id, title, flag and last column. The SQL null appears as
		// the string "null".
		assertTrue(page.contains("SubmitForm(\"1\", \"Locations\",\"N\",\"null\");'>&nbsp;&nbsp;Locations</a>"));
		// The report without a grant is listed as plain text, with no SubmitForm link.
		assertTrue(page.contains("Secret<br>") && !page.contains("SubmitForm(\"2\""));
		assertTrue(c.post("/jsp/CustomReport.jsp", "id=1&title=Locations&input=").contains("<td>Head Office</td>"));
	}

	@Test
	public void menuLinkKeepsQuotesAndMarkupOfTheTitleAsText() throws Exception
	{
		// A doubled '' in SQL stores one apostrophe. The title mixes an apostrophe, double quotes
		// and tags.
		ReportTestServer.exec("insert into tblcustomizedreports values ('R1', 1, 'Dealer''s \"Top\" <b>10</b>', 'Y', 'Month''s number')");
		String page = ReportTestServer.staffSession().post("/servlet/SetServiceServlet", "service=S00");
		// Inside the JavaScript string, each quote becomes a backslash plus an HTML entity, and
		// tags become entities. The visible link text carries entities only.
		assertTrue(page.contains("<a href='javascript:SubmitForm(\"1\", \"Dealer\\&#39;s \\&quot;Top\\&quot; &lt;b&gt;10&lt;/b&gt;\",\"Y\",\"Month\\&#39;s number\");'>"
			+ "&nbsp;&nbsp;Dealer&#39;s &quot;Top&quot; &lt;b&gt;10&lt;/b&gt;</a>"));
	}
}
