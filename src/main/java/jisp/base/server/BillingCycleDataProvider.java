package jisp.base.server;

import java.util.Vector;

import jisp.base.BillingCycleInfo;

/**
 * Reads billing cycles (tblbillingcycle).
 */
public class BillingCycleDataProvider extends JISPTranHelper
{
	public BillingCycleDataProvider(IServerContext serverContext)
	{
		super(serverContext);
	}

	/** The billing cycle of the id, or null when there is none. */
	public BillingCycleInfo getBillingCycleInfo(String billingCycleID)
	{
		// A null id matches no row in SQL, so it gives null.
		Vector rows = fireSqlQuery("select name from tblbillingcycle where billingcycleid = ?", new Object[] { billingCycleID });
		if (rows.isEmpty())
			return null;
		// With several rows for the id, only the first one's name is used.
		return new BillingCycleInfo((String)((Vector)rows.elementAt(0)).elementAt(0));
	}
}
