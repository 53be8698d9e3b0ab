// Stand-in for the maker's library, written from its callers.
// Base of the SQL helpers: runs queries on the billing reader and quotes values.
package eleclipse.util.db;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class DBHelper
{
	private RemoteReader m_reader;

	public DBHelper(RemoteReader reader)
	{
		m_reader = reader;
	}

	public DBHelper(IDBContext context)
	{
		this(context.getBillingReader());
	}

	/** The rows of sql; an empty Vector when it fails. */
	public Vector fireSqlQuery(String sql)
	{
		try
		{
			return m_reader.executeSqlVector(sql);
		}
		catch (Exception e)
		{
			System.out.println("DBHelper: error in " + sql);
			e.printStackTrace(System.err);
			return new Vector();
		}
	}

	public String str(String value)
	{
		return value == null ? "null" : "'" + value.replace("'", "''") + "'";
	}

	/** A datetime literal that keeps the time of day. */
	public String str(Date value)
	{
		return value == null ? "null" : "'" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value) + "'";
	}

	public String str(float value)
	{
		return String.valueOf(value);
	}

	public String convert(String type, String expr, String style)
	{
		return m_reader.getQueryMaker().convert(type, expr, style);
	}
}
