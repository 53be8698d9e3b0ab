/*
 * Serializable holder of one billing cycle's name, set once by the constructor and only read
 * afterwards.
 */
package jisp.base;

import java.io.Serializable;

/**
 * One billing cycle of tblbillingcycle.
 */
public class BillingCycleInfo implements Serializable
{
	private String m_strBillingCycleName;

	public BillingCycleInfo(String billingCycleName)
	{
		m_strBillingCycleName = billingCycleName;
	}

	public String getBillingCycleName()
	{
		return m_strBillingCycleName;
	}
}
