// Stand-in for the maker's library, written from its callers.
// The billing server's remote reader; nothing here calls it.
package registration.server;

public interface Reader
{
}
