/*
 * A serializable value holder for one CD entry of a batch. It holds the batch and serial ids, the
 * status and active flag, the dealer name and type, and the rate group. All fields are strings
 * with plain getters and setters and no checks, so every field is null until set.
 */
package jisp.base.report.server;

import java.io.Serializable;

public class CDBatchDetailInfo implements Serializable
{
	/**
	 * The active flag is a String rather than a boolean, so its values are whatever the caller
	 * stores.
	 */
	private String	 m_strActive;
	private String 	 m_strBatchID;
	private String	 m_strCDStatus;
	private String 	 m_strDealerName;
	private String	 m_strDealerType;
	private String	 m_strRateGroupID;
	private String	 m_strRateGroupName;
	private String	 m_strSerialID;
	 
	
	public CDBatchDetailInfo()
	{
	}

	public String getActive()
	{
		return m_strActive;
	}
	
	public String getBatchID()
	{
		return	m_strBatchID;
	}
	
	public String getCDStatus()
	{
		return m_strCDStatus;
	}
	
	
	public String getDealerName()
	{
		return m_strDealerName;
	}
	
	public String getDealerType()
	{
		return m_strDealerType;
	}
	
	public String getRateGroupID()
	{
		return m_strRateGroupID;
	}
	
	
	public String getRateGroupName()
	{
		return m_strRateGroupName;
	}
	
	public String getSerialID()
	{
		return m_strSerialID;
	}
	
	public void setActive(String str)
	{
		m_strActive = str;
	}
	
	public void setBatchID(String str)
	{
		m_strBatchID = str;	
	}
	
	public void setCDStatus(String str)
	{
		m_strCDStatus = str;
	}
	
	public void setDealerName(String str)
	{
		m_strDealerName = str;
	}
	
	public void setDealerType(String str)
	{
		m_strDealerType = str;
	}
	
		
	public void setRateGroupID(String str)
	{
		m_strRateGroupID = str;
	}
	
	public void setRateGroupName(String str)
	{
		m_strRateGroupName = str;
	}
	
	public void setSerialID(String str)
	{
		m_strSerialID = str;
	}

}
