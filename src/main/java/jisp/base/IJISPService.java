package jisp.base;

/**
 * A service loaded at start (see DefaultJISPServiceLoader): its id (S00, S05, ...), key and name.
 */
public interface IJISPService
{
	public String getServiceID();

	/**
	 * Defaults to the id when <id>.Key is not set.
	 */
	public String getServiceKey();

	public String getServiceName();
}
