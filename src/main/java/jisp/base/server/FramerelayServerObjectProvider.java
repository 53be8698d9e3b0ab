package jisp.base.server;

/**
 * The server object provider of the frame relay service (S05): its customer helper reads the
 * customers of S05 only.
 */
public class FramerelayServerObjectProvider extends DefaultServerObjectProvider
{
	/**
	 * Each call makes a new helper bound to the given context and to service S05.
	 */
	public CustomerHelper getCustomerHelper(IServerContext a_context)
	{
		return new CustomerHelper(a_context, "S05");
	}
}
