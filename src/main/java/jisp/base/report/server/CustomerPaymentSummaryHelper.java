/*
 * Builds per-customer payment summaries for reports from SQL run through the inherited
 * fireSqlQuery, whose result the code reads as a collection of Vector rows. Four entry methods
 * differ only in how they pick customers: by service, by service and dealer, by rate group, or by
 * service and user-name prefix. Each runs one grouped invoice query and hands its rows to
 * getCustomerPaymentInfo, which runs three more queries per customer, so N customers cost 3N+1
 * queries. Invoice, paid and reversal figures are date-filtered only when both dates are non-null;
 * the credit figure never is.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;
import eleclipse.util.db.RemoteReader;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class CustomerPaymentSummaryHelper extends DBHelper {

	private RemoteReader m_remoteReader = null;

	public CustomerPaymentSummaryHelper(RemoteReader remoteReader) {
		super(remoteReader);
		this.m_remoteReader = remoteReader;
	}

	/**
	 * @param strServiceID
	 * @param startDate
	 * @param endDate
	 * @return payment info of all customers of the service
	 */
	public Collection getAllCustomerPaymentInfo(String strServiceID,
			Date startDate, Date endDate) {
		String strQuery = new String();
		// Each result row is username, invoice total, invoice paid sum, total minus paid, custid,
		// and only columns 0, 1 and 4 are read later. The EXISTS subquery keeps customers linked
		// to the service who also have a tblcdinfo row, and it stays open so the date condition
		// can go inside it before the closing parenthesis.
		strQuery = " select c.username, sum(i.total), sum(i.paid),  sum(total - paid), c.custid from tblinvoice i, tblcustomer c  "
				+ " where i.custid = c.custid and exists (select sr.custid from tblcustomerservicerel sr, tblcdinfo cd where c.custid = sr.custid  and c.custid=cd.custid and sr.serviceid = "
				+ str(strServiceID);

		// With either date null, the report covers all invoices of the selected customers.
		if (endDate != null && startDate != null) {
			strQuery = strQuery + " and i.invdate >= " + str(startDate)
					+ " and i.invdate <=" + str(endDate);
		}
		// The leading parenthesis closes the EXISTS subquery; grouping by custid as well as
		// username keeps two customers with the same name apart.
		strQuery = strQuery
				+ ") group by c.username, c.custid order by c.username ";
		Collection collection = fireSqlQuery(strQuery);

		return this.getCustomerPaymentInfo(
				collection, startDate, endDate);
	}

	/**
	 * @param collection
	 *            rows of user name, invoice total and customer id
	 * @param startDate
	 * @param endDate
	 * @return a CustomerPaymentInfo for each row
	 */
	public Collection getCustomerPaymentInfo(Collection collection,
			Date startDate, Date endDate) {
		String strQuery = new String();

		Collection vec = new Vector();

		// An empty row collection gives an empty Vector; otherwise one CustomerPaymentInfo is
		// produced per row, in row order.
		if (collection.size() > 0) {
			CustomerPaymentInfo customerPaymentInfo = null;
			Vector values = null;
			for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
				customerPaymentInfo = new CustomerPaymentInfo();
				values = (Vector) iterator.next();
				customerPaymentInfo.setUserName((String) values.elementAt(0));
				customerPaymentInfo
						.setInvoiceTotal(((Number) values.elementAt(1))
								.floatValue());

				strQuery = new String();

				// Column 4 must be a String custid, as the cast requires; it is placed inside
				// single quotes in each follow-up query.
				String strCustomerID = (String) values.elementAt(4);

				// for Getting Paid Amount
				strQuery = " select sum(pir.amount) from tblpayment p , tblpaymentinvoicerelation pir "
						+ " where p.paymentid=pir.paymentid "
						+ " and p.paymentstatus != 'R' "
						+ " and p.custid = '" + strCustomerID + "' ";

				// Paid is the sum of payment-invoice relation amounts over payments not in status
				// R; paydate is filtered only when both dates are set.
				if (endDate != null && startDate != null) {
					strQuery = strQuery + " and paydate >= " + str(startDate)
							+ " and paydate <=" + str(endDate);
				}

				// Balance is invoice total minus this paid sum, not the sum(i.paid) column of the
				// summary row: total 500 and paid 320 give 180. Reversals and credits do not enter
				// the balance.
				Collection paidCollection = fireSqlQuery(strQuery);
				if (paidCollection.size() > 0) {
					for (Iterator iterator_PaidAmount = paidCollection
							.iterator(); iterator_PaidAmount.hasNext();) {
						Vector vector = (Vector) iterator_PaidAmount.next();
						// SUM gives a null column when no payment matches, so null is stored as 0;
						// if several rows came back, the last one would win.
						float fPaid = 0;
						if (vector.elementAt(0) != null) {
							fPaid = ((Number) vector.elementAt(0)).floatValue();
							customerPaymentInfo.setPaidAmount(fPaid);
						} else {
							customerPaymentInfo.setPaidAmount(fPaid);
						}
					}
				}

				// for calculating balanceAmount
				customerPaymentInfo
						.setBalanceAmount(customerPaymentInfo
								.getInvoiceTotal() - customerPaymentInfo
								.getPaidAmount());

				// The reversal figure uses the same sum over status R payments only, with the same
				// date rule; a null sum becomes 0.
				strQuery = new String();

				// for Getting Reversal Amount
				strQuery = " select sum(pir.amount) from tblpayment p , tblpaymentinvoicerelation pir "
						+ " where p.paymentid=pir.paymentid "
						+ " and p.paymentstatus = 'R' "
						+ " and p.custid = '" + strCustomerID + "' ";

				if (endDate != null && startDate != null) {
					strQuery = strQuery + " and paydate >= " + str(startDate)
							+ " and paydate <=" + str(endDate);
				}

				Collection reversalCollection = fireSqlQuery(strQuery);
				if (reversalCollection.size() > 0) {
					for (Iterator iterator_ReversalAmount = reversalCollection
							.iterator(); iterator_ReversalAmount.hasNext();) {
						Vector vector = (Vector) iterator_ReversalAmount.next();
						float fReversal = 0;
						if (vector.elementAt(0) != null) {
							fReversal = ((Number) vector.elementAt(0))
									.floatValue();
							customerPaymentInfo.setReversalAmount(fReversal);
						} else {
							customerPaymentInfo.setReversalAmount(fReversal);
						}
					}
				}

				strQuery = new String();

				strCustomerID = (String) values.elementAt(4);

				// for Getting Credit Amount
				strQuery = " select sum(amount) from tblpayment where amount >=0 and paymentstatus = 'F' "
						+ " and custid =  '" + strCustomerID + "' ";
				// Credit sums the customer's payments in status F with a non-negative amount, with
				// no date filter, so it spans all dates; a null sum becomes 0.
				Collection creditCollection = fireSqlQuery(strQuery);
				if (creditCollection.size() > 0) {
					for (Iterator iterator_CreditAmount = creditCollection
							.iterator(); iterator_CreditAmount.hasNext();) {
						Vector vector = (Vector) iterator_CreditAmount.next();
						float fCredit = 0;
						if (vector.elementAt(0) != null) {
							fCredit = ((Number) vector.elementAt(0))
									.floatValue();
							customerPaymentInfo.setCreditAmount(fCredit);
						} else {
							customerPaymentInfo.setCreditAmount(fCredit);
						}
					}
				}

				// The info is added even when every follow-up query returned nothing, leaving
				// paid, reversal and credit at the float default of 0.
				vec.add(customerPaymentInfo);
			}
		}

		return vec;
	}

	// for Dealer Wise Selection

	/**
	 * @param strServiceID
	 * @param strDealerID
	 * @param startDate
	 * @param endDate
	 * @return payment info of the customers of the dealer
	 */
	public Collection getCustomerPaymentInfoDealerWise(String strServiceID,
			String strDealerID, Date startDate, Date endDate) {
		String strQuery = new String();
		strQuery = " select c.username, sum(i.total), sum(i.paid),  sum(total - paid), c.custid from tblinvoice i, tblcustomer c  "
				+ " where i.custid = c.custid and exists (select sr.custid from tblcustomerservicerel sr, tblcdinfo cd where c.custid = sr.custid  and c.custid=cd.custid and sr.serviceid = "
				+ str(strServiceID);

		// The dealer condition goes inside the EXISTS only when a dealer ID is given; a null
		// dealer gives the same rows as getAllCustomerPaymentInfo.
		if (strDealerID != null) {
			strQuery = strQuery + " and cd.dealerid = " + str(strDealerID);
		}

		if (endDate != null && startDate != null) {
			strQuery = strQuery + " and i.invdate >= " + str(startDate)
					+ " and i.invdate <=" + str(endDate);
		}

		strQuery = strQuery
				+ ") group by c.username, c.custid order by c.username ";

		Collection collection = fireSqlQuery(strQuery);

		return this.getCustomerPaymentInfo(collection, startDate, endDate);
	}

	// for rategroup wise selection

	/**
	 * @param strRateGroupID
	 * @param startDate
	 * @param endDate
	 * @return payment info of the customers of the rate group
	 */
	public Collection getCustomerPaymentInfoRategroupWise(
			String strRateGroupID, Date startDate, Date endDate) {
		String strQuery = new String();
		// Here the EXISTS joins tblcustrate instead of tblcdinfo and has no service condition, so
		// customers are picked by rate group alone.
		strQuery = " select c.username, sum(i.total), sum(i.paid),  sum(total - paid), c.custid from tblinvoice i, tblcustomer c  "
				+ " where i.custid = c.custid and exists (select sr.custid from tblcustomerservicerel sr, tblcustrate cr where c.custid = sr.custid  and c.custid=cr.custid  and cr.rategroupid = "
				+ str(strRateGroupID);

		if (endDate != null && startDate != null) {
			strQuery = strQuery + " and i.invdate >= " + str(startDate)
					+ " and i.invdate <=" + str(endDate);
		}

		strQuery = strQuery
				+ ") group by c.username, c.custid order by c.username ";

		Collection collection = fireSqlQuery(strQuery);

		return this.getCustomerPaymentInfo(collection, startDate, endDate);
	}

	public Collection getCustomerPaymentInfoUserNameWise(String strServiceID,
			String strUserName, Date startDate, Date endDate) {
		String strQuery = new String();
		// Appending % makes a prefix match on the user name; string concatenation turns a null
		// strUserName into the text null%.
		strQuery = " select c.username, sum(i.total), sum(i.paid),  sum(total - paid), c.custid from tblinvoice i, tblcustomer c  "
				+ " where i.custid = c.custid and exists (select sr.custid from tblcustomerservicerel sr, tblcdinfo cd where c.custid = sr.custid  and c.custid=cd.custid "
				+ " and sr.serviceid = " + str(strServiceID)
				+ " and c.username like " + str(strUserName + "%");

		if (endDate != null && startDate != null) {
			strQuery = strQuery + " and i.invdate >= " + str(startDate)
					+ " and i.invdate <=" + str(endDate);
		}

		strQuery = strQuery
				+ ") group by c.username, c.custid order by c.username ";

		Collection collection = fireSqlQuery(strQuery);

		return this.getCustomerPaymentInfo(
				collection, startDate, endDate);
	}

}
