/*
 * Formats one row of the per-date summary for display: the first column as a reformatted date, and
 * the second as a grouped amount linked to a detail view when positive.
 */
package jisp.base.report.server;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class InvoiceSummaryView
{

	public InvoiceSummaryView()
	{
		; // Empty Constructor
	}

	/**
	 * Parses the row's date as month/day/year and returns it as day/month/year. An unparseable
	 * string makes parse return null, and format then fails on it.
	 */
	public String getField0( Object obj )
	{
		Vector v = ( Vector ) obj;
		SimpleDateFormat sdf = new SimpleDateFormat ("dd/MM/yyyy");

		SimpleDateFormat sdfi = new SimpleDateFormat ("MM/dd/yyyy");
		Date parsed = sdfi.parse( ( String ) v.elementAt( 0 ), new ParsePosition ( 0 ));

		return sdf.format(parsed);
	}

	public String getField1( Object obj )
	{
		String ret = null;
		// DecimalFormat applies only the grouping size after the last comma, which is three, so
		// 1234567.5 formats as "1,234,567.50".
		NumberFormat monetaryFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
		Vector v = ( Vector) obj;
		double sum = ( ( Number ) v.elementAt( 1 ) ).doubleValue();
		ret = monetaryFormat.format( sum );
		// A positive total becomes a link whose onClick calls SubmitFormDetail with the quoted
		// date, servlet path and title. A zero or negative total is returned as plain text.
		if( sum > 0 ) {
			String param = ( String ) v.elementAt( 0 );
			param = "'" + param + "'";
			String invoice = "InvoiceDetails";
			invoice = "'/servlet/" + invoice + "'";
			String InvDetails = "Invoice Amount Detail";
			InvDetails = "'" + InvDetails + "'";
			return "<a href=" + "\"" + "\" onClick=\"return SubmitFormDetail(" + param
				+ "," + invoice + "," + InvDetails + ");\">" + ret + "</a>";
		}
		else
			return ret;

	}


}
