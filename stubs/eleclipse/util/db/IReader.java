// Stand-in for the maker's library, written from its callers.
package eleclipse.util.db;

import java.util.Vector;

public interface IReader
{
	public void setAutoCommit(boolean bVal) throws Exception;

	public void commit() throws Exception;

	public void rollback() throws Exception;

	public Vector executeSqlVector(String sql) throws Exception;

	public int executeUpdate(String sql) throws Exception;

	public QueryMaker getQueryMaker();
}
