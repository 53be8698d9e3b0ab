/*
 * Builds bill summary reports from tblinvoice. Each public method assembles one SQL aggregate of
 * invoice total, paid and balance, grouped by day, location, month, rate group or week. It runs
 * the query with fireSqlQuery and turns each result row into a BillSummaryInfo carrying the given
 * start and end dates. Optional filters are appended inside an EXISTS subquery on tblinvdetail,
 * and the closing parenthesis is added only after them, so every filter, including those on
 * invoice columns, sits inside the subquery. A filter is left out when its value is null or the
 * text "null", and an empty query result yields an empty Vector.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import jisp.base.report.BillSummaryInfo;

public class BillSummaryHelper extends DBHelper
{
	public BillSummaryHelper(IReportContext reportContext)
	{
		super(reportContext);
	}
	
	/**
	 * Maps rows of (name, id, total, paid, balance) into location entries;
	 * getBillSummaryInfoLocationwise passes its rows here, so its select list must keep this
	 * column order. Amounts are read through Number, so any numeric column type converts to float.
	 */
	public Collection getBillSummaryInfo(Collection dataCollection, Date sDate, Date eDate)
	{
		Collection billSummaryInfoCollection = new Vector();
		if (dataCollection.size() > 0)
		{
			Iterator itr = dataCollection.iterator();
			while(itr.hasNext())
			{
				Vector dataInVector      = (Vector)itr.next();
				BillSummaryInfo bsInfo = new BillSummaryInfo();	
				
				bsInfo.setLocationName((String)dataInVector.elementAt(0));
				bsInfo.setLocationId((String)dataInVector.elementAt(1));
				bsInfo.setInvoiceTotal(((Number)dataInVector.elementAt(2)).floatValue());
				bsInfo.setPaidAmount(((Number)dataInVector.elementAt(3)).floatValue());
				bsInfo.setBalanceAmount(((Number)dataInVector.elementAt(4)).floatValue());
				
				bsInfo.setStartDate(sDate);
				bsInfo.setEndDate(eDate);				
				
				billSummaryInfoCollection.add(bsInfo);			
			}
			return billSummaryInfoCollection;
		}
		return billSummaryInfoCollection;
	}
	
	/**
	 * Besides location and item, a day list can be narrowed to one week number through weekId.
	 */
	public Collection getBillSummaryInfoDaywise(Date sDate, Date eDate, String locationId, String itemId, String weekId)
	{
		Collection dataCollection = null;		
		
		String sqlQuery1 = new String();
		// EXISTS rather than a join with tblinvdetail counts each invoice once, so an invoice with
		// several matching detail lines does not multiply its total, paid or balance.
		sqlQuery1= " select ELITECONVERT(12,i.invdate,106), sum(i.total), sum(i.paid), sum(i.total-i.paid) ";
		sqlQuery1 = sqlQuery1 + " from tblinvoice i where exists (select id.invoiceid from tblinvdetail id  ";
		sqlQuery1 = sqlQuery1 + " where i.invoiceid=id.invoiceid  ";

		if (locationId != null && !locationId.equals("null"))
		{
			sqlQuery1 = sqlQuery1 + " and i.locationid = "+str(locationId);
		}
		if (itemId != null && !itemId.equals("null"))
		{
			sqlQuery1 = sqlQuery1 + " and id.itemid = "+str(itemId);
		}
		
		if (weekId != null && !weekId.equals("null"))
		{
			sqlQuery1= sqlQuery1 + " and datepart('ww',i.invdate) = "+str(weekId);
		}
		if (eDate != null && sDate != null)
		{
			// The range is half-open: with sDate on 1 March and eDate on 1 April, an invoice dated
			// 1 April is excluded. Both dates are needed; with only one, no date filter applies.
			sqlQuery1= sqlQuery1 + " and i.invdate >= "+str(sDate)+" and i.invdate < "+str(eDate);
		}

		// Grouping and ordering repeat the ELITECONVERT expression from the select list, giving
		// one row per converted date value.
		String sqlQuery = sqlQuery1+ ") group by ELITECONVERT(12,i.invdate,106) order by ELITECONVERT(12,i.invdate,106) ";
		System.out.println(" sqlQuery "+sqlQuery);
		dataCollection = fireSqlQuery(sqlQuery);
	
		Collection billSummaryInfoCollection = new Vector();
		if (dataCollection.size() > 0)
		{
			Iterator itr = dataCollection.iterator();
			while(itr.hasNext())
			{
				Vector dataInVector      = (Vector)itr.next();
				BillSummaryInfo bsInfo = new BillSummaryInfo();	
				
				// The invoice date comes back from the query as a string
				bsInfo.setInvoiceDate(new Date((String)dataInVector.elementAt(0)));
				bsInfo.setInvoiceTotal(((Number)dataInVector.elementAt(1)).floatValue());
				bsInfo.setPaidAmount(((Number)dataInVector.elementAt(2)).floatValue());
				bsInfo.setBalanceAmount(((Number)dataInVector.elementAt(3)).floatValue());
				
				bsInfo.setStartDate(sDate);
				bsInfo.setEndDate(eDate);
				
				billSummaryInfoCollection.add(bsInfo);			
			}
			return billSummaryInfoCollection;
		}
		// Both returns hand back the same Vector; the size check only skips the loop.
		return billSummaryInfoCollection;	}

	public Collection getBillSummaryInfoLocationwise(Date sDate, Date eDate, String itemId, String weekId)
	{
		Collection dataCollection     = null;
		String sqlQuery1 = new String();
		sqlQuery1= " select l.locationname, l.locationid, sum(i.total), sum(i.paid), sum(i.total-i.paid) ";
		sqlQuery1 = sqlQuery1 + " from tbllocation l, tblinvoice i ";
		// The join with tbllocation drops invoices whose locationid has no row there.
		sqlQuery1 = sqlQuery1 + " where l.locationid = i.locationid ";
		sqlQuery1 = sqlQuery1 + " and exists (select id.invoiceid from tblinvdetail id where id.invoiceid = i.invoiceid ";
	
		if (itemId != null && !itemId.equals("null"))
		{
			sqlQuery1 = sqlQuery1 + " and id.itemid = "+str(itemId);
		}
		if (weekId != null && !weekId.equals("null"))
		{
			sqlQuery1= sqlQuery1 + " and datepart('ww',i.invdate) = "+str(weekId);
		}
		if (eDate != null && sDate != null)
		{
			sqlQuery1= sqlQuery1 + " and i.invdate >= "+str(sDate)+" and i.invdate < "+str(eDate);
		}
		
		// There is no order by, so rows come back in whatever order the database gives.
		String sqlQuery = sqlQuery1 + ") group by l.locationname, l.locationid ";
		System.out.println(" sqlQuery "+sqlQuery);
		
		dataCollection = fireSqlQuery(sqlQuery);
		return getBillSummaryInfo(dataCollection, sDate, eDate);
	}
	
	public Collection getBillSummaryInfoMonthwise(Date sDate, Date eDate, String locationId, String itemId, String weekId)
	{
		Collection dataCollection = null;
		
		String sqlQuery1 = new String();
		// The year and month aliases are what the order by refers to, so the newest month comes
		// first.
		sqlQuery1 = " select datepart('yyyy',i.invdate) year, datepart('mm',i.invdate) month, ";
		sqlQuery1 = sqlQuery1 + " sum(i.total), sum(i.paid), sum(i.total-i.paid) from tblinvoice i where exists (select id.invoiceid from tblinvdetail id  ";
		sqlQuery1 = sqlQuery1 + " where i.invoiceid=id.invoiceid ";

		if (locationId != null && !locationId.equals("null"))
		{
			sqlQuery1 = sqlQuery1 + " and i.locationid = "+str(locationId);
		}
		if (itemId != null && !itemId.equals("null"))
		{
			sqlQuery1 = sqlQuery1 + " and id.itemid = "+str(itemId);
		}
		if (weekId != null && !weekId.equals("null"))
		{
			sqlQuery1= sqlQuery1 + " and datepart('ww',i.invdate) = "+str(weekId);
		}
		if (eDate != null && sDate != null)
		{
			sqlQuery1= sqlQuery1 + " and i.invdate >= "+str(sDate)+" and i.invdate < "+str(eDate);
		}
	
		String sqlQuery = sqlQuery1 + ") group by datepart('yyyy',i.invdate), datepart('mm',i.invdate) ";
		sqlQuery = sqlQuery + "order by year desc, month desc ";
		System.out.println(" sqlQuery "+sqlQuery);	
		dataCollection = fireSqlQuery(sqlQuery);
		
		Collection billSummaryInfoCollection = new Vector();
		
		String[] monthString = { "Jan", "Feb", "Mar", "Apr", 
                             "May", "Jun", "Jul", "Aug", 
                             "Sep", "Oct", "Nov", "Dec" };

		if (dataCollection.size() > 0)
		{
			Iterator itr = dataCollection.iterator();
			while(itr.hasNext())
			{
				Vector dataInVector      = (Vector)itr.next();
				BillSummaryInfo bsInfo   = new BillSummaryInfo();	
				
				// Year and month number are both stored, and intMonth rereads column 1 to pick the
				// month name.
				bsInfo.setYear(((Number)dataInVector.elementAt(0)).intValue());
				bsInfo.setIntMonth(((Number)dataInVector.elementAt(1)).intValue());
				int intMonth = ((Number)dataInVector.elementAt(1)).intValue();
				String strMonth = null;
				
				// The month number indexes the name table from 1, so month 3 gives monthString[2],
				// "Mar".
				bsInfo.setMonth(monthString[intMonth-1]);
				
				bsInfo.setInvoiceTotal(((Number)dataInVector.elementAt(2)).floatValue());
				bsInfo.setPaidAmount(((Number)dataInVector.elementAt(3)).floatValue());
				bsInfo.setBalanceAmount(((Number)dataInVector.elementAt(4)).floatValue());
				
				bsInfo.setStartDate(sDate);
				bsInfo.setEndDate(eDate);				
				
				billSummaryInfoCollection.add(bsInfo);			
			}
			return billSummaryInfoCollection;
		}
		return billSummaryInfoCollection;
	}
	/**
	 * No item filter is taken here, since the rate groups being grouped are the items themselves.
	 */
	public Collection getBillSummaryInfoRategroupwise(Date sDate, Date eDate, String locationId, String weekId)
	{	
		Collection dataCollection     = null;
		
		String sqlQuery1 = new String();
		sqlQuery1= " select r.name, r.rategroupid, sum(i.total), sum(i.paid), sum(i.total-i.paid) ";
		sqlQuery1 = sqlQuery1 + " from tblrategroup r, tblinvoice i ";
		// tblrategroup is paired with every invoice and linked only through the subquery's
		// r.rategroupid = id.itemid, so an invoice with items in two rate groups adds its whole
		// total, paid and balance to both groups.
		sqlQuery1 = sqlQuery1 + " where exists (select id.invoiceid from tblinvdetail id where r.rategroupid = id.itemid";
		sqlQuery1 = sqlQuery1 + " and id.invoiceid=i.invoiceid ";
		
		if (locationId != null && !locationId.equals("null"))
		{
			sqlQuery1 = sqlQuery1 + " and i.locationid = "+str(locationId);
		}
		if (weekId != null && !weekId.equals("null"))
		{
			sqlQuery1= sqlQuery1 + " and datepart('ww',i.invdate) = "+str(weekId);
		}
		if (eDate != null && sDate != null)
		{
			sqlQuery1= sqlQuery1 + " and i.invdate >= "+str(sDate)+" and i.invdate < "+str(eDate);
		}
	
		String sqlQuery = sqlQuery1 + ") group by r.name, r.rategroupid ";
	
		System.out.println(" sqlQuery "+sqlQuery);
		dataCollection = fireSqlQuery(sqlQuery);
		
		Collection billSummaryInfoCollection = new Vector();
		
		if (dataCollection.size() > 0)
		{
			Iterator itr = dataCollection.iterator();
			while(itr.hasNext())
			{
				Vector dataInVector      = (Vector)itr.next();
				BillSummaryInfo bsInfo   = new BillSummaryInfo();	
				
				bsInfo.setRategroupName((String)dataInVector.elementAt(0));
				bsInfo.setRategroupId((String)dataInVector.elementAt(1));
				
				bsInfo.setInvoiceTotal(((Number)dataInVector.elementAt(2)).floatValue());
				bsInfo.setPaidAmount(((Number)dataInVector.elementAt(3)).floatValue());
				bsInfo.setBalanceAmount(((Number)dataInVector.elementAt(4)).floatValue());
				
				bsInfo.setStartDate(sDate);
				bsInfo.setEndDate(eDate);
				
				billSummaryInfoCollection.add(bsInfo);			
			}
			return billSummaryInfoCollection;
		}
		return billSummaryInfoCollection;
	}

	/**
	 * No week filter is taken here, since rows are already split by week.
	 */
	public Collection getBillSummaryInfoWeekwise(Date sDate, Date eDate, String locationId, String itemId)
	{
		Collection dataCollection     = null;
		
		String sqlQuery1 = new String();
		sqlQuery1 = " select datepart('mm',i.invdate) month, datepart('ww',i.invdate) week, ";
		sqlQuery1 = sqlQuery1 + " sum(i.total), sum(i.paid), sum(i.total-i.paid) from tblinvoice i where exists (select id.invoiceid from tblinvdetail id  ";
		sqlQuery1 = sqlQuery1 + " where i.invoiceid=id.invoiceid ";
		
		if (locationId != null && !locationId.equals("null"))
		{
			sqlQuery1 = sqlQuery1 + " and i.locationid = "+str(locationId);
		}
		if (itemId != null && !itemId.equals("null"))
		{
			sqlQuery1 = sqlQuery1 + " and id.itemid = "+str(itemId);
		}
		if (eDate != null && sDate != null)
		{
			sqlQuery1= sqlQuery1 + " and i.invdate >= "+str(sDate)+" and i.invdate < "+str(eDate);
		}
	
		// Grouping is by month and week number, so a week that crosses a month boundary yields two
		// rows with the same week number, one per month. The ordering puts the latest month first
		// and, within it, the highest week.
		String sqlQuery = sqlQuery1 + ") group by datepart('mm',i.invdate), datepart('ww',i.invdate) ";
		sqlQuery = sqlQuery + "order by month desc, week desc ";
		System.out.println(" sqlQuery "+sqlQuery);
		
		dataCollection = fireSqlQuery(sqlQuery);
		Collection billSummaryInfoCollection = new Vector();
		
		if (dataCollection.size() > 0)
		{
			Iterator itr = dataCollection.iterator();
			while(itr.hasNext())
			{
				Vector dataInVector      = (Vector)itr.next();
				BillSummaryInfo bsInfo   = new BillSummaryInfo();	
				
				// Column 0, the month, is not copied, so the two rows of a split week look alike
				// apart from their amounts.
				bsInfo.setWeek(((Number)dataInVector.elementAt(1)).intValue());
				
				bsInfo.setInvoiceTotal(((Number)dataInVector.elementAt(2)).floatValue());
				bsInfo.setPaidAmount(((Number)dataInVector.elementAt(3)).floatValue());
				bsInfo.setBalanceAmount(((Number)dataInVector.elementAt(4)).floatValue());
				
				bsInfo.setStartDate(sDate);
				bsInfo.setEndDate(eDate);
				
				billSummaryInfoCollection.add(bsInfo);			
			}
			return billSummaryInfoCollection;
		}
		return billSummaryInfoCollection;
	}

}
