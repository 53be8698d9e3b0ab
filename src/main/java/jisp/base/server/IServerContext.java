package jisp.base.server;

import eleclipse.util.db.IDBContext;

import jisp.base.IJISPContext;

/**
 * Server side context: the loaded services, the databases, and each service's server object
 * provider.
 */
public interface IServerContext extends IJISPContext, IDBContext
{
	/** The server object provider of the service with this id (S00, S05, ...), or null. */
	public IServerObjectProvider getServerObjectProviderByID(String strServiceID);

	/** The server object provider of the service with this key, or null. */
	public IServerObjectProvider getServerObjectProvider(String strServiceKey);
}
