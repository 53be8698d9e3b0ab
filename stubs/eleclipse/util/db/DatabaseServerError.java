// Stand-in for the maker's library, written from its callers.
package eleclipse.util.db;

public class DatabaseServerError extends Error
{
	public DatabaseServerError(String msg)
	{
		super(msg);
	}
}
