package jisp.base;

/**
 * A customized report (tblcustomizedreports): the menu entry for the custom report number
 * intId of the CustomReports settings, and whether it asks for one input value.
 */
public class CustomizedReportsInfo
{
	private String m_strReportKey;
	private int m_iIntId;
	private String m_strTitle;
	private boolean m_bInput;
	private String m_strInputName;

	/**
	 * Not Serializable, unlike the other info classes of this package.
	 */
	public CustomizedReportsInfo(String strReportKey, int iIntId, String strTitle, boolean bInput, String strInputName)
	{
		m_strReportKey = strReportKey;
		m_iIntId = iIntId;
		m_strTitle = strTitle;
		m_bInput = bInput;
		m_strInputName = strInputName;
	}

	public String getReportKey()
	{
		return m_strReportKey;
	}

	/**
	 * Read through Number.intValue, so a stored value beyond int range is truncated.
	 */
	public int getIntId()
	{
		return m_iIntId;
	}

	public String getTitle()
	{
		return m_strTitle;
	}

	/**
	 * True when the input column is "Y" in any case; null or other text gives false.
	 */
	public boolean getInput()
	{
		return m_bInput;
	}

	public String getInputName()
	{
		return m_strInputName;
	}
}
