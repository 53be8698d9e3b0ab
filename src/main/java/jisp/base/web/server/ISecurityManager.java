package jisp.base.web.server;

/**
 * Tells which reports the logged-in user may open (session "allowedreports").
 */
public interface ISecurityManager
{
	/**
	 * True when the logged-in user may open the named report.
	 */
	public boolean isReportAllowed(String strReportName);
}
