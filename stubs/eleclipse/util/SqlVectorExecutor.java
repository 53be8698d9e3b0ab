// Stand-in for the maker's library, written from its callers.
package eleclipse.util;

import java.util.Vector;

public interface SqlVectorExecutor
{
	public Vector executeSqlVector(String query);
}
