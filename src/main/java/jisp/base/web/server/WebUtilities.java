package jisp.base.web.server;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Formatting and query helpers for the web pages.
 */
public class WebUtilities
{
	/** Login name used by the staff lists of ReportUtilities. */
	public static String strUserName = null;

	public WebUtilities()
	{
	}

	/**
	 * " and (lower(col) like 'a%' or ...)" for the comma separated names the user typed, or null
	 * when none is given.
	 */
	public static String getMultipleSelectionString(String strNames, String strColumn)
	{
		// A blank string gives null rather than an empty condition, so callers check before
		// appending.
		if (strNames == null || strNames.trim().length() == 0)
			return null;
		StringBuffer strBuf = new StringBuffer(" and (");
		StringTokenizer names = new StringTokenizer(strNames, ",");
		while (names.hasMoreTokens()) {
			strBuf.append("lower(").append(strColumn).append(") like '");
			// Each name is trimmed, lowercased and has its quotes doubled, then matched as a
			// prefix. For example, "Al, b" on name gives and (lower(name) like 'al%' or
			// lower(name) like 'b%').
			strBuf.append(names.nextToken().trim().toLowerCase().replace("'", "''")).append("%'");
			if (names.hasMoreTokens())
				strBuf.append(" or ");
		}
		return strBuf.append(") ").toString();
	}

	public static String getDateString(Date a_date, String strPattern)
	{
		// A null date gives null.
		return a_date == null ? null : new SimpleDateFormat(strPattern).format(a_date);
	}

	public static String getFormatedAmount(double dAmount)
	{
		// 1234.5 gives 1,234.50; the grouping and decimal marks follow the default locale.
		return new DecimalFormat("#,##0.00").format(dAmount);
	}

	/** The id as shown on printed documents. */
	public static String getInvoiceID(String strID)
	{
		// A null id gives an empty string; other ids lose surrounding blanks.
		return strID == null ? "" : strID.trim();
	}
}
