package jisp.base.report.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;

/** Payment summary and details, customer payment summary, reverse cheque payments. */
public class PaymentReportsTest
{
	private static final LocalDate DAY1 = LocalDate.now().withDayOfMonth(1);
	private static final LocalDate DAY2 = DAY1.plusDays(1);
	private ReportTestServer.Client c;

	@Before
	public void setUp() throws Exception
	{
		ReportTestServer.clear();
		// ann: invoice 100, paid 60 by cheque CH2 reversed twice; bob: invoice 200 paid, credit 25;
		// P56 at L59, outside the staff's locations.
		ReportTestServer.exec("insert into tbllocation (locationid, locationname) values ('L00000', 'Head'), ('L59', 'Other')",
			"insert into tblcustomer (custid, username) values ('C51', 'ann'), ('C52', 'bob')",
			"insert into tblcustomerservicerel values ('C51', 'S05'), ('C52', 'S05')",
			"insert into tblcustrate values ('C51', 'RG51'), ('C52', 'RG52')",
			"insert into tblcdinfo (serialid, custid, dealerid) values ('SR51', 'C51', 'D51'), ('SR52', 'C52', 'D52')",
			"insert into tblinvoice (invoiceid, custid, invdate, total, paid) values ('I51', 'C51', '" + DAY1 + "', 100, 60), ('I52', 'C52', '" + DAY2 + "', 200, 200)",
			"insert into tblpayment (paymentid, transactiontype, name, custid, customertype, type, ccnumber, paydate, paid, amount, paymentstatus, locationid) values "
				+ "('P51', 'PA', 'Ann', 'C51', 'C', 'Cheque', 'CH1', '" + DAY1 + "', 60, 0, 'F', 'L00000'), "
				+ "('P52', 'PA', 'Bob', 'C52', 'C', 'Cash', null, '" + DAY2 + "', 200, 0, 'F', 'L00000'), "
				+ "('P53', 'PA', 'Ann', 'C51', 'C', 'Cheque', 'CH2', '" + DAY1 + "', 40, 0, 'R', 'L00000'), "
				+ "('P54', 'PA', 'Ann', 'C51', 'C', 'Cheque', 'CH2', '" + DAY2 + "', 40, 0, 'R', 'L00000'), "
				+ "('P55', 'CR', 'Bob', 'C52', 'C', 'Cash', null, '" + DAY2 + "', 25, 25, 'F', 'L00000'), "
				+ "('P56', 'PA', 'Cy', 'C52', 'C', 'Cash', null, '" + DAY2 + "', 500, 0, 'F', 'L59')",
			"insert into tblpaymentinvoicerelation values ('P51', 60), ('P52', 200), ('P53', 40), ('P54', 40)");
		c = ReportTestServer.staffSession();
		c.post("/servlet/SetServiceServlet", "service=S05");
	}

	private static String us(LocalDate d)
	{
		return d.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
	}

	@Test
	public void paymentSummaryDayLinksToThatDaysPayments() throws Exception
	{
		String page = c.get("/servlet/PaymentSummaryServlet");
		assertTrue(page, page.contains(DAY1.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
		assertTrue(page, page.contains("SubmitFormDetail('" + us(DAY1) + "','/servlet/PaymentDetails ','Payment Amount Detail');\">100.00</a>"));
		assertTrue(page, page.contains("SubmitFormDetail('" + us(DAY2) + "','/servlet/PaymentDetails ','Payment Amount Detail');\">265.00</a>"));

		page = c.post("/servlet/PaymentDetails", "invcreatedate=" + us(DAY2));
		assertTrue(page, page.contains("'Paid');\">P52</a>") && page.contains("'Credit');\">P55</a>") && page.contains("<td>Bob</td>"));
		assertTrue(page, page.contains("'Reversed');\">P54</a>"));
		assertFalse(page, page.contains("P51") || page.contains("P56"));
	}

	@Test
	public void customerPaymentSummaryOfAllCustomers() throws Exception
	{
		String page = c.post("/servlet/CustomerPaymentSummaryServlet", "custopt=0");
		// user, invoice total, balance, paid, reversal, credit
		assertTrue(page, page.contains(">ann</a></td><td>100.00</td><td>40.00</td><td>60.00</td><td>80.00</td><td>0.00</td>"));
		assertTrue(page, page.contains(">bob</a></td><td>200.00</td><td>0.00</td><td>200.00</td><td>0.00</td><td>25.00</td>"));
	}

	@Test
	public void customerPaymentSummaryByRateGroupDealerAndUserName() throws Exception
	{
		String page = c.post("/servlet/CustomerPaymentSummaryServlet", "custopt=1&rategroupid=RG51&rategroupname=Gold");
		assertTrue(page, page.contains(">ann</a>") && !page.contains(">bob</a>") && page.contains("value=\"Gold\""));
		page = c.post("/servlet/CustomerPaymentSummaryServlet", "custopt=2&dealerid=D52");
		assertTrue(page, page.contains(">bob</a>") && !page.contains(">ann</a>"));
		page = c.post("/servlet/CustomerPaymentSummaryServlet", "custopt=4&username=+B+");
		assertTrue(page, page.contains(">bob</a>") && !page.contains(">ann</a>"));
	}

	@Test
	public void paymentSummaryKeepsTheCentsOfALargeDay() throws Exception
	{
		LocalDate day3 = DAY1.plusDays(2);
		ReportTestServer.exec("insert into tblpayment (paymentid, transactiontype, name, custid, paydate, paid, amount, paymentstatus, locationid) values "
			+ "('P57', 'PA', 'Bob', 'C52', '" + day3 + "', 200000.07, 0, 'F', 'L00000')");
		String page = c.get("/servlet/PaymentSummaryServlet");
		assertTrue(page, page.contains("SubmitFormDetail('" + us(day3) + "','/servlet/PaymentDetails ','Payment Amount Detail');\">200,000.07</a>"));
	}

	@Test
	public void customerPaymentSummaryCountsEachInvoiceOnce() throws Exception
	{
		// ann is also in service S01 and has an older CD
		ReportTestServer.exec("insert into tblcustomerservicerel values ('C51', 'S01')",
			"insert into tblcdinfo (serialid, custid, dealerid) values ('SR53', 'C51', 'D51')");
		String ann = ">ann</a></td><td>100.00</td><td>40.00</td><td>60.00</td>";
		String page = c.post("/servlet/CustomerPaymentSummaryServlet", "custopt=1&rategroupid=RG51");
		assertTrue(page, page.contains(ann));
		page = c.post("/servlet/CustomerPaymentSummaryServlet", "custopt=0");
		assertTrue(page, page.contains(ann));
		page = c.post("/servlet/CustomerPaymentSummaryServlet", "custopt=2&dealerid=D51");
		assertTrue(page, page.contains(ann));
		page = c.post("/servlet/CustomerPaymentSummaryServlet", "custopt=4&username=an");
		assertTrue(page, page.contains(ann));
	}

	@Test
	public void reverseChequeUserNameIsEscaped() throws Exception
	{
		ReportTestServer.exec("update tblcustomer set username = 'o''ann<b>' where custid = 'C51'");
		String page = c.post("/servlet/ReverseChequePaymentServlet", "custopt=0&count=2");
		assertTrue(page, page.contains("SubmitFormDetailUserName('o\\u0027ann\\u003cb\\u003e','/servlet/UserInfoServlet'"));
		assertTrue(page, page.contains(">o&#39;ann&lt;b&gt;</a></td><td>2</td>") && !page.contains("<b>"));
	}

	@Test
	public void reverseChequesByCountAndAmountWithDetail() throws Exception
	{
		String page = c.post("/servlet/ReverseChequePaymentServlet", "custopt=0&count=2");
		assertTrue(page, page.contains(">ann</a></td><td>2</td><td><a href=\"\" onClick=\"return SubmitFormReverseAmount('C51'"));
		assertTrue(page, page.contains(">80.00</a>"));
		page = c.post("/servlet/ReverseChequePaymentServlet", "custopt=1&amount=100");
		assertFalse(page, page.contains(">ann</a>"));

		page = c.post("/servlet/ReverseChequePaymentDetailServlet", "custid=C51");
		assertTrue(page, page.contains("'Reversed');\">P53</a>") && page.contains("'Reversed');\">P54</a>"));
		assertTrue(page, page.contains("<td>40.00</td><td>CH2</td>") && !page.contains("P51"));
	}
}
