package jisp.base.server;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import jisp.base.CustomerInfo;
import jisp.base.CustomerRateInfo;
import jisp.base.UserInfo;

/**
 * Reads a user: the customer of a user name with its rate groups (tblcustrate).
 */
public class UserHelper extends CustomerHelper
{
	public UserHelper(IServerContext serverContext)
	{
		super(serverContext, null);
	}

	/** The user of the user name, or null when there is none. */
	public UserInfo getUserInfoByUserName(String userName)
	{
		// When several customers share a user name, only the first one returned is used.
		Collection customers = getCustomerCollection(" where c.username = ?", new Object[] { userName });
		if (customers.isEmpty())
			return null;
		CustomerInfo customerInfo = (CustomerInfo)customers.iterator().next();
		Vector rateGroups = new Vector();
		// Rate groups come ordered by id; a customer with none gets an empty list, not null.
		Vector rows = fireSqlQuery("select rategroupid from tblcustrate where custid = ? order by rategroupid", new Object[] { customerInfo.getCustID() });
		for (Iterator itr = rows.iterator(); itr.hasNext();)
			rateGroups.add(new CustomerRateInfo((String)((Vector)itr.next()).elementAt(0)));
		return new UserInfo(customerInfo, rateGroups);
	}
}
