/*
 * Builds and runs the SQL for the reactivated-customer report and turns each result row into a
 * ReactiveCustomerInfo. Rows qualify when the customer status log records a change from 'N' to
 * 'Y'. The service "S08" (any letter case) gets a data-transfer column layout and every other
 * service gets an hours layout. Each public query method first takes the base query from
 * getAllReactiveCustomer(String), then appends " and ..." filters and an optional date range. It
 * runs the query with the inherited fireSqlQuery and hands the rows to the mapper whose column
 * positions match that layout.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;
import eleclipse.util.db.RemoteReader;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class ReactiveCustomerHelper extends DBHelper {

	private RemoteReader m_remoteReader = null;

	public ReactiveCustomerHelper(RemoteReader a_remoter) {
		super(a_remoter);
		m_remoteReader = a_remoter;
	}

	/**
	 * function to build the Reactive Customer query for the given service
	 * @return SQL query selecting the Reactive Customer information
	 */
	public String getAllReactiveCustomer(String serviceName) {
		String sqlQuery = new String();
		// The S08 layout selects 14 columns in a fixed order; getDataTransferReactiveCustomerInfo
		// reads them by position 0 to 13, so adding or reordering columns here means changing
		// those indexes too.
		sqlQuery =
			" select c.custid, c.attn, c.username, cp.phnumber,"
				+" csl.modifieddate, dt.maxdatatransfer, dt.useddatatransfer, "
				+" cmaa.maxclientlogins, cmaa.isroamingallowed, cd.serialid, r.chargepatternid,"
				+" c.firstname, c.lastname,dtr.unlimiteddatatransfer "
				+" from tbldtcustomer dt, tblcustomer c, tblcmaacustomer cmaa,"
				+" tblcustomerservicerel sr, tblcdinfo cd, "
				+" tblcustphone cp, tblrategroup r, tblcustrate cr, tblcustomerstatuslog csl, tbldtrategroup dtr"
				+" where dt.custid = c.custid "
				+ "  and c.custid = cmaa.custid and cd.custid = c.custid and c.custid = cr.custid and cr.rategroupid = r.rategroupid "
				+ " and c.custid  = sr.custid and c.custid = cp.custid"
				+" and c.custid=csl.custid and c.defphonetypeid = cp.phonetypeid and r.rategroupid=dtr.rategroupid "
				+ " and  csl.prevstatus = 'N' and csl.newstatus = 'Y'"
				+" and sr.serviceid = "+str(serviceName);

		// Any service other than S08 replaces the query with the 15-column hours layout read by
		// getReactiveCustomerInfo. Both layouts use the aliases c, cd, cr and csl, so the filters
		// the callers append work on either one. A null serviceName throws NullPointerException
		// here.
		if (!(serviceName.equalsIgnoreCase("S08"))) {

			sqlQuery =
				" select c.attn, c.username,cp.phnumber,csl.modifieddate,c.totalminute, ch.usedminute, c.nightminute,ch.nightusedminute, "
					+" cd.serialid, c.custexpiredate,r.unlimitedday, r.unlimitedhour,"
					+" r.expiremonths, c.firstname, c.lastname "
					+" from tblcustomer c, tblcustphone cp, tblcustrate cr, tblrategroup r,"
					+" tblcusthours ch, tblcdinfo cd, tblcustomerservicerel sr, tblcustomerstatuslog csl"
					+" where c.custid = cr.custid and cr.rategroupid = r.rategroupid and c.username = ch.username and "
					+" c.custid = sr.custid and c.custid = cp.custid and c.defphonetypeid = cp.phonetypeid"
					+" and c.custid = cd.custid "

					+" and  c.custid=csl.custid and  csl.prevstatus = 'N' and csl.newstatus = 'Y'"
					+" and sr.serviceid = "
					+ str(serviceName);
		}
		// The query ends with the service condition and no trailing clause, so callers can append
		// further " and ..." conditions directly.
		return sqlQuery;
	}

	/**
	 * function to get Reactive Customer information for sepecific date range
	 * @return Collection containing ReactiveCustomerInfo
	 */
	public Collection getAllReactiveCustomer(
		String serviceName,
		Date startDate,
		Date endDate) {
		// The base query must come first because every later filter is appended as an extra " and
		// " condition on its WHERE clause.
		String sqlQuery = getAllReactiveCustomer(serviceName);
		// The date range applies only when both dates are given, and both bounds are inclusive; if
		// either date is null, reactivations from any date are returned.
		if (endDate != null && startDate != null) {
			sqlQuery =
				sqlQuery
					+ " and csl.modifieddate >= "
					+ str(startDate)
					+ " and csl.modifieddate <="
					+ str(endDate);
		}

		Vector results = fireSqlQuery(sqlQuery);
		// The mapper is chosen by the same case-insensitive S08 test used to build the query, so
		// the two tests must stay in step or the row indexes will not match the selected columns.
		if (serviceName.equalsIgnoreCase("S08"))
			return getDataTransferReactiveCustomerInfo(results);
		else
			return getReactiveCustomerInfo(results);
	}

	/**
	 * function to get data transfer service reactive customer information
	 * @return Collection containing ReactiveCustomerInfo
	 */
	public Collection getDataTransferReactiveCustomerInfo(Collection results) {
		// An empty result yields an empty Vector rather than null.
		Collection output = new Vector();
		ReactiveCustomerInfo rci = new ReactiveCustomerInfo();
		Vector v;
		String contactPerson = null;
		String phone = null;
		String contactPersonAndPhone = null;
		String companyName = null;

		if (results.size() > 0) {
			Iterator itr = results.iterator();
			while (itr.hasNext()) {
				rci = new ReactiveCustomerInfo();
				v = (Vector) itr.next();
				contactPerson = null;
				phone = null;
				contactPersonAndPhone = null;
				companyName = null;

				// The company name is built from firstname (index 11) and lastname (index 12): "X"
				// and "Y" give "X Y", and a null lastname gives just "X".
				if (v.elementAt(12) != null)
					companyName =
						(String) v.elementAt(11) + " " + (String) v.elementAt(12);
				else
					companyName = (String) v.elementAt(11);

				contactPerson = (String) v.elementAt(1);
				phone = (String) v.elementAt(3);
				// The phone and contact person are joined with an HTML line break so the report
				// cell shows the phone above the name; a null part becomes the text "null" through
				// string concatenation.
				contactPersonAndPhone = phone + "<br>" + contactPerson;

				rci.setCustId((String) v.elementAt(0));
				rci.setContactPersonAndPhone(contactPersonAndPhone);
				rci.setUserName((String) v.elementAt(2));
				rci.setReactivateDate((Date) v.elementAt(4));
				// The numeric columns are read through Number and narrowed; a null in any of these
				// columns throws NullPointerException, and intValue truncates fractions.
				rci.setMaxDataTransfer(((Number) v.elementAt(5)).floatValue());
				rci.setUsedDataTransfer(((Number) v.elementAt(6)).floatValue());
				rci.setMaxClientLogins(((Number) v.elementAt(7)).intValue());
				rci.setRoamingAllowed((String) v.elementAt(8));
				rci.setSerialId((String) v.elementAt(9));
				rci.setChargePatternID((String) v.elementAt(10))	;
				rci.setCompanyName(companyName);
				rci.setUnlimitedDataTransfer((String) v.elementAt(13));

				output.add(rci);

			}
		}
		return output;

	}

	/**
	 * function to get Reactive Customer information of specific dealer or csr supervisor
	 * @return Collection containing ReactiveCustomerInfo
	 */
	public Collection getReactiveCustomerDealerOrCSRwise(
		String serviceName,
		String dealerId,
		Date startDate,
		Date endDate) {
		String sqlQuery = getAllReactiveCustomer(serviceName);
		// Dealer and CSR supervisor reports both filter on the dealer id stored with the
		// customer's cd info row.
		sqlQuery = sqlQuery + " and cd.dealerid = " + str(dealerId);

		if (endDate != null && startDate != null) {
			sqlQuery =
				sqlQuery
					+ " and csl.modifieddate >= "
					+ str(startDate)
					+ " and csl.modifieddate <="
					+ str(endDate);
		}

		Vector results = fireSqlQuery(sqlQuery);
		if (serviceName.equalsIgnoreCase("S08"))
			return getDataTransferReactiveCustomerInfo(results);
		else
			return getReactiveCustomerInfo(results);
	}

	/**
	 * function to get Reactive Customer information
	 * @return Collection containing ReactiveCustomerInfo
	 */

	public Collection getReactiveCustomerInfo(Collection results) {

		Collection output = new Vector();
		ReactiveCustomerInfo rci = new ReactiveCustomerInfo();
		Vector v;
		String contactPersonAndPhone = null;
		String companyName = null;
		String contactPerson = null;
		String phone = null;

		if (results.size() > 0) {
			Iterator itr = results.iterator();
			while (itr.hasNext()) {
				companyName = null;
				contactPerson = null;
				phone = null;
				contactPersonAndPhone = null;
				rci = new ReactiveCustomerInfo();
				v = (Vector) itr.next();

				// In this layout firstname is index 13 and lastname is index 14, so the name is
				// joined as in the data-transfer mapper but from shifted positions.
				if (v.elementAt(14) != null)
					companyName =
						(String) v.elementAt(13) + " " + (String) v.elementAt(14);
				else
					companyName = (String) v.elementAt(13);

				// Here attn is column 0 and phone is column 2; this layout has no customer id
				// column, so custId is not set.
				contactPerson = (String) v.elementAt(0);
				phone = (String) v.elementAt(2);
				contactPersonAndPhone = phone + "<br>" + contactPerson;

				rci.setUserName((String) v.elementAt(1));
				rci.setContactPersonAndPhone(contactPersonAndPhone);
				rci.setReactivateDate((Date) v.elementAt(3));
				// Minute counts are divided by 60 to store hours; for example, 90 total minutes
				// becomes 1.5.
				rci.setTotalHours(((Number) v.elementAt(4)).floatValue() / 60);
				rci.setUsedHours(((Number) v.elementAt(5)).floatValue() / 60);

				rci.setSerialId((String) v.elementAt(8));
				rci.setExpireDate((Date) v.elementAt(9));
				rci.setUnlimitedday((String) v.elementAt(10));
				rci.setUnlimitedHour((String) v.elementAt(11));
				// Column 12 is the rate group's expiremonths, converted with intValue.
				rci.setExpireMonths(((Number) v.elementAt(12)).intValue());
				rci.setCompanyName(companyName);

				output.add(rci);

			}
		}
		return output;
	}

	/**
	 * function to get Reactive Customer information
	 * @return Collection containing ReactiveCustomerInfo
	 */
	public Collection getReactiveCustomerRategroupwise(
		String serviceName,
		String rategroupid,
		Date startDate,
		Date endDate) {
		String sqlQuery = getAllReactiveCustomer(serviceName);
		// The rate group filter uses the customer's rate relation (cr), which both layouts join.
		sqlQuery = sqlQuery + " and cr.rategroupid = " + str(rategroupid);

		if (endDate != null && startDate != null) {
			sqlQuery =
				sqlQuery
					+ " and csl.modifieddate >= "
					+ str(startDate)
					+ " and csl.modifieddate <="
					+ str(endDate);
		}

		Vector results = fireSqlQuery(sqlQuery);
		if (serviceName.equalsIgnoreCase("S08"))
			return getDataTransferReactiveCustomerInfo(results);
		else
			return getReactiveCustomerInfo(results);
	}

	/**
	 * function to get Reactive Customer information assocaited with specific username
	 * @return Collection containing ReactiveCustomerInfo
	 */
	public Collection getReactiveCustomerUserNamewise(
		String serviceName,
		String userName,
		Date startDate,
		Date endDate) {
		String sqlQuery = getAllReactiveCustomer(serviceName);
		// A trailing "%" turns the LIKE into a prefix match, so "ab" matches "abc" and "abd"; a
		// null userName becomes the pattern "null%".
		sqlQuery =
			sqlQuery + " and c.username like " + str(userName + "%");

		if (endDate != null && startDate != null) {
			sqlQuery =
				sqlQuery
					+ " and csl.modifieddate >= "
					+ str(startDate)
					+ " and csl.modifieddate <="
					+ str(endDate);
		}

		Vector results = fireSqlQuery(sqlQuery);
		if (serviceName.equalsIgnoreCase("S08"))
			return getDataTransferReactiveCustomerInfo(results);
		else
			return getReactiveCustomerInfo(results);
	}

}
