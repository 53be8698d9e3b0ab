// Stand-in for the maker's library, written from its callers.
// The client of the billing server: it contacts no server and hands out nothing.
package registration.client;

import registration.server.ClientHandler;
import registration.server.Reader;
import registration.server.ServerManager;

public class JISPRMIClient
{
	public JISPRMIClient()
	{
	}

	/** args: the server's rmi URL, kept only. */
	public JISPRMIClient(String args)
	{
	}

	public Reader getBillingReader()
	{
		return null;
	}

	public Reader getDirectorReader()
	{
		return null;
	}

	public Reader getRadiusLogReader()
	{
		return null;
	}

	public ClientHandler getClientHandler()
	{
		return null;
	}

	public ServerManager getServerManager()
	{
		return null;
	}
}
