package jisp.base.server;

import eleclipse.util.db.AbstractDataObjectHelper;

/**
 * Hands out the helpers of one service; the class is named per service in the services
 * settings (JISPServices.properties, <id>.ServerObjectProvider).
 */
public interface IServerObjectProvider
{
	/** The rate group helper of the service. */
	public AbstractDataObjectHelper getRateGroupHelper(IServerContext a_context);

	/**
	 * The user helper of the service, which reads the customer of a user name with its rate
	 * groups.
	 */
	public UserHelper getUserHelper(IServerContext a_context);

	/** The customer helper of the service (ActiveCustomerServlet asks the S05 provider). */
	public CustomerHelper getCustomerHelper(IServerContext a_context);
}
