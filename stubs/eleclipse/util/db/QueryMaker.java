// Stand-in for the maker's library, written from its callers.
// Builds SQL fragments in the dialect of the database the readers talk to (H2 in SQL Server mode).
package eleclipse.util.db;

public class QueryMaker
{
	public static final int DATE_DD_MM_YYYY = 103;
	public static final int DATE_MM_DD_YYYY = 101;
	public static final int DATE_DD_MM_YYYY_HH_MM_SS = 1103;
	public static final int DATE_MM_DD_YYYY_HH_MM_SS = 1101;
	public static final int DATE_HH_MM_SS = 108;

	public String concat(String str1, String str2)
	{
		return "(" + str1 + " || " + str2 + ")";
	}

	public String concat(String str1, String str2, String str3)
	{
		return "(" + str1 + " || " + str2 + " || " + str3 + ")";
	}

	/** convert(type, expr): SQL Server's convert without a style. */
	public String convert(String type, String expr)
	{
		return "convert(" + type + ", " + expr + ")";
	}

	/** convert(type, expr, style): the date styles are done by ELITECONVERT. */
	public String convert(String type, String expr, String style)
	{
		return "ELITECONVERT(" + length(type) + ", " + expr + ", " + style + ")";
	}

	/** A search of "null" tests for NULL; any other search compares. */
	public String decode(String expr, String search, String then, String els)
	{
		if ( "null".equalsIgnoreCase(search) )
			return "(case when " + expr + " is null then " + then + " else " + els + " end)";
		return "(case " + expr + " when " + search + " then " + then + " else " + els + " end)";
	}

	public String getCurrentDateSql()
	{
		return "cast(getdate() as date)";
	}

	public String getCurrentDateSql(int type)
	{
		return "ELITECONVERT(10, getdate(), " + type + ")";
	}

	public String getCurrentDateTimeSql()
	{
		return "getdate()";
	}

	public String getCurrentDateTimeSql(int type)
	{
		return "ELITECONVERT(30, getdate(), " + type + ")";
	}

	/** Date part names for datediff/dateadd. */
	public String getVar(String str)
	{
		return str;
	}

	public String isNull(String expr, String value)
	{
		return "isnull(" + expr + ", " + value + ")";
	}

	/** A datetime from a date string 'MM/dd/yyyy' (SQL Server's default) or 'yyyy-MM-dd'. */
	public String makeDate(String str)
	{
		return "ELITEMAKEDATE('" + str + "')";
	}

	public String makeDate(String month, String day, String year)
	{
		return "ELITEMAKEDATE('" + year + "-" + month + "-" + day + "')";
	}

	private static String length(String type)
	{
		int i = type.indexOf('(');
		return i < 0 ? "30" : type.substring(i + 1, type.indexOf(')', i));
	}
}
