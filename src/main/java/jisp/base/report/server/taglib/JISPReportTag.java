package jisp.base.report.server.taglib;

import java.util.Hashtable;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import jisp.base.CustomizedReportsInfo;
import jisp.base.report.server.ReportUtilities;
import jisp.base.server.CustomizedReportsHelper;
import jisp.base.web.server.ISecurityManager;
import jisp.base.web.server.taglib.JISPWebTag;

/**
 * JSP custom tag that writes the link for a customized report.
 */
public class JISPReportTag	extends JISPWebTag {

	public JISPReportTag() {

	}

	public int doStartTag()	throws JspException {

		try	{

      JspWriter out = pageContext.getOut();

      out.print(getReportForKey(getKey()));

      return	SKIP_BODY;
		}
		catch	(Exception ex) {
      ex.printStackTrace();
			// Only the message goes into the JspTagException; the stack trace goes to standard
			// error.
			throw	new JspTagException(ex.getMessage());
		}
	}

  private	String m_strName = "";
	private	String m_strPage = "";
	private	Hashtable m_hashTable = null;
	private	CustomizedReportsHelper m_hlpCustomizedReportHelper = null;

	/**
	 * Returns the key of the report to be written. The key is looked up
   * in the reports data held in the session.
	 *
	 * @return report key value
	 */
  public String getKey() {
    return	m_strName;
  }

	/**
	 * Sets the key of the report to be written. The key is looked up
   * in the reports data held in the session.
	 *
	 * @param key report key
	 */
  public void setKey(String key) {
    this.m_strName = key;
  }

	/**
	 * Returns the HTML for the report registered under the tag's key in the
	 * session reports data: a link if the report is allowed, otherwise its title.
	 *
	 * @param key key to be fetched
	 * @return HTML for the report, or an empty string if there is none
	 */
	private String getReportForKey(String key)
	{

		String	strReport	= "";

    m_hashTable = (Hashtable)pageContext.getSession().getAttribute("reportsdata");

    // A missing or empty "reportsdata" table leaves the result as an empty string, so the tag
    // writes nothing.
    if((m_hashTable != null) && (m_hashTable.size() > 0)) {

      // The lookup uses the field m_strName, the value getKey returns, so the key argument passed
      // in is not what selects the report.
      CustomizedReportsInfo objInfo = (CustomizedReportsInfo)m_hashTable.get(m_strName);

      if(objInfo != null) {

        if(isReportAllowed(objInfo.getTitle())) {

          // Builds a call to the page's SubmitForm script with four string arguments: report id,
          // title, "Y" or "N" for whether the report takes input, and the input name. Title and
          // input name are escaped for the script string first, then for the HTML attribute.
          String strLink = "<a href='javascript:SubmitForm(\"" + objInfo.getIntId() + "\", \"" +
                           ReportUtilities.encodeHtmlText(escapeJs(objInfo.getTitle())) + "\",\"";

          if(objInfo.getInput())
            strLink = strLink + "Y";
          else
            strLink = strLink + "N";

          strLink = strLink + "\",\"" + ReportUtilities.encodeHtmlText(escapeJs(objInfo.getInputName())) + "\");'>&nbsp;&nbsp;" + ReportUtilities.encodeHtmlText(objInfo.getTitle()) + "</a>";

          strReport = strLink;
        }
        else
          strReport = ReportUtilities.encodeHtmlText(objInfo.getTitle());
      }
    }

		return	strReport;
	}

  // The script string sits in a javascript: link, where %xx would be decoded first, so % is escaped too.
  private static String escapeJs(String s) {
    if(s == null)
      return null;
    StringBuffer sb = new StringBuffer(s.length());
    for(int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch(c) {
      case '\\': sb.append("\\\\"); break;
      case '\'': sb.append("\\'"); break;
      case '"': sb.append("\\\""); break;
      case '%': sb.append("\\x25"); break;
      case '\n': sb.append("\\n"); break;
      case '\r': sb.append("\\r"); break;
      default: sb.append(c);
      }
    }
    return sb.toString();
  }

  public boolean isReportAllowed(String strTitle) {

    // Without a security manager stored in the session under "allowedreports", every report counts
    // as not allowed and only its title is printed.
    ISecurityManager objSecurityManager = (ISecurityManager)pageContext.getSession().getAttribute("allowedreports");

    if(objSecurityManager != null) {
      if(objSecurityManager.isReportAllowed(strTitle))
        return true;
      else
        return false;
    }

    return false;
  }

	/**
	 * JSP life cycle function. Called by the JSP container whenever resources	
	 * are to be released by the tag.
 	 */
	public void	release() {

		super.release();

		// After release the key is null, so a reused tag needs setKey before its next doStartTag.
		m_strName = null;
		m_strPage = null;
	}
}
