package jisp.base.report.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Given SQL of the SQL Server dialect (isnull, convert with a style, ELITECONVERT, datepart)
 * running on the in-memory H2 database of src/test/resources/WebReport.properties.
 */
public class QueryExecuterTest
{
	private static QueryExecuter m_qe = new QueryExecuter();

	private static Date date(String s) throws Exception
	{
		return new SimpleDateFormat("yyyy-MM-dd").parse(s);
	}

	@BeforeClass
	public static void rows() throws Exception
	{
		String[] rows = {
			"insert into tbllocation (locationid, locationname, parentlocationid, locationtype) values ('QL1','North',null,'R'), ('QL2','North East','QL1','C'), ('QL3','South',null,'R')",
			"insert into tblstaff (staffid, loginname, active, firstname, locationid) values ('QS1','qestaff','Y','Ann','QL1')",
			"insert into tblinvoice (invoiceid, invdate, total, locationid) values ('QI1','2001-01-05 10:00:00',100,'QL2'), "
				+ "('QI2','2001-01-05 12:00:00',50,'QL3'), ('QI3','2001-01-09 00:00:00',10,'QL1')",
			"insert into tbldealer (dealerid) values ('QD1')",
			"insert into tblcdinfo (serialid, dealerid, status, active, allocateddate, solddate) values "
				+ "('QC1','QD1','A','Y','2001-01-05 09:00:00',null), ('QC2','QD1','D','N','2001-03-07 09:00:00',null), "
				+ "('QC3','QD1','A','N','2001-03-08 09:00:00','2001-03-09 00:00:00')" };
		for (int i = 0; i < rows.length; i++)
			m_qe.executeUpdateQuery(rows[i]);
	}

	@Test
	public void givenSqlRuns() throws Exception
	{
		// convert(char(10), invdate, 101), filtered to the staff's locations QL1 and below
		StaffInfo staff = new StaffInfo(m_qe, "qestaff");
		Collection days = new InvoiceSummaryHelper(m_qe.getBillingReader()).getInvoiceInfo(date("2001-01-01"), date("2001-01-31"), staff);
		assertEquals("[[01/05/2001, 100.00], [01/09/2001, 10.00]]", days.toString());

		// datepart('yyyy'|'mm', ..) year, month ... order by year, month
		CDBatchDetailHelper cd = new CDBatchDetailHelper(m_qe.getBillingReader());
		String months = "";
		for (Iterator i = cd.getCDBatchSummaryMonthwise(date("2001-01-01"), date("2001-03-31"), m_qe.getBillingReader().getQueryMaker(), null, null, null).iterator(); i.hasNext();)
		{
			CDBatchSummaryCountInfo info = (CDBatchSummaryCountInfo) i.next();
			months += " " + info.getMonth() + info.getAllocatedCD() + "/" + info.getDamagedCD();
		}
		assertTrue(months, months.contains(" Jan1/0") && months.contains(" Mar2/1"));

		// ELITECONVERT(12, cd.allocateddate, 106), read back through new Date(String)
		int allocated = 0;
		for (Iterator i = cd.getCDBatchSummaryDaywise(date("2001-03-01"), date("2001-03-08"), m_qe.getBillingReader().getQueryMaker()).iterator(); i.hasNext();)
		{
			CDBatchSummaryCountInfo info = (CDBatchSummaryCountInfo) i.next();
			if ( info.getDate().equals(date("2001-03-07")) )
				allocated = info.getAllocatedCD();
		}
		assertEquals(1, allocated);

		// isnull(convert(char(12), x, 103), 'Not Specified') as the report functions build it
		QueryExecuter qe = new QueryExecuter();
		ReportQueryMaker qm = qe.getBillingQueryMaker();
		Vector v = qe.executeQuery("select " + qm.isNull(qm.convert("char(12)", "solddate", "103"), "'Not Specified'")
			+ " from tblcdinfo where serialid in ('QC2','QC3') order by serialid");
		assertEquals("[[Not Specified], [09/03/2001]]", v.toString());
	}

	@Test
	public void wrongSqlGivesErrorPath() throws Exception
	{
		// QueryExecuter callers catch the exception; DBHelper callers get no rows
		try
		{
			m_qe.executeQuery("select nosuchcolumn from tblcdinfo");
			fail("no exception");
		}
		catch (Exception expected)
		{
		}
		assertTrue(new InvoiceSummaryHelper(m_qe.getBillingReader()).fireSqlQuery("select nosuchcolumn from tblinvoice").isEmpty());
	}
}
