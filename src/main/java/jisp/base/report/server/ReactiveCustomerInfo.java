/*
 * Serializable holder for one reactivated-customer report row. The helper fills either the
 * data-transfer fields or the hours fields, depending on the service, and leaves the rest at their
 * defaults. The view reads these fields back to render the report cells.
 */
package jisp.base.report.server;

import java.io.Serializable;
import java.util.Date;

/**
 * This Class is used to store the information, which need to be store for a Reactive Customer. 
 */

public class ReactiveCustomerInfo implements Serializable {
	private String m_strCustId;
	private String m_strAttn;
	private String m_strUserName;
	private String m_strPhone;
	/**
	 * Set from the status log's modifieddate, which is when the customer was reactivated.
	 */
	private Date m_dateReactivateDate;
	/**
	 * Filled only for data-transfer rows, from maxdatatransfer and useddatatransfer.
	 */
	private float m_fMaxDataTransfer;
	private float m_fUsedDataTransfer;
	private String m_strUnlimitedDataTransfer;
	private String m_strRoamingAllowed;
	/**
	 * Copied from the CMAA customer record; only data-transfer rows set it.
	 */
	private int m_nMaxClientLogins;
	private String m_strSerialId;
	/**
	 * Taken from the rate group's chargepatternid for data-transfer rows.
	 */
	private String m_strChargePatternID;
	private String m_strFirstName;
	private String m_strLastName;
	/**
	 * Rows from the hours layout set the months from the rate group; the day count changes only
	 * through setExpireDays.
	 */
	private int  m_expiremonths;
	private int m_expiredays;
	/**
	 * Stored in hours: the helper divides the database minute counts by 60 before setting these.
	 */
	private float m_fTotalHours;
	private float m_fUsedHours;
	private Date  m_dateExpireDate;
	/**
	 * Holds the rate group's unlimited flags; the view compares m_strUnlimitedHour with "Y",
	 * ignoring case, to decide whether to show "UnLtd." in place of hour counts.
	 */
	private String m_strUnlimitedDay;
	private String m_strUnlimitedHour;
	/**
	 * Holds the phone and attn joined with an HTML line break, ready to drop into a report cell.
	 */
	private String m_strAttnAndPhone;
	/**
	 * Holds the first and last names joined by a space, not a separate company column.
	 */
	private String m_strCompanyName;
	
	public String getChargePatternID() {
		return m_strChargePatternID;
	}

	public String getCompanyName() {
		return m_strCompanyName;
	}

	public String getContactPerson() {
		return m_strAttn;
	}

	public String getContactPersonAndPhone() {
		return m_strAttnAndPhone;
	}

	public String getCustId() {
		return m_strCustId;
	}

	public Date getExpireDate() {
		return m_dateExpireDate;
	}

	public int getExpireDays() {
		return m_expiredays;
	}

	public int getExpireMonths() {
		return m_expiremonths;
	}

	public String getFirstName() {
		return m_strFirstName;
	}

	public String getLastName() {
		return m_strLastName;
	}

	/**
	 * Computed on each call from total minus used, for example 10.0 - 2.5 = 7.5; it goes negative
	 * when used hours exceed the total.
	 */
	public float getLeftHours() {
	return(m_fTotalHours) - (m_fUsedHours);
	}

	public int getMaxClientLogins() {
		return m_nMaxClientLogins;
	}

	public float getMaxDataTransfer() {
		return m_fMaxDataTransfer;
	}

	public String getPhone() {
		return m_strPhone;
	}

	public Date getReactivateDate() {
		return m_dateReactivateDate;
	}

	public String getRoamingAllowed() {
		return m_strRoamingAllowed;
	}

	public String getSerialId() {
		return m_strSerialId;
	}

	public float getTotalHours() {
		return m_fTotalHours;
	}

	public String getUnlimitedDataTransfer() {
		return m_strUnlimitedDataTransfer;
	}

	public String getUnlimitedHour() {
		return m_strUnlimitedHour;
	}

	public String getUnlimitedday() {
		return m_strUnlimitedDay;
	}

	public float getUsedDataTransfer() {
		return m_fUsedDataTransfer;
	}

	public float getUsedHours() {
		return m_fUsedHours;
	}

	public String getUserName() {
		return m_strUserName;
	}

	public void setChargePatternID(String string) {
		m_strChargePatternID = string;
	}

	public void setCompanyName(String string) {
		m_strCompanyName = string;
	}

	public void setContactPerson(String string) {
		m_strAttn = string;
	}

	public void setContactPersonAndPhone(String string) {
		m_strAttnAndPhone = string;
	}

	public void setCustId(String string) {
		m_strCustId = string;
	}

	public void setExpireDate(Date date) {
		m_dateExpireDate = date;
	}

	public void setExpireDays(int i) {
		m_expiredays = i;
	}

	public void setExpireMonths(int i) {
		m_expiremonths = i;
	}

	public void setFirstName(String string) {
		m_strFirstName = string;
	}

	public void setLastName(String string) {
		m_strLastName = string;
	}

	public void setMaxClientLogins(int i) {
		m_nMaxClientLogins = i;
	}

	public void setMaxDataTransfer(float f) {
		m_fMaxDataTransfer = f;
	}

	public void setPhone(String string) {
		m_strPhone = string;
	}

	public void setReactivateDate(Date date) {
		m_dateReactivateDate = date;
	}

	public void setRoamingAllowed(String string) {
		m_strRoamingAllowed = string;
	}

	public void setSerialId(String string) {
		m_strSerialId = string;
	}

	public void setTotalHours(float f) {
		m_fTotalHours = f;
	}

	public void setUnlimitedDataTransfer(String string) {
		m_strUnlimitedDataTransfer = string;
	}

	public void setUnlimitedHour(String string) {
		m_strUnlimitedHour = string;
	}

	public void setUnlimitedday(String string) {
		m_strUnlimitedDay = string;
	}

	public void setUsedDataTransfer(float f) {
		m_fUsedDataTransfer = f;
	}

	public void setUsedHours(float f) {
		m_fUsedHours = f;
	}

	public void setUserName(String string) {
		m_strUserName = string;
	}

}
