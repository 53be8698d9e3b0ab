package jisp.base.report.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import jisp.base.web.server.IWebContext;

import org.junit.Before;
import org.junit.Test;

/** User information, active/deactivated customers, frame relay customers, reactivated customers. */
public class CustomerReportsTest
{
	private static final String TODAY = LocalDate.now().toString();
	private ReportTestServer.Client c;

	@Before
	public void setUp() throws Exception
	{
		ReportTestServer.clear();
		// ann and bob are active and were reactivated today (bob with unlimited hours); cy and dee are deactivated.
		ReportTestServer.exec("insert into tbllocation (locationid, locationname) values ('L00000', 'Head')",
			"insert into tblrategroup (rategroupid, name, serviceid, billingcycleid, unlimitedday, unlimitedhour, expiremonths) values "
				+ "('R71', 'Basic', 'S05', null, 'N', 'N', 6), ('R72', 'Unlimited', 'S05', null, 'Y', 'Y', 12)",
			"insert into tblcustomer values ('C71', 'ann', 'Ann', 'Lee', 'Mr A', '" + TODAY + "', dateadd(day, 30, getdate()), null, 600, 60, 'Y', 'N', 'P', 'L00000'), "
				+ "('C72', 'bob', 'Bob', null, 'Mr B', '" + TODAY + "', dateadd(day, 30, getdate()), null, 0, 0, 'Y', 'N', 'P', 'L00000'), "
				+ "('C73', 'cy', 'Cy', null, 'Mr C', '" + TODAY + "', getdate(), '" + TODAY + "', 300, 0, 'N', 'N', 'P', 'L00000'), "
				+ "('C74', 'dee', 'Dee', null, 'Ms D', '" + TODAY + "', getdate(), '" + TODAY + "', 300, 0, 'N', 'N', 'P', 'L00000')",
			"insert into tblcustomerservicerel values ('C71', 'S05'), ('C72', 'S05'), ('C73', 'S05'), ('C74', 'S05')",
			"insert into tblcustphone values ('C71', 'P', '555-71'), ('C72', 'P', '555-72'), ('C73', 'P', '555-73'), ('C74', 'P', '555-74')",
			"insert into tblcusthours values ('ann', 90, 0), ('bob', 30, 0), ('cy', 10, 0), ('dee', 20, 0)",
			"insert into tblcustrate values ('C71', 'R71'), ('C72', 'R72'), ('C73', 'R71'), ('C74', 'R71')",
			"insert into tblcdinfo (serialid, custid, dealerid, rategroupid, currentactive) values "
				+ "('SN71', 'C71', 'D7', 'R71', 'Y'), ('SN72', 'C72', 'D7', 'R72', 'Y'), ('SN73', 'C73', 'D7', 'R71', 'Y'), ('SN74', 'C74', 'D7', 'R71', 'Y')",
			"insert into tblcustomerstatuslog values ('C71', 'N', 'Y', getdate()), ('C72', 'N', 'Y', getdate())",
			"insert into tblinvoice (invoiceid, custid, invdate, total, paid) values ('I71', 'C71', '2001-01-01', 100, 40), ('I72', 'C71', '2001-02-01', 50, 0), ('I73', 'C72', '2001-01-01', 9, 9)",
			"insert into tblpayment (paymentid, transactiontype, custid, paydate, paid, amount, paymentstatus) values "
				+ "('P71', 'CR', 'C71', '2001-01-05', 25, 25, 'F'), ('P72', 'PA', 'C71', '2001-01-06', 40, 40, 'R')");
		c = ReportTestServer.staffSession();
		c.post("/servlet/SetServiceServlet", "service=S05");
	}

	@Test
	public void userInfoShowsRateGroupsInvoicesAndCredits() throws Exception
	{
		String page = c.post("/servlet/UserInfoServlet", "username=+Ann+");
		assertTrue(page, page.contains("<td>Ann Lee</td>"));
		assertTrue(page, page.contains("<td>R71</td><td>Basic</td>") && !page.contains("<td>R72</td>"));
		assertTrue(page, page.contains("<td>I71</td><td>01/01/2001</td><td>100.00</td><td>40.00</td>") && page.contains("<td>I72</td>"));
		assertTrue(page, page.contains(">P71</a>") && !page.contains("P72") && !page.contains("I73"));
	}

	@Test
	public void userInfoAsksAgainForAnEmptyOrUnknownUser() throws Exception
	{
		assertTrue(c.get("/servlet/UserInfoServlet").contains("name=\"username\""));
		assertTrue(c.post("/servlet/UserInfoServlet", "username=+").contains("Please enter a user name."));
		assertTrue(c.post("/servlet/UserInfoServlet", "username=zed").contains("No Records Found"));
		assertTrue(c.post("/servlet/UserInfoServlet", "option=1").contains("Please enter a user name."));
	}

	@Test
	public void activeAndDeactivatedCustomerLists() throws Exception
	{
		String page = c.post("/jsp/ActiveCustomers.jsp", "type=0");
		assertTrue(page, page.contains("<td>ann</td>") && page.contains("<td>555-71</td><td>SN71</td><td>Mr A</td><td>N</td><td>N</td><td>6</td>"));
		assertTrue(page, page.contains("<td>SN72</td>") && !page.contains("<td>cy</td>"));
		// hours left at most 1: bob's -30 minutes, not ann's 570
		page = c.post("/jsp/ActiveCustomers.jsp", "type=7&option=1");
		assertTrue(page, page.contains("<td>SN72</td><td>Mr B</td><td>12</td>") && !page.contains("SN71"));

		page = c.post("/jsp/DeactivatedCustomers.jsp", "type=1&option=R71");
		assertTrue(page, page.contains("<td>cy</td>") && page.contains("<td>SN74</td>") && !page.contains("<td>ann</td>"));
	}

	@Test
	public void allRowsListEachCustomerOnceAtTheDefaultPhone() throws Exception
	{
		// cy has a second phone; eve and fay have no rate group, hours or CD
		ReportTestServer.exec("insert into tblcustomer values ('C75', 'eve', 'Eve', null, 'Ms E', '" + TODAY + "', dateadd(day, 30, getdate()), null, 0, 0, 'Y', 'N', 'P', 'L00000'), "
				+ "('C76', 'fay', 'Fay', null, 'Ms F', '" + TODAY + "', getdate(), '" + TODAY + "', 0, 0, 'N', 'N', 'P', 'L00000')",
			"insert into tblcustomerservicerel values ('C75', 'S05'), ('C76', 'S05')",
			"insert into tblcustphone values ('C73', 'W', '555-730'), ('C75', 'P', '555-75'), ('C76', 'P', '555-76')");
		String page = c.post("/jsp/ActiveCustomers.jsp", "type=0");
		assertEquals(page, 1, page.split("<td>ann</td>", -1).length - 1);
		assertEquals(page, 1, page.split("<td>bob</td>", -1).length - 1);
		assertTrue(page, page.contains("<td>555-75</td><td>-</td>"));
		page = c.post("/jsp/DeactivatedCustomers.jsp", "type=0");
		assertEquals(page, 1, page.split("<td>cy</td>", -1).length - 1);
		assertTrue(page, page.contains("<td>555-73</td><td>SN73</td>") && !page.contains("555-730"));
		assertTrue(page, page.contains("<td>555-76</td><td>-</td>") && page.contains("<td>SN74</td>"));

		// period All: no dates in the context
		IWebContext ctx = (IWebContext) c.attr("reportContext");
		ctx.putValue("dateType", "All");
		ctx.putValue("startDate", null);
		ctx.putValue("endDate", null);
		page = c.post("/jsp/DeactivatedCustomers.jsp", "type=0");
		assertTrue(page, page.contains("<td>SN73</td>") && page.contains("<td>SN74</td>") && page.contains("<td>fay</td>"));
	}

	@Test
	public void dealerListsActiveCustomers() throws Exception
	{
		// a dealer's session has no staff record
		ReportTestServer.exec("insert into tbldealer (dealerid, login, password, companyname, active) values ('D7', 'shop', '"
			+ EncryptCRC.encryptcrc("pw") + "', 'Shop Ltd', 'Y')");
		ReportTestServer.Client d = ReportTestServer.client();
		d.post("/servlet/LoginServlet", "username=shop&password=pw&category=Dealer");
		String page = d.post("/jsp/ActiveCustomers.jsp", "type=0");
		assertTrue(page, page.contains("<td>SN71</td>") && page.contains("<td>SN72</td>"));
		page = d.post("/jsp/ActiveCustomers.jsp", "type=5&option=b");
		assertTrue(page, page.contains("<td>SN72</td>") && !page.contains("SN71"));
	}

	@Test
	public void namesWithQuotesAndMarkupAreEscaped() throws Exception
	{
		ReportTestServer.exec("update tblcustomer set username = 'o''ann<b>', firstname = 'Ann <i>' where custid = 'C71'",
			"update tblcusthours set username = 'o''ann<b>' where username = 'ann'");
		String page = c.post("/servlet/ReactiveCustomerServlet", "custopt=0");
		assertTrue(page, page.contains("SubmitFormDetailUserName('o\\u0027ann\\u003cb\\u003e','/servlet/UserInfoServlet'"));
		assertTrue(page, page.contains(">o&#39;ann&lt;b&gt;</a></td><td>Ann &lt;i&gt; Lee</td>"));
		assertFalse(page, page.contains("<b>") || page.contains("<i>"));
		page = c.post("/jsp/ActiveCustomers.jsp", "type=0");
		assertTrue(page, page.contains("<td>o&#39;ann&lt;b&gt;</td>") && page.contains("<td>Ann &lt;i&gt;</td>") && !page.contains("<b>"));
		page = c.post("/servlet/UserInfoServlet", "username=o%27ann%3Cb%3E");
		assertTrue(page, page.contains("<td>o&#39;ann&lt;b&gt;</td>") && !page.contains("<b>") && !page.contains("<i>"));
	}

	@Test
	public void frameRelayActiveAndDeactivatedCustomers() throws Exception
	{
		String page = c.get("/servlet/ActiveCustomerServlet?customerStatus=true");
		assertTrue(page, page.contains("Frame Relay Active Customers") && page.contains("<td>ann</td><td>Ann Lee</td><td>Mr A</td>") && page.contains("<td>bob</td>"));
		page = c.get("/servlet/ActiveCustomerServlet?customerStatus=false");
		assertTrue(page, page.contains("<td>cy</td>") && page.contains("<td>dee</td>") && !page.contains("<td>ann</td>"));
	}

	@Test
	public void reactivatedCustomersShowHoursOrUnlimited() throws Exception
	{
		String page = c.post("/servlet/ReactiveCustomerServlet", "custopt=0");
		// total, used and left hours: 600 and 90 minutes, or unlimited
		assertTrue(page, page.contains(">ann</a></td><td>Ann Lee</td>") && page.contains("<td>6</td><td>10:00</td><td>1:30</td><td>8:30</td>"));
		assertTrue(page, page.contains(">bob</a>") && page.contains("<td>12</td><td>UnLtd.</td><td>0:30</td><td>UnLtd.</td>"));
		page = c.post("/servlet/ReactiveCustomerServlet", "custopt=1&rategroupid=R72");
		assertTrue(page, page.contains(">bob</a>") && !page.contains(">ann</a>"));
	}
}
