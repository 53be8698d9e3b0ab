/*
 * A serializable value holder for one CD stock summary row. Per rate group it counts opening
 * stock, allocated, promotional, damaged, sold, CSR, registered and closing stock. It also holds
 * the company, dealer, location and period the row belongs to. Every property has a plain getter
 * and setter, and no count is computed from the others: the closing figure is only what the caller
 * sets, not opening stock adjusted by the movements.
 */
package jisp.base.report.server;

import java.io.Serializable;
import java.util.Date;

public class CDBatchSummaryCountInfo implements Serializable
{
	private String m_strRateGroupName;
	private String m_strRateGroupID;
	private int m_nOpeningStockCD;
	private int m_nAllocatedCD;
	private int m_nPromotionalCD;
	private int m_nDamagedCD;
	private int m_nSoldCD;
	private int m_nCSRCD;
	private int m_nRegisteredCD;
	/**
	 * The explicit 0 matches the int default, so closing stock reads 0 until set, like the other
	 * counts.
	 */
	private int	m_nClosingStockCD=0;
	private String 	m_strMoreFilter;
	private String	m_strCompanyName;
	private String 	m_strDealerID;
	private String	 m_strLocationName;
	private String	 m_strLocationID;
	/**
	 * The period can be described in several ways at once: year, a numeric month, a month string,
	 * a week number, a single Date, and start and end strings. Each is stored independently, and
	 * nothing here keeps them consistent.
	 */
	private int		m_nYear;
	private int		 m_nMonth;
	private String	 m_strMonth;
	private int		 m_nWeek;
	private Date	m_dateDate;
	/**
	 * Start and end are kept as preformatted strings, unlike m_dateDate, which holds a Date.
	 */
	private String	m_strStartDate;
	private String	m_strEndDate;

	public CDBatchSummaryCountInfo()
	{
		
	}
	
	public int getAllocatedCD()
	{
		return m_nAllocatedCD;
	}
	
	public int getCSRCD()
	{
		return m_nCSRCD;
	}
	
	public int getClosingStockCD()
	{
		return m_nClosingStockCD;
	}
	
	public String getCompanyName()
	{
		return m_strCompanyName;
	}

	public int getDamagedCD()
	{
		return m_nDamagedCD;
	}
	
	public Date getDate()
	{
		return m_dateDate;
	}
		
	public String getDealerID()
	{
		return	m_strDealerID;
	}
	
	public String getEndDate()
	{
		return	m_strEndDate;
	}
	
	/**
	 * Reads the int month field, which is separate from the String returned by getMonth.
	 */
	public int getIntMonth()
	{
		return	m_nMonth;
	}
	
	public String getLocationID()
	{
		return m_strLocationID;
	}
	
	public String getLocationName()
	{
		return m_strLocationName;
	}
	
	public String getMonth()
	{
		return m_strMonth;
	}
	
	/**
	 * Always returns the fixed label "More Filter", overwriting the field on each call. With no
	 * setter, the field holds nothing else.
	 */
	public String getMoreFilter()
	{
		this.m_strMoreFilter =  "More Filter";
		return this.m_strMoreFilter;
	}
	
	public int getOpeningStockCD()
	{
		return m_nOpeningStockCD;
	}

	public int getPromotionalCD()
	{
		return m_nPromotionalCD;
	}
	
	public String getRateGroupID()
	{
		return m_strRateGroupID;
	}
	
	
	public String getRateGroupName()
	{
		return m_strRateGroupName;
	}
	
	public int getRegisteredCD()
	{
		return m_nRegisteredCD;
	}
	
	public int getSoldCD()
	{
		return m_nSoldCD;
	}
	
	public String getStartDate()
	{
		return	m_strStartDate;
	}
					
	public int getWeek()
	{
		return	m_nWeek;
	}
	
	public int getYear()
	{
		return	m_nYear;
	}
	
	public void setAllocatedCD(int nAllocatedCD)
	{
		this.m_nAllocatedCD = nAllocatedCD;
	}

	public void setCSRCD(int nCSRCD)
	{
		this.m_nCSRCD = nCSRCD;
	}
		
	public void setClosingStockCD(int nClosingStockCD)
	{
		this.m_nClosingStockCD = nClosingStockCD;
	}
	
	public void setCompanyName(String str)
	{
		this.m_strCompanyName = str;
	}
	
	public void setDamagedCD(int nDamagedCD)
	{
		this.m_nDamagedCD = nDamagedCD;
	}
	
	
	public void setDate(Date dtDate)
	{
		this.m_dateDate = dtDate;	
	}
		
	public void setDealerID(String str)
	{
		this.m_strDealerID = str;	
	}
	
	public void setEndDate(String str)
	{
		this.m_strEndDate = str;	
	}
	/**
	 * Sets only the numeric month; the month string from setMonth is unaffected.
	 */
	public void setIntMonth(int nMonth)
	{
		this.m_nMonth = nMonth;	
	}
	
	public void setLocationID(String str)
	{
		this.m_strLocationID = str;	
	}
	
	public void setLocationName(String str)
	{
		this.m_strLocationName = str;	
	}
						
	public void setMonth(String str)
	{
		this.m_strMonth = str;	
	}
	
	public void setOpeningStockCD(int nOpeningStockCD)
	{
		this.m_nOpeningStockCD = nOpeningStockCD;
	}
	
	public void setPromotionalCD(int nPromotionalCD)
	{
		this.m_nPromotionalCD = nPromotionalCD;	
	}
	
	public void setRateGroupID(String str)
	{
		this.m_strRateGroupID = str;
	}
	
	public void setRateGroupName(String str)
	{
		this.m_strRateGroupName = str;
	}

	public void setRegisteredCD(int nRegisteredCD)
	{
		this.m_nRegisteredCD = nRegisteredCD;
	}
	
	
	public void setSoldCD(int nSoldCD)
	{
		this.m_nSoldCD = nSoldCD;	
	}
	
	public void setStartDate(String str)
	{
		this.m_strStartDate = str;	
	}
	
	public void setWeek(int nWeek)
	{
		this.m_nWeek = nWeek;	
	}

	public void setYear(int nYear)
	{
		this.m_nYear= nYear;	
	}

}
