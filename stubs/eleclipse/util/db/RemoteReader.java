// Stand-in for the maker's library, written from its callers.
package eleclipse.util.db;

import java.util.Vector;

public interface RemoteReader
{
	public Vector executeSqlVector(String sql) throws Exception;

	/** Runs sql with its ? marks bound to params; for new SQL. */
	public Vector executeSqlVector(String sql, Object[] params) throws Exception;

	public QueryMaker getQueryMaker();
}
