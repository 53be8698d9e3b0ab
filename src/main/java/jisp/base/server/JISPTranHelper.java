package jisp.base.server;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import eleclipse.util.db.IDBContext;
import eleclipse.util.db.IReader;
import eleclipse.util.db.QueryMaker;
import eleclipse.util.db.RemoteReader;

/**
 * Base of the server helpers: runs SQL on the billing reader of the server context.
 * Errors are printed and give an empty result (queries) or -1 (updates).
 */
public class JISPTranHelper
{
	protected IServerContext m_serverContext;

	public JISPTranHelper(IServerContext serverContext)
	{
		m_serverContext = serverContext;
	}

	protected RemoteReader getReader()
	{
		return ((IDBContext)m_serverContext).getBillingReader();
	}

	public QueryMaker getQueryMaker()
	{
		return getReader().getQueryMaker();
	}

	public String str(char chValue)
	{
		return str(String.valueOf(chValue));
	}

	public String str(String strValue)
	{
		// A null value gives the bare SQL word null, not a quoted string.
		if (strValue == null)
			return "null";
		// Doubling each quote keeps the value a single SQL literal: it's gives 'it''s'.
		return "'" + strValue.replace("'", "''") + "'";
	}

	/** Rows are Vectors of their own, which the caller may change. */
	public Vector fireSqlQuery(String sqlQuery)
	{
		return fireSqlQuery(sqlQuery, null);
	}

	/** Runs sqlQuery with its ? marks bound to params (none when null). */
	public Vector fireSqlQuery(String sqlQuery, Object[] params)
	{
		try
		{
			// Null params uses the unbound call; an empty array still takes the binding call.
			if (params == null)
				return getReader().executeSqlVector(sqlQuery);
			return getReader().executeSqlVector(sqlQuery, params);
		}
		catch (Exception e)
		{
			// Errors are only printed, so callers get an empty Vector and cannot tell it from no
			// rows.
			System.out.println(e);
			return new Vector();
		}
	}

	/** Gives "col='a' op col='b' ..." for the values. */
	public String getWithCondition(Collection values, String strOperator, String strColumn)
	{
		StringBuffer condition = new StringBuffer();
		for (Iterator itr = values.iterator(); itr.hasNext();)
		{
			// The operator goes only between terms: [a, b] with "or" on col gives col='a' or
			// col='b'. An empty collection gives an empty string.
			if (condition.length() > 0)
				condition.append(" ").append(strOperator).append(" ");
			// Each value must be a String; other types fail the cast.
			condition.append(strColumn).append("=").append(str((String)itr.next()));
		}
		return condition.toString();
	}

	/** Returns the count of rows changed, or -1 on error. */
	public int fireUpdate(String sqlQuery)
	{
		try
		{
			return ((IReader)getReader()).executeUpdate(sqlQuery);
		}
		catch (Exception e)
		{
			System.out.println(e);
			// A row count is never negative, so -1 marks the failure.
			return -1;
		}
	}

	/** Gives "?,?,..." with one mark per value, for an in (...) list. */
	protected static String marks(int count)
	{
		StringBuffer strMarks = new StringBuffer();
		for (int i = 0; i < count; i++)
			strMarks.append(i == 0 ? "?" : ",?");
		return strMarks.toString();
	}
}
