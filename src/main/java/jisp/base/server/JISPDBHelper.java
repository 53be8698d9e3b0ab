package jisp.base.server;

/**
 * Base of the report database helpers.
 */
public class JISPDBHelper extends JISPTranHelper
{
	public JISPDBHelper(IServerContext a_context)
	{
		super(a_context);
	}

	/** The location condition of the queries; none here, subclasses may give one. */
	public String getLocationFilter()
	{
		// Null means no location condition is added to the queries.
		return null;
	}
}
