// Stand-in for the maker's library, written from its callers.
package eleclipse.util.db;

public interface IDBContext
{
	public RemoteReader getBillingReader();

	public CurrencyInfo getCurrencyInfo();
}
