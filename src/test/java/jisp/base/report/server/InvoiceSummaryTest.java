/*
 * Checks the invoice-summary servlets against three invoices dated this month, which is the staff
 * session's default period. Two invoices are for service S05 and one is for S01, spread over two
 * locations and two invoice types. Dealer D41 reaches customers C1 and C2 through their CD rows,
 * and D43 reaches C3. The assertions match table cells for each invoice's ship name and total, and
 * for each invoice type's total.
 */
package jisp.base.report.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** The invoice summaries over the session's dates (this month). */
public class InvoiceSummaryTest
{
	/**
	 * Something like "2021-03-". Adding a day number and a time keeps every fixture invoice inside
	 * the current month.
	 */
	private static final String MONTH = new SimpleDateFormat("yyyy-MM-").format(new Date());

	private ReportTestServer.Client c;

	@Before
	public void setUp() throws Exception
	{
		ReportTestServer.clear();
		// Totals by type: T1 = 100 + 30 = 130 and T2 = 250. By day: the 2nd = 100 and the 3rd =
		// 250 + 30 = 280.
		ReportTestServer.exec("insert into tbllocation (locationid, locationname, parentlocationid) values "
				+ "('L00000', 'Head Office', null), ('L41', 'North', 'L00000'), ('L42', 'South', 'L00000')",
			"insert into tblinvoicetype values ('T1', 'New'), ('T2', 'Renewal')",
			"insert into tbldealer (dealerid, dealertype) values ('D41', 'D'), ('D43', 'C')",
			"insert into tblcdinfo (serialid, custid, dealerid, currentactive) values ('S1', 'C1', 'D41', 'Y'), ('S2', 'C2', 'D41', 'Y'), ('S3', 'C3', 'D43', 'Y')",
			"insert into tblinvoice (invoiceid, invdate, locationid, custid, serviceid, invoicetypeid, shipname, total, paid) values "
				+ "('I1', '" + MONTH + "02 10:00:00', 'L41', 'C1', 'S05', 'T1', 'Ann', 100, 40), "
				+ "('I2', '" + MONTH + "03 11:00:00', 'L42', 'C2', 'S05', 'T2', 'Bob', 250, 250), "
				+ "('I3', '" + MONTH + "03 12:00:00', 'L41', 'C3', 'S01', 'T1', 'Cy', 30, 0)",
			"insert into tblinvdetail (invoiceid, itemid, amount) values ('I1', 'G1', 100), ('I2', 'G2', 250), ('I3', 'G2', 30)");
		c = ReportTestServer.staffSession();
	}

	/**
	 * The two contains checks are separate, so they show an id cell followed by another cell, and
	 * a name cell followed by its total. They don't prove that both sit on the same row.
	 */
	private static boolean row(String page, String id, String name, String total)
	{
		return page.contains("<td>" + id + "</td><td>") && page.contains("<td>" + name + "</td><td>" + total + "</td>");
	}

	@Test
	public void invoiceSummaryByDay() throws Exception
	{
		String page = c.get("/servlet/InvoiceSummaryServlet");
		// The link for the 2nd carries the date as MM/dd/yyyy, built from the year and month in
		// MONTH.
		assertTrue(page.contains("SubmitFormDetail('" + MONTH.substring(5, 7) + "/02/" + MONTH.substring(0, 4) + "'") && page.contains(">100.00</a>"));
		assertTrue(page.contains(">280.00</a>"));
	}

	@Test
	public void invoiceSummaryKeepsTheCentsOfALargeDay() throws Exception
	{
		ReportTestServer.exec("insert into tblinvoice (invoiceid, invdate, locationid, custid, serviceid, invoicetypeid, shipname, total, paid) values "
			+ "('I4', '" + MONTH + "04 10:00:00', 'L41', 'C1', 'S05', 'T1', 'Ann', 987654.32, 0)");
		String page = c.get("/servlet/InvoiceSummaryServlet");
		// A day total near a million still shows its cents and a thousands separator.
		assertTrue(page, page.contains(">987,654.32</a>"));
	}

	@Test
	public void allCustomers() throws Exception
	{
		String page = c.get("/servlet/CustomerInvoiceSummaryServlet");
		assertTrue(row(page, "I1", "Ann", "100.00") && row(page, "I2", "Bob", "250.00") && row(page, "I3", "Cy", "30.00"));
		assertTrue(page.contains("<td>T1</td><td>New</td><td>130.00</td>") && page.contains("<td>T2</td><td>Renewal</td><td>250.00</td>"));
	}

	@Test
	public void dealerWise() throws Exception
	{
		// D41 reaches C1 and C2 through their CDs, so I1 and I2 are listed and I3, for C3, is not.
		String page = c.post("/servlet/DealerInvoiceSummaryServlet", "dealerid=D41&dealername=Shop");
		assertTrue(page.contains("Dealer: Shop") && row(page, "I1", "Ann", "100.00") && row(page, "I2", "Bob", "250.00") && !page.contains("I3"));
		assertTrue(page.contains("<td>T1</td><td>New</td><td>100.00</td>"));
	}

	@Test
	public void directCustomerWise() throws Exception
	{
		String page = c.post("/servlet/DirectCustomerInvoiceSummaryServlet", "dealerid=D43");
		assertTrue(page.contains("Direct Customer: D43") && row(page, "I3", "Cy", "30.00") && !page.contains("I1"));
		// An invoice type with no invoices still gets a row, with a total of 0.00.
		assertTrue(page.contains("<td>T2</td><td>Renewal</td><td>0.00</td>"));
	}

	@Test
	public void serviceWiseForAllAndOneService() throws Exception
	{
		// Until a service is set in the session, all services are included, so I3 (S01) appears.
		assertTrue(c.get("/servlet/ServiceWiseInvoiceSummaryServlet").contains("<td>I3</td>"));
		c.post("/servlet/SetServiceServlet", "service=S05");
		String page = c.get("/servlet/ServiceWiseInvoiceSummaryServlet");
		assertTrue(row(page, "I1", "Ann", "100.00") && row(page, "I2", "Bob", "250.00") && !page.contains("I3"));
	}

	@Test
	public void locationWise() throws Exception
	{
		// Location L41 holds I1 and I3, so T1 totals 100 + 30 = 130 and I2, at L42, is left out.
		String page = c.post("/servlet/LocationwiseInvoiceDetailServlet", "locationid=L41");
		assertTrue(row(page, "I1", "Ann", "100.00") && row(page, "I3", "Cy", "30.00") && !page.contains("I2"));
		assertTrue(page.contains("<td>T1</td><td>New</td><td>130.00</td>"));
	}
}
