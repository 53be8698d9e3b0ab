/*
 * Turns one dealer row, a Vector of at least five elements, into four display cells. Elements 0
 * and 1, the id and the name, become a link that calls a page script. Element 2 is shown as it is.
 * Element 3 becomes "---" when it equals element 0, ignoring case. Element 4, a Number, is
 * formatted with two decimals. Values inside the script call are JavaScript-escaped first and
 * HTML-escaped second, because they sit in a quoted script argument inside an HTML attribute.
 */
package jisp.base.report.server;

import java.util.Vector;

public class DealerSummaryView extends DefaultReportView
{

	public DealerSummaryView()
	{
	}

	public String getField0(Object obj)
	{
		Vector vectordata = (Vector)obj;
		String strDealerName = (String)vectordata.elementAt(1);
		String strData = (String)vectordata.elementAt(0);
		// For example, id A'1 and name B&C give onClick="return
		// functionDealerDetail('A\&#39;1','B&amp;C');" with link text B&amp;C.
		StringBuffer sbData = new StringBuffer("<a href=\"\" onClick=\"return functionDealerDetail('");
		sbData.append(escapeHtml(escapeJs(strData)));
		sbData.append("','");
		sbData.append(escapeHtml(escapeJs(strDealerName)));
		sbData.append("');\">");
		sbData.append(escapeHtml(strDealerName));
		sbData.append("</a>");
		strData = sbData.toString();
		return strData;
	}

	public String getField1(Object obj)
	{
		String strData = (String)((Vector)obj).elementAt(2);
		return strData;
	}

	public String getField2(Object obj)
	{
		Vector vectordata = (Vector)obj;
		String strMain = (String)vectordata.elementAt(0);
		String strParent = (String)vectordata.elementAt(3);
		// Element 0 must be non-null here, or equalsIgnoreCase throws.
		if(strMain.equalsIgnoreCase(strParent))
			strParent = "---";
		return strParent;
	}

	public String getField3(Object obj)
	{
		// The inherited two-decimal grouped format turns 1234.5 into "1,234.50".
		float fData = ((Number)((Vector)obj).elementAt(4)).floatValue();
		String strAvailable = getFormatedFloat(fData);
		return strAvailable;
	}

	private static String escapeHtml(String s)
	{
		// Null passes through as null, and StringBuffer.append then writes the text "null" into
		// the link.
		if(s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch(c)
			{
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String escapeJs(String s)
	{
		if(s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch(c)
			{
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			// Newlines, carriage returns and the two Unicode separators below are line terminators
			// in JavaScript source, so they are escaped to keep the quoted argument on one line.
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
