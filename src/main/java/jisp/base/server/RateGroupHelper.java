/*
 * Builds RateGroupInfo objects from rows of tblrategroup. Its SQL runs through a JISPTranHelper it
 * owns rather than one it inherits, so query errors come back as an empty collection. Both public
 * queries share one select list and the private row mapper.
 */
package jisp.base.server;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import eleclipse.util.db.AbstractDataObjectHelper;

import jisp.base.RateGroupInfo;

/**
 * Reads rate groups (tblrategroup) as RateGroupInfo objects.
 */
public class RateGroupHelper extends AbstractDataObjectHelper
{
	private static final String SELECT = "select rategroupid, name, serviceid, billingcycleid, unlimitedhour, expiremonths from tblrategroup ";

	private JISPTranHelper m_tranHelper;

	public RateGroupHelper(IServerContext serverContext)
	{
		m_tranHelper = new JISPTranHelper(serverContext);
	}

	public Collection getCollectionByID(Collection ids)
	{
		// An empty id list returns before querying, since marks(0) would build an empty in ()
		// list.
		if (ids.isEmpty())
			return new Vector();
		return getRateGroupInfo(SELECT + " where rategroupid in (" + JISPTranHelper.marks(ids.size()) + ") order by name", ids.toArray());
	}

	public Collection getRateGroupCollectionOrderByName()
	{
		return getRateGroupInfo(SELECT + " order by name", null);
	}

	private Collection getRateGroupInfo(String sqlQuery, Object[] params)
	{
		Vector result = new Vector();
		for (Iterator itr = m_tranHelper.fireSqlQuery(sqlQuery, params).iterator(); itr.hasNext();)
		{
			Vector row = (Vector)itr.next();
			// Column 5 is read as a Number so that a null expiremonths becomes 0; the other five
			// columns are cast to String in select-list order. For example, a row whose last
			// column is null gives 0 expire months.
			Number expireMonths = (Number)row.elementAt(5);
			result.add(new RateGroupInfo((String)row.elementAt(0), (String)row.elementAt(1), (String)row.elementAt(2),
				(String)row.elementAt(3), (String)row.elementAt(4), expireMonths == null ? 0 : expireMonths.intValue()));
		}
		return result;
	}
}
