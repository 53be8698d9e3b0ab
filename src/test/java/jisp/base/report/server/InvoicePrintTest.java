/*
 * Drives the unprinted-invoice servlet and the invoice JSP through a staff session, over a fixture
 * of three invoices spread across a three-level location chain. Two of the invoices have a print
 * count of zero. The operation form field picks the action: paging (1), printing a range (2),
 * listing (3) or counts per location (4). The assertions read the returned HTML for counts, paging
 * links, totals and escaped names. Printing takes an invoice out of the unprinted list, so later
 * calls in the same method see smaller counts. The company prefix on WebReportFactory is shared,
 * so any method that changes it sets "demo" back in a finally block.
 */
package jisp.base.report.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Unprinted invoices (list, pages, print, counts by location) and the invoice view per company. */
public class InvoicePrintTest
{
	/**
	 * With no operation field, a GET to this path shows the first page of the unprinted list.
	 */
	private static final String UNPRINTED = "/servlet/jisp.base.report.server.UnprintedServlet";

	private ReportTestServer.Client c;

	@Before
	public void setUp() throws Exception
	{
		ReportTestServer.clear();
		// South's parent is North, not the head office, so the locations form a chain of three
		// levels. INV/8/0003 already has a print count of 1, which leaves 0001 and 0002 as the two
		// unprinted invoices.
		ReportTestServer.exec("insert into tbllocation (locationid, locationname, parentlocationid, locationtype) values "
				+ "('L00000', 'Head Office', null, 'P'), ('L81', 'North', 'L00000', 'B'), ('L82', 'South', 'L81', 'B')",
			"insert into tblservice values ('S81', 'Internet'), ('S82', 'Mail')",
			"insert into tbluom values ('U1', 'Nos', 'Numbers')",
			"insert into tblcompany values ('Demo Co', 'Goods once sold are not taken back.')",
			"insert into tbldealer (dealerid, guarantorid, guarantorname) values ('D1', 'GR1', 'Gary')",
			"insert into tblinvoice (invoiceid, invdate, duedate, customertype, serviceid, locationid, guarantorid, shipname, subtotal, discount, taxes, taxes2, total, wordtotal, printcount) values "
				+ "('INV/8/0001', '2021-03-02', '2021-04-01', 'C', 'S81', 'L81', 'GR1', 'Ann', 3200, 0, 320, 0, 3520, 'Three Thousand Five Hundred Twenty', 0), "
				+ "('INV/8/0002', '2021-03-05', '2021-04-05', 'C', 'S82', 'L82', null, 'Bob', 800, 0, 80, 0, 880, 'Eight Hundred Eighty', 0), "
				+ "('INV/8/0003', '2021-03-06', '2021-04-06', 'C', 'S81', 'L81', null, 'Cy', 100, 0, 10, 0, 110, 'One Hundred Ten', 1)",
			"insert into tblinvdetail (invoiceid, serialid, itemid, description, qty, price, amount, uomid) values "
				+ "('INV/8/0001', '1', 'IT1', 'Modem', 2, 1500, 3000, 'U1'), ('INV/8/0001', '2', 'IT2', 'Cable', 1, 200, 200, 'U1'), "
				+ "('INV/8/0002', '1', 'IT3', 'Router', 1, 800, 800, 'U1'), ('INV/8/0003', '1', 'IT4', 'Filter', 1, 100, 100, 'U1')");
		c = ReportTestServer.staffSession();
	}

	/**
	 * Posts the form-encoded fields to the unprinted servlet in the same session, so the session's
	 * list and paging state carry over between calls.
	 */
	private String unprinted(String form) throws Exception
	{
		return c.post(UNPRINTED, form);
	}

	@Test
	public void listsTheUnprintedInvoicesAHundredAPage() throws Exception
	{
		// Adds P001 to P100, all unprinted, for 102 in total: one full page of 100 and a second
		// page of 2.
		ReportTestServer.exec("insert into tblinvoice (invoiceid, customertype, printcount) select 'P' || lpad(x, 3, '0'), 'C', 0 from system_range(1, 100)");
		String page = c.get(UNPRINTED);
		assertTrue(page.contains("Invoices 1 to 100 of 102") && page.contains("operation=1&index=100\">Next"));
		// The first page has no Previous link, and the printed INV/8/0003 never enters the list.
		assertFalse(page.contains("Previous") || page.contains("INV/8/0003"));
		// index is zero-based, so index=100 is the page that shows invoices 101 to 102, and its
		// Previous link points back to index=0.
		page = unprinted("operation=1&index=100");
		assertTrue(page.contains("Invoices 101 to 102 of 102") && page.contains("operation=1&index=0\">Previous"));
		assertFalse(page.contains("Next"));
	}

	@Test
	public void printsARangeByIdsOrByPositionsAndCountsItPrinted() throws Exception
	{
		assertTrue(c.get(UNPRINTED).contains("of 2</b>"));
		// With range=id, both ends are invoice ids. Printing 0002 alone shows its ship name, item
		// and total, and nothing from 0001.
		String page = unprinted("operation=2&range=id&startID=INV/8/0002&stopID=INV/8/0002");
		assertTrue(page.contains("Bob") && page.contains("Router") && page.contains("880.00"));
		assertFalse(page.contains("Ann"));
		// printed=yes lists printed invoices instead, so 0002 showing up next to 0003 proves the
		// print above raised its count.
		page = unprinted("operation=3&serviceType=null&printed=yes");
		assertTrue(page.contains(">INV/8/0002<") && page.contains(">INV/8/0003<") && !page.contains(">INV/8/0001<"));
		page = c.get(UNPRINTED);
		assertTrue(page.contains("of 1</b>") && page.contains(">INV/8/0001<"));
		// With range=position, the ends are 1-based places in the current list. Position 1 is now
		// 0001, whose guarantor GR1 resolves to the dealer's guarantor name and whose total prints
		// with a thousands separator.
		page = unprinted("operation=2&range=position&startID=1&stopID=1");
		assertTrue(page.contains("Ann") && page.contains("Modem") && page.contains("Gary") && page.contains("3,520.00"));
		// Both unprinted invoices have been printed, so the list is empty.
		assertTrue(c.get(UNPRINTED).contains("of 0</b>"));
	}

	@Test
	public void countsByLocationAsATreeAndListsALocation() throws Exception
	{
		// Each location shows only its own unprinted invoices and not those of the locations below
		// it. The head office shows 0 even though North and South have one each.
		String page = unprinted("operation=4&serviceType=null&locOption=2");
		assertTrue(page.contains("Head Office</td>") && page.contains("locationid=L00000\">0</a>"));
		assertTrue(page.contains("North</td>") && page.contains("locationid=L81\">1</a>"));
		assertTrue(page.contains("South</td>") && page.contains("locationid=L82\">1</a>"));
		// Filtering by service S81 leaves South at 0, because its only invoice, 0002, is for S82.
		assertTrue(unprinted("operation=4&serviceType=S81&locOption=2").contains("locationid=L82\">0</a>"));
		// With printed=yes the counts cover printed invoices, so North's count of 1 is 0003, and
		// the link carries printed=yes on to the listing.
		page = unprinted("operation=4&serviceType=S81&locOption=2&printed=yes");
		assertTrue(page.contains("printed=yes&locationid=L81\">1</a>"));
		// Opening a location's link lists only that location's invoices.
		page = unprinted("operation=3&serviceType=null&locationid=L82");
		assertTrue(page.contains(">INV/8/0002<") && !page.contains(">INV/8/0001<"));
	}

	@Test
	public void showsEachInvoiceTypeAndAnUnknownId() throws Exception
	{
		ReportTestServer.exec("insert into tblpinvoice (pinvoiceid, pinvdate, locationid, shipname, total, wordtotal) values ('PI/8/0001', '2021-03-03', 'L81', 'Dan', 1100, 'One Thousand One Hundred')",
			"insert into tblpinvdetail (pinvoiceid, serialid, itemid, description, qty, price, amount, uomid) values ('PI/8/0001', '1', 'IT1', 'Modem', 1, 1000, 1000, 'U1'), ('PI/8/0001', '2', 'IT5', 'Splitter', 1, 100, 100, 'U1')",
			"insert into tblsrheader (salesreturnid, srdate, invoiceid, locationid, shipname, total, srcomment) values ('SR/8/0001', '2021-03-10', 'INV/8/0001', 'L82', 'Ann', 200, 'Damaged')",
			"insert into tblsrdetail (salesreturnid, serialid, itemid, description, qty, price, amount, uomid) values ('SR/8/0001', '1', 'IT2', 'Cable', 1, 200, 200, 'U1')");
		String page = c.get("/jsp/Invoices.jsp?invoicetype=regular&invoiceid=INV/8/0001");
		// The regular invoice shows its id as INV/8/1, its date as 02 Mar 2021, and the company
		// name from tblcompany.
		assertTrue(page.contains("INV/8/1") && page.contains("02 Mar 2021") && page.contains("Modem") && page.contains("Cable") && page.contains("Demo Co"));
		page = c.get("/jsp/Invoices.jsp?invoicetype=performa&invoiceid=PI/8/0001");
		assertTrue(page.contains("Performa No") && page.contains("Dan") && page.contains("Splitter") && page.contains("1,100.00"));
		page = c.get("/jsp/Invoices.jsp?invoicetype=salesreturn&invoiceid=SR/8/0001");
		assertTrue(page.contains("SalesReturn No") && page.contains("INV/8/1") && page.contains("Damaged"));
		// An id with no matching row gives the no-records page rather than an empty invoice.
		assertTrue(c.get("/jsp/Invoices.jsp?invoicetype=regular&invoiceid=INV/8/0009").contains("No Records Found"));
	}

	@Test
	public void theCompanyPrefixSelectsTheInvoiceClasses() throws Exception
	{
		// Loads the session's unprinted list first, because printing by id looks ids up in that
		// list, and an id that isn't listed prints nothing.
		c.get(UNPRINTED);
		String print = "operation=2&range=id&startID=INV/8/0001&stopID=INV/8/0001";
		try {
			String page = c.get("/jsp/Invoices.jsp?invoicetype=regular&invoiceid=INV/8/0001");
			assertTrue(page.contains("Due Date") && page.contains("Items Total"));
			String[] prefixes = { "icenet", "bses", "zee" };
			// marks[i] is a piece of markup that the print output of prefixes[i] is expected to
			// contain. The "demo" layout, which shows Due Date and Items Total, is checked before
			// the loop.
			String[] marks = { "<tr><td align=left>", "<tr><td align=center>", "<b>Total: (Rupees)</b>&nbsp;&nbsp;</font></td>" };
			for (int i = 0; i < prefixes.length; i++) {
				WebReportFactory.setPrefix(prefixes[i]);
				page = c.get("/jsp/Invoices.jsp?invoicetype=regular&invoiceid=INV/8/0001");
				assertTrue(page.contains("Invoice No:") && page.contains("Modem") && !page.contains("Due Date"));
				page = unprinted(print);
				assertTrue(prefixes[i], page.contains(marks[i]) && page.contains("Ann") && page.contains("Cable") && !page.contains("Items Total"));
			}
		} finally {
			// Sets the shared prefix back even when an assertion fails, so other methods still get
			// the "demo" layout.
			WebReportFactory.setPrefix("demo");
		}
	}

	@Test
	public void eachSessionPagesAndPrintsItsOwnListAndAnUnlistedIdPrintsNothing() throws Exception
	{
		ReportTestServer.Client other = ReportTestServer.staffSession();
		assertTrue(c.get(UNPRINTED).contains("of 2</b>"));
		// A second session filtered to South has one invoice, while the first session keeps its
		// own list of two when it pages.
		assertTrue(other.post(UNPRINTED, "operation=3&serviceType=null&locationid=L82").contains("of 1</b>"));
		assertTrue(unprinted("operation=1&index=0").contains("of 2</b>"));
		// The start id 0009 is not in the list, so the range is empty and neither invoice is
		// printed.
		String page = unprinted("operation=2&range=id&startID=INV/8/0009&stopID=INV/8/0002");
		assertTrue(page.contains("No invoices in the range") && !page.contains("Ann") && !page.contains("Bob"));
		page = unprinted("operation=2&range=position&startID=1&stopID=2");
		assertTrue(page.contains("Ann") && page.contains("Bob"));
	}

	@Test
	public void everyCompanyEscapesShipNamesAndLeavesOutEmptyRemarks() throws Exception
	{
		// SR/8/0002 has no invoice id, which checks that a sales return without a bill still shows
		// up.
		ReportTestServer.exec("update tblinvoice set shipname = 'Ann <i>Lee</i>' where invoiceid = 'INV/8/0001'",
			"insert into tblpinvoice (pinvoiceid, pinvdate, locationid, shipname, total, wordtotal) values ('PI/8/0001', '2021-03-03', 'L81', 'Dan', 1000, 'One Thousand')",
			"insert into tblpinvdetail (pinvoiceid, serialid, itemid, description, qty, price, amount, uomid) values ('PI/8/0001', '1', 'IT1', 'Modem', 1, 1000, 1000, 'U1')",
			"insert into tblsrheader (salesreturnid, srdate, invoiceid, locationid, shipname, total, srcomment) values ('SR/8/0002', '2021-03-11', null, 'L82', 'Eve', 50, 'No bill')",
			"insert into tblsrdetail (salesreturnid, serialid, itemid, description, qty, price, amount, uomid) values ('SR/8/0002', '1', 'IT2', 'Cable', 1, 50, 50, 'U1')");
		String page = c.get("/jsp/Invoices.jsp?invoicetype=salesreturn&invoiceid=SR/8/0002");
		assertTrue(page.contains("SalesReturn No") && page.contains("Eve") && page.contains("Cable") && page.contains("No bill"));
		c.get(UNPRINTED);
		String[] prefixes = { "demo", "icenet", "bses", "zee" };
		try {
			for (int i = 0; i < prefixes.length; i++) {
				WebReportFactory.setPrefix(prefixes[i]);
				page = c.get("/jsp/Invoices.jsp?invoicetype=regular&invoiceid=INV/8/0001")
					+ unprinted("operation=2&range=id&startID=INV/8/0001&stopID=INV/8/0001");
				// For every prefix, the markup in the ship name must come out escaped, and no
				// "null&nbsp;" may appear where a value is empty.
				assertTrue(prefixes[i], page.contains("Ann &lt;i&gt;Lee&lt;/i&gt;") && !page.contains("<i>") && page.contains("Cable") && !page.contains("null&nbsp;"));
			}
			page = c.get("/jsp/Invoices.jsp?invoicetype=performa&invoiceid=PI/8/0001");
			// On the proforma invoice the unit shows as its name and description, never as its id.
			assertTrue(page.contains("Nos = Numbers") && !page.contains("U1"));
		} finally {
			WebReportFactory.setPrefix("demo");
		}
	}
}
