// Stand-in for the maker's library, written from its callers.
package eleclipse.util;

import java.util.Vector;

public class PrimaryKeyUtility
{
	/** Next free integer key of a column: max + 1, or 1 for an empty table; -1 on error. */
	public static int getNewNextPrimaryKey(SqlVectorExecutor executor, String strTableName, String strColName)
	{
		Vector rows = executor.executeSqlVector("select max(" + strColName + ") from " + strTableName);
		if ( rows == null )
			return -1;
		Object value = ((Vector) rows.elementAt(0)).elementAt(0);
		return value == null ? 1 : Integer.parseInt(value.toString().trim()) + 1;
	}
}
