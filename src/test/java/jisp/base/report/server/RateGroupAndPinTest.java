/*
 * Checks the rate group form, the rate group detail page and the account PIN report over a small
 * fixture of two rate groups, their CDs and PINs. The session chooses service S05, while R72
 * belongs to S09 and has no billing cycle. PINs are stored as PasswordEncryption.crypt output,
 * except A73, whose stored value does not decrypt.
 */
package jisp.base.report.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import utils.PasswordEncryption;

/** Rate group form and detail, account PIN report. */
public class RateGroupAndPinTest
{
	private ReportTestServer.Client c;

	@Before
	public void setUp() throws Exception
	{
		ReportTestServer.clear();
		// A72's last column is Y and A71's is N; the test expects only A71 under Not Printed.
		ReportTestServer.exec("insert into tbllocation (locationid, locationname) values ('L00000', 'Head')",
			"insert into tblbillingcycle values ('B71', 'Monthly')",
			"insert into tblrategroup (rategroupid, name, serviceid, billingcycleid, unlimitedhour, expiremonths) values "
				+ "('R71', 'Basic', 'S05', 'B71', 'N', 6), ('R72', 'Unlimited', 'S09', null, 'Y', 12)",
			"insert into tblcdinfo (serialid, batchid, rategroupid) values ('SN71', 'B1', 'R71'), ('SN72', 'B1', 'R71'), ('SN73', 'B1', 'R72')",
			"insert into tblpin values ('A71', '" + PasswordEncryption.crypt("1234", 4) + "', 'SN71', 'A', 'N'), "
				+ "('A72', '" + PasswordEncryption.crypt("5678", 4) + "', 'SN72', 'A', 'Y'), ('A73', 'x', 'SN73', 'A', 'N')");
		c = ReportTestServer.staffSession();
		c.post("/servlet/SetServiceServlet", "service=S05");
	}

	@Test
	public void rateGroupFormAndDetailWithBillingCycle() throws Exception
	{
		String page = c.get("/servlet/RateGroupServlet");
		// The form lists both rate groups, including R72 of service S09.
		assertTrue(page, page.contains("action=\"/servlet/RateGroupServlet\"") && page.contains("<option value=\"R71\">Basic</option>") && page.contains("<option value=\"R72\">Unlimited</option>"));
		page = c.post("/servlet/RateGroupServlet", "rateGroupId=R71");
		// Columns run: id, name, service, billing cycle name, unlimited flag, expiry months.
		assertTrue(page, page.contains("<td>R71</td><td>Basic</td><td>S05</td><td>Monthly</td><td>N</td><td>6</td>"));
		// the CD batch pages post only rategroupid to the detail page
		page = c.post("/jsp/RategroupDetail.jsp", "rategroupid=R71&title=Rate+Group+Detail");
		assertTrue(page, page.contains("<td>R71</td><td>Basic</td><td>S05</td><td>Monthly</td>"));
		// a rate group id without a row gets the page's message
		page = c.post("/jsp/RategroupDetail.jsp", "rategroupid=R79&title=Rate+Group+Detail");
		assertTrue(page, page.contains("No Records Found."));
	}

	@Test
	public void rateGroupWithoutBillingCycleOfAServiceNotLoaded() throws Exception
	{
		String page = c.post("/jsp/RategroupDetail.jsp", "rategroupid=R72");
		// The billing cycle cell stays empty when the rate group has no cycle.
		assertTrue(page, page.contains("<td>R72</td><td>Unlimited</td><td>S09</td><td></td><td>Y</td><td>12</td>"));
	}

	@Test
	public void accountPinsDecryptedWithTheUnprintedOnes() throws Exception
	{
		assertTrue(c.get("/servlet/AccountPINServlet").contains("<option value=\"R71\">Basic</option>"));
		// Both PINs appear decrypted to the numbers they were stored from.
		String page = c.post("/servlet/AccountPINServlet", "rategroupid=R71");
		assertTrue(page, page.contains("<td>A71</td><td>SN71</td><td>B1</td><td>A</td><td>1234</td>") && page.contains("<td>A72</td><td>SN72</td><td>B1</td><td>A</td><td>5678</td>"));
		// Keeps only the text from the Not Printed heading onward, so the following checks apply
		// to that section alone.
		String unprinted = page.substring(page.indexOf("Not Printed"));
		assertTrue(page, unprinted.contains("<td>A71</td><td>1234</td><td>SN71</td>") && !unprinted.contains("A72") && !page.contains("A73"));
		// a PIN that does not decrypt is shown as stored
		assertTrue(c.post("/servlet/AccountPINServlet", "rategroupid=R72").contains("<td>A73</td><td>x</td><td>SN73</td>"));
	}
}
