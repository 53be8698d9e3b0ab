/*
 * Builds and runs the payment summary query: the total paid per payment date from tblpayment,
 * optionally limited to a date range and to the staff member's locations.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;
import eleclipse.util.db.RemoteReader;

import java.util.Collection;
import java.util.Date;

/**
 * Methods to interact for payment summary report section with Payment table of
 * DB
 */
public class PaymentSummaryHelper extends DBHelper {

	public PaymentSummaryHelper(RemoteReader instance) {
		super(instance);
	}

	public Collection getPaymentInfo(Date startDate,
			Date endDate, StaffInfo staffinfo) {
		String stmt = new String();
		String locationBound = null;
		// The location filter text comes from the staff record. With no staff it stays null and no
		// location clause is added.
		if (staffinfo != null)
			locationBound = staffinfo.getDownFilterQueryString("locationid");

		stmt = "select paydate, sum(paid) from tblpayment ";

		// The date range applies only when both ends are given. In that case the location clause
		// joins with "and"; otherwise it opens its own "where", so no dates plus a filter gives
		// "... where <filter> group by paydate".
		if ((startDate != null) && (endDate != null)) {
			stmt += (" where paydate >= " + str(startDate));
			stmt += (" and paydate <= " + str(endDate));
		}

		if (locationBound != null)
			if ((startDate != null) && (endDate != null))
				stmt += " and " + locationBound;
			else
				stmt += " where " + locationBound;
		stmt += " group by paydate ";
		return fireSqlQuery(stmt);
	}
}
