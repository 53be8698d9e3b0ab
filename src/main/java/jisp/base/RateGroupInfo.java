/*
 * Serializable, read-only holder of one rate group row: its id, name, service id, billing cycle
 * id, unlimited-hours flag and expiry period, all fixed at construction.
 */
package jisp.base;

import java.io.Serializable;

/**
 * One rate group of tblrategroup.
 */
public class RateGroupInfo implements Serializable
{
	private String m_strRateGroupID;
	private String m_strRateGroupName;
	private String m_strServiceID;
	/**
	 * Only the id is kept; BillingCycleDataProvider.getBillingCycleInfo turns such an id into the
	 * cycle's name, or null when no row matches.
	 */
	private String m_strBillingCycleID;
	private String m_strUnlimitedHour;
	/**
	 * Count of months, stored as given; the constructor does no range check, so zero or negative
	 * values pass through.
	 */
	private int m_nExpireMonths;

	public RateGroupInfo(String rateGroupID, String rateGroupName, String serviceID,
			String billingCycleID, String unlimitedHour, int expireMonths)
	{
		m_strRateGroupID = rateGroupID;
		m_strRateGroupName = rateGroupName;
		m_strServiceID = serviceID;
		m_strBillingCycleID = billingCycleID;
		m_strUnlimitedHour = unlimitedHour;
		m_nExpireMonths = expireMonths;
	}

	public String getRateGroupID()
	{
		return m_strRateGroupID;
	}

	public String getRateGroupName()
	{
		return m_strRateGroupName;
	}

	public String getServiceID()
	{
		return m_strServiceID;
	}

	public String getBillingCycleID()
	{
		return m_strBillingCycleID;
	}

	/** "Y" when the hours are unlimited. */
	public String getUnlimitedHour()
	{
		return m_strUnlimitedHour;
	}

	public int getExpireMonths()
	{
		return m_nExpireMonths;
	}
}
