/*
 * Builds a UserSecurityManager for one login name. The name "admin", in any case, gets a manager
 * with only the username set. Any other name gets the reports linked to its staff groups, keyed by
 * report name, or null when none are found. A non-admin lookup needs both the report context and
 * the username, so build with the context, call setUsername, then getUserSecurityManager.
 */
package jisp.base.report.server;

import java.util.Hashtable;
import java.util.Vector;

public class ReportSecurityManager {
	
        private String username = null;
        private IReportContext m_ReportContext = null;
       
        public ReportSecurityManager(String username) {
                this.username = username;
                
        }
        public ReportSecurityManager(IReportContext m_ReportContext) {
                this.m_ReportContext = m_ReportContext;
        }
        
        /**
         * Rows are Vectors of report id then name; each becomes a displayable AllowedReports keyed
         * by name, so rows [7, Invoice] and [9, Invoice] leave one entry with id 9.
         */
        private Hashtable getHashtable(Vector reportvector){
        	Hashtable allowedReports = new Hashtable();
        	
        	String reportId = null;
        	String reportName= null;
        	AllowedReports allowedreports = null;
			for(int i=0; i < reportvector.size();i++)
			{
				Vector tmp = (Vector) reportvector.elementAt(i);
				reportId = (String) tmp.elementAt(0);
				reportName= (String) tmp.elementAt(1);
				allowedreports = new AllowedReports();
				allowedreports.SetReportID(reportId);
				allowedreports.SetReportName(reportName);
				allowedreports.SetDisplayStatus(true);
				allowedReports.put(reportName,allowedreports);
				

			}
			
        	return allowedReports;
        }
        
        public UserSecurityManager getUserSecurityManager() throws Exception {
							
				// A null username fails before any query runs.
				if(username == null){
					throw new Exception("Specify Username for security manager");
        		}
				UserSecurityManager userSecurityManager = new UserSecurityManager();
				Vector reportvector = null;
				
                if(username.equalsIgnoreCase("admin")){
					userSecurityManager.setUsername(this.username);
					return userSecurityManager;
				}
				
				else{
					reportvector = getVector();
        			
					if(reportvector == null || reportvector.isEmpty()){
        				// Returns null, not an empty manager, when the user has no reports.
        				return null;
					}
				}
			
				Hashtable allowedReports = null;
				allowedReports = getHashtable(reportvector);

				userSecurityManager.setUsername(this.username);
	            userSecurityManager.setAllowedReports(allowedReports);
	            
	            return userSecurityManager;
			
        }
        
        private Vector getVector() throws Exception{

				QueryExecuter qexecuter = new QueryExecuter();
        		qexecuter.setReportContext(m_ReportContext);
				StringBuffer query = new StringBuffer();
				// Gives one row per staff group granting a report, so duplicates across groups are
				// collapsed by name in getHashtable.
				query.append(" select rep.reportid, rep.name");
				query.append(" from tblstaff s, tblstaffgrprel sg,  tblgrpreprel gr, tblreports rep");
				query.append(" where s.staffid=sg.staffid "); 
				query.append(" and sg.groupid=gr.groupid");
				query.append(" and gr.reportid=rep.reportid ");
				query.append(" and s.loginname = '"); 
				// Quotes are doubled so the login name stays a single SQL literal.
				query.append(this.username.replace("'", "''"));
				query.append("'  ");
			
				return qexecuter.executeQuery(query.toString());
			
			
        }
        
        /**
         * Always returns true; the new name applies to the next getUserSecurityManager call.
         */
        public boolean setUsername(String username){
	
				this.username = username;
				return true;
	
        }
        
}
