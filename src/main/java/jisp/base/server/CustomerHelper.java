package jisp.base.server;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import jisp.base.CustomerInfo;

/**
 * Reads customers (tblcustomer) as CustomerInfo objects, of one service or, with no service id,
 * of all services.
 */
public class CustomerHelper extends JISPTranHelper
{
	private String m_strServiceID;

	public CustomerHelper(IServerContext serverContext, String serviceID)
	{
		super(serverContext);
		m_strServiceID = serviceID;
	}

	/** Customers that are active when status is "true", else the deactivated ones. */
	public Collection getCustomerCollectionByStatus(String status)
	{
		String sqlQuery = " where c.active = ?";
		// Anything but "true" in any case, null included, selects deactivated customers.
		Object[] params = new Object[] { "true".equalsIgnoreCase(status) ? "Y" : "N" };
		if (m_strServiceID != null)
		{
			sqlQuery += " and c.custid in (select custid from tblcustomerservicerel where serviceid = ?)";
			// The array is rebuilt so the parameters follow the order of the placeholders.
			params = new Object[] { params[0], m_strServiceID };
		}
		return getCustomerCollection(sqlQuery + " order by c.username", params);
	}

	/** The customers the where clause selects from tblcustomer c. */
	protected Collection getCustomerCollection(String whereClause, Object[] params)
	{
		Vector result = new Vector();
		// whereClause must start with its own " where", and params must follow its placeholders in
		// order; the column positions below depend on this select list.
		Vector rows = fireSqlQuery("select c.custid, c.username, c.firstname, c.lastname, c.attn, c.createdate, c.custexpiredate, c.active from tblcustomer c "
			+ whereClause, params);
		for (Iterator itr = rows.iterator(); itr.hasNext();)
		{
			Vector row = (Vector)itr.next();
			String name = (String)row.elementAt(2);
			if (row.elementAt(3) != null)
				name = name + " " + row.elementAt(3);
			result.add(new CustomerInfo((String)row.elementAt(0), (String)row.elementAt(1), name, (String)row.elementAt(4),
				(Date)row.elementAt(5), (Date)row.elementAt(6), (String)row.elementAt(7)));
		}
		return result;
	}
}
