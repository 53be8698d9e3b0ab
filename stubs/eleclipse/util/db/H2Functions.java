// Stand-in for the maker's library, written from its callers.
// SQL Server functions H2 lacks, bound as aliases by the schema script (schema.sql).
package eleclipse.util.db;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class H2Functions
{
	/** ELITECONVERT(length, date, style): convert(char(length), date, style) with the SQL Server date styles. */
	public static String eliteConvert(int length, Timestamp date, int style)
	{
		if ( date == null )
			return null;
		String pattern;
		switch ( style )
		{
			case 101: pattern = "MM/dd/yyyy"; break;
			case 103: pattern = "dd/MM/yyyy"; break;
			case 106: pattern = "dd MMM yyyy"; break;
			case 108: pattern = "HH:mm:ss"; break;
			case 113: pattern = "dd MMM yyyy HH:mm:ss:SSS"; break;
			case 1101: pattern = "MM/dd/yyyy HH:mm:ss"; break;
			case 1103: pattern = "dd/MM/yyyy HH:mm:ss"; break;
			// SQL Server rejects an unknown style; here it gives yyyy-MM-dd HH:mm:ss.
			default: pattern = "yyyy-MM-dd HH:mm:ss"; break;
		}
		String s = new SimpleDateFormat(pattern, Locale.US).format(date);
		return s.length() > length ? s.substring(0, length) : s;
	}

	/** DATEPART('ww'|'mm'|'yyyy'|'dd', date); 'ww' is the week of the month, as the report callers count it. */
	public static Integer datepart(String part, Timestamp date)
	{
		if ( date == null )
			return null;
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		part = part.toLowerCase();
		// Unlike SQL Server, where ww counts weeks of the year.
		if ( part.equals("ww") || part.equals("wk") || part.equals("week") )
			return Integer.valueOf(c.get(Calendar.WEEK_OF_MONTH));
		if ( part.equals("mm") || part.equals("m") || part.equals("month") )
			return Integer.valueOf(c.get(Calendar.MONTH) + 1);
		if ( part.equals("yyyy") || part.equals("yy") || part.equals("year") )
			return Integer.valueOf(c.get(Calendar.YEAR));
		if ( part.equals("dd") || part.equals("d") || part.equals("day") )
			return Integer.valueOf(c.get(Calendar.DAY_OF_MONTH));
		throw new IllegalArgumentException("datepart " + part);
	}

	/** ELITEMAKEDATE('MM/dd/yyyy' or 'yyyy-MM-dd'): the QueryMaker's makeDate. */
	public static Timestamp makeDate(String value) throws ParseException
	{
		if ( value == null )
			return null;
		String pattern = value.indexOf('/') > 0 ? "MM/dd/yyyy" : "yyyy-MM-dd";
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setLenient(false);
		return new Timestamp(f.parse(value.trim()).getTime());
	}
}
