package jisp.base.server;

import eleclipse.util.db.AbstractDataObjectHelper;

/**
 * The server object provider of the services (JISPServices.properties).
 */
public class DefaultServerObjectProvider implements IServerObjectProvider
{
	/**
	 * Each call returns a new helper bound to the given context.
	 */
	public AbstractDataObjectHelper getRateGroupHelper(IServerContext a_context)
	{
		return new RateGroupHelper(a_context);
	}

	public UserHelper getUserHelper(IServerContext a_context)
	{
		return new UserHelper(a_context);
	}

	/** Customers of all services. */
	public CustomerHelper getCustomerHelper(IServerContext a_context)
	{
		// A null service id makes CustomerHelper skip the service filter.
		return new CustomerHelper(a_context, null);
	}
}
