package jisp.base.report.server;

import eleclipse.util.db.IDBContext;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

/**
 * Invoice collections of the invoice summary servlets, laid out as BillSummaryInvoiceHelper lays
 * them for InvoiceDetailsView.jsp: invoice rows [invoiceid, invdate, shipname, sum(detail amount),
 * discount, subtotal, taxes, taxes2, total, paid, total - paid, invoicetypeid] and invoice type rows
 * [invoicetypeid, invoicetypedescription, sum(total)] for every type, 0 when it has no invoice.
 * Null dates mean no date bound. Values go to the billing reader as parameters.
 */
public class JISPReportsInvoiceHelper
{
	// invoices of the customers whose current CD came from the dealer
	private static final String DEALER		= " and i.custid in (select cd.custid from tblcdinfo cd "
											+ " where cd.currentactive = 'Y' and cd.dealerid = ?) ";
	// the same for a dealer of type 'C', that is a direct customer
	private static final String DIRECT		= " and i.custid in (select cd.custid from tblcdinfo cd, tbldealer d "
											+ " where cd.dealerid = d.dealerid and d.dealertype = 'C' "
											+ " and cd.currentactive = 'Y' and cd.dealerid = ?) ";
	/**
	 * Conditions go before the date clause, so the parameter vector must list the condition value
	 * first.
	 */
	private static final String SERVICE		= " and i.serviceid = ? ";
	private static final String LOCATION	= " and i.locationid = ? ";

	private IReportContext m_context;

	public JISPReportsInvoiceHelper(IReportContext context)
	{
		m_context = context;
	}

	public Collection getCollectionForAllCustomers(Date fromDate, Date toDate)
	{
		return getInvoiceCollection("", null, fromDate, toDate);
	}

	public Collection getCollectionInvoiceWiseForAllCustomers(Date fromDate, Date toDate)
	{
		return getInvoiceTypeCollection("", null, fromDate, toDate);
	}

	public Collection getCollectionDealerWise(String dealerId, Date fromDate, Date toDate)
	{
		return getInvoiceCollection(DEALER, dealerId, fromDate, toDate);
	}

	public Collection getCollectionInvoiceTypeWiseDealerWise(String dealerId, Date fromDate, Date toDate)
	{
		return getInvoiceTypeCollection(DEALER, dealerId, fromDate, toDate);
	}

	public Collection getCollectionDirectCustomerWise(String customerId, Date fromDate, Date toDate)
	{
		return getInvoiceCollection(DIRECT, customerId, fromDate, toDate);
	}

	public Collection getCollectionInvoiceTypeWiseDirectCustomerWise(String customerId, Date fromDate, Date toDate)
	{
		return getInvoiceTypeCollection(DIRECT, customerId, fromDate, toDate);
	}

	// "S00" (or none) stands for all services
	public Collection getCollectionServiceWise(String serviceId, Date fromDate, Date toDate)
	{
		return getInvoiceCollection(serviceId == null || serviceId.equals("S00") ? "" : SERVICE, serviceId, fromDate, toDate);
	}

	public Collection getCollectionInvoiceWiseServiceWise(String serviceId, Date fromDate, Date toDate)
	{
		return getInvoiceTypeCollection(serviceId == null || serviceId.equals("S00") ? "" : SERVICE, serviceId, fromDate, toDate);
	}

	public Vector getCollectionLocationWise(String locationId, Date fromDate, Date toDate)
	{
		return getInvoiceCollection(LOCATION, locationId, fromDate, toDate);
	}

	public Collection getCollectionInvoiceTypeWiseLocationWise(String locationId, Date fromDate, Date toDate)
	{
		return getInvoiceTypeCollection(LOCATION, locationId, fromDate, toDate);
	}

	private Vector getInvoiceCollection(String condition, String value, Date fromDate, Date toDate)
	{
		Vector params = new Vector();
		// The inner join with tblinvdetail leaves out an invoice with no detail rows.
		String sql = " select i.invoiceid, i.invdate, i.shipname, sum(d.amount), i.discount, i.subtotal, "
				+ " i.taxes, i.taxes2, i.total, i.paid, i.total - i.paid, i.invoicetypeid "
				+ " from tblinvoice i, tblinvdetail d where i.invoiceid = d.invoiceid "
				+ getCondition(condition, value, fromDate, toDate, params)
				+ " group by i.invoiceid, i.invdate, i.shipname, i.discount, i.subtotal, i.taxes, i.taxes2, "
				+ " i.total, i.paid, i.invoicetypeid order by i.invdate, i.invoiceid ";
		return query(sql, params);
	}

	// The conditions stand in the join so that a type with no invoice keeps its row with 0.
	private Vector getInvoiceTypeCollection(String condition, String value, Date fromDate, Date toDate)
	{
		Vector params = new Vector();
		String sql = " select t.invoicetypeid, t.invoicetypedescription, coalesce(sum(i.total), 0) "
				+ " from tblinvoicetype t left join tblinvoice i on i.invoicetypeid = t.invoicetypeid "
				+ getCondition(condition, value, fromDate, toDate, params)
				+ " group by t.invoicetypeid, t.invoicetypedescription order by t.invoicetypeid ";
		return query(sql, params);
	}

	private String getCondition(String condition, String value, Date fromDate, Date toDate, Vector params)
	{
		// An empty condition adds no parameter, so the value is ignored; "S00" or a null service
		// works this way.
		if (condition.length() > 0)
		{
			params.add(value);
		}
		// A date bound needs both dates; with only one given, no date bound is applied.
		if (fromDate != null && toDate != null)
		{
			params.add(new Timestamp(fromDate.getTime()));
			params.add(new Timestamp(toDate.getTime()));
			// Full timestamps are compared, so a toDate at midnight leaves out later invoices of
			// that day.
			return condition + " and i.invdate >= ? and i.invdate <= ? ";
		}
		return condition;
	}

	private Vector query(String sql, Vector params)
	{
		try
		{
			// The report context must also be an IDBContext, or the cast fails.
			return ((IDBContext) m_context).getBillingReader().executeSqlVector(sql, params.toArray());
		}
		catch (Exception e)
		{
			// Any failure, the cast included, becomes a RuntimeException with the cause kept.
			throw new RuntimeException("Invoice query failed: " + e.getMessage(), e);
		}
	}
}
