package jisp.base;

import java.io.Serializable;
import java.util.Collection;

/**
 * A user: the customer and its rate groups.
 */
public class UserInfo implements Serializable
{
	private CustomerInfo m_customerInfo;
	/**
	 * Holds CustomerRateInfo elements; the collection is kept as given, so the caller's later
	 * changes show here.
	 */
	private Collection m_customerRateGroup;

	public UserInfo(CustomerInfo customerInfo, Collection customerRateGroup)
	{
		m_customerInfo = customerInfo;
		m_customerRateGroup = customerRateGroup;
	}

	public CustomerInfo getCustomerInfo()
	{
		return m_customerInfo;
	}

	/** CustomerRateInfo of each rate group. */
	public Collection getCustomerRateGroup()
	{
		return m_customerRateGroup;
	}
}
