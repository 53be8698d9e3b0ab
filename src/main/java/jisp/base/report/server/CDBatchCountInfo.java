/*
 * A serializable value holder for one CD batch count row. It holds company, dealer, rate group and
 * location identifiers, plus total, sold and unsold counts, each with a plain getter and setter.
 * The counts are set independently; nothing here derives unsold from total and sold.
 */
package jisp.base.report.server;

import java.io.Serializable;

public class CDBatchCountInfo implements Serializable
{
	private String 	m_strCompanyName;
	private String 	m_strDealerID;
	private String	m_strRateGroupName;
	private String	m_strRateGroupID;
	private String	m_strLocationName;
	private String	m_strLocationID;
	/**
	 * The int counts read 0 until set.
	 */
	private int		m_nTotalCD;
	private int		m_nSoldCD;
	private int		m_nUnSoldCD;
	private String	m_strMoreFilter;
	
	
	public CDBatchCountInfo()
	{
	}

	
	public String getCompanyName()
	{
		return m_strCompanyName;
	}
	
	public String getDealerID()
	{
		return m_strDealerID;
	}
	
	public String getLocationID()
	{
		return m_strLocationID;
	}
	
	public String getLocationName()
	{
		
		return m_strLocationName;
	}
	
	/**
	 * Always returns the fixed label "More Filter" and overwrites the field on each call. There is
	 * no setter, so the field never holds anything else.
	 */
	public String getMoreFilter()
	{
		this.m_strMoreFilter =  "More Filter";
		return this.m_strMoreFilter;
	}
	
	public String getRateGroupID()
	{
		return m_strRateGroupID;
	}
	
	public String getRateGroupName()
	{
		return m_strRateGroupName;
	}
	
	public int getSoldCD()
	{
		return m_nSoldCD;
	}
	
	public int getTotalCD()
	{
		return m_nTotalCD;
	}
	
	
	public int getUnSoldCD()
	{
		return m_nUnSoldCD;
	}
	
	public void setCompanyName(String str)
	{
		m_strCompanyName = str;
	}
	
	public void setDealerID(String str)
	{
		m_strDealerID = str;	
	}
	
	public void setLocationID(String str)
	{
		m_strLocationID = str;
	}
	
	public void setLocationName(String str)
	{
		m_strLocationName = str;
	}

	public void setRateGroupID(String str)
	{
		m_strRateGroupID = str;
	}
	
		
	public void setRateGroupName(String str)
	{
		m_strRateGroupName = str;
	}
	
	public void setSoldCD(int iSoldCount)
	{
		m_nSoldCD = iSoldCount;
	}
	
	public void setTotalCD(int iTotalCount)
	{
		m_nTotalCD= iTotalCount;
	}
	
	public void setUnSoldCD(int iUnSoldCount)
	{
		m_nUnSoldCD = iUnSoldCount;
	}

}
