package jisp.base;

/**
 * A report filter (tblreportfilter), cached at start keyed by its filter string.
 */
public class ReportFilterInfo
{
	/**
	 * There is no setter, so the cache key cannot change after construction.
	 */
	private String m_strFilterString;

	public ReportFilterInfo(String strFilterString)
	{
		m_strFilterString = strFilterString;
	}

	public String getFilterString()
	{
		return m_strFilterString;
	}
}
