/*
 * Covers stock transfer listing and printing, address labels for each label option, and account
 * PIN labels paged 36 at a time. The shared fixture holds three locations, a company row whose
 * terms read No returns., rate group G1 priced 500, and batch B1 with three CDs of different
 * status and invoice. Stock transfer pages are checked under both the demo and icenet
 * WebReportFactory prefixes. The prefix is set through a static call, so each test that changes it
 * puts demo back in a finally block, where other tests still expect it.
 */
package jisp.base.report.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import utils.PasswordEncryption;

/** Stock transfers, labels by option, account PIN labels. */
public class StockTransferLabelTest
{
	private ReportTestServer.Client c;

	@Before
	public void setUp() throws Exception
	{
		ReportTestServer.clear();
		ReportTestServer.exec("insert into tbllocation (locationid, locationname, parentlocationid, locationtype, contactperson, addr1, city) values "
				+ "('L00000', 'Head Office', 'L00000', 'P', 'Hal', '1 Main Rd', 'Pune'), ('L81', 'North', 'L00000', 'B', 'Nora', '2 North St', 'Nashik'), "
				+ "('L82', 'South', 'L00000', 'B', 'Sam', '3 South St', 'Satara')",
			"insert into tblcompany values ('Demo Co', 'No returns.')",
			"insert into tblrategroup (rategroupid, name, type, schemeprice) values ('G1', 'Renewal', 'R', 500)",
			"insert into tblcdbatch values ('B1', 'S00')",
			"insert into tblcdinfo (serialid, batchid, rategroupid, status, invoiceid, custid, locationid) values "
				+ "('C1', 'B1', 'G1', 'P', null, 'C000000000', 'L81'), ('C2', 'B1', 'G1', 'M', 'INV1', 'C000000000', 'L81'), ('C3', 'B1', 'G1', 'M', null, 'C000000000', 'L82')",
			"insert into tblpasswords values ('C1', 'B1', 'pw1'), ('C2', 'B1', 'pw2'), ('C3', 'B1', 'pw3')");
		// Logged in after the inserts because the login reads the locations under L00000.
		c = ReportTestServer.staffSession();
	}

	@Test
	public void listsShowsAndPrintsAStockTransfer() throws Exception
	{
		// ST1 goes from North (L81) to South (L82). ST2 goes the other way and has no total in
		// words and no remark.
		ReportTestServer.exec("insert into tblstocktransfer values ('ST1', 'L81', 'L82', 'Sent', '2021-03-04', 500, 550, 'Five Hundred Fifty', 'Urgent'), "
				+ "('ST2', 'L82', 'L81', 'Open', '2021-03-05', 0, 0, null, null)",
			"insert into tblstocktransferdetail values ('ST1', '1', 'IT1', 'Modem', 2, 250, 'boxed'), ('ST1', '2', 'IT2', 'Cable', 5, 0, null)");
		String page = c.get("/jsp/StockTransferList.jsp");
		// Each list entry shows the id, the name of the destination location and the status.
		assertTrue(page.contains("Select Stock Transfer ID") && page.contains("ST1  South  Sent") && page.contains("ST2  North  Open"));
		page = c.post("/jsp/StockTransferList.jsp", "stocktransferid=ST1");
		assertTrue(page.contains("javascript:PrintableInvoice()") && page.contains("function PrintableInvoice()"));
		// Sam is the contact of the destination, and 2021-03-04 is shown as 04 Mar 2021.
		assertTrue(page.contains("ST1") && page.contains("Sam") && page.contains("North") && page.contains("04 Mar 2021"));
		assertTrue(page.contains("Modem") && page.contains("Cable") && page.contains("500.00") && page.contains("550.00") && page.contains("No returns."));
		page = c.post("/jsp/StockTransferList.jsp", "stocktransferid=ST1&print=yes");
		// print=yes gives the printable layout, which has no print button.
		assertTrue(page.contains("<b>Stock Transfer</b>") && page.contains("Modem") && !page.contains("printbutton"));
		try {
			WebReportFactory.setPrefix("icenet");
			page = c.post("/jsp/StockTransferList.jsp", "stocktransferid=ST1&print=yes");
			// The icenet layout prints the amount unformatted, as 500.0.
			assertTrue(page.contains("Modem") && page.contains("<b>500.0</b>"));
		} finally {
			WebReportFactory.setPrefix("demo");
		}
	}

	@Test
	public void aLineWithoutARemarkShowsNoNullUnderItsDescription() throws Exception
	{
		// The remark of the transfer and of its single line are null.
		ReportTestServer.exec("insert into tblstocktransfer values ('ST3', 'L81', 'L82', 'Sent', '2021-03-04', 250, 250, 'Two Hundred Fifty', null)",
			"insert into tblstocktransferdetail values ('ST3', '1', 'IT3', 'Router', 1, 250, null)");
		String page = c.post("/jsp/StockTransferList.jsp", "stocktransferid=ST3");
		// The null remark must not show as null in any of the four layouts: demo or icenet, each
		// screen or print.
		assertTrue(page, page.contains("Router") && !page.contains("null&nbsp;"));
		page = c.post("/jsp/StockTransferList.jsp", "stocktransferid=ST3&print=yes");
		assertTrue(page, page.contains("Router") && !page.contains("null&nbsp;"));
		try {
			WebReportFactory.setPrefix("icenet");
			page = c.post("/jsp/StockTransferList.jsp", "stocktransferid=ST3");
			assertTrue(page, page.contains("Router") && !page.contains("null&nbsp;"));
			page = c.post("/jsp/StockTransferList.jsp", "stocktransferid=ST3&print=yes");
			assertTrue(page, page.contains("Router") && !page.contains("null&nbsp;"));
		} finally {
			WebReportFactory.setPrefix("demo");
		}
	}

	@Test
	public void labelTextIsPrintedAsTyped() throws Exception
	{
		// The label text holds encoded tags and an ampersand: %3C is <, %3E is > and %26 is &.
		String page = c.post("/servlet/PrintLabelServlet", "option=0&text1=%3Cb%3EAcme%3C%2Fb%3E&text2=Main+%3Ci%3ERd%3C%2Fi%3E&text3=R%26D&colors=blue");
		// split gives one more part than there are separators, so parts minus one counts the
		// labels: 36 labels on the page, all escaped.
		assertEquals(36, page.split("&lt;b&gt;Acme&lt;/b&gt;</b>").length - 1);
		assertTrue(page, page.contains("Main &lt;i&gt;Rd&lt;/i&gt;<br>") && page.contains("R&amp;D<br>") && !page.contains("<i>"));
	}

	@Test
	public void labelPagesWithoutALoginShowTheLoginPage() throws Exception
	{
		ReportTestServer.Client stranger = ReportTestServer.client();
		// A client with no login is shown the login page by both label servlets.
		assertTrue(stranger.post("/servlet/PrintLabelServlet", "option=0&text1=Acme").contains("JISP Reports Login"));
		assertTrue(stranger.post("/servlet/AccountPINPrintLabelServlet", "rategroupid=G1").contains("JISP Reports Login"));
	}

	@Test
	public void printsLabelsForEachOption() throws Exception
	{
		String page = c.post("/servlet/PrintLabelServlet", "option=0&text1=Acme&text2=Main+Rd&text3=Pune&colors=blue");
		assertEquals(36, page.split("Acme</b>").length - 1);
		assertTrue(page.contains("color=\"blue\"") && page.contains("Main Rd<br>"));
		page = c.post("/servlet/PrintLabelServlet", "option=1&batchid1=B1&cdtype1=S");
		// Option 1 with type S expects C2, which is status M with invoice INV1, together with its
		// password. C1 is left out.
		assertTrue(page.contains("C2</b>") && page.contains("pw2") && !page.contains("C1</b>"));
		page = c.post("/servlet/PrintLabelServlet", "option=2&batchid2=B1&cdtype2=U");
		// Option 2 with type U expects C2 and C3 without passwords, and excludes C1.
		assertTrue(page.contains("C2<br>5% Service Tax Extra") && page.contains("C3<br>") && !page.contains("pw3") && !page.contains("C1<br>"));
		page = c.post("/servlet/PrintLabelServlet", "option=3&batchid3=B1&cdtype3=R");
		// Option 3 with type R links renewal letters for C1 and C3, the two CDs without an
		// invoice.
		assertTrue(page.contains("RenewalLetter.jsp?serialid=C1&password=pw1") && page.contains("RenewalLetter.jsp?serialid=C3&password=pw3"));
		page = c.post("/servlet/PrintLabelServlet", "option=4&batchid4=B1&cdtype4=P");
		// Option 4 with type P gives a renewal cover only for C1, the one CD with status P.
		assertTrue(page.contains("RenewalCover.jsp?serialid=C1 ") && !page.contains("serialid=C2"));
		page = c.post("/servlet/PrintLabelServlet", "option=5&prefix=ST-&rfrom=1&rto=3&digits=4");
		// Serials 1 to 3 are padded to four digits, so 0001 through 0003 appear and 0004 does not.
		assertTrue(page.contains("0001") && page.contains("0003") && !page.contains("0004"));
	}

	@Test
	public void printsAccountPinLabelsUpToTheLastPage() throws Exception
	{
		// system_range(1, 38) yields 38 rows: CDs S001 to S038 and PINs A001 to A038. All share
		// one encrypted PIN, and each is marked N in both flag columns.
		ReportTestServer.exec("insert into tblcdinfo (serialid, rategroupid) select 'S' || lpad(x, 3, '0'), 'G1' from system_range(1, 38)",
			"insert into tblpin select 'A' || lpad(x, 3, '0'), '" + PasswordEncryption.crypt("4711", 4) + "', 'S' || lpad(x, 3, '0'), 'N', 'N' from system_range(1, 38)");
		assertTrue(c.post("/servlet/AccountPINPrintLabelServlet", "serviceID=S00").contains("name=\"rategroupid\""));
		String page = c.post("/servlet/AccountPINPrintLabelServlet", "rategroupid=G1");
		// The first page holds 36 labels, A001 to A036, and offers Next Labels.
		assertEquals(36, page.split("A/C No:").length - 1);
		assertTrue(page.contains("A001") && page.contains("A036") && page.contains("4711") && page.contains("500.00") && page.contains("Next Labels"));
		page = c.post("/servlet/AccountPrintLabelPinServlet", "rategroupid=G1&page=1");
		// Page 1 holds the remaining 38 - 36 = 2 labels and ends with Home instead of Next Labels.
		assertEquals(2, page.split("A/C No:").length - 1);
		assertTrue(page.contains("A037") && page.contains("A038") && page.contains("Home") && !page.contains("Next Labels"));
		// After both pages are shown, asking again finds every account number printed.
		assertTrue(c.post("/servlet/AccountPINPrintLabelServlet", "rategroupid=G1").contains("ALL ACCOUNT NUMBER PRINTED"));
	}
}
