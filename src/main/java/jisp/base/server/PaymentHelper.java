package jisp.base.server;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import eleclipse.util.logininfo.LoggedInStaffInfo;

import jisp.base.PaymentInfo;
import jisp.base.web.server.IWebContext;

/**
 * Reads payments from tblpayment as PaymentInfo objects.
 */
public class PaymentHelper extends JISPTranHelper {

	private static final String SELECT = "select paymentid, transactiontype, paydate, name, paid, paymentstatus from tblpayment ";

	public PaymentHelper(IServerContext context) {
		super(context);
	}

	/**
	 * @param date the day (its time part is ignored); null gives no rows
	 * @return the PaymentInfo of each payment made on that day at the staff's locations
	 */
	public Collection getCollectionDateWise(Date date) {
		if (date == null)
			return new Vector();
		// Calendar uses the default time zone, so the day's bounds are local midnights.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Timestamp from = new Timestamp(cal.getTimeInMillis());
		// The end is the next midnight and is exclusive: 23:59:59.999 is in, the next 00:00 is
		// not. The add rolls over month and year ends.
		cal.add(Calendar.DATE, 1);
		Timestamp to = new Timestamp(cal.getTimeInMillis());
		String where = " where paydate >= ? and paydate < ?";
		// Bounded, as the payment summary is, by the locations of the context's logged-in staff.
		Object staff = m_serverContext instanceof IWebContext ? ((IWebContext) m_serverContext).getValue("staffLoginInfo") : null;
		// With no staff value, or a context that is not a web context, payments of all locations
		// are read.
		String locationBound = staff == null ? null : ((LoggedInStaffInfo) staff).getDownFilterQueryString("locationid");
		// The location bound is added as SQL text; only the two dates are bound.
		if (locationBound != null)
			where += " and " + locationBound;
		return getPaymentInfo(SELECT + where + " order by paydate, paymentid", new Object[] { from, to });
	}

	/**
	 * Credit payments are those the customer payment summary counts as credit: status 'F' with
	 * a non-negative amount.
	 * @param custIds customer ids
	 * @return the PaymentInfo of each credit payment of those customers
	 */
	public Collection getCreditPaymentForCustomer(Collection custIds) {
		// An empty list would give "in ()", so no query is run.
		if (custIds.size() == 0)
			return new Vector();
		// Ordering by date, then id, keeps payments on the same date in a fixed order.
		return getPaymentInfo(SELECT + " where amount >= 0 and paymentstatus = 'F' and custid in ("
				+ marks(custIds.size()) + ") order by paydate, paymentid", custIds.toArray());
	}

	private Collection getPaymentInfo(String sql, Object[] params) {
		Vector result = new Vector();
		// Row indices follow SELECT: id, type, date, name, paid, status. Reordering SELECT means
		// moving these indices too.
		for (Iterator it = fireSqlQuery(sql, params).iterator(); it.hasNext();) {
			Vector row = (Vector) it.next();
			// A null or empty status becomes a space; otherwise only its first character is kept.
			String status = (String) row.elementAt(5);
			result.add(new PaymentInfo((String) row.elementAt(0), (String) row.elementAt(1),
					(Date) row.elementAt(2), (String) row.elementAt(3),
					((Number) row.elementAt(4)).floatValue(),
					status == null || status.length() == 0 ? ' ' : status.charAt(0)));
		}
		return result;
	}
}
