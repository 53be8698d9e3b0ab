/*
 * Holds a report ID, a report name and a display flag through paired getters and setters; each
 * setter stores its argument and returns true, so the return value carries no information.
 */
package jisp.base.report.server;

public class AllowedReports
{
	private String m_strReportID = null;
	private String m_strReportName = null;
	private boolean m_fDisplayStatus = false;
	
	public AllowedReports()
	{
	
	}

	public boolean GetDisplayStatus()
	{
		return(m_fDisplayStatus);
	}
	
	public String GetReportID()
	{
		return(m_strReportID);
	}
	
	public String GetReportName()
	{
		return(m_strReportName);
	}

	public boolean SetDisplayStatus(boolean fDisplayStatus)
	{
		m_fDisplayStatus = fDisplayStatus;
		return(true);
	}
	
	public boolean SetReportID(String strReportID)
	{
	   m_strReportID = strReportID;
	   return(true);
	}

	public boolean SetReportName(String strReportName)
	{
	   m_strReportName = strReportName;
	   return(true);
	}

}
