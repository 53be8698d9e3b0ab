package jisp.base;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import jisp.base.server.IServerObjectProvider;

/**
 * Holds the loaded services and their server object providers.
 */
public class DefaultJISPContext implements IJISPContext
{
	private Collection m_services = new Vector();
	private Hashtable m_serverObjectProviders = new Hashtable();

	/** Takes the services of the loader and their server object providers. */
	public void setServices(DefaultJISPServiceLoader a_loader)
	{
		// Replaces both collections with the loader's own objects, so later changes in the loader
		// show here too.
		m_services = a_loader.getServices();
		m_serverObjectProviders = a_loader.getServerObjectProviders();
	}

	public Collection getLoadedServices()
	{
		return m_services;
	}

	/**
	 * Ids match in any case; a null id matches nothing and gives null.
	 */
	public IJISPService getLoadedServiceById(String strServiceID)
	{
		for (Iterator it = m_services.iterator(); it.hasNext();) {
			IJISPService service = (IJISPService) it.next();
			if (service.getServiceID().equalsIgnoreCase(strServiceID))
				return service;
		}
		return null;
	}

	/** The server object provider of the service with this id, or null. */
	public IServerObjectProvider getServerObjectProviderByID(String strServiceID)
	{
		// The map is keyed by the id as written in the settings, so the looked-up service's own id
		// is used, not the caller's spelling.
		IJISPService service = getLoadedServiceById(strServiceID);
		return service == null ? null : (IServerObjectProvider) m_serverObjectProviders.get(service.getServiceID());
	}

	/** The server object provider of the service with this key, or null. */
	public IServerObjectProvider getServerObjectProvider(String strServiceKey)
	{
		// Unlike ids, keys must match exactly, case included.
		for (Iterator it = m_services.iterator(); it.hasNext();) {
			IJISPService service = (IJISPService) it.next();
			if (service.getServiceKey().equals(strServiceKey))
				return (IServerObjectProvider) m_serverObjectProviders.get(service.getServiceID());
		}
		return null;
	}
}
