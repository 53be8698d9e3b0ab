package jisp.base;

import java.util.Collection;

/**
 * Context holding the services loaded at start.
 */
public interface IJISPContext
{
	/**
	 * DefaultJISPContext returns the loader's collection itself, in settings order.
	 */
	public Collection getLoadedServices();

	/** The loaded service with this id, or null. */
	public IJISPService getLoadedServiceById(String strServiceID);
}
