/*
 * Builds report SQL over tblcdinfo joined to dealer, rate group or location tables, runs it with
 * the inherited fireSqlQuery, and turns the returned row Vectors into CDBatchDetailInfo or
 * CDBatchSummaryCountInfo objects. Detail methods append a condition picked by a keyword such as
 * openingstock or sold, then hand the rows to getCDBatchDetailInfo, which reads nine columns by
 * position. Count methods run an opening-stock query and a current-stock query. Each is unioned
 * with a query giving zero rows for the entities it misses, and the two results are paired by the
 * id in column 1. Summary methods chain each period's closing stock into the next period's opening
 * and fill gaps with zero rows in a Hashtable. Text values enter the SQL as literals after
 * escapeSql or the IN-list builder, dates and week text through the inherited str, and the class
 * keeps no state of its own.
 */
package jisp.base.report.server;

import eleclipse.util.db.DBHelper;
import eleclipse.util.db.QueryMaker;
import eleclipse.util.db.RemoteReader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import jisp.base.web.server.WebUtilities;

/**
 * Keeps no fields of its own: the RemoteReader goes to the DBHelper base. The methods here rely on
 * the inherited fireSqlQuery to run SQL text and on str, applied to each date or week value before
 * it is placed in the SQL.
 */
public class CDBatchDetailHelper extends DBHelper {
	public CDBatchDetailHelper(RemoteReader dbServer) {
		super(dbServer);
	}

	/**
	 * Lists one dealer's CDs, narrowed by a status keyword matched ignoring case, with every
	 * window on solddate. closingstock uses the opening-stock alternatives bounded by the
	 * day-later end date instead of the start date. A null or unknown keyword, or a null dtFrom,
	 * adds no condition, so every CD of the dealer comes back. dtTo must not be null, because
	 * Calendar.setTime reads it before any check.
	 */
	public Collection getCDBatchDetailCSRStatuswise(Date dtFrom, Date dtTo, String strDealerID, String strStatusCheck)
	{
		
		String strQuery = new String();
		
		// The nine columns keep this order because getCDBatchDetailInfo reads them by position.
		// The dealer id is quoted after escapeSql; a null id becomes the text null between the
		// quotes.
		strQuery = " select cd.serialid serialid, d.companyname companyname,r.name,cd.active,cd.status, cd.batchid, r.rategroupid, d.dealertype, cd.dealerid from  tblcdinfo cd, tblrategroup r, tbldealer d where cd.rategroupid = r.rategroupid and  cd.dealerid = d.dealerid and d.dealerid = "+"\'"+ escapeSql(strDealerID) +"\'"+" ";
		
		// For calculating to_date compulsarily
		 Calendar calendar =Calendar.getInstance();
		 // The upper bound moves one day past dtTo so rows stamped later on the end day still
		 // satisfy <=. An end date at midnight of the 10th bounds the window at midnight of the
		 // 11th.
		 calendar.setTime(dtTo);
		 calendar.add(Calendar.DATE,1);
		 Date dtToDate = calendar.getTime();
		 
		// dtToDate can't be null at this point, so only strStatusCheck and dtFrom decide whether a
		// keyword condition is added.
		if (strStatusCheck != null && dtFrom != null && dtToDate != null)
		{
				if (strStatusCheck.equalsIgnoreCase("openingstock"))
				{
						// Opening stock keeps rows matching any of three alternatives: dealer
						// D000000000 uninvoiced with status A or any status P row, another dealer
						// uninvoiced, or any invoiced row. It then requires customer C000000000
						// and a solddate on or before dtFrom itself, not the day-later bound.
						strQuery += " and ((( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or "+
								" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or "+
								" (cd.invoiceid is not null) ) and cd.custid = 'C000000000' and cd.solddate <= "+ str(dtFrom) ;
				} 
				else if (strStatusCheck.equalsIgnoreCase("allocated"))
				{
					// Allocated has only the window, so its rows include those picked by
					// promotional, damaged, sold, csr and registered for the same dates.
					strQuery += " and cd.solddate >= "+ str(dtFrom) + " and cd.solddate <= "+ str(dtToDate);
				} 
				else if (strStatusCheck.equalsIgnoreCase("promotional"))
				{
					// Promotional is the first opening-stock alternative alone, restricted to the
					// window and without the customer check.
					strQuery += " and (( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) and cd.solddate >= "+  str(dtFrom) + " and cd.solddate <= " + str(dtToDate);
				} 
				else if (strStatusCheck.equalsIgnoreCase("damaged"))
				{
					strQuery += " and cd.status = 'D' and cd.solddate >= "+ str(dtFrom)  + " and cd.solddate <= "+ str(dtToDate);
				} 
				else if (strStatusCheck.equalsIgnoreCase("sold"))
				{
					strQuery += " and cd.invoiceid is not null and cd.solddate >= "+ str(dtFrom) +" and cd.solddate <= "+ str(dtToDate);
				}
				else if (strStatusCheck.equalsIgnoreCase("csr"))
				{
					// csr keeps uninvoiced rows of any dealer other than D000000000, the second
					// opening-stock alternative, within the window.
					strQuery += " and cd.dealerid != 'D000000000' and cd.invoiceid is null and cd.solddate >= " + str(dtFrom) +" and cd.solddate <= "+ str(dtToDate);
				}
				else if (strStatusCheck.equalsIgnoreCase("registered"))
				{
					// registered keeps rows whose active flag is Y, so a row can count both here
					// and under sold or csr.
					strQuery += " and cd.active  = 'Y' and cd.solddate >= "+ str(dtFrom) +" and cd.solddate <= "+ str(dtToDate);
				}
				else if (strStatusCheck.equalsIgnoreCase("closingstock"))
				{
						// Here from date is not used <= ' To_date 
						strQuery += " and ((( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or "+
								" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or "+
								" (cd.invoiceid is not null) ) and cd.custid = 'C000000000' and cd.solddate <= "+ str(dtToDate) ;
				} 
		}
				
		System.out.println("strQuery status wise >>> : >>>" + strQuery);
		Collection resultSet = null;
		// getCDBatchDetailInfo returns an empty Vector when the result is null or has no rows, so
		// callers never get null from here.
		resultSet = fireSqlQuery(strQuery);
	 	return getCDBatchDetailInfo(resultSet);
	}	


	/**
	 * Lists CDs of dealers of one type. strDealerCSR equal to dealer, ignoring case, selects type
	 * D, and any other value selects S; a null strDealerCSR throws.
	 */
	public Collection getCDBatchDetailCSRwise(Date dtFromDate, Date dtToDate, String[] strDealerID, String strDealerCSR)
	{
		String strDealerIDTemp = null;
		if (strDealerID != null)
		{
			// Only the last array element survives the loop, so {A, B} filters on B alone. An
			// empty array leaves strDealerIDTemp null, and the filter below then quotes the text
			// null; a null array skips the dealer filter entirely.
			for (int intLoop = 0; intLoop < strDealerID.length; intLoop ++)
			{
				strDealerIDTemp = strDealerID[intLoop];
			}
		}

		String strQuery = new String();
		
		strQuery = " select cd.serialid serialid, d.companyname companyname,r.name,cd.active,cd.status, cd.batchid, r.rategroupid, d.dealertype, cd.dealerid from  tblcdinfo cd, tblrategroup r, tbldealer d where cd.rategroupid = r.rategroupid and  cd.dealerid = d.dealerid ";
		
		if (strDealerCSR.equalsIgnoreCase("dealer"))
			strQuery += " and d.dealertype='D' ";
		else
			strQuery += " and d.dealertype='S' ";

		if (strDealerID != null)
		{
			strQuery += " and d.dealerid = "+"\'"+ escapeSql(strDealerIDTemp) +"\'"+" ";
		}

		Collection resultSet = null;
		resultSet = fireSqlQuery(strQuery);
		
		return getCDBatchDetailInfo(resultSet);
	}	


	/**
	 * Gives per-dealer stock counts for active dealers of one type, excluding D000000000. The
	 * opening query counts CDs meeting the opening-stock alternatives with solddate up to the
	 * start date. The current query counts CDs sold in the window, with damaged and registered
	 * sums. Each is unioned with a query that gives zero rows for dealers missing from it, and
	 * getCDBatchDetailCountInfo then pairs the two results by dealer id. dtSoldDateToCount and
	 * strDealerTypeCount must be non-null.
	 */
	public Collection getCDBatchDetailCount(Date dtSoldDateFromCount, Date dtSoldDateToCount, String[] strDealerIDCount, String strDealerNameCount, QueryMaker queryMaker, String strDealerTypeCount, String strLocationName, String strRateClass, String strWeek)
	{
		String strDealerIDCountTemp = null;
		if (strDealerIDCount != null)
		{
			// Becomes a quoted IN list, e.g. {"A,B", "C"} gives ('A','B','C'); the same text is
			// appended to all four queries below.
			strDealerIDCountTemp = getMultipleSelectionString(strDealerIDCount);
		}

		String strOpeningStock = null, strOpeningStockZero = null, strCurrentStock = null, strCurrentStockZero = null;

		// Opening stock joins tbldealer so that d.active and d.dealertype can filter it. The
		// three-way alternative and customer C000000000 match the detail reports' openingstock
		// condition.
		strOpeningStock = " select d.companyname, d.dealerid,count(cd.serialid) Openingstock  from tblcdinfo cd,tbldealer d  where cd.dealerid = d.dealerid and  d.dealerid != 'D000000000' and d.active = 'Y'  and ( ( (cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or  (cd.dealerid != 'D000000000' and cd.invoiceid is null) or  (cd.invoiceid is not null)) and cd.custid = 'C000000000' ";
		// The zero query opens a not in (…) subselect that is left unclosed here. The date block
		// below appends the closing parenthesis, so conditions added before it filter the
		// subselect and those added after it filter the outer tbldealer rows.
		strOpeningStockZero = " select d.companyname, d.dealerid, 0 from tbldealer d where d.dealerid != 'D000000000' and  d.active = 'Y' and d.dealerid not in (select d.dealerid  from tblcdinfo cd,tbldealer d  where cd.dealerid = d.dealerid and  d.dealerid != 'D000000000' and d.active = 'Y'  and ( ( (cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or  (cd.dealerid != 'D000000000' and cd.invoiceid is null) or  (cd.invoiceid is not null)) and cd.custid = 'C000000000' ";

		// Five columns: company, dealer id and the row count, then two sums over queryMaker.decode
		// expressions built from cd.status with 'D' and cd.active with 'Y', each given 1 and 0 as
		// results. The zero query has to supply the same five columns for the union to run.
		strCurrentStock =" select d.companyname, d.dealerid, count(cd.serialid) Allocated, " +
				" sum("+queryMaker.decode("cd.status","'D'","1","0")+") damaged , "+
				" sum("+queryMaker.decode("cd.active","'Y'","1","0")+") Registered "+
				" from tblcdinfo cd,tbldealer d where cd.dealerid = d.dealerid and  "+
				" d.dealerid != "+"'D000000000'"+" and d.active = 'Y' ";

		// Left open like the opening zero query; both date branches close it after adding solddate
		// is not null.
		strCurrentStockZero =" select d.companyname, d.dealerid, 0,0,0 from tbldealer d  where d.dealerid != 'D000000000' and d.active = 'Y' and "+
				" d.dealerid not in (select d.dealerid   from tblcdinfo cd,tbldealer d where cd.dealerid = d.dealerid and   d.dealerid != 'D000000000' and d.active = 'Y' ";

		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtSoldDateToCount);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
		 
		// dtTo can't be null here, so a null start date picks the else branch. That branch still
		// closes both subselects so the SQL stays balanced, but it sets no date window.
		if (dtSoldDateFromCount != null && dtTo != null)
		{
			// Opening stock is bounded by the start date itself, while the current window runs to
			// dtTo, a day past the requested end.
			strOpeningStock += " and cd.solddate  <= "+ str(dtSoldDateFromCount);
			strOpeningStockZero += " and cd.solddate  <= "+ str(dtSoldDateFromCount) + " ) and d.active = 'Y' ";
			strCurrentStock += " and cd.solddate >= "+ str(dtSoldDateFromCount) + " and cd.solddate <= "+ str(dtTo);
			strCurrentStockZero += " and cd.solddate >= "+ str(dtSoldDateFromCount) + " and cd.solddate <= "+ str(dtTo);
			strCurrentStockZero += " and cd.solddate is not null) and d.active = 'Y' ";
		}
		else 
		{
			strOpeningStockZero += " ) and d.active = 'Y' ";
			strCurrentStockZero += " and cd.solddate is not null) and d.active = 'Y' ";
		}

		// Type, id and company filters come after the subselects close, so on the zero queries
		// they restrict the outer tbldealer rows, and both halves of each union cover the same
		// dealers. Any value other than dealer, ignoring case, selects type S.
		if (strDealerTypeCount.equalsIgnoreCase("dealer"))
		{
			strOpeningStock += " and d.dealertype='D' ";
			strOpeningStockZero += " and d.dealertype='D' ";
			strCurrentStock += " and d.dealertype='D' ";
			strCurrentStockZero += " and d.dealertype='D' ";
		}
		else
		{
			strOpeningStock += " and d.dealertype='S' ";
			strOpeningStockZero += " and d.dealertype='S' ";
			strCurrentStock += " and d.dealertype='S' ";
			strCurrentStockZero += " and d.dealertype='S' ";
		}

		if (strDealerIDCount != null)
		{
			strOpeningStock += " and d.dealerid in "+strDealerIDCountTemp+" ";
			strOpeningStockZero += " and d.dealerid in "+strDealerIDCountTemp+" ";
			strCurrentStock += " and d.dealerid in "+strDealerIDCountTemp+" ";
			strCurrentStockZero += " and d.dealerid in "+strDealerIDCountTemp+" ";
		}
		
		// WebUtilities builds a clause on d.companyname from the name text. When it returns
		// non-null, the text is appended as is to all four queries, so it has to start with its
		// own and.
		String strCompany = WebUtilities.getMultipleSelectionString(strDealerNameCount, "d.companyname");
		if (strCompany != null)
		{
			strOpeningStock += strCompany;
			strOpeningStockZero += strCompany;
			strCurrentStock += strCompany;
			strCurrentStockZero += strCompany;
		}
		
		// Location, rate group and week conditions name cd, which the outer zero selects don't
		// have, so they go on the two counting queries only. A value equal to the text null counts
		// as absent, like a real null.
		if (strLocationName != null && !strLocationName.equals("null"))
		{
			strOpeningStock += " and cd.locationid = \'"+escapeSql(strLocationName)+"\' ";
			strCurrentStock += " and cd.locationid = \'"+escapeSql(strLocationName)+"\' ";
		}
		if (strRateClass != null  && !strRateClass.equals("null"))
		{
			strOpeningStock += " and cd.rategroupid = \'"+escapeSql(strRateClass)+"\' ";
			strCurrentStock += " and cd.rategroupid = \'"+escapeSql(strRateClass)+"\' ";
		}
		if (strWeek != null && !strWeek.equals("null"))
		{
			strOpeningStock += " and datepart('ww',cd.solddate) = " + str(strWeek);
			strCurrentStock += " and datepart('ww',cd.solddate) = " + str(strWeek);
		}
		
		
		// A dealer counted in the first half of a union meets the zero half's not in subselect, so
		// it appears once per union, either with counts or with zeros.
		strOpeningStock += " group by d.companyname, d.dealerid ";
		strOpeningStockZero += " group by d.companyname, d.dealerid ";
		strCurrentStock += " group by d.companyname, d.dealerid ";
		strCurrentStockZero += " group by d.companyname, d.dealerid ";
		
		String strOpeningStock1 = strOpeningStock + " union " + strOpeningStockZero;
		String strCurrentStock1 = strCurrentStock + " union " + strCurrentStockZero;
		
		System.out.println("strOpeningStock1 : >>>" + strOpeningStock1);
		System.out.println("strCurrentStock1 : >>>" + strCurrentStock1);
		// The two unions run separately and are matched in Java. The dates passed on are the
		// requested ones, not the day-later bound.
		Collection result1 = fireSqlQuery(strOpeningStock1);
		Collection result2 = fireSqlQuery(strCurrentStock1);
	 	return getCDBatchDetailCountInfo(result1,result2, dtSoldDateFromCount, dtSoldDateToCount);
	}	

	/**
	 * Joins the opening and current rows by dealer id in column 1. It reads the company name from
	 * column 0 and the opening count from column 2 of the opening row, and allocated, damaged and
	 * registered from columns 2 to 4 of the current row. If either set is null or empty, the
	 * result is an empty Vector.
	 */
	public Collection getCDBatchDetailCountInfo(Collection resultOpeningStockSet, Collection resultCurrentStockSet, Date dtFrom, Date dtTo)
	{
		Collection result = new Vector();
		if ((resultOpeningStockSet != null) && (resultOpeningStockSet.size() > 0) && (resultCurrentStockSet != null) && (resultCurrentStockSet.size() > 0) )
		{
			Vector vtOpeningStockDetailInfo = null;
			Vector vtCurrentStockDetailInfo = null;
			
			int intCount = 0;
			String strOpeningStockDealerID = null, strStockDealerID = null;
		 		 
			for (Iterator iter = resultOpeningStockSet.iterator();iter.hasNext();)
			{
					vtOpeningStockDetailInfo = (Vector)iter.next();
			
					if ( vtOpeningStockDetailInfo != null)
						strOpeningStockDealerID = (String) vtOpeningStockDetailInfo.elementAt(1);

					// Each opening row rescans the whole current set and stops at the first match.
					// Work therefore grows with the product of the two sizes, and a dealer present
					// in only one set yields no row.
					for (Iterator iter1 = resultCurrentStockSet.iterator();iter1.hasNext();)
					{
						vtCurrentStockDetailInfo = (Vector)iter1.next();
				
						if ( vtCurrentStockDetailInfo != null)
							strStockDealerID = (String) vtCurrentStockDetailInfo.elementAt(1);
		
						if (strOpeningStockDealerID != null && strStockDealerID != null && strOpeningStockDealerID.equals(strStockDealerID))
						{
							CDBatchSummaryCountInfo cdCountInfo = new CDBatchSummaryCountInfo();
							cdCountInfo.setCompanyName((String) vtOpeningStockDetailInfo.elementAt(0));
							cdCountInfo.setDealerID((String) vtOpeningStockDetailInfo.elementAt(1));
							// Counts are cast through Number and read with intValue, so any
							// numeric type the row holds is accepted; a null count throws.
							cdCountInfo.setOpeningStockCD((((Number)vtOpeningStockDetailInfo.elementAt(2)).intValue()));
							cdCountInfo.setAllocatedCD((((Number)vtCurrentStockDetailInfo.elementAt(2)).intValue()));
							cdCountInfo.setDamagedCD((((Number)vtCurrentStockDetailInfo.elementAt(3)).intValue()));
							cdCountInfo.setRegisteredCD((((Number)vtCurrentStockDetailInfo.elementAt(4)).intValue()));
							// Closing stock is opening plus allocated minus registered, so 10
							// opening, 5 allocated and 3 registered close at 12. Damaged doesn't
							// enter it.
							cdCountInfo.setClosingStockCD((cdCountInfo.getOpeningStockCD() + cdCountInfo.getAllocatedCD() - cdCountInfo.getRegisteredCD()));

							// Both dates are formatted as dd/MM/yyyy by WebUtilities for display
							// on each row.
							String strStartDate = WebUtilities.getDateString(dtFrom, "dd/MM/yyyy");
							String strEndDate = WebUtilities.getDateString(dtTo, "dd/MM/yyyy");
							cdCountInfo.setStartDate(strStartDate);
							cdCountInfo.setEndDate(strEndDate);

							result.add(cdCountInfo);							
							// Leaving after the first match gives one row per opening row, even if
							// the current set repeats a dealer id.
							break;			
						}
					}			 	
			}
		 }
		 return result;
	}

	/**
	 * Location-wise form of the pairing: column 0 is the location name, column 1 the location id,
	 * and the current row carries eight columns. Null or empty input gives an empty Vector, and
	 * unmatched locations are dropped.
	 */
	public Collection getCDBatchDetailCountInfoLocationwise(Collection resultOpeningStockSet, Collection resultCurrentStockSet, Date dtFrom, Date dtTo)
	{
		Collection result = new Vector();
		
		if ((resultOpeningStockSet != null) && (resultOpeningStockSet.size() > 0) && (resultCurrentStockSet != null) && (resultCurrentStockSet.size() > 0) )
		{

			Vector vtOpeningStockDetailInfo = null;
			Vector vtCurrentStockDetailInfo = null;
			
			int intCount = 0;
			String strOpeningStockLocationID = null, strStockLocationID = null;
		 		 
			for (Iterator iter = resultOpeningStockSet.iterator();iter.hasNext();)
			{
					vtOpeningStockDetailInfo = (Vector)iter.next();
			
					if ( vtOpeningStockDetailInfo != null)
						strOpeningStockLocationID = (String) vtOpeningStockDetailInfo.elementAt(1);


					for (Iterator iter1 = resultCurrentStockSet.iterator();iter1.hasNext();)
					{
						vtCurrentStockDetailInfo = (Vector)iter1.next();
				
						if ( vtCurrentStockDetailInfo != null)
							strStockLocationID = (String) vtCurrentStockDetailInfo.elementAt(1);
		
		
					if (strOpeningStockLocationID != null && strStockLocationID != null && strOpeningStockLocationID.equals(strStockLocationID))
					{
						CDBatchSummaryCountInfo cdCountInfo = new CDBatchSummaryCountInfo();
						cdCountInfo.setLocationName((String) vtOpeningStockDetailInfo.elementAt(0));
						cdCountInfo.setLocationID((String) vtOpeningStockDetailInfo.elementAt(1));
						cdCountInfo.setOpeningStockCD((((Number)vtOpeningStockDetailInfo.elementAt(2)).intValue()));
						// Current-row columns 2 to 7 are allocated, promotional, damaged, sold,
						// CSR and registered, in the select order of
						// getCDBatchDetailCountLocationwise.
						cdCountInfo.setAllocatedCD((((Number)vtCurrentStockDetailInfo.elementAt(2)).intValue()));
						cdCountInfo.setPromotionalCD((((Number)vtCurrentStockDetailInfo.elementAt(3)).intValue()));
						cdCountInfo.setDamagedCD((((Number)vtCurrentStockDetailInfo.elementAt(4)).intValue()));
						cdCountInfo.setSoldCD((((Number)vtCurrentStockDetailInfo.elementAt(5)).intValue()));
						cdCountInfo.setCSRCD((((Number)vtCurrentStockDetailInfo.elementAt(6)).intValue()));
						cdCountInfo.setRegisteredCD((((Number)vtCurrentStockDetailInfo.elementAt(7)).intValue()));
						// Closing stock here omits allocated and damaged: opening + promotional +
						// sold + CSR − registered, so 10 + 2 + 4 + 1 − 3 = 14. The dealer-wise
						// pairing adds allocated instead.
						cdCountInfo.setClosingStockCD((cdCountInfo.getOpeningStockCD() + cdCountInfo.getPromotionalCD() + cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD() - cdCountInfo.getRegisteredCD()));
						
						String strStartDate = WebUtilities.getDateString(dtFrom, "dd/MM/yyyy");
						String strEndDate = WebUtilities.getDateString(dtTo, "dd/MM/yyyy");
						cdCountInfo.setStartDate(strStartDate);
						cdCountInfo.setEndDate(strEndDate);
						result.add(cdCountInfo);							
						break;			
					}
				}			 	
			}
		 }
		 return result;
	}


	/**
	 * Rate-group form of the pairing, with the same eight current columns and the same closing
	 * formula as the location-wise one; column 0 gives the rate group name.
	 */
	public Collection getCDBatchDetailCountInfoRateGroupwise(Collection resultOpeningStockSet, Collection resultCurrentStockSet, Date dtFrom, Date dtTo)
	{
		Collection result = new Vector();
		if ((resultOpeningStockSet != null) && (resultOpeningStockSet.size() > 0) && (resultCurrentStockSet != null) && (resultCurrentStockSet.size() > 0) )
		{

			Vector vtOpeningStockDetailInfo = null;
			Vector vtCurrentStockDetailInfo = null;
			
			int intCount = 0;
			String strOpeningStockRateGroupID = null, strStockRateGroupID = null;
		 		 
			for (Iterator iter = resultOpeningStockSet.iterator();iter.hasNext();)
			{
					vtOpeningStockDetailInfo = (Vector)iter.next();
			
					if ( vtOpeningStockDetailInfo != null)
						strOpeningStockRateGroupID = (String) vtOpeningStockDetailInfo.elementAt(1);
				
					// An opening row with a null id skips the scan and adds nothing.
					if (strOpeningStockRateGroupID != null)
					{
						for (Iterator iter1 = resultCurrentStockSet.iterator();iter1.hasNext();)
						{
							vtCurrentStockDetailInfo = (Vector)iter1.next();
					
							if ( vtCurrentStockDetailInfo != null)
								strStockRateGroupID = (String) vtCurrentStockDetailInfo.elementAt(1);
			
			
							if (strOpeningStockRateGroupID != null && strStockRateGroupID != null && strOpeningStockRateGroupID.equals(strStockRateGroupID))
							{
								CDBatchSummaryCountInfo cdCountInfo = new CDBatchSummaryCountInfo();
				 		 	
								cdCountInfo.setRateGroupName((String) vtOpeningStockDetailInfo.elementAt(0));
								// The id is taken from the current row; after the equals check it
								// is the same text as the opening row's.
								cdCountInfo.setRateGroupID(strStockRateGroupID);
								cdCountInfo.setOpeningStockCD((((Number)vtOpeningStockDetailInfo.elementAt(2)).intValue()));
								cdCountInfo.setAllocatedCD((((Number)vtCurrentStockDetailInfo.elementAt(2)).intValue()));
								cdCountInfo.setPromotionalCD((((Number)vtCurrentStockDetailInfo.elementAt(3)).intValue()));
								cdCountInfo.setDamagedCD((((Number)vtCurrentStockDetailInfo.elementAt(4)).intValue()));
								cdCountInfo.setSoldCD((((Number)vtCurrentStockDetailInfo.elementAt(5)).intValue()));
								cdCountInfo.setCSRCD((((Number)vtCurrentStockDetailInfo.elementAt(6)).intValue()));
								cdCountInfo.setRegisteredCD((((Number)vtCurrentStockDetailInfo.elementAt(7)).intValue()));
								cdCountInfo.setClosingStockCD((cdCountInfo.getOpeningStockCD() + cdCountInfo.getPromotionalCD() + cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD() - cdCountInfo.getRegisteredCD()));
						
								String strStartDate = WebUtilities.getDateString(dtFrom, "dd/MM/yyyy");
								String strEndDate = WebUtilities.getDateString(dtTo, "dd/MM/yyyy");
								cdCountInfo.setStartDate(strStartDate);
								cdCountInfo.setEndDate(strEndDate);
								result.add(cdCountInfo);		
												
								break;			
							}
						}			 	
					}
			}
		 }
		 return result;
	}


	/**
	 * Location-wise counts are keyed on allocateddate rather than solddate; the IN list from
	 * strLocationIDCount filters location ids here.
	 */
	public Collection getCDBatchDetailCountLocationwise(Date dtSoldDateFromCount, Date dtSoldDateToCount, String[] strLocationIDCount, String strLocationNameCount, QueryMaker queryMaker, String strRateClass, String strDealerID, String strWeek)
	{
		String strLocationIDCountTemp = null;
		if (strLocationIDCount != null)
		{
			// Location ids are split on commas and quoted into an IN list that is shared by all
			// four queries.
			strLocationIDCountTemp = getMultipleSelectionString(strLocationIDCount);
		}

		String strOpeningStock = null, strOpeningStockZero = null, strCurrentStock = null, strCurrentStockZero = null;

		// Locations join CDs by location id, and tbllocation gets no active check. The opening
		// alternatives and customer C000000000 match the dealer-wise count.
		strOpeningStock = " select l.locationname, l.locationid, count(cd.serialid) Openingstock "+
			 	" from tblcdinfo cd,tbllocation l where l.locationid = cd.locationid  and "+
				"( ((cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or " +
				" (cd.dealerid != 'D000000000' and cd.invoiceid is null)  or (cd.invoiceid is not null))  "+
				"and cd.custid = 'C000000000' ";

		// Gives zero rows for locations without qualifying CDs. Its subselect is closed by the
		// date block below, and only the id and name filters reach the outer tbllocation select.
		strOpeningStockZero = " select l.locationname, l.locationid, 0 from tbllocation l "+
				"   where l.locationid not in (select l.locationid   from tblcdinfo cd,tbllocation l where l.locationid = cd.locationid  "+
				"and ( ((cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or " +
				" (cd.dealerid != 'D000000000' and cd.invoiceid is null)  or (cd.invoiceid is not null))  "+
				"and cd.custid = 'C000000000' ";

		// Eight columns. Read as decode(value, match, then, else): promotional counts status P
		// rows plus dealer D000000000 rows with a null invoice and status A. Sold counts non-P
		// rows with an invoice, CSR counts other dealers' rows without one, and damaged and
		// registered match status D and active Y.
		strCurrentStock = " select l.locationname, l.locationid, count(cd.serialid) Allocated, "+
					" sum("+queryMaker.decode("cd.status", "'P'","1",queryMaker.decode("cd.dealerid", "'D000000000'",
					queryMaker.decode("cd.invoiceid", "null",queryMaker.decode("cd.status", "'A'","1","0"),"0"),"0"))+") Promotional , "+
					" sum("+ queryMaker.decode("cd.status","'D'","1","0")+") damaged , " +
					" sum("+ queryMaker.decode("cd.status", "'P'","0",queryMaker.decode("cd.invoiceid", "null","0","1"))+") sold , " +
					" sum("+ queryMaker.decode("cd.dealerid", "'D000000000'","0",queryMaker.decode("cd.invoiceid","null","1","0"))+") CSR  , "+
					" sum("+ queryMaker.decode("cd.active","'Y'","1","0")+") Registered "+
					" from tblcdinfo cd,tbllocation l where l.locationid = cd.locationid  ";

		// Six zeros after the name and id keep the union aligned with the eight counting columns.
		strCurrentStockZero = " select l.locationname, l.locationid, 0,0,0,0,0,0 from tbllocation l "+
				"  where l.locationid not in (select distinct l.locationid from tblcdinfo cd,tbllocation l  where l.locationid = cd.locationid ";


		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtSoldDateToCount);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
		 
		// Location windows use allocateddate, not solddate. Without a start date, the else branch
		// only closes the subselects.
		if (dtSoldDateFromCount != null && dtTo != null)
		{
			strOpeningStock += " and cd.allocateddate  <= "+ str(dtSoldDateFromCount);
			strOpeningStockZero += " and cd.allocateddate  <= "+ str(dtSoldDateFromCount) + " ) ";
			strCurrentStock += " and cd.allocateddate >= "+ str(dtSoldDateFromCount) + " and cd.allocateddate <= "+ str(dtTo);
			strCurrentStockZero += " and cd.allocateddate >= "+ str(dtSoldDateFromCount) + " and cd.allocateddate <= "+ str(dtTo);
			strCurrentStockZero += " and cd.allocateddate is not null)  ";
		}
		else 
		{
			strOpeningStockZero += " ) ";
			strCurrentStockZero += " and cd.allocateddate is not null) ";
		}

		// Id and name filters follow the closed subselects, so the zero queries' outer tbllocation
		// rows are restricted as well.
		if (strLocationIDCount != null)
		{
			strOpeningStock += " and l.locationid in "+strLocationIDCountTemp+" ";
			strOpeningStockZero += " and l.locationid in "+strLocationIDCountTemp+" ";
			strCurrentStock += " and l.locationid in "+strLocationIDCountTemp+" ";
			strCurrentStockZero += " and l.locationid in "+strLocationIDCountTemp+" ";
		}

		String strCompany = WebUtilities.getMultipleSelectionString(strLocationNameCount, "l.locationname");
		if (strCompany != null)
		{
			strOpeningStock += strCompany;
			strOpeningStockZero += strCompany;
			strCurrentStock += strCompany;
			strCurrentStockZero += strCompany;
		}

		// Dealer, rate group and week conditions name cd and so go on the counting queries only;
		// the text null counts as absent.
		if (strDealerID != null  && !strDealerID.equals("null"))
		{
			strOpeningStock += " and cd.dealerid = \'"+escapeSql(strDealerID)+"\' ";
			strCurrentStock += " and cd.dealerid = \'"+escapeSql(strDealerID)+"\' ";
		}
		
		if (strRateClass != null  && !strRateClass.equals("null"))
		{
			strOpeningStock += " and cd.rategroupid = \'"+escapeSql(strRateClass)+"\' ";
			strCurrentStock += " and cd.rategroupid = \'"+escapeSql(strRateClass)+"\' ";
		}
		
		if (strWeek != null && !strWeek.equals("null"))
		{
			strOpeningStock += " and datepart('ww',cd.allocateddate) = " + str(strWeek);
			strCurrentStock += " and datepart('ww',cd.allocateddate) = " + str(strWeek);
		}
		
		
		strOpeningStock += " group by l.locationname, l.locationid ";
		strOpeningStockZero += " group by l.locationname, l.locationid ";
		strCurrentStock += " group by l.locationname, l.locationid ";
		strCurrentStockZero += " group by l.locationname, l.locationid ";


		String strOpeningStock1 = strOpeningStock + " union " + strOpeningStockZero;
		String strCurrentStock1 = strCurrentStock + " union " + strCurrentStockZero;
		
		System.out.println("strOpeningStock : >>>" + strOpeningStock1);
		System.out.println("strCurrentStock : >>>" + strCurrentStock1);

		Collection result1 = fireSqlQuery(strOpeningStock1);
		Collection result2 = fireSqlQuery(strCurrentStock1);
		
	 	// The pairing gets the requested dates, which it formats onto each row.
	 	return getCDBatchDetailCountInfoLocationwise(result1,result2, dtSoldDateFromCount, dtSoldDateToCount);
	}	


	/**
	 * Gives per-rate-group counts over allocateddate, built like the location-wise version but
	 * skipping rate group G000 and rate groups whose active flag isn't Y. The zero halves fill in
	 * rate groups with no qualifying CDs, and getCDBatchDetailCountInfoRateGroupwise pairs the
	 * results by rate group id.
	 */
	public Collection getCDBatchDetailCountRateGroupwise(Date dtSoldDateFromCount, Date dtSoldDateToCount, String[] strRateGroupIDCount, String strRateGroupNameCount, QueryMaker queryMaker, String strLocationName, String strDealerID, String strWeek)
	{
		String strRateGroupIDCountTemp = null;
		if (strRateGroupIDCount != null)
		{
			strRateGroupIDCountTemp = getMultipleSelectionString(strRateGroupIDCount);
		}

		String strOpeningStock = null, strOpeningStockZero = null, strCurrentStock = null, strCurrentStockZero = null;

		strOpeningStock = " select r.name, r.rategroupid, count(cd.serialid) Openingstock "+
				" from tblcdinfo cd,tblrategroup r where r.rategroupid = cd.rategroupid  "+
				"and  r.rategroupid != 'G000' and r.active = 'Y'  " +
				"and ( ( (cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or " +
				" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or   (cd.invoiceid is not null) ) " +
				"and cd.custid = 'C000000000' ";

		// The outer zero select excludes G000 at once, but it gets its r.active check only when
		// the date block closes the subselect, so that check must stay in both branches.
		strOpeningStockZero = " select r.name, r.rategroupid, 0 from tblrategroup r  where r.rategroupid != 'G000' "+
				"and  r.rategroupid not in ( select r.rategroupid  from tblcdinfo cd,tblrategroup r "+
				"where r.rategroupid = cd.rategroupid  and  r.rategroupid != 'G000' and r.active = 'Y'  " +
				"and ( ( (cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or " +
				" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or   (cd.invoiceid is not null) ) " +
				"and cd.custid = 'C000000000' and r.rategroupid != 'G000' ";

		// Same eight columns and decode sums as the location-wise current query, so the rate-group
		// pairing reads them at the same positions.
		strCurrentStock =" select r.name, r.rategroupid, count(cd.serialid) Allocated, " +
				" sum("+queryMaker.decode("cd.status", "'P'","1",queryMaker.decode("cd.dealerid", "'D000000000'",
				queryMaker.decode("cd.invoiceid", "null",queryMaker.decode("cd.status", "'A'","1","0"),"0"),"0"))+") Promotional , "+
				" sum("+ queryMaker.decode("cd.status","'D'","1","0")+") damaged , " +
				" sum("+ queryMaker.decode("cd.status", "'P'","0",queryMaker.decode("cd.invoiceid", "null","0","1"))+") sold , " +
				" sum("+ queryMaker.decode("cd.dealerid", "'D000000000'","0",queryMaker.decode("cd.invoiceid","null","1","0"))+") CSR  , "+
				" sum("+ queryMaker.decode("cd.active","'Y'","1","0")+") Registered "+
				" from tblcdinfo cd,tblrategroup r where r.rategroupid = cd.rategroupid and  "+
				" r.rategroupid != "+ "\'" +"G000" + "\'"+" and r.active = 'Y' ";

		// Six zeros keep the union aligned; the subselect is closed in the date block.
		strCurrentStockZero =" select r.name, r.rategroupid, 0,0,0,0,0,0 from tblrategroup r  where r.rategroupid != 'G000' "+
				"and  r.rategroupid not in (select r.rategroupid  from tblcdinfo cd,tblrategroup r "+
				"where r.rategroupid = cd.rategroupid and   r.rategroupid != 'G000' and r.active = 'Y' ";

		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtSoldDateToCount);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
		 
		if (dtSoldDateFromCount != null && dtTo != null)
		{
			strOpeningStock += " and cd.allocateddate  <= "+ str(dtSoldDateFromCount);
			strOpeningStockZero += " and cd.allocateddate  <= "+ str(dtSoldDateFromCount) + " ) and r.active = 'Y' ";
			strCurrentStock += " and cd.allocateddate >= "+ str(dtSoldDateFromCount) + " and cd.allocateddate <= "+ str(dtTo);
			strCurrentStockZero += " and cd.allocateddate >= "+ str(dtSoldDateFromCount) + " and cd.allocateddate <= "+ str(dtTo);
			strCurrentStockZero += " and cd.allocateddate is not null) and r.active = 'Y' ";
		}
		else 
		{
			strOpeningStockZero += " ) and r.active = 'Y' ";
			strCurrentStockZero += " and cd.allocateddate is not null) and r.active = 'Y' ";
		}

		// Id and name filters follow the closed subselects and therefore apply to both halves of
		// each union.
		if (strRateGroupIDCount != null)
		{
			strOpeningStock += " and r.rategroupid in "+strRateGroupIDCountTemp+" ";
			strOpeningStockZero += " and r.rategroupid in "+strRateGroupIDCountTemp+" ";
			strCurrentStock += " and r.rategroupid in "+strRateGroupIDCountTemp+" ";
			strCurrentStockZero += " and r.rategroupid in "+strRateGroupIDCountTemp+" ";
		}


		String strCompany = WebUtilities.getMultipleSelectionString(strRateGroupNameCount, "r.name");
		if (strCompany != null)
		{
			strOpeningStock += strCompany;
			strOpeningStockZero += strCompany;
			strCurrentStock += strCompany;
			strCurrentStockZero += strCompany;
		}

		// Location, dealer and week conditions name cd and are added to the counting queries only.
		if (strLocationName != null  && !strLocationName.equals("null"))
		{
			strOpeningStock += " and cd.locationid = \'"+escapeSql(strLocationName)+"\' ";
			strCurrentStock += " and cd.locationid = \'"+escapeSql(strLocationName)+"\' ";
		}
		
		if (strDealerID != null  && !strDealerID.equals("null"))
		{
			strOpeningStock += " and cd.dealerid = \'"+escapeSql(strDealerID)+"\' ";
			strCurrentStock += " and cd.dealerid = \'"+escapeSql(strDealerID)+"\' ";
		}
		
		if (strWeek != null && !strWeek.equals("null"))
		{
			strOpeningStock += " and datepart('ww',cd.allocateddate) = " + str(strWeek);
			strCurrentStock += " and datepart('ww',cd.allocateddate) = " + str(strWeek);
		}
		
		strOpeningStock += " group by r.name, r.rategroupid  ";
		strOpeningStockZero += " group by r.name, r.rategroupid  ";
		strCurrentStock += " group by r.name, r.rategroupid  ";
		strCurrentStockZero += " group by r.name, r.rategroupid  ";
		

		String strOpeningStock1 = strOpeningStock + " union " + strOpeningStockZero;
		String strCurrentStock1 = strCurrentStock + " union " + strCurrentStockZero;
		
		System.out.println("strOpeningStock : >>>" + strOpeningStock1);
		System.out.println("strCurrentStock : >>>" + strCurrentStock1);

		Collection result1 = fireSqlQuery(strOpeningStock1);
		Collection result2 = fireSqlQuery(strCurrentStock1);
		
	 	return getCDBatchDetailCountInfoRateGroupwise(result1,result2, dtSoldDateFromCount, dtSoldDateToCount);
	}

	/**
	 * Lists CDs by a keyword windowed on allocateddate. Here openingstock adds only allocateddate
	 * on or before the start, and promotional only dealer D000000000 with a null invoice. There is
	 * no closingstock branch, so that keyword, like any unknown one, adds nothing and all CDs come
	 * back. dtToDate must not be null.
	 */
	public Collection getCDBatchDetailDaywise(Date dtFromDate, Date dtToDate, String strDetailCheck)
	{
		String strQuery = " select cd.serialid serialid, d.companyname companyname,r.name,cd.active,cd.status, cd.batchid, r.rategroupid, d.dealertype, cd.dealerid from  tblcdinfo cd, tblrategroup r, tbldealer d where cd.rategroupid = r.rategroupid and  cd.dealerid = d.dealerid ";
		
		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtToDate);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
				
		if (strDetailCheck != null && dtFromDate != null && dtTo != null)
		{
			if (strDetailCheck.equalsIgnoreCase("openingstock"))
			{
				strQuery += " and cd.allocateddate  <= "+ str(dtFromDate) ;
			} 
			else if (strDetailCheck.equalsIgnoreCase("allocated"))
			{
				strQuery += " and cd.allocateddate >= "+ str(dtFromDate) + " and cd.allocateddate <= "+ str(dtTo);
			} 
			else if (strDetailCheck.equalsIgnoreCase("promotional"))
			{
				strQuery += " and cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.allocateddate >= "+  str(dtFromDate) + " and cd.allocateddate <= " + str(dtTo);
			} 
			else if (strDetailCheck.equalsIgnoreCase("damaged"))
			{
				strQuery += " and cd.status = 'D' and cd.allocateddate >= "+ str(dtFromDate)  + " and cd.allocateddate <= "+ str(dtTo);
			} 
			else if (strDetailCheck.equalsIgnoreCase("sold"))
			{
				strQuery += " and cd.invoiceid is not null and cd.allocateddate >= "+ str(dtFromDate) +" and cd.allocateddate <= "+ str(dtTo);
			}
			else if (strDetailCheck.equalsIgnoreCase("csr"))
			{
				strQuery += " and cd.dealerid != 'D000000000' and cd.invoiceid is null and  cd.allocateddate >= " + str(dtFromDate) +" and cd.allocateddate <= "+ str(dtTo);
			}
			else if (strDetailCheck.equalsIgnoreCase("registered"))
			{
				strQuery += " and cd.active  = 'Y' and cd.allocateddate >= "+ str(dtFromDate) +" and cd.allocateddate <= "+ str(dtTo);
			}
		}
		
		Collection resultSet = null;
		resultSet = fireSqlQuery(strQuery);
		
	 	return getCDBatchDetailInfo(resultSet);
	}
	

	/**
	 * Maps each row to a CDBatchDetailInfo by position: 0 serial id, 1 dealer name, 2 rate group
	 * name, 3 active flag, 4 status, 5 batch id, 6 rate group id, 7 dealer type, 8 dealer id. Null
	 * or empty input gives an empty Vector. Columns 3, 4 and 7, and column 8 when the type is D,
	 * must be non-null, as each is compared with equalsIgnoreCase.
	 */
	public Collection getCDBatchDetailInfo(Collection resultSet)
	{
		Collection result = new Vector();
		 if ((resultSet != null) && (resultSet.size() > 0))
		 {
			Vector vtCDBatchDetailInfo = null;
		
			String strCDStatus = null, strDealerType = null, strDealer = null;
		 		 
			for (Iterator iter = resultSet.iterator();iter.hasNext();)
			{
			 	CDBatchDetailInfo cdBatchDetailInfo = new CDBatchDetailInfo();
			 	
			 	vtCDBatchDetailInfo = (Vector)iter.next();
		
				cdBatchDetailInfo.setSerialID((String)vtCDBatchDetailInfo.elementAt(0));
				cdBatchDetailInfo.setDealerName((String)vtCDBatchDetailInfo.elementAt(1));
				cdBatchDetailInfo.setRateGroupName((String)vtCDBatchDetailInfo.elementAt(2));
				

				String strActive = null;
				// Y in any case yields WebReportProperties.m_strActive_String; every other value
				// yields the deactive string.
				if ((((String)vtCDBatchDetailInfo.elementAt(3)).equalsIgnoreCase("Y")))
					 strActive = WebReportProperties.m_strActive_String;
				else
					strActive = WebReportProperties.m_strDeActive_String;
				cdBatchDetailInfo.setActive(strActive);

				strCDStatus = (String)vtCDBatchDetailInfo.elementAt(4);
					 
				 // Status letters a, u, d, m and p map to labels ignoring case; anything else
				 // becomes None.
				 if (strCDStatus.equalsIgnoreCase("a")) strCDStatus="Assigned"; else
					 if (strCDStatus.equalsIgnoreCase("u")) strCDStatus="Unassigned"; else
					 	 if (strCDStatus.equalsIgnoreCase("d")) strCDStatus="Damaged"; else
						 	if (strCDStatus.equalsIgnoreCase("m")) strCDStatus="Memo"; else
							 	if (strCDStatus.equalsIgnoreCase("p")) strCDStatus="Promotional"; 
						 		else strCDStatus = "None";

				 strDealerType = (String)vtCDBatchDetailInfo.elementAt(7);
				 
				 strDealer = (String)vtCDBatchDetailInfo.elementAt(8);
				 
				 // C maps to Direct Customer and S to CSR. D maps to Dealer, except for dealer
				 // D000000000, which is shown as ---; other types become None.
				 if (strDealerType.equalsIgnoreCase("C")) strDealerType="Direct Customer"; else
					 if (strDealerType.equalsIgnoreCase("D")) 
					 {
						 if( strDealer.equalsIgnoreCase("D000000000"))
						 		strDealerType="---";
					 	 else
						 		strDealerType="Dealer";
					 }
					 else
					 	if (strDealerType.equalsIgnoreCase("S")) strDealerType="CSR"; 
					 	else strDealerType = "None";
				 

				cdBatchDetailInfo.setCDStatus(strCDStatus);
				cdBatchDetailInfo.setBatchID((String)vtCDBatchDetailInfo.elementAt(5));
				cdBatchDetailInfo.setRateGroupID((String)vtCDBatchDetailInfo.elementAt(6));
				cdBatchDetailInfo.setDealerType(strDealerType);
				result.add(cdBatchDetailInfo);				
			}
		 }
		 return result;
	}	


	/**
	 * Only the last element of strLocationID is used, and it filters on location id.
	 */
	public Collection getCDBatchDetailLocationwise(Date dtFrom, Date dtTo, String[] strLocationID, String strDetailCheck)
	{

		String strLocationIDTemp = null;
		if (strLocationID != null)
		{
			for (int intLoop = 0; intLoop < strLocationID.length; intLoop ++)
			{
				strLocationIDTemp = strLocationID[intLoop];
			}
		}

		String strQuery = new String();
		
		strQuery = " select cd.serialid serialid, d.companyname companyname,r.name, cd.active,cd.status, cd.batchid, r.rategroupid, d.dealertype, cd.dealerid "+
				"  from  tblcdinfo cd, tblrategroup r, tbldealer d where cd.rategroupid = r.rategroupid  and cd.dealerid = d.dealerid ";
		
		// A null array skips the location filter. An empty one leaves strLocationIDTemp null,
		// which becomes the text null between the quotes.
		if (strLocationID != null)
		{
			strQuery += " and cd.locationid = "+"\'"+ escapeSql(strLocationIDTemp) +"\'"+" ";
		}

		 // Same one-day extension as the other reports; dtTo must not be null.
		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtTo);
		 calendar.add(Calendar.DATE,1);
		 Date dtToDate = calendar.getTime();
				
		if (strDetailCheck != null && dtFrom != null && dtToDate != null)
		{
			if (strDetailCheck.equalsIgnoreCase("openingstock"))
			{
					// The keyword conditions match the status-wise report but run on
					// allocateddate; closingstock uses the day-later end bound.
					strQuery += " and ((( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or "+
							" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or "+
							" (cd.invoiceid is not null) ) and cd.custid = 'C000000000' and cd.allocateddate <= "+ str(dtFrom) ;
			} 
			else if (strDetailCheck.equalsIgnoreCase("allocated"))
			{
				strQuery += " and cd.allocateddate >= "+ str(dtFrom) + " and cd.allocateddate <= "+ str(dtToDate);
			} 
			else if (strDetailCheck.equalsIgnoreCase("promotional"))
			{
				strQuery += " and (( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) and cd.allocateddate >= "+  str(dtFrom) + " and cd.allocateddate <= " + str(dtToDate);
			} 
			else if (strDetailCheck.equalsIgnoreCase("damaged"))
			{
				strQuery += " and cd.status = 'D' and cd.allocateddate >= "+ str(dtFrom)  + " and cd.allocateddate <= "+ str(dtToDate);
			} 
			else if (strDetailCheck.equalsIgnoreCase("sold"))
			{
				strQuery += " and cd.invoiceid is not null and cd.allocateddate >= "+ str(dtFrom) +" and cd.allocateddate <= "+ str(dtToDate);
			}
			else if (strDetailCheck.equalsIgnoreCase("csr"))
			{
				strQuery += " and cd.dealerid != 'D000000000' and cd.invoiceid is null and cd.allocateddate >= " + str(dtFrom) +" and cd.allocateddate <= "+ str(dtToDate);
			}
			else if (strDetailCheck.equalsIgnoreCase("registered"))
			{
				strQuery += " and cd.active  = 'Y' and cd.allocateddate >= "+ str(dtFrom) +" and cd.allocateddate <= "+ str(dtToDate);
			}
			else if (strDetailCheck.equalsIgnoreCase("closingstock"))
			{
					// Here from date is not used <= ' To_date 
					strQuery += " and ((( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or "+
							" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or "+
							" (cd.invoiceid is not null) ) and cd.custid = 'C000000000' and cd.allocateddate <= "+ str(dtToDate) ;
			} 
		}
				
		System.out.println(" This is in Location detail >>>> strQuery : >>>" + strQuery);
		Collection resultSet = null;
		resultSet = fireSqlQuery(strQuery);
		
	 	return getCDBatchDetailInfo(resultSet);
	}	


	/**
	 * Same keyword conditions as the location-wise detail, over all CDs with no location, dealer
	 * or rate group filter. dtToDate must not be null, and a null keyword or start date returns
	 * every CD.
	 */
	public Collection getCDBatchDetailMonthwise(Date dtFromDate, Date dtToDate, String strDetailCheck)
	{
		
		String strQuery = new String();
		
		strQuery = " select cd.serialid serialid, d.companyname companyname,r.name,cd.active,cd.status, cd.batchid, r.rategroupid, d.dealertype, cd.dealerid from  tblcdinfo cd, tblrategroup r, tbldealer d where cd.rategroupid = r.rategroupid and  cd.dealerid = d.dealerid ";
		
		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtToDate);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
				
		if (strDetailCheck != null && dtFromDate != null && dtTo != null)
		{
			if (strDetailCheck.equalsIgnoreCase("openingstock"))
			{
					strQuery += " and ((( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or "+
							" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or "+
							" (cd.invoiceid is not null) ) and cd.custid = 'C000000000' and cd.allocateddate <= "+ str(dtFromDate) ;
			} 
			else if (strDetailCheck.equalsIgnoreCase("allocated"))
			{
				strQuery += " and cd.allocateddate >= "+ str(dtFromDate) + " and cd.allocateddate <= "+ str(dtTo);
			} 
			else if (strDetailCheck.equalsIgnoreCase("promotional"))
			{
				strQuery += " and (( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) and cd.allocateddate >= "+  str(dtFromDate) + " and cd.allocateddate <= " + str(dtTo);
			} 
			else if (strDetailCheck.equalsIgnoreCase("damaged"))
			{
				strQuery += " and cd.status = 'D' and cd.allocateddate >= "+ str(dtFromDate)  + " and cd.allocateddate <= "+ str(dtTo);
			} 
			else if (strDetailCheck.equalsIgnoreCase("sold"))
			{
				strQuery += " and cd.invoiceid is not null and cd.allocateddate >= "+ str(dtFromDate) +" and cd.allocateddate <= "+ str(dtTo);
			}
			else if (strDetailCheck.equalsIgnoreCase("csr"))
			{
				strQuery += " and cd.dealerid != 'D000000000' and cd.invoiceid is null and cd.allocateddate >= " + str(dtFromDate) +" and cd.allocateddate <= "+ str(dtTo);
			}
			else if (strDetailCheck.equalsIgnoreCase("registered"))
			{
				strQuery += " and cd.active  = 'Y' and cd.allocateddate >= "+ str(dtFromDate) +" and cd.allocateddate <= "+ str(dtTo);
			}
			else if (strDetailCheck.equalsIgnoreCase("closingstock"))
			{
				// Here from date is not used <= ' To_date 
				strQuery += " and ((( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or "+
						" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or "+
						" (cd.invoiceid is not null) ) and cd.custid = 'C000000000' and cd.allocateddate <= "+ str(dtTo) ;
			} 
		}
				
		System.out.println("strQuery >>> : >>>" + strQuery);
		Collection resultSet = null;
		resultSet = fireSqlQuery(strQuery);
	 	return getCDBatchDetailInfo(resultSet);
	}
	

	public Collection getCDBatchDetailRateGroupwise(Date dtFrom, Date dtTo, String[] strRateGroupID, String strDetailCheck, String strLocation)
	{

		String strRateGroupIDTemp = null;
		if (strRateGroupID != null)
		{
			// Only the last element is kept, so one rate group is filtered; an empty array leaves
			// the text null in the filter.
			for (int intLoop = 0; intLoop < strRateGroupID.length; intLoop ++)
			{
				strRateGroupIDTemp = strRateGroupID[intLoop];
			}
		}

		String strQuery = new String();
		
		strQuery = " select cd.serialid serialid, d.companyname companyname,r.name, cd.active,cd.status, cd.batchid, r.rategroupid, d.dealertype, cd.dealerid " +
				" from  tblcdinfo cd, tblrategroup r, tbldealer d where cd.rategroupid = r.rategroupid  and cd.dealerid = d.dealerid ";
		
		if (strRateGroupID != null)
		{
			strQuery += " and r.rategroupid = "+"\'"+ escapeSql(strRateGroupIDTemp) +"\'"+" ";
		}
		// strLocation is optional; null or the text null skips it.
		if (strLocation != null && !strLocation.equals("null") )
		{
			strQuery += " and cd.locationid = "+"\'"+ escapeSql(strLocation) +"\'"+" ";
		}

		System.out.println(" strLocation is >>>>> " + strLocation );

		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtTo);
		 calendar.add(Calendar.DATE,1);
		 Date dtToDate = calendar.getTime();
				
		if (strDetailCheck != null && dtFrom != null && dtToDate != null)
		{
			if (strDetailCheck.equalsIgnoreCase("openingstock"))
			{
					strQuery += " and ((( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or "+
							" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or "+
							" (cd.invoiceid is not null) ) and cd.custid = 'C000000000' and cd.allocateddate <= "+ str(dtFrom) ;
			} 
			else if (strDetailCheck.equalsIgnoreCase("allocated"))
			{
				strQuery += " and cd.allocateddate >= "+ str(dtFrom) + " and cd.allocateddate <= "+ str(dtToDate);
			} 
			else if (strDetailCheck.equalsIgnoreCase("promotional"))
			{
				strQuery += " and (( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) and cd.allocateddate >= "+  str(dtFrom) + " and cd.allocateddate <= " + str(dtToDate);
			} 
			else if (strDetailCheck.equalsIgnoreCase("damaged"))
			{
				strQuery += " and cd.status = 'D' and cd.allocateddate >= "+ str(dtFrom)  + " and cd.allocateddate <= "+ str(dtToDate);
			} 
			else if (strDetailCheck.equalsIgnoreCase("sold"))
			{
				strQuery += " and cd.invoiceid is not null and cd.allocateddate >= "+ str(dtFrom) +" and cd.allocateddate <= "+ str(dtToDate);
			}
			else if (strDetailCheck.equalsIgnoreCase("csr"))
			{
				strQuery += " and cd.dealerid != 'D000000000' and cd.invoiceid is null and cd.allocateddate >= " + str(dtFrom) +" and cd.allocateddate <= "+ str(dtToDate);
			}
			else if (strDetailCheck.equalsIgnoreCase("registered"))
			{
				strQuery += " and cd.active  = 'Y' and cd.allocateddate >= "+ str(dtFrom) +" and cd.allocateddate <= "+ str(dtToDate);
			}
			else if (strDetailCheck.equalsIgnoreCase("closingstock"))
			{
					// Here from date is not used <= ' To_date 
					strQuery += " and ((( cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) or "+
							" (cd.dealerid != 'D000000000' and cd.invoiceid is null) or "+
							" (cd.invoiceid is not null) ) and cd.custid = 'C000000000' and cd.allocateddate <= "+ str(dtToDate) ;
			} 
		}
				
		System.out.println("In rategroup detail <<< >>>  strQuery : >>>" + strQuery);
		Collection resultSet = null;
		resultSet = fireSqlQuery(strQuery);
		
	 	return getCDBatchDetailInfo(resultSet);
	}	



	/**
	 * Lists CDs of type C dealers other than D000000000, optionally limited to a set of dealer
	 * ids, a solddate window, a location, a rate group and a week. Column 7 is the literal 'C', so
	 * getCDBatchDetailInfo labels every row Direct Customer.
	 */
	public Collection getCDBatchDetailUsernamewise(Date dtFromDate, Date dtToDate, String[] strDealer, String strLocationName, String strRateClass, String strWeek)
	{
		String strDealerTemp = null;
		if (strDealer != null)
		{
			// Dealer ids may arrive comma-joined; they are split and quoted into an IN list.
			strDealerTemp = getMultipleSelectionString(strDealer);
		}

		String strQuery = new String();
		
		strQuery = " select cd.serialid serialid, d.companyname, r.name, cd.active,cd.status, cd.batchid, r.rategroupid, 'C', cd.dealerid "+
				"  from  tblcdinfo cd, tblrategroup r, tbldealer d where cd.rategroupid = r.rategroupid  and cd.dealerid = d.dealerid and d.dealerid != "+"'D000000000'"+" "+
			 	" and d.dealertype = 'C' ";

		if (strDealer != null)
		{
			strQuery += " and cd.dealerid in "+strDealerTemp+" ";
		}


		// Both dates are optional here: with either null, no solddate window is added and nothing
		// is dereferenced.
		if (dtFromDate != null && dtToDate != null)
		{
			// One more day takes in the rows sold during the end date, as in the other reports.
			Calendar calendar =Calendar.getInstance();
			calendar.setTime(dtToDate);
			calendar.add(Calendar.DATE,1);
			strQuery += " and cd.solddate >= "+ str(dtFromDate) + " and cd.solddate <= "+ str(calendar.getTime());
		}
		
		if (strLocationName != null && !strLocationName.equals("null"))
		{
			strQuery += " and cd.locationid = \'"+escapeSql(strLocationName)+"\' ";
		}
		if (strRateClass != null  && !strRateClass.equals("null"))
		{
			strQuery += " and cd.rategroupid = \'"+escapeSql(strRateClass)+"\' ";
		}
		if (strWeek != null && !strWeek.equals("null"))
		{
			strQuery += " and datepart('ww',cd.solddate ) = " + str(strWeek);
		}
		
		
		
		System.out.println("strQuery : >>>" + strQuery);
		Collection resultSet = null;
		resultSet = fireSqlQuery(strQuery);

		return getCDBatchDetailInfo(resultSet);
	}	

	/**
	 * Filters by week only: the keyword picks a condition, and the week text is compared with
	 * datepart('ww', allocateddate). No week, or the text null, leaves the query with just its
	 * joins. dtToDate must not be null, as Calendar.setTime reads it.
	 */
	public Collection getCDBatchDetailWeekwise(Date dtFromDate, Date dtToDate, String strWeek,  String strDetailCheck)
	{
		
		String strQuery = new String();
		
		strQuery = " select cd.serialid serialid, d.companyname companyname,r.name,cd.active,cd.status, cd.batchid, r.rategroupid, d.dealertype, cd.dealerid from  tblcdinfo cd, tblrategroup r, tbldealer d where cd.rategroupid = r.rategroupid and  cd.dealerid = d.dealerid ";
		
		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtToDate);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
				
		if (strDetailCheck != null && strWeek != null && !strWeek.equals("null"))
		{
			if (strDetailCheck.equalsIgnoreCase("openingstock"))
			{
				// Opening stock gets no week condition
			} 
			else if (strDetailCheck.equalsIgnoreCase("allocated"))
			{
				strQuery += " and datepart('ww',cd.allocateddate) = " + str(strWeek);
			} 
			else if (strDetailCheck.equalsIgnoreCase("promotional"))
			{
				// Promotional here is dealer D000000000 with a null invoice and no status check,
				// as in the day-wise detail.
				strQuery += " and cd.dealerid = 'D000000000' and cd.invoiceid is null and datepart('ww',cd.allocateddate) = " + str(strWeek);
			} 
			else if (strDetailCheck.equalsIgnoreCase("damaged"))
			{
				strQuery += " and cd.status = 'D' and datepart('ww',cd.allocateddate) = "+ str(strWeek);
			} 
			else if (strDetailCheck.equalsIgnoreCase("sold"))
			{
				strQuery += " and cd.invoiceid is not null and datepart('ww',cd.allocateddate) = "+ str(strWeek);
			}
			else if (strDetailCheck.equalsIgnoreCase("csr"))
			{
				strQuery += " and cd.dealerid != 'D000000000' and cd.invoiceid is null and datepart('ww',cd.allocateddate) = " + str(strWeek);
			}
			else if (strDetailCheck.equalsIgnoreCase("registered"))
			{
				strQuery += " and cd.active  = 'Y' and datepart('ww',cd.allocateddate) = "+ str(strWeek);
			}
		}
				
		System.out.println("strQuery >>> : >>>" + strQuery);
		Collection resultSet = null;
		resultSet = fireSqlQuery(strQuery);
	 	return getCDBatchDetailInfo(resultSet);
	}

	/**
	 * Builds a day-wise stock summary over all CDs. One query counts CDs allocated up to the start
	 * date; another returns one row per day of the window with allocated, promotional, damaged,
	 * sold, CSR and registered. getCDBatchSummaryDaywiseInfo then chains and fills the days.
	 * Promotional is the dealer D000000000 with a null invoice form, without the status P part
	 * used in the month-wise summary.
	 */
	public Collection getCDBatchSummaryDaywise(Date dtSoldDateFromCount, Date dtSoldDateToCount, QueryMaker queryMaker)
	{
		String strOpeningStock = null, strOpeningStockZero = null, strCurrentStock = null, strCurrentStockZero = null;

		strOpeningStock = " select count(cd.serialid) Openingstock from tblcdinfo cd ";

				strCurrentStock =" select ELITECONVERT(12, cd.allocateddate,106),  count(cd.serialid) Allocated, " +
							" sum("+queryMaker.decode("cd.dealerid","'D000000000'",queryMaker.decode("cd.invoiceid", "null","1","0"),"0")+") Promotional , "+
							" sum("+ queryMaker.decode("cd.status","'D'","1","0")+") damaged , " +
							" sum("+ queryMaker.decode("cd.status", "'P'","0",queryMaker.decode("cd.invoiceid", "null","0","1"))+") sold , " +
							" sum("+ queryMaker.decode("cd.dealerid", "'D000000000'","0",queryMaker.decode("cd.invoiceid","null","1","0"))+") CSR  , "+
							" sum("+ queryMaker.decode("cd.active","'Y'","1","0")+") Registered "+
				" from tblcdinfo cd ";

		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtSoldDateToCount);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
		 
		// These conditions open the where clause, so without a start date both queries cover the
		// whole table.
		if (dtSoldDateFromCount != null && dtTo != null)
		{
			strOpeningStock += " where cd.allocateddate  <= "+ str(dtSoldDateFromCount);
			strCurrentStock += " where cd.allocateddate >= "+ str(dtSoldDateFromCount) + " and cd.allocateddate <= "+ str(dtTo);
		}
		// Grouping and ordering use the same ELITECONVERT expression as the first column, whose
		// text later becomes the day key.
		strCurrentStock += " group by ELITECONVERT(12, cd.allocateddate,106) ";
		strCurrentStock += "order by ELITECONVERT(12, cd.allocateddate,106) ";
		
		
		
		
		System.out.println("strOpeningStock1 : >>>" + strOpeningStock);
		System.out.println("strCurrentStock1 : >>>" + strCurrentStock);
		Collection result1 = fireSqlQuery(strOpeningStock);
		Collection result2 = fireSqlQuery(strCurrentStock);
		return getCDBatchSummaryDaywiseInfo(result1,result2,dtSoldDateFromCount,dtSoldDateToCount);

	}

	/**
	 * Rows are keyed by their date as "d Mon yyyy", e.g. "3 Dec 2026"; the fill loop adds a zero
	 * row for each other day from dtFrom to dtTo, the requested end date.
	 */
	public Collection getCDBatchSummaryDaywiseInfo(Collection resultOpeningStockSet, Collection resultCurrentStockSet, Date dtFrom, Date dtTo )
	{
		int intLoop = 0;
		Hashtable htDaywiseResult = new Hashtable();
		// calendarTemp reads the start and end dates here and is reused as the day cursor of the
		// fill loop.
		Calendar calendarTemp = new  GregorianCalendar();
		calendarTemp.setTime(dtFrom);
		int intDayFrom = calendarTemp.get(Calendar.DAY_OF_MONTH);
		int intMonthFrom = calendarTemp.get(Calendar.MONTH) + 1;
		int intYearFrom = calendarTemp.get(Calendar.YEAR);
		calendarTemp.setTime(dtTo);
		int intDayTo = calendarTemp.get(Calendar.DAY_OF_MONTH);


		Vector vtCSRDetailInfo = null;
		// resultOpeningStockSet must be non-null, as its size is read unchecked. If either set is
		// empty, no data rows are made and the fill loop yields only zero rows.
		if (resultCurrentStockSet != null && resultCurrentStockSet.size() > 0 && resultOpeningStockSet.size() > 0)
		{
			Iterator iter1 = resultCurrentStockSet.iterator();
			Iterator iter = resultOpeningStockSet.iterator();
			int intPrevClosingStock=0;
			while(iter1.hasNext())
			{
				vtCSRDetailInfo = (Vector)iter1.next();
				CDBatchSummaryCountInfo cdCountInfo = null;
				cdCountInfo = new CDBatchSummaryCountInfo();
				
				// The single opening count goes to the first day, and later days open with the
				// previous day's closing. Opening 100 with promotional 2, sold 5, CSR 1 and
				// registered 3 closes at 105, and the next day opens at 105; allocated and damaged
				// stay out of the closing.
				if (iter.hasNext())
				{
					Vector vtLastCSRDetailInfo = (Vector)iter.next();
					cdCountInfo.setOpeningStockCD(((Number)vtLastCSRDetailInfo.elementAt(0)).intValue());
				}
				else
				{
					cdCountInfo.setOpeningStockCD(intPrevClosingStock);
				}
				
				String strRecordDate = (String)vtCSRDetailInfo.elementAt(0);
				
				// The date text without a leading zero is the row key
				strRecordDate = strRecordDate.trim();
				// Only the first character is checked, so a day written as 05 becomes 5, matching
				// the unpadded DAY_OF_MONTH the fill loop uses. The text must be non-empty.
				if (strRecordDate.charAt(0) == '0') strRecordDate = strRecordDate.substring(1);
				
				// The untrimmed column text is parsed by the deprecated Date(String) constructor,
				// which goes through Date.parse.
				cdCountInfo.setDate(new Date((String)vtCSRDetailInfo.elementAt(0)));
				cdCountInfo.setAllocatedCD(((Number)vtCSRDetailInfo.elementAt(1)).intValue());
				cdCountInfo.setPromotionalCD(((Number)vtCSRDetailInfo.elementAt(2)).intValue());
				cdCountInfo.setDamagedCD(((Number)vtCSRDetailInfo.elementAt(3)).intValue());
				cdCountInfo.setSoldCD(((Number)vtCSRDetailInfo.elementAt(4)).intValue());
				cdCountInfo.setCSRCD(((Number)vtCSRDetailInfo.elementAt(5)).intValue());
				cdCountInfo.setRegisteredCD(((Number)vtCSRDetailInfo.elementAt(6)).intValue());
				int intClosingStock = cdCountInfo.getOpeningStockCD() + cdCountInfo.getPromotionalCD() +cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD()-cdCountInfo.getRegisteredCD();
				cdCountInfo.setClosingStockCD(intClosingStock);
				intPrevClosingStock = intClosingStock;

                htDaywiseResult.put(strRecordDate,cdCountInfo);
			}
		}

        String[] strMonthValue = {"Jan","Feb","Mar","Apr","May","Jun", "Jul","Aug","Sep","Oct","Nov","Dec"};
        Collection result = new Vector();
        

	  // Walks calendar days from dtFrom while not after dtTo. The key is built as the unpadded
	  // day, the month abbreviation and the year, the same form the query rows were cut to.
	  for (calendarTemp.setTime(dtFrom); !calendarTemp.getTime().after(dtTo); calendarTemp.add(Calendar.DATE, 1))
	  {
	  	intLoop = calendarTemp.get(Calendar.DAY_OF_MONTH);
	  	String strMonthTemp = strMonthValue[calendarTemp.get(Calendar.MONTH)];
	  	String strDateTemp = intLoop + " " + strMonthTemp + " " + calendarTemp.get(Calendar.YEAR);
	  	String strHashValue = strDateTemp;
	  	// Days without a query row get an all-zero row, opening included, so a gap shows no
	  	// carried stock.
	  	if (!htDaywiseResult.containsKey(strHashValue))
		{
			CDBatchSummaryCountInfo cdCountInfo = new CDBatchSummaryCountInfo();
			cdCountInfo.setDate(new Date(strDateTemp));
			cdCountInfo.setOpeningStockCD(0);
			cdCountInfo.setAllocatedCD(0);
			cdCountInfo.setPromotionalCD(0);
			cdCountInfo.setDamagedCD(0);
			cdCountInfo.setSoldCD(0);
			cdCountInfo.setCSRCD(0);
			cdCountInfo.setRegisteredCD(0);
			cdCountInfo.setClosingStockCD(cdCountInfo.getOpeningStockCD() + cdCountInfo.getPromotionalCD() + cdCountInfo.getDamagedCD() +cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD() -cdCountInfo.getRegisteredCD());
			htDaywiseResult.put(strHashValue,cdCountInfo);
		}
	 }		  
		// The result follows the Hashtable's internal order rather than date order.
		Collection newCol = htDaywiseResult.values();
		result.addAll(newCol);

		return result;
		
	}	




	/**
	 * Builds a month-wise summary of CDs joined to tbldealer, optionally limited to a location, a
	 * rate group and a dealer. It runs one count of opening stock up to the start date and one
	 * query with a row per year and month of the window. getCDBatchSummaryMonthwiseInfo then
	 * chains and fills the months.
	 */
	public Collection getCDBatchSummaryMonthwise(Date dtSoldDateFromCount, Date dtSoldDateToCount, QueryMaker queryMaker, String strLocationName, String strRateClass, String strDealerID)
	{
		String strOpeningStock = null, strOpeningStockZero = null, strCurrentStock = null, strCurrentStockZero = null;

		// Opening stock uses the three-way alternative and customer C000000000, as in the count
		// reports, bounded by allocateddate.
		strOpeningStock = " select count(cd.serialid) Openingstock from tblcdinfo cd , tbldealer d "+
			 	" where  cd.dealerid = d.dealerid  and ( ( (cd.dealerid = 'D000000000' and cd.invoiceid is null and cd.status = 'A') or (cd.status = 'P')) "+
				" or  (cd.dealerid != 'D000000000' and cd.invoiceid is null) or  (cd.invoiceid is not null))  "+
				"and cd.custid = 'C000000000' ";


		// Eight columns: year, month and allocated, then promotional, damaged, sold, CSR and
		// registered sums with the same decode nesting as the location-wise count.
		strCurrentStock =" select datepart('yyyy',cd.allocateddate) year,  datepart('mm',cd.allocateddate) month, count(cd.serialid) Allocated, " +
					" sum("+queryMaker.decode("cd.status", "'P'","1",queryMaker.decode("cd.dealerid", "'D000000000'",
					queryMaker.decode("cd.invoiceid", "null",queryMaker.decode("cd.status", "'A'","1","0"),"0"),"0"))+") Promotional , " +
					" sum("+ queryMaker.decode("cd.status","'D'","1","0")+") damaged , " +
					" sum("+ queryMaker.decode("cd.status", "'P'","0",queryMaker.decode("cd.invoiceid", "null","0","1"))+") sold , " +
					" sum("+ queryMaker.decode("cd.dealerid", "'D000000000'","0",queryMaker.decode("cd.invoiceid","null","1","0"))+") CSR  , " +
					" sum("+ queryMaker.decode("cd.active","'Y'","1","0")+") Registered "+
				" from tblcdinfo cd, tbldealer d where cd.dealerid = d.dealerid ";


		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtSoldDateToCount);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
		 
		// Both queries already have a where clause, so the date, location, rate group and dealer
		// conditions each start with and; the text null counts as absent.
		if (dtSoldDateFromCount != null && dtTo != null)
		{
			strOpeningStock += " and cd.allocateddate  <= "+ str(dtSoldDateFromCount);
			strCurrentStock += " and cd.allocateddate >= "+ str(dtSoldDateFromCount) + " and cd.allocateddate <= "+ str(dtTo);
		}

		if (strLocationName != null && !strLocationName.equals("null"))
		{
			strOpeningStock += " and cd.locationid = \'"+escapeSql(strLocationName)+"\' ";
			strCurrentStock += " and cd.locationid = \'"+escapeSql(strLocationName)+"\' ";
		}
		if (strRateClass != null  && !strRateClass.equals("null"))
		{
			strOpeningStock += " and cd.rategroupid = \'"+escapeSql(strRateClass)+"\' ";
			strCurrentStock += " and cd.rategroupid = \'"+escapeSql(strRateClass)+"\' ";
		}

		if (strDealerID != null  && !strDealerID.equals("null"))
		{
			strOpeningStock += " and cd.dealerid = \'"+escapeSql(strDealerID)+"\' ";
			strCurrentStock += " and cd.dealerid = \'"+escapeSql(strDealerID)+"\' ";
		}

		// Grouping by the year and month dateparts matches the year and month aliases used by
		// order by, so rows arrive in calendar order.
		strCurrentStock += " group by datepart('yyyy',cd.allocateddate), datepart('mm',cd.allocateddate)";
		strCurrentStock += " order by year , month ";
		
		
		System.out.println("strOpeningStock1 : >>>" + strOpeningStock);
		System.out.println("strCurrentStock1 : >>>" + strCurrentStock);

		Collection result1 = fireSqlQuery(strOpeningStock);
		Collection result2 = fireSqlQuery(strCurrentStock);
		return getCDBatchSummaryMonthwiseInfo(result1,result2,dtSoldDateFromCount,dtSoldDateToCount);

	}





	/**
	 * Builds one CDBatchSummaryCountInfo per month, keyed as the month number followed by the year
	 * with no separator; month 3 keys as "3" plus the four-digit year. Months the query returned
	 * carry data, and missing months between dtFrom and dtTo get zero activity. When the grouped
	 * query returns nothing but the opening count does, every month is zero. The result follows
	 * the Hashtable's order.
	 */
	public Collection getCDBatchSummaryMonthwiseInfo(Collection resultOpeningStockSet, Collection resultCurrentStockSet, Date dtFrom, Date dtTo)
	{
		int intLoop = 0;
		String[] strMonthValue = {"Jan","Feb","Mar","Apr","May","Jun",
				"Jul","Aug","Sep","Oct","Nov","Dec"};
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		Calendar calendarTemp = new  GregorianCalendar();
	    calendarTemp.setTime(dtFrom);
		int intMonthFrom = calendarTemp.get(Calendar.MONTH) + 1;
		int intYearFrom = calendarTemp.get(Calendar.YEAR);
		calendarTemp.setTime(dtTo);
		int intMonthTo = calendarTemp.get(Calendar.MONTH) + 1;
		int intYearTo = calendarTemp.get(Calendar.YEAR);
		Hashtable htMonthwiseResult = new Hashtable();

		Vector vtCSRDetailInfo = null;
		// resultOpeningStockSet must be non-null here, and resultCurrentStockSet must be non-null
		// for the else test below.
		if (resultCurrentStockSet != null && resultCurrentStockSet.size() > 0 && resultOpeningStockSet.size() > 0)
		{
			
			Iterator iter1 = resultCurrentStockSet.iterator();
			Iterator iter = resultOpeningStockSet.iterator();
			int intPrevClosingStock=0;
			while(iter1.hasNext())
			{
				vtCSRDetailInfo = (Vector)iter1.next();
				CDBatchSummaryCountInfo cdCountInfo = null;
				cdCountInfo = new CDBatchSummaryCountInfo();
				
				// As in the day-wise summary, only the first month takes the opening count, and
				// later months open with the previous closing.
				if (iter.hasNext())
				{
					Vector vtLastCSRDetailInfo = (Vector)iter.next();
					cdCountInfo.setOpeningStockCD(((Number)vtLastCSRDetailInfo.elementAt(0)).intValue());
				}
				else
				{
					cdCountInfo.setOpeningStockCD(intPrevClosingStock);
				}
				
				cdCountInfo.setYear(((Number)vtCSRDetailInfo.elementAt(0)).intValue());

				// The month must be 1 to 12, since it indexes strMonthValue after subtracting one.
				int intMonthNew =((Number)vtCSRDetailInfo.elementAt(1)).intValue();

				cdCountInfo.setIntMonth(intMonthNew);
				
				String strMonthDetail =  strMonthValue[intMonthNew-1];
				String strMonthTemp = String.valueOf(intMonthNew);
				String strYear = String.valueOf( ((Number)vtCSRDetailInfo.elementAt(0)).intValue() );
				String strMonthYear = strMonthTemp + strYear;
				cdCountInfo.setMonth(strMonthDetail);
				cdCountInfo.setAllocatedCD(((Number)vtCSRDetailInfo.elementAt(2)).intValue());
				cdCountInfo.setPromotionalCD(((Number)vtCSRDetailInfo.elementAt(3)).intValue());
				cdCountInfo.setDamagedCD(((Number)vtCSRDetailInfo.elementAt(4)).intValue());
				cdCountInfo.setSoldCD(((Number)vtCSRDetailInfo.elementAt(5)).intValue());
				cdCountInfo.setCSRCD(((Number)vtCSRDetailInfo.elementAt(6)).intValue());
				cdCountInfo.setRegisteredCD(((Number)vtCSRDetailInfo.elementAt(7)).intValue());
				// Closing = opening + promotional + sold + CSR − registered; allocated and damaged
				// stay out.
				int intClosingStock = cdCountInfo.getOpeningStockCD() + cdCountInfo.getPromotionalCD() +cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD()-cdCountInfo.getRegisteredCD();
				cdCountInfo.setClosingStockCD(intClosingStock);
				intPrevClosingStock = intClosingStock;

                htMonthwiseResult.put(strMonthYear,cdCountInfo);
			}
			// Within one year, each missing month opens with the closing of the month before if
			// that month has a row, else zero. Ascending order lets a filled month pass its
			// closing on: a March closing of 50 makes missing April and May each open and close at
			// 50.
			if (intYearFrom == intYearTo)
			{
				for(intLoop = intMonthFrom; intLoop <= intMonthTo; intLoop++)
				{
				  
				  String strMonthTemp = String.valueOf(intLoop);
				  String strYear = String.valueOf(intYearFrom);
				  String strHashValue = strMonthTemp + strYear;
				  if (!htMonthwiseResult.containsKey(strHashValue))
				  {
					 CDBatchSummaryCountInfo cdCountInfo = null;
					 cdCountInfo = new CDBatchSummaryCountInfo();
					 cdCountInfo.setYear(intYearFrom);
						String strMonthDetail =  strMonthValue[intLoop-1];
					 cdCountInfo.setMonth(strMonthDetail);
					 // For January the lookup key is 0 followed by the year, which no row uses, so
					 // a filled January opens at zero.
					 String strMonthTemp1 = String.valueOf(intLoop - 1);
					 String strYear1 = String.valueOf(intYearFrom);
					 String strHashValue1 = strMonthTemp1 + strYear1;
					 			
					 CDBatchSummaryCountInfo cdCountInfoTemp = (CDBatchSummaryCountInfo)htMonthwiseResult.get(strHashValue1);
					 int intClosingStockPrev = 0;
					 if (cdCountInfoTemp != null)
					 {
						 intClosingStockPrev = cdCountInfoTemp.getClosingStockCD();
					 }
					 cdCountInfo.setOpeningStockCD(intClosingStockPrev);
					 cdCountInfo.setAllocatedCD(0);
					 cdCountInfo.setPromotionalCD(0);
					 cdCountInfo.setDamagedCD(0);
					 cdCountInfo.setSoldCD(0);
					 cdCountInfo.setCSRCD(0);
					 cdCountInfo.setRegisteredCD(0);
					 cdCountInfo.setClosingStockCD(cdCountInfo.getOpeningStockCD() + cdCountInfo.getPromotionalCD() +cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD() -cdCountInfo.getRegisteredCD());
                    htMonthwiseResult.put(strHashValue,cdCountInfo);
				  }
					
				}
			}
			else if (intYearTo > intYearFrom)
			{
				// Each pass but the last runs to December, the last to the end month
				int intMonthLimit = 12;
				// After each year pass the months start again at 1 and intYearFrom moves on to
				// the next year.
				for(int intLoopYear = intYearFrom; intLoopYear <= intYearTo; intLoopYear++)
				{
					// Each pass covers intMonthFrom to intMonthLimit, and both are reset once the
					// pass ends.
					for(intLoop = intMonthFrom; intLoop <= intMonthLimit; intLoop++)
					{
					  
					  String strMonthTemp = String.valueOf(intLoop);
					  
					  // intYearFrom serves as the current year of the pass here; it is advanced at
					  // the end of each pass alongside intLoopYear.
					  String strYear = String.valueOf(intYearFrom);

					  String strHashValue = strMonthTemp + strYear;
					  if (!htMonthwiseResult.containsKey(strHashValue))
					  {
						 CDBatchSummaryCountInfo cdCountInfo = null;
						 cdCountInfo = new CDBatchSummaryCountInfo();
						 cdCountInfo.setYear(intYearFrom);
						 String strMonthDetail =  strMonthValue[intLoop-1];
						 cdCountInfo.setMonth(strMonthDetail);
						 // A January lookup builds key 0 plus the year, so a filled January opens
						 // at zero rather than at the prior December's closing.
						 String strMonthTemp1 = String.valueOf(intLoop - 1);
						 String strYear1 = String.valueOf(intYearFrom);
						 String strHashValue1 = strMonthTemp1 + strYear1;
		
						 CDBatchSummaryCountInfo cdCountInfoTemp = (CDBatchSummaryCountInfo)htMonthwiseResult.get(strHashValue1);
						 int intClosingStockPrev = 0;
						 if (cdCountInfoTemp != null)
						 {
							 intClosingStockPrev = cdCountInfoTemp.getClosingStockCD();
						 }
						 cdCountInfo.setOpeningStockCD(intClosingStockPrev);
						
						 cdCountInfo.setAllocatedCD(0);
						 cdCountInfo.setPromotionalCD(0);
						 cdCountInfo.setDamagedCD(0);
						 cdCountInfo.setSoldCD(0);
						 cdCountInfo.setCSRCD(0);
						 cdCountInfo.setRegisteredCD(0);
						 cdCountInfo.setClosingStockCD(cdCountInfo.getOpeningStockCD() + 
						        cdCountInfo.getPromotionalCD() +cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD() 
						        -cdCountInfo.getRegisteredCD());
                        htMonthwiseResult.put(strHashValue,cdCountInfo);
					  }
					}
					intMonthFrom = 1;
					// Set for the next pass. From November of year Y to February of Y+2, the
					// passes run months 11–12 of Y, then 1–12 of Y+1 since Y+1 < Y+2, then 1–2 of
					// Y+2.
					intMonthLimit = intLoopYear + 1 < intYearTo ? 12 : intMonthTo;
					intYearFrom++;
				}
				
			}
		}
		else if (resultCurrentStockSet.size() == 0 && resultOpeningStockSet.size() > 0)
		{
			// Reached when the grouped query returned nothing but the opening count did. Every
			// month in range gets zeros, including opening stock, so the opening count doesn't
			// appear.
			if (intYearFrom == intYearTo)
			{
				for(intLoop = intMonthFrom; intLoop <= intMonthTo; intLoop++)
				{
				  
				  String strMonthTemp = String.valueOf(intLoop);
				  String strYear = String.valueOf(intYearFrom);
				  String strHashValue = strMonthTemp + strYear;
				  if (!htMonthwiseResult.containsKey(strHashValue))
				  {
					 CDBatchSummaryCountInfo cdCountInfo = null;
					 cdCountInfo = new CDBatchSummaryCountInfo();
					 cdCountInfo.setYear(intYearFrom);
						String strMonthDetail =  strMonthValue[intLoop-1];
					 cdCountInfo.setMonth(strMonthDetail);
					 
					 cdCountInfo.setOpeningStockCD(0);
					 cdCountInfo.setAllocatedCD(0);
					 cdCountInfo.setPromotionalCD(0);
					 cdCountInfo.setDamagedCD(0);
					 cdCountInfo.setSoldCD(0);
					 cdCountInfo.setCSRCD(0);
					 cdCountInfo.setRegisteredCD(0);
					 cdCountInfo.setClosingStockCD(0);
					 htMonthwiseResult.put(strHashValue,cdCountInfo);
				  }
					
				}
			}
			else if (intYearTo > intYearFrom)
			{
				// Each pass but the last runs to December, the last to the end month
				int intMonthLimit = 12;
				// Same year-by-year walk as in the branch above, producing all-zero rows.
				for(int intLoopYear = intYearFrom; intLoopYear <= intYearTo; intLoopYear++)
				{
					for(intLoop = intMonthFrom; intLoop <= intMonthLimit; intLoop++)
					{
					  
					  String strMonthTemp = String.valueOf(intLoop);
					  
					  String strYear = String.valueOf(intYearFrom);

					  String strHashValue = strMonthTemp + strYear;
					  if (!htMonthwiseResult.containsKey(strHashValue))
					  {
						 CDBatchSummaryCountInfo cdCountInfo = null;
						 cdCountInfo = new CDBatchSummaryCountInfo();
						 cdCountInfo.setYear(intYearFrom);
						 String strMonthDetail =  strMonthValue[intLoop-1];
						 cdCountInfo.setMonth(strMonthDetail);
						 
						 cdCountInfo.setOpeningStockCD(0);
						
						 cdCountInfo.setAllocatedCD(0);
						 cdCountInfo.setPromotionalCD(0);
						 cdCountInfo.setDamagedCD(0);
						 cdCountInfo.setSoldCD(0);
						 cdCountInfo.setCSRCD(0);
						 cdCountInfo.setRegisteredCD(0);
						 cdCountInfo.setClosingStockCD(0);
                        htMonthwiseResult.put(strHashValue,cdCountInfo);
					  }
					}
					intMonthFrom = 1;
					intMonthLimit = intLoopYear + 1 < intYearTo ? 12 : intMonthTo;
					intYearFrom++;
				}
				
			}
		}


   		 // The result follows the Hashtable's internal order rather than calendar order.
   		 Collection newCol = htMonthwiseResult.values();
   		 Collection result = new Vector();
   		 result.addAll(newCol);

		 return result;
	}


	/**
	 * Builds a week-wise summary over all CDs: the opening count up to the start date and one row
	 * per month and week of allocateddate in the window, passed on to
	 * getCDBatchSummaryWeekwiseInfo.
	 */
	public Collection getCDBatchSummaryWeekwise(Date dtSoldDateFromCount, Date dtSoldDateToCount, QueryMaker queryMaker)
	{
		String strOpeningStock = null, strOpeningStockZero = null, strCurrentStock = null, strCurrentStockZero = null;

		strOpeningStock = " select count(cd.serialid) Openingstock from tblcdinfo cd ";

				// Promotional uses the dealer D000000000 with a null invoice form, as in the
				// day-wise summary; column 0 is the month and column 1 the week.
				strCurrentStock =" select datepart('mm',cd.allocateddate) month,  datepart('ww',cd.allocateddate) week, count(cd.serialid) Allocated, " +
							" sum("+queryMaker.decode("cd.dealerid","'D000000000'",queryMaker.decode("cd.invoiceid", "null","1","0"),"0")+") Promotional , "+
							" sum("+ queryMaker.decode("cd.status","'D'","1","0")+") damaged , " +
							" sum("+ queryMaker.decode("cd.status", "'P'","0",queryMaker.decode("cd.invoiceid", "null","0","1"))+") sold , " +
							" sum("+ queryMaker.decode("cd.dealerid", "'D000000000'","0",queryMaker.decode("cd.invoiceid","null","1","0"))+") CSR  , "+
							" sum("+ queryMaker.decode("cd.active","'Y'","1","0")+") Registered "+
				" from tblcdinfo cd ";

		 Calendar calendar =Calendar.getInstance();
		 calendar.setTime(dtSoldDateToCount);
		 calendar.add(Calendar.DATE,1);
		 Date dtTo = calendar.getTime();
		 
		// Without a start date, neither query gets a where clause.
		if (dtSoldDateFromCount != null && dtTo != null)
		{
			strOpeningStock += " where cd.allocateddate  <= "+ str(dtSoldDateFromCount);
			strCurrentStock += " where cd.allocateddate >= "+ str(dtSoldDateFromCount) + " and cd.allocateddate <= "+ str(dtTo);
		}

		// Rows are ordered by month and then week, and the chaining in
		// getCDBatchSummaryWeekwiseInfo follows that order.
		strCurrentStock += " group by datepart('mm',cd.allocateddate), datepart('ww',cd.allocateddate) ";
		strCurrentStock += "order by month , week ";
		
		System.out.println("strOpeningStock1 : >>>" + strOpeningStock);
		System.out.println("strCurrentStock1 : >>>" + strCurrentStock);

		Collection result1 = fireSqlQuery(strOpeningStock);
		Collection result2 = fireSqlQuery(strCurrentStock);
		return getCDBatchSummaryWeekwiseInfo(result1,result2,dtSoldDateFromCount, dtSoldDateToCount);

	}


	/**
	 * Builds rows keyed as the week number followed by the month number, chaining each closing
	 * into the next opening in query order. Missing weeks are filled only when dtFrom and dtTo
	 * fall in the same month; otherwise only query rows come back. An empty current set gives an
	 * empty result, and the opening set must be non-null.
	 */
	public Collection getCDBatchSummaryWeekwiseInfo(Collection resultOpeningStockSet, Collection resultCurrentStockSet, Date dtFrom, Date dtTo)
	{
		int intLoop = 0;
		String[] strMonthValue = {"Jan","Feb","Mar","Apr","May","Jun",
				"Jul","Aug","Sep","Oct","Nov","Dec"};
		Hashtable htWeekwiseResult = new Hashtable();
	    
	    Calendar calendarTemp = new  GregorianCalendar();
	    calendarTemp.setTime(dtFrom);
		int intMonthFrom = calendarTemp.get(Calendar.MONTH) + 1;
		// WEEK_OF_MONTH of the two dates bounds the fill. Its value depends on the calendar's
		// first day of week and minimal days, which are set by the default locale.
		int intWeekFrom = calendarTemp.get(Calendar.WEEK_OF_MONTH);
		
		calendarTemp.setTime(dtTo);
		int intMonthTo = calendarTemp.get(Calendar.MONTH) + 1;
		int intWeekTo = calendarTemp.get(Calendar.WEEK_OF_MONTH);

		Vector vtCSRDetailInfo = null;
		if (resultCurrentStockSet != null && resultCurrentStockSet.size() > 0 && resultOpeningStockSet.size() > 0)
		{
			Iterator iter1 = resultCurrentStockSet.iterator();
			Iterator iter = resultOpeningStockSet.iterator();
			int intPrevClosingStock=0;
			while(iter1.hasNext())
			{
				vtCSRDetailInfo = (Vector)iter1.next();
				CDBatchSummaryCountInfo cdCountInfo = null;
				cdCountInfo = new CDBatchSummaryCountInfo();
				
				if (iter.hasNext())
				{
					Vector vtLastCSRDetailInfo = (Vector)iter.next();
					cdCountInfo.setOpeningStockCD(((Number)vtLastCSRDetailInfo.elementAt(0)).intValue());
				}
				else
				{
					cdCountInfo.setOpeningStockCD(intPrevClosingStock);
				}

				// The month comes from column 0 and must be 1 to 12; the week from column 1 is
				// stored as is.
				int intMonthNew =((Number)vtCSRDetailInfo.elementAt(0)).intValue();

				cdCountInfo.setIntMonth(intMonthNew);
				
				String strMonthDetail =  strMonthValue[intMonthNew-1];
				cdCountInfo.setMonth(strMonthDetail);
				
				// The key is the week followed by the month.
				String strWeekTemp = String.valueOf( ((Number)vtCSRDetailInfo.elementAt(1)).intValue() );
				String strMonth = String.valueOf(intMonthNew);
				
				// Week 3 of month 5 keys as 35, and the fill loop builds its keys the same way.
				String strWeekMonth = strWeekTemp + strMonth;
				cdCountInfo.setWeek(((Number)vtCSRDetailInfo.elementAt(1)).intValue());
				cdCountInfo.setAllocatedCD(((Number)vtCSRDetailInfo.elementAt(2)).intValue());
				cdCountInfo.setPromotionalCD(((Number)vtCSRDetailInfo.elementAt(3)).intValue());
				cdCountInfo.setDamagedCD(((Number)vtCSRDetailInfo.elementAt(4)).intValue());
				cdCountInfo.setSoldCD(((Number)vtCSRDetailInfo.elementAt(5)).intValue());
				cdCountInfo.setCSRCD(((Number)vtCSRDetailInfo.elementAt(6)).intValue());
				cdCountInfo.setRegisteredCD(((Number)vtCSRDetailInfo.elementAt(7)).intValue());
				int intClosingStock = cdCountInfo.getOpeningStockCD() + cdCountInfo.getPromotionalCD() +cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD()-cdCountInfo.getRegisteredCD();
				cdCountInfo.setClosingStockCD(intClosingStock);
				intPrevClosingStock = intClosingStock;
				
                htWeekwiseResult.put(strWeekMonth,cdCountInfo);
			}
			if (intMonthFrom == intMonthTo)
			{
				for(intLoop = intWeekFrom; intLoop <= intWeekTo; intLoop++)
				{
				  
				  String strWeekTemp = String.valueOf(intLoop);
				  String strMonth = String.valueOf(intMonthFrom);
				  String strHashValue = strWeekTemp + strMonth;
				  if (!htWeekwiseResult.containsKey(strHashValue))
				  {
					 CDBatchSummaryCountInfo cdCountInfo = null;
					 cdCountInfo = new CDBatchSummaryCountInfo();
					 cdCountInfo.setIntMonth(intMonthFrom);
						String strMonthDetail =  strMonthValue[intMonthFrom-1];
					 
					 // A missing week opens with the closing stored under the previous week's key
					 // in the same month, or zero, so fills chain forward in ascending order.
					 String strWeekTemp1 = String.valueOf(intLoop - 1);
					 String strMonth1 = String.valueOf(intMonthFrom);
					 String strHashValue1 = strWeekTemp1 + strMonth1;
		
					 CDBatchSummaryCountInfo cdCountInfoTemp = (CDBatchSummaryCountInfo)htWeekwiseResult.get(strHashValue1);
					 int intClosingStockPrev = 0;
					 if (cdCountInfoTemp != null)
					 {
						 intClosingStockPrev = cdCountInfoTemp.getClosingStockCD();
					 }
					 cdCountInfo.setMonth(strMonthDetail);
					 cdCountInfo.setWeek(intLoop);
					 cdCountInfo.setOpeningStockCD(intClosingStockPrev);
					 cdCountInfo.setAllocatedCD(0);
					 cdCountInfo.setPromotionalCD(0);
					 cdCountInfo.setDamagedCD(0);
					 cdCountInfo.setSoldCD(0);
					 cdCountInfo.setCSRCD(0);
					 cdCountInfo.setRegisteredCD(0);
					 int intClosingStock = cdCountInfo.getOpeningStockCD() + cdCountInfo.getPromotionalCD() +cdCountInfo.getSoldCD()+cdCountInfo.getCSRCD() -cdCountInfo.getRegisteredCD();
					 
					 cdCountInfo.setClosingStockCD(intClosingStock);
                    htWeekwiseResult.put(strHashValue,cdCountInfo);
				  }
					
				}
			}
		}

   		 // The result follows the Hashtable's internal order rather than week order.
   		 Collection newCol = htWeekwiseResult.values();
   		 Collection result = new Vector();
   		 result.addAll(newCol);
		 return result;
	}

	/**
	 * Splits each element on commas, quotes every token after escapeSql and joins them into an IN
	 * list: {"A,B", null, "C"} gives ('A','B','C'). Null elements are skipped; a null array
	 * throws, so callers check it first.
	 */
	public String getMultipleSelectionString(String[] multipleItems)
	{
		String strTemp = null;
		String strMultiple = "(";
		for (int intLoop = 0; intLoop < multipleItems.length; intLoop++)
		{
			strTemp = multipleItems[intLoop];
			if (strTemp != null)
			{
				StringTokenizer tokens = new StringTokenizer(strTemp, ",");
				for ( ; tokens.hasMoreTokens(); )
					strMultiple += "'" + escapeSql(tokens.nextToken()) + "',";
			}
		}
		// Drops the last character, the trailing comma. With no tokens at all it drops the opening
		// parenthesis instead, leaving just ).
		strTemp = strMultiple.substring(0, strMultiple.length() - 1);
		strTemp = strTemp + ")";

		return strTemp;
	}

	// Doubles single quotes so the value stays inside its quoted SQL literal
	private static String escapeSql(String strValue)
	{
		// Null passes through, and concatenated into a query it becomes the text null.
		if (strValue == null)
			return null;
		// Each quote is doubled, so it's becomes it''s.
		return strValue.replace("'", "''");
	}
	
}
