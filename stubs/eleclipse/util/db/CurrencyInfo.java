// Stand-in for the maker's library, written from its callers.
package eleclipse.util.db;

public class CurrencyInfo
{
	private String m_strCurrencyMajor;

	public CurrencyInfo(String strCurrencyMajor)
	{
		m_strCurrencyMajor = strCurrencyMajor;
	}

	public String getCurrencyMajor()
	{
		return m_strCurrencyMajor;
	}
}
