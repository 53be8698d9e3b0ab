/*
 * Drives the bill summary servlets end to end through ReportTestServer. Each test starts from
 * cleared tables with three March 2021 invoices spread over two locations, two rate groups and two
 * invoice types. Forms are posted through a staff session, and the rendered HTML is checked for
 * exact money cells. Summary rows show billed, paid and due amounts, and custopt 0 to 4 groups
 * them by location, rate group, month, week or day.
 */
package jisp.base.report.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The bill summary by custopt, its drill page and its invoice drill. */
public class BillSummaryTest
{
	/**
	 * An invoice at midnight on 1 April is not counted in this range.
	 */
	private static final String MARCH = "fromdate=01/03/2021&todate=01/04/2021";

	private ReportTestServer.Client c;

	@Before
	public void setUp() throws Exception
	{
		ReportTestServer.clear();
		// North (L41) has I1 at 100 with 40 paid and I3 at 30 with 0 paid, giving 130 billed, 40
		// paid and 90 due. South has I2 at 250, fully paid.
		ReportTestServer.exec("insert into tbllocation (locationid, locationname) values ('L41', 'North'), ('L42', 'South')",
			"insert into tblrategroup (rategroupid, name) values ('G41', 'Basic'), ('G42', 'Gold')",
			"insert into tblinvoicetype values ('T1', 'New'), ('T2', 'Renewal')",
			"insert into tblinvoice (invoiceid, invdate, locationid, invoicetypeid, shipname, total, paid) values "
				+ "('I1', '2021-03-02 10:00:00', 'L41', 'T1', 'Ann', 100, 40), "
				+ "('I2', '2021-03-03 11:00:00', 'L42', 'T2', 'Bob', 250, 250), "
				+ "('I3', '2021-03-03 12:00:00', 'L41', 'T1', 'Cy', 30, 0)",
			"insert into tblinvdetail (invoiceid, itemid, amount) values ('I1', 'G41', 100), ('I2', 'G42', 250), ('I3', 'G42', 30)");
		c = ReportTestServer.staffSession();
	}

	private String bill(String form) throws Exception
	{
		return c.post("/servlet/BillSummaryServlet", form);
	}

	@Test
	public void summaryByEachCustopt() throws Exception
	{
		String page = bill("custopt=0&" + MARCH);
		assertTrue(page.contains("North</a>") && page.contains(">130.00</a></td><td>40.00</td><td>90.00"));
		assertTrue(page.contains("South</a>") && page.contains(">250.00</a></td><td>250.00</td><td>0.00"));
		page = bill("custopt=1&" + MARCH);
		assertTrue(page.contains("Basic</a>") && page.contains(">100.00</a></td><td>40.00</td><td>60.00"));
		// Gold sums the detail lines of I2 and I3: 250 + 30 = 280 billed, 250 paid and 30 due.
		// Basic gets I1 alone.
		assertTrue(page.contains("Gold</a>") && page.contains(">280.00</a></td><td>250.00</td><td>30.00"));
		page = bill("custopt=2&" + MARCH);
		// The single month row holds all three invoices: 380 billed, 290 paid and 90 due.
		assertTrue(page.contains("<td>2021</td>") && page.contains("Mar</a>") && page.contains(">380.00</a></td><td>290.00</td><td>90.00"));
		page = bill("custopt=3&" + MARCH);
		assertTrue(page.contains("SubmitFormDetail('1',") && page.contains(">Week 1</a>") && page.contains(">380.00</a>"));
		page = bill("custopt=4&" + MARCH);
		// Day rows: 2 March has I1 at 100, and 3 March has I2 and I3 at 250 + 30 = 280.
		assertTrue(page.contains("02/03/2021</a>") && page.contains(">100.00</a>"));
		assertTrue(page.contains("03/03/2021</a>") && page.contains(">280.00</a>"));
	}

	@Test
	public void drillWithOnlyLocationOffersBreakdownAndKeepsIt() throws Exception
	{
		String page = bill("locationid=L41&" + MARCH);
		assertTrue(page.contains("name=\"locationid\" value=\"L41\"") && page.contains("name=\"custopt\""));
		page = bill("locationid=L41&custopt=4&" + MARCH);
		assertTrue(page.contains("02/03/2021</a>") && page.contains("03/03/2021</a>") && page.contains(">30.00</a>"));
		// With the location kept, 3 March shows only I3's 30, not the 280 of both locations.
		assertFalse(page.contains("280.00"));
	}

	@Test
	public void dayDrillCoversTheWholeDay() throws Exception
	{
		// The day drill must include invoices at 11:00 and 12:00, so South's 250 and North's 30
		// both appear.
		String page = bill("custopt=0&day=03/03/2021&" + MARCH);
		assertTrue(page.contains(">30.00</a>") && page.contains(">250.00</a>"));
	}

	@Test
	public void invoiceWithTwoLinesCountsOnce() throws Exception
	{
		// I4's two detail lines, 20 + 40, make up its total of 60, so an invoice counted once per
		// line would double its 60 billed and 10 paid.
		ReportTestServer.exec("insert into tblinvoice (invoiceid, invdate, locationid, invoicetypeid, shipname, total, paid) values "
				+ "('I4', '2021-03-04 09:00:00', 'L42', 'T2', 'Dee', 60, 10)",
			"insert into tblinvdetail (invoiceid, itemid, amount) values ('I4', 'G42', 20), ('I4', 'G42', 40)");
		String page = bill("custopt=0&" + MARCH);
		// South: 250 + 60 = 310 billed, 250 + 10 = 260 paid, 50 due.
		assertTrue(page, page.contains(">310.00</a></td><td>260.00</td><td>50.00"));
		page = bill("custopt=1&" + MARCH);
		// Gold: 280 + 20 + 40 = 340 billed, with paid 260 counting I4's 10 once, leaving 80 due.
		assertTrue(page, page.contains(">340.00</a></td><td>260.00</td><td>80.00"));
		page = bill("custopt=2&" + MARCH);
		// Month and week rows: 380 + 60 = 440 billed, 290 + 10 = 300 paid, 140 due.
		assertTrue(page, page.contains(">440.00</a></td><td>300.00</td><td>140.00"));
		page = bill("custopt=3&" + MARCH);
		assertTrue(page, page.contains(">440.00</a></td><td>300.00</td><td>140.00"));
		page = bill("custopt=4&" + MARCH);
		assertTrue(page, page.contains("04/03/2021</a>") && page.contains(">60.00</a></td><td>10.00</td><td>50.00"));
		page = c.post("/servlet/BillSummaryInvoiceServlet", "locationid=L42&" + MARCH);
		assertTrue(page, page.contains("<td>I4</td><td>04/03/2021</td><td>Dee</td><td>60.00</td>"));
		// Type totals sum invoice totals, so T2 at L42 is I2's 250 + I4's 60 = 310.
		assertTrue(page, page.contains("<td>T2</td><td>Renewal</td><td>310.00</td>"));
	}

	@Test
	public void monthAndDayEndBeforeTheNextDay() throws Exception
	{
		ReportTestServer.exec("insert into tblinvoice (invoiceid, invdate, locationid, invoicetypeid, shipname, total, paid) values "
				+ "('I5', '2021-04-01', 'L41', 'T1', 'Eve', 7, 0), ('I6', '2021-03-03', 'L42', 'T2', 'Fay', 5, 0)",
			"insert into tblinvdetail (invoiceid, itemid, amount) values ('I5', 'G41', 7), ('I6', 'G42', 5)");
		assertTrue(bill("custopt=0&" + MARCH).contains(">130.00</a></td><td>40.00</td><td>90.00"));
		String page = c.post("/servlet/BillSummaryInvoiceServlet", "locationid=L41&month=3&year=2021");
		// The March drill excludes I5 on 1 April, leaving New at 100 + 30 = 130.
		assertTrue(page, page.contains("<td>I1</td>") && !page.contains("I5") && page.contains("<td>T1</td><td>New</td><td>130.00</td>"));
		page = c.post("/servlet/BillSummaryInvoiceServlet", "locationid=L42&day=02/03/2021");
		// The 2 March drill must stop before I6 at midnight on 3 March, so Renewal at L42 is 0.00.
		assertTrue(page, !page.contains("I6") && page.contains("<td>T2</td><td>Renewal</td><td>0.00</td>"));
		page = bill("custopt=0&day=02/03/2021&" + MARCH);
		assertTrue(page, page.contains("North</a>") && !page.contains("South</a>"));
	}

	@Test
	public void unknownCustoptAndEmptyRange() throws Exception
	{
		// An unknown custopt renders an empty page; a range with no invoices renders the
		// no-records message.
		assertEquals("", bill("custopt=9&" + MARCH));
		assertTrue(bill("custopt=0&fromdate=01/01/2020&todate=01/02/2020").contains("No records found."));
	}

	@Test
	public void invoiceDrillListsInvoicesAndTypeTotals() throws Exception
	{
		// The L41 drill lists I1 and I3 only, and T2 still gets a 0.00 row although it has no L41
		// invoice.
		String page = c.post("/servlet/BillSummaryInvoiceServlet", "locationid=L41&" + MARCH);
		assertTrue(page.contains("<td>I1</td><td>02/03/2021</td><td>Ann</td><td>100.00</td>"));
		assertTrue(page.contains("<td>I3</td><td>03/03/2021</td><td>Cy</td><td>30.00</td>") && !page.contains("I2"));
		assertTrue(page.contains("<td>T1</td><td>New</td><td>130.00</td>") && page.contains("<td>T2</td><td>Renewal</td><td>0.00</td>"));
	}
}
