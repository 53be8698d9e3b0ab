/*
 * Builds and runs two invoice report queries through the inherited fireSqlQuery, and both use the
 * same optional filter fragment from getConditionSql. The first query returns one row per invoice,
 * with its summed detail amounts and the balance still owed. The second returns a total for each
 * invoice type. Each filter argument may be null or the text "null" to leave that filter out, so
 * callers can pass request parameters straight through.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;

import java.util.Collection;
import java.util.Date;

public class BillSummaryInvoiceHelper extends DBHelper
{

	public BillSummaryInvoiceHelper(IReportContext context)
	{
		super(context);
	}

	//Getting the data relation to a particular invoice.
	public Collection getBillSummaryInvoiceInfoLocationwise(String locationId, String rateGroupId, Date fromDate, Date toDate, String week)
	{
		// The joins to tblinvdetail and tbllocation repeat each invoice once per detail row, so
		// every non-aggregated column is also listed in the group by to collapse them back into
		// one row. sum(amount) adds up the details, and total minus paid gives the unpaid balance.
		return fireSqlQuery(new StringBuffer(	" select tblinvoice.invoiceid, tblinvoice.invdate, tblinvoice.shipname, "+
												" sum(tblinvdetail.amount), tblinvoice.discount, tblinvoice.subtotal, " +
												" tblinvoice.taxes, tblinvoice.taxes2, tblinvoice.total, tblinvoice.paid, " +
												" tblinvoice.total - tblinvoice.paid, tblinvoice.invoicetypeid " +
												" from tblinvoice, tblinvdetail, tbllocation " +
												" where tblinvoice.invoiceid = tblinvdetail.invoiceid " +
												" and tbllocation.locationid = tblinvoice.locationid ")
		.append(getConditionSql(locationId, rateGroupId, fromDate, toDate, week))
		.append(" group by tblinvoice.invoiceid, tblinvoice.invdate, tblinvoice.shipname, tblinvoice.discount, ")
		.append(" tblinvoice.subtotal, tblinvoice.taxes, tblinvoice.taxes2, tblinvoice.total, ")
		.append(" tblinvoice.paid, tblinvoice.total - tblinvoice.paid, tblinvoice.invoicetypeid ")
		.toString());
	}

	//Getting the value for invoice type wise.
	public Collection getBillSummaryInvoiceTypeWiseLocationwise(String locationId, String rateGroupId, Date fromDate, Date toDate, String week)
	{
		// Invoice types that have matching invoices get the sum of tblinvoice.total. The exists
		// test counts an invoice once however many of its details match, and the filter fragment
		// sits inside it because it can refer to tblinvdetail.itemid.
		String strSQL	=	" select tblinvoicetype.invoicetypeid, tblinvoicetype.invoicetypedescription, sum(tblinvoice.total) "+
							" from tblinvoice, tblinvoicetype " +
							" where tblinvoice.invoicetypeid = tblinvoicetype.invoicetypeid " +
							" and exists (select tblinvdetail.invoiceid from tblinvdetail where tblinvoice.invoiceid = tblinvdetail.invoiceid "+
							getConditionSql(locationId, rateGroupId, fromDate, toDate, week) +
							") group by tblinvoicetype.invoicetypeid, tblinvoicetype.invoicetypedescription ";
		// The union adds, with a total of 0, every invoice type that had no matching invoice, so
		// the result lists all types. The not-in subquery applies the same filters as the first
		// half; without them a type could appear in both halves or in neither.
		strSQL		=	new StringBuffer(strSQL).append(" union ")
						.append(" select invoicetypeid, invoicetypedescription, 0 ")
						.append(" from tblinvoicetype where invoicetypeid not in ")
						.append(" (select tblinvoicetype.invoicetypeid from tblinvoice, ")
						.append(" tblinvoicetype, tblinvdetail ")
						.append(" where tblinvoice.invoicetypeid = tblinvoicetype.invoicetypeid ")
						.append(" and tblinvoice.invoiceid = tblinvdetail.invoiceid ")
						.append(getConditionSql(locationId, rateGroupId, fromDate, toDate, week))
						.append(") ")
						.append(" order by invoicetypeid ")
						.toString();
		return fireSqlQuery(strSQL);
	}

	//Constructing where condition for included the check for Location,Rategroup,Month,Week,Day.
	private String getConditionSql(String locationId, String rateGroupId, Date fromDate, Date toDate, String week)
	{
		String condition	= "";
		if (locationId != null && !locationId.equals("null"))
		{
			condition		=	new StringBuffer(condition)
								.append(" and tblinvoice.locationid = ")
								.append(str(locationId)).toString();
		}
		if (rateGroupId != null && !rateGroupId.equals("null"))
		{
			condition			=	new StringBuffer(condition)
									.append(" and tblinvdetail.itemid = ")
									.append(str(rateGroupId)).toString();
		}
		if(week != null && !week.equals("null"))
		{
			// Compares the week-of-year part of the invoice date and is applied alongside any date
			// range.
			condition			=	new StringBuffer(condition)
									.append(" and datepart('ww',tblinvoice.invdate) = ")
									.append(str(week)).toString();
		}
		// Dates apply only when both ends are present, as a half-open range: fromDate is included
		// and toDate is excluded. A month range that ends on the first of the next month therefore
		// takes no day from that next month.
		if (fromDate != null && toDate != null)
		{
			condition		=	new StringBuffer(condition)
								.append(" and tblinvoice.invdate >= ")
								.append(str(fromDate))
								.append(" and tblinvoice.invdate < ")
								.append(str(toDate)).toString();
		}
		return condition;
	}
}
