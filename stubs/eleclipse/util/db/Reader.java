// Stand-in for the maker's library, written from its callers.
// Runs SQL over JDBC on one connection, shared by its callers one call at a time.
package eleclipse.util.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class Reader implements RemoteReader, IReader
{
	private String m_strUrl;
	private String m_strUser;
	private String m_strPassword;
	private Connection m_connection = null;
	private boolean m_bAutoCommit = true;
	private QueryMaker m_queryMaker = new QueryMaker();

	public Reader(String strUrl, String strUser, String strPassword)
	{
		m_strUrl = strUrl;
		m_strUser = strUser;
		m_strPassword = strPassword;
	}

	private Connection getConnection() throws SQLException
	{
		if ( m_connection == null || m_connection.isClosed() )
		{
			m_connection = DriverManager.getConnection(m_strUrl, m_strUser, m_strPassword);
			m_connection.setAutoCommit(m_bAutoCommit);
		}
		return m_connection;
	}

	public Vector executeSqlVector(String sql) throws Exception
	{
		return executeSqlVector(sql, null);
	}

	/** Rows as Vectors of String, Number or java.util.Date values; SQL NULL gives null. */
	public synchronized Vector executeSqlVector(String sql, Object[] params) throws Exception
	{
		PreparedStatement ps = getConnection().prepareStatement(dialect(sql));
		try
		{
			for (int i = 0; params != null && i < params.length; i++)
				ps.setObject(i + 1, params[i] instanceof Date && !(params[i] instanceof java.sql.Timestamp) ? new java.sql.Timestamp(((Date) params[i]).getTime()) : params[i]);
			ResultSet rs = ps.executeQuery();
			int columns = rs.getMetaData().getColumnCount();
			Vector rows = new Vector();
			while ( rs.next() )
			{
				Vector row = new Vector();
				for (int i = 1; i <= columns; i++)
					row.addElement(value(rs.getObject(i)));
				rows.addElement(row);
			}
			return rows;
		}
		finally
		{
			ps.close();
		}
	}

	/** H2 reads "datepart(..) year" as an interval; SQL Server reads year as the column name. */
	private static String dialect(String sql)
	{
		return sql.replaceAll("(?i)\\)\\s+(year|month|day)\\b", ") as $1");
	}

	private static Object value(Object o)
	{
		if ( o instanceof Date )
			return new Date(((Date) o).getTime());
		return o;
	}

	public synchronized int executeUpdate(String sql) throws Exception
	{
		PreparedStatement ps = getConnection().prepareStatement(sql);
		try
		{
			return ps.executeUpdate();
		}
		finally
		{
			ps.close();
		}
	}

	public synchronized void setAutoCommit(boolean bVal) throws Exception
	{
		m_bAutoCommit = bVal;
		getConnection().setAutoCommit(bVal);
	}

	public synchronized void commit() throws Exception
	{
		getConnection().commit();
	}

	public synchronized void rollback() throws Exception
	{
		getConnection().rollback();
	}

	public QueryMaker getQueryMaker()
	{
		return m_queryMaker;
	}
}
