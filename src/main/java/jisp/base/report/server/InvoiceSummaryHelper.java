/*
 * Totals invoice amounts per converted invoice date. The date range applies only when both dates
 * are given, and the query can be narrowed by a location filter taken from the staff's
 * information.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;
import eleclipse.util.db.RemoteReader;

import java.util.Collection;
import java.util.Date;

public class InvoiceSummaryHelper extends DBHelper
{
	public InvoiceSummaryHelper( RemoteReader reader )
	{
		super(reader);
	}

	public Collection getInvoiceInfo(Date startDate, Date endDate, StaffInfo staffinfo)
	{

		String filter = new String();

        filter = null ;

		Collection invoiceInfo = null;

		if(staffinfo!=null)
		{		
			filter = ( staffinfo ).getDownFilterQueryString("locationid");
		}

		StringBuffer q = new StringBuffer("select ");
		q.append( convert( "char(10)", "invdate", "101" ) );
		q.append(" ,sum(total) from tblinvoice");

		// The filter is joined with "and" after the date bounds, or starts the WHERE clause itself
		// when no complete range is given.
		if(startDate!=null && endDate!=null) 
		{
			q.append(" where invdate >= " + str(startDate)); 
			q.append(" and invdate <= " + str(endDate)); 
		}
		if(filter!=null) 
		{
			if(startDate!=null && endDate!=null) 
				q.append(" and " + filter); 
			else
				q.append(" where " + filter); 

		}
		// Grouping repeats the selected conversion expression, so each row holds one converted
		// date and its total.
		q.append(" group by " +  convert( "char(10)", "invdate", "101" ));

		invoiceInfo = fireSqlQuery(q.toString());

		return invoiceInfo;
	}
}
