package jisp.base.server;

/**
 * Staff checks on tblstaff.
 */
public class StaffHelper extends JISPTranHelper
{
	public StaffHelper(IServerContext a_context)
	{
		super(a_context);
	}

	/** True when a staff member has this login name and (already encrypted) password. */
	public boolean isValidUserNamePassword(String strLoginName, String strPassword)
	{
		// Both columns must match. A failed query also gives false, as errors give an empty
		// result.
		return !fireSqlQuery("select loginname from tblstaff where loginname = ? and password = ?",
			new Object[] { strLoginName, strPassword }).isEmpty();
	}
}
