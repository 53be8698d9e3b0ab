package jisp.base.report.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** CD batch counts, summaries, pickers and drills; the dealer CD report pages. */
public class CDBatchReportsTest
{
	private static final String DEC = "&fromdate=01/12/2026&todate=31/12/2026";

	private ReportTestServer.Client c;

	@Before
	public void setUp() throws Exception
	{
		ReportTestServer.clear();
		// Two batches in December over two dealers, a CSR and a direct customer; one CD from November.
		ReportTestServer.exec("insert into tbllocation (locationid, locationname, parentlocationid) values ('L00000', 'Head', null), ('L6001', 'Andheri', 'L00000'), ('L6002', 'Bandra', 'L00000')",
			"insert into tblrategroup (rategroupid, name, active, type, locationid) values ('G601', 'Gold', 'Y', 'N', 'L00000'), ('G602', 'Silver', 'Y', 'R', 'L00000')",
			"insert into tbldealer (dealerid, companyname, dealertype, active, locationid) values ('D000000000', 'Stock', 'D', 'Y', 'L00000'), "
				+ "('D600000001', 'Alpha Dealers', 'D', 'Y', 'L6001'), ('D600000002', 'Beta Traders', 'D', 'Y', 'L6002'), "
				+ "('D600000003', 'Gamma CSR', 'S', 'Y', 'L6001'), ('C600000001', 'Dan Direct', 'C', 'Y', 'L6001')",
			"insert into tblcustomer (custid, username, active, deactivatedate, totalminute, nightminute, locationid) values "
				+ "('C600000001', 'dan6', 'Y', null, 0, 0, 'L6001'), ('C600000002', 'eve6', 'N', '2026-12-10', 600, 120, 'L6001')",
			"insert into tblcusthours values ('eve6', 90, 30)",
			"insert into tblcdinfo (serialid, batchid, custid, dealerid, invoiceid, rategroupid, locationid, status, active, allocateddate, solddate) values "
				+ "('S6008', 'B6000', 'C000000000', 'D600000001', null, 'G601', 'L6001', 'A', 'N', '2026-11-20 10:00', '2026-11-20 10:00'), "
				+ "('S6001', 'B6001', 'C000000000', 'D600000001', 'I61', 'G601', 'L6001', 'A', 'N', '2026-12-03 10:00', '2026-12-03 10:00'), "
				+ "('S6002', 'B6001', 'C600000002', 'D600000001', 'I61', 'G601', 'L6001', 'A', 'Y', '2026-12-03 10:00', '2026-12-03 10:00'), "
				+ "('S6003', 'B6001', 'C000000000', 'D600000002', null, 'G602', 'L6002', 'A', 'N', '2026-12-03 10:00', '2026-12-03 10:00'), "
				+ "('S6004', 'B6001', 'C000000000', 'D000000000', null, 'G601', 'L6001', 'P', 'N', '2026-12-03 10:00', null), "
				+ "('S6005', 'B6002', 'C000000000', 'D000000000', null, 'G602', 'L6002', 'D', 'N', '2026-12-08 10:00', null), "
				+ "('S6006', 'B6002', 'C600000003', 'D600000003', 'I62', 'G602', 'L6002', 'A', 'Y', '2026-12-08 10:00', '2026-12-08 10:00'), "
				+ "('S6007', 'B6002', 'C600000001', 'C600000001', 'I63', 'G602', 'L6001', 'A', 'Y', '2026-12-08 10:00', '2026-12-08 10:00')");
		c = ReportTestServer.staffSession();
	}

	/** The page as text: tags dropped, white space collapsed. */
	private String cd(String form) throws Exception
	{
		return text(c.post("/servlet/CDBatchSummaryServlet", form));
	}

	private static String text(String page)
	{
		return page.replaceAll("(?s)<script.*?</script>", " ").replaceAll("<[^>]*>|&nbsp;", " ").replaceAll("\\s+", " ");
	}

	@Test
	public void countsPerRateGroupLocationDealerAndCsr() throws Exception
	{
		String page = cd("summaryoption=rategroup&details=all" + DEC);
		assertTrue(page, page.contains("Gold 1 3 1 0 2 0 1 3 More Filter") && page.contains("Silver 0 4 0 1 2 1 2 1 More Filter"));
		page = cd("summaryoption=location&details=all" + DEC);
		assertTrue(page, page.contains("Andheri 1 4 1 0 3 0 2 3 More Filter") && page.contains("Bandra 0 3 0 1 1 1 1 1 More Filter"));
		page = cd("summaryoption=dealer&details=all" + DEC);
		assertTrue(page, page.contains("Alpha Dealers 1 2 0 1 2 More Filter") && page.contains("Beta Traders 0 1 0 0 1 More Filter"));
		assertFalse(page, page.contains("Gamma"));
		page = cd("summaryoption=csr&details=all" + DEC);
		assertTrue(page, page.contains("Gamma CSR 0 1 0 1 0 More Filter") && !page.contains("Alpha"));
	}

	@Test
	public void summariesPerMonthWeekAndDay() throws Exception
	{
		String page = cd("summaryoption=month" + DEC);
		assertTrue(page, page.contains("2026 Dec 1 7 1 1 4 1 3 4 More Filter"));
		page = cd("summaryoption=week" + DEC);
		assertTrue(page, page.contains("Dec Week 1 1 4 1 0 2 1 1 4 More Filter") && page.contains("Dec Week 2 4 3 1 1 2 0 2 5 More Filter"));
		page = cd("summaryoption=day" + DEC);
		assertTrue(page, page.contains("03/12/2026 1 4 1 0 2 1 1 4 More Filter") && page.contains("08/12/2026 4 3 1 1 2 0 2 5 More Filter"));
	}

	@Test
	public void summariesListEachDayWeekAndMonthOfTheRange() throws Exception
	{
		// Days across the end of November get their zero rows, up to the requested end.
		String page = cd("summaryoption=day&fromdate=28/11/2026&todate=03/12/2026");
		assertTrue(page, page.contains("30/11/2026 0 0 0 0 0 0 0 0 More Filter") && page.contains("02/12/2026 0 0 ") && page.contains("03/12/2026 1 4 "));
		assertTrue(page, page.split("More Filter").length - 1 == 6 && !page.contains("04/12/2026"));
		page = cd("summaryoption=day" + DEC);
		assertTrue(page, page.contains("31/12/2026 0 0 ") && page.split("More Filter").length - 1 == 31);
		// A whole month: its five weeks, and no month past it.
		page = cd("summaryoption=week" + DEC);
		assertTrue(page, page.contains("Dec Week 5 5 0 ") && page.split("More Filter").length - 1 == 5);
		page = cd("summaryoption=month" + DEC);
		assertTrue(page, page.contains("2026 Dec 1 7 ") && page.split("More Filter").length - 1 == 1);
	}

	@Test
	public void countsAndDetailsEndOnTheRequestedDay() throws Exception
	{
		String page = c.post("/servlet/CDBatchSummaryServlet", "summaryoption=dealer&details=all" + DEC);
		assertTrue(page, page.contains("'openingstock', '01/12/2026', '31/12/2026')"));
		// The user detail takes in the CDs sold during the end date.
		page = cd("custlist=C600000001&fromdate=01/12/2026&todate=08/12/2026");
		assertTrue(page, page.contains("B6002 S6007 Dan Direct Direct Customer Silver Assigned"));
	}

	@Test
	public void pickersListTheNamesWithThePrefix() throws Exception
	{
		String page = c.post("/servlet/CDBatchSummaryServlet", "summaryoption=dealer&details=pick&dealername=AL" + DEC);
		assertTrue(page, page.contains("<option value=\"D600000001\" selected>Alpha Dealers</option>") && !page.contains("Beta"));
		assertTrue(page, page.contains("name=\"dealertype\" value=\"dealer\"") && page.contains("action=\"/servlet/CDBatchSummaryServlet\""));
		page = c.post("/servlet/CDBatchSummaryServlet", "summaryoption=location&details=pick&locationname=ban" + DEC);
		assertTrue(page, page.contains(">Bandra</option>") && !page.contains("Andheri"));
		page = c.post("/servlet/CDBatchSummaryServlet", "summaryoption=rategroup&details=pick&rategroupname=" + DEC);
		assertTrue(page, page.contains(">Gold</option>") && page.contains(">Silver</option>"));
		page = c.post("/servlet/CDBatchSummaryServlet", "summaryoption=user&details=pick&username=ev" + DEC);
		assertTrue(page, page.contains("<option value=\"C600000002\" selected>eve6</option>") && !page.contains("dan6"));
	}

	@Test
	public void pickedListsGiveDetailOrSummary() throws Exception
	{
		String page = cd("dealerlist=D600000002&cddetail=detail&dealertype=dealer" + DEC);
		assertTrue(page, page.contains("B6001 S6003 Beta Traders Dealer Silver Assigned") && !page.contains("S6001"));
		page = cd("dealerlist=D600000001&dealerlist=D600000002&cddetail=detail&dealertype=dealer" + DEC);
		assertTrue(page, page.contains("You have to select Summary option"));
		page = cd("dealerlist=D600000001&dealerlist=D600000002&cddetail=summary&dealertype=dealer" + DEC);
		assertTrue(page, page.contains("Alpha Dealers 1 2 0 1 2") && page.contains("Beta Traders 0 1 0 0 1"));
		page = cd("custlist=C600000001" + DEC);
		assertTrue(page, page.contains("B6002 S6007 Dan Direct Direct Customer Silver Assigned") && !page.contains("S6006"));
	}

	@Test
	public void countCellDrillsByStatus() throws Exception
	{
		String page = cd("csrid=D600000001&cdstatus=allocated&fromdate=01/12/2026&todate=01/01/2027");
		assertTrue(page, page.contains("B6001 S6001 Alpha Dealers Dealer Gold Assigned") && page.contains("S6002") && !page.contains("S6008"));
		page = cd("locationid=L6002&cdstatus=damaged" + DEC);
		assertTrue(page, page.contains("B6002 S6005 Stock --- Silver Damaged") && !page.contains("S6003"));
	}

	@Test
	public void moreFilterCarriesTheRateGroupToTheNextCount() throws Exception
	{
		String page = c.post("/servlet/CDBatchSummaryServlet", "file=fromviewfile&rategroupid=G601&rategroupdisp=Gold" + DEC);
		assertTrue(page, page.contains("name=\"rategroupid\" value=\"G601\"") && page.contains("Filter rategroupdisp: Gold"));
		page = cd("summaryoption=location&details=all&rategroupid=G601" + DEC);
		assertTrue(page, page.contains("Andheri 1 3 1 0 2 0 1 3") && !page.contains("Bandra"));
		page = c.post("/servlet/SelectionFormServlet", "");
		assertTrue(page, page.contains("action=\"/servlet/CDBatchDetailServlet\""));
		page = text(c.post("/servlet/CDBatchDetailServlet", "summaryoption=csr&details=all" + DEC));
		assertTrue(page, page.contains("Gamma CSR 0 1 0 1 0"));
		page = c.post("/servlet/CDBatchSummaryServlet", "summaryoption=batch&batchid=B6002" + DEC);
		assertTrue(page, rows(page) == 3 && text(page).contains("B6002 S6005 Stock --- Silver Damaged"));
	}

	/** CD rows on a detail page. */
	private static int rows(String page)
	{
		return page.split("<tr><td>", -1).length - 1;
	}

	@Test
	public void drillListsMatchTheirCounts() throws Exception
	{
		// One more CD on 04/12 and one on 01/01/2027, past the range.
		ReportTestServer.exec("insert into tblcdinfo (serialid, batchid, custid, dealerid, invoiceid, rategroupid, locationid, status, active, allocateddate, solddate) values "
			+ "('S6009', 'B6003', 'C000000000', 'D600000002', null, 'G601', 'L6002', 'A', 'N', '2026-12-04 10:00', '2026-12-04 10:00'), "
			+ "('S6010', 'B6003', 'C000000000', 'D600000001', null, 'G601', 'L6001', 'A', 'N', '2027-01-01 10:00', '2027-01-01 10:00')");
		String page = c.post("/servlet/CDBatchSummaryServlet", "summaryoption=location&details=all" + DEC);
		assertTrue(page, page.contains("SubmitFormDetail('L6001','/servlet/CDBatchSummaryServlet','Advanced CD Batch Detail', 'allocated', '01\\u002f12\\u002f2026', '31\\u002f12\\u002f2026');\">4</a>"));
		assertEquals(4, rows(c.post("/servlet/CDBatchSummaryServlet", "locationid=L6001&cdstatus=allocated" + DEC)));
		// The location count under a rate group filter passes the filter on to its drill.
		page = c.post("/servlet/CDBatchSummaryServlet", "summaryoption=location&details=all&rategroupid=G602" + DEC);
		assertTrue(page, page.contains("name=\"rategroupid\" value=\"G602\"") && text(page).contains("Bandra 0 3 0 1 1 1 1 1"));
		assertEquals(3, rows(c.post("/servlet/CDBatchSummaryServlet", "rategroupid=G602&locationid=L6002&cdstatus=allocated" + DEC)));
		assertTrue(cd("summaryoption=month" + DEC).contains("2026 Dec 1 8 "));
		assertEquals(8, rows(c.post("/servlet/CDBatchSummaryServlet", "month=202612&cdstatus=allocated" + DEC)));
		assertEquals(4, rows(c.post("/servlet/CDBatchSummaryServlet", "day=03/12/2026&cdstatus=allocated" + DEC)));
		// Weeks of one month get zero rows for the weeks without CDs, on the keys of the data rows.
		page = cd("summaryoption=week&fromdate=01/12/2026&todate=20/12/2026");
		assertTrue(page, page.contains("Dec Week 1 1 5 ") && page.indexOf("Week 1") == page.lastIndexOf("Week 1") && page.contains("Dec Week 3 6 0 0 0 0 0 0 6"));
	}

	@Test
	public void dealerCDReportPages() throws Exception
	{
		String page = text(c.get("/jsp/DealerCDReport.jsp?category=0"));
		assertTrue(page, page.contains("Alpha Dealers Rate Group Total CD Sold Not Sold Gold 3 1 2 Total 3 1 2"));
		assertTrue(page, page.contains("Beta Traders Rate Group Total CD Sold Not Sold Silver 1 0 1") && page.contains("Total CD 4 Sold 1 Not Sold 3"));
		page = text(c.get("/jsp/DealerCDReport.jsp?category=2"));
		assertTrue(page, page.contains("Silver 1 0 1") && !page.contains("Alpha"));
		page = text(c.get("/jsp/DealerCDReport.jsp?category=0&dealertype=S"));
		assertTrue(page, page.contains("CSR Name: Gamma CSR") && page.contains("Silver 1 1 0"));
		page = text(c.get("/jsp/DealerCDDeactivationReport.jsp"));
		assertTrue(page, page.contains("Alpha Dealers") && page.contains("eve6 10/12/2026 10.0 1.5 8.5 2.0 0.5 1.5 Total Users: 1"));
		// A user name with markup shows as text, and its link carries it encoded.
		ReportTestServer.exec("insert into tblcustomer (custid, username, active, deactivatedate, totalminute, nightminute, locationid) values ('C600000004', 'zed<b>6', 'N', '2026-12-11', 60, 0, 'L6001')",
			"insert into tblcusthours values ('zed<b>6', 10, 0)",
			"insert into tblcdinfo (serialid, batchid, custid, dealerid, invoiceid, rategroupid, locationid, status, active, allocateddate, solddate) values "
				+ "('S6011', 'B6004', 'C600000004', 'D600000001', 'I64', 'G601', 'L6001', 'A', 'Y', '2026-12-11 10:00', '2026-12-11 10:00')");
		page = c.get("/jsp/DealerCDDeactivationReport.jsp");
		assertTrue(page, page.contains("username=zed%3Cb%3E6&") && page.contains("zed&lt;b&gt;6") && !page.contains("<b>6"));
	}
}
