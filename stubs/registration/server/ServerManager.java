// Stand-in for the maker's library, written from its callers.
package registration.server;

public interface ServerManager
{
}
