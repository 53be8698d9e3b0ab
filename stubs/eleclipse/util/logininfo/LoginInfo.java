// Stand-in for the maker's library, written from its callers.
package eleclipse.util.logininfo;

public interface LoginInfo
{
	public String getFirstName();

	public String getLastName();

	public String getSecurityLevel();
}
