/*
 * Serializable, read-only holder of one customer row: the constructor stores ids, names, contact,
 * dates and active flag, and the getters return them as stored.
 */
package jisp.base;

import java.io.Serializable;
import java.util.Date;

/**
 * One customer of tblcustomer.
 */
public class CustomerInfo implements Serializable
{
	private String m_strCustID;
	private String m_strUserName;
	private String m_strName;
	private String m_strContact;
	private Date m_dateCreate;
	private Date m_dateExpire;
	private String m_strActive;

	public CustomerInfo(String custID, String userName, String name, String contact,
			Date createDate, Date expireDate, String active)
	{
		m_strCustID = custID;
		m_strUserName = userName;
		// CustomerHelper passes the first name, a space and the last name, or the first name alone
		// when the last name is null.
		m_strName = name;
		m_strContact = contact;
		m_dateCreate = createDate;
		m_dateExpire = expireDate;
		m_strActive = active;
	}

	public String getCustID()
	{
		return m_strCustID;
	}

	public String getUserName()
	{
		return m_strUserName;
	}

	/** First and last name. */
	public String getName()
	{
		return m_strName;
	}

	public String getContact()
	{
		return m_strContact;
	}

	public Date getCreateDate()
	{
		// Returns the stored Date object itself, so a caller that changes it changes this customer
		// too.
		return m_dateCreate;
	}

	public Date getExpireDate()
	{
		return m_dateExpire;
	}

	/** "Y" or "N". */
	public String getActive()
	{
		return m_strActive;
	}
}
