/*
 * Answers per-user report permission checks against a table of AllowedReports keyed by report
 * name. setUsername and setAllowedReports must both be called before isReportAllowed.
 */
package jisp.base.report.server;

import java.util.Hashtable;

import jisp.base.web.server.ISecurityManager;

public class UserSecurityManager implements ISecurityManager
{

	private String m_strUsername;
	private Hashtable reportsallowed;

    public boolean isReportAllowed( String strReportName )
    {
		boolean bResult = false;
		
		// The name admin, in any case, is allowed every report before the table is consulted; a
		// null or unlisted report name gives false.
		if( m_strUsername.equalsIgnoreCase( "admin" ) )
			return true;

		if( strReportName != null && reportsallowed.containsKey( strReportName ) )
		{
			AllowedReports allowedReport = (AllowedReports)reportsallowed.get( strReportName );
			bResult = allowedReport.GetDisplayStatus();
		}

		return bResult;
    }
    
    public boolean setAllowedReports( Hashtable reportsallowed )
    {
		this.reportsallowed = reportsallowed;
		return true;
    }
    
    public boolean setUsername( String strUsername )
    {
		m_strUsername = strUsername;
		return true;
    }
}
