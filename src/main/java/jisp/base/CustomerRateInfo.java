package jisp.base;

import java.io.Serializable;

/**
 * A rate group of a customer (tblcustrate).
 */
public class CustomerRateInfo implements Serializable
{
	/**
	 * Holds only the id; the group's details come as RateGroupInfo.
	 */
	private String m_strRateGroupID;

	public CustomerRateInfo(String rateGroupID)
	{
		m_strRateGroupID = rateGroupID;
	}

	public String getRateGroupID()
	{
		return m_strRateGroupID;
	}
}
