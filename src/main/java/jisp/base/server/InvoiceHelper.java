package jisp.base.server;

import java.util.Collection;
import java.util.Vector;

/**
 * Reads invoices (tblinvoice).
 */
public class InvoiceHelper extends JISPTranHelper
{
	public InvoiceHelper(IServerContext serverContext)
	{
		super(serverContext);
	}

	/**
	 * The invoices of the given customers, oldest first:
	 * rows [invoiceid, invdate, total, paid].
	 */
	public Collection getCollectionByCustomerID(Collection custIDs)
	{
		// An empty list would give "in ()", which is not valid SQL, so no query is run.
		if (custIDs.isEmpty())
			return new Vector();
		return fireSqlQuery("select invoiceid, invdate, total, paid from tblinvoice where custid in ("
			+ marks(custIDs.size()) + ") order by invdate, invoiceid", custIDs.toArray());
	}

	/** The invoices with ids from startID to stopID: rows [invoiceid, invdate, total]. */
	public Collection getCollectionByRangeOfInvoiceId(String startID, String stopID)
	{
		// Both ends are inclusive, and each id is bound as a parameter rather than pasted into the
		// SQL.
		return fireSqlQuery("select invoiceid, invdate, total from tblinvoice where invoiceid >= ? and invoiceid <= ? order by invoiceid",
			new Object[] { startID, stopID });
	}
}
