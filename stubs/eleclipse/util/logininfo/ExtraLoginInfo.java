// Stand-in for the maker's library, written from its callers.
package eleclipse.util.logininfo;

public interface ExtraLoginInfo
{
	public String[] getAvailableLocationId();

	public String[] getSelectedLocationId();

	public String[] getDownLocationId();

	public String[] getUpLocationId();

	/** "locationid in ('L1','L2')" over the down locations; null when there are none. */
	public String getDownFilterQueryString();

	public String getDownFilterQueryString(String fieldName);

	public String getUpFilterQueryString();

	public String getUpFilterQueryString(String fieldName);

	public String getUpdateLocationId();

	public Object getOtherInfo();
}
