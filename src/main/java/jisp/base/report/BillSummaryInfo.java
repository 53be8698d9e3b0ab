/*
 * Serializable bean that carries one billing summary row: a location and a rate group, each as ID
 * and name, a period given as year, numeric month, month text and week, the invoice total, paid
 * and balance amounts, and start, end and invoice dates. Each setter stores its argument unchanged
 * and each getter returns the stored field, with no validation, rounding or derived values.
 */
package jisp.base.report;

import java.io.Serializable;
import java.util.Date;

public class BillSummaryInfo implements Serializable { 

	private String m_strLocationName;
	private String m_strLocationId; 
	private String m_strRategroupId; 
	private String m_strRategroupName; 
	/**
	 * Year, month and week default to 0 until their setters run; no range is enforced, so a month
	 * of 13 or a negative week is stored as given.
	 */
	private int m_nYear; 
	private int m_nMonth; 
	private int m_nWeek; 
	/**
	 * Month text is kept apart from m_nMonth: setMonth and setIntMonth each change only their own
	 * field, so the two can disagree.
	 */
	private String m_strMonth; 
	private float m_fInvoiceTotal;
	private float m_fPaidAmount; 
	/**
	 * Stored exactly as setBalanceAmount passes it; nothing here computes it from m_fInvoiceTotal
	 * minus m_fPaidAmount, so changing either amount leaves the balance as it was.
	 */
	private float m_fBalanceAmount;
	/**
	 * Dates are held by reference: the setters keep the caller's Date and the getters return that
	 * same object, so mutating it afterwards changes this bean.
	 */
	private Date m_dateStartDate;
	private Date m_dateEndDate; 
	private Date m_dateInvoiceDate; 

	
	
	/**
	 * @return float
	 */
	public float getBalanceAmount() {
		return m_fBalanceAmount;
	}

	/**
	 * @return Date
	 */
	public Date getEndDate() {
		return m_dateEndDate;
	}

	/**
	 * @return int
	 */
	public int getIntMonth() {
		return m_nMonth;
	}

	/**
	 * @return Date
	 */
	public Date getInvoiceDate() {
		return m_dateInvoiceDate;
	}

	/**
	 * @return float
	 */
	public float getInvoiceTotal() {
		return m_fInvoiceTotal;
	}

	/**
	 * @return String
	 */
	public String getLocationId() {
		return m_strLocationId;
	}

	/**
	 * @return String
	 */
	public String getLocationName() {
		return m_strLocationName;
	}

	/**
	 * @return String
	 */
	public String getMonth() {
		return m_strMonth;
	}

	/**
	 * @return float
	 */
	public float getPaidAmount() {
		return m_fPaidAmount;
	}

	/**
	 * @return String
	 */
	public String getRategroupId() {
		return m_strRategroupId;
	}

	/**
	 * @return String
	 */
	public String getRategroupName() {
		return m_strRategroupName;
	}

	/**
	 * @return Date
	 */
	public Date getStartDate() {
		return m_dateStartDate;
	}

	/**
	 * @return int
	 */
	public int getWeek() {
		return m_nWeek;
	}

	/**
	 * @return int
	 */
	public int getYear() {
		return m_nYear;
	}

	/**
	 * @param m_fBalanceAmount
	 */
	public void setBalanceAmount(float m_fBalanceAmount) {
		this.m_fBalanceAmount = m_fBalanceAmount;
	}

	/**
	 * @param m_dateEndDate
	 */
	public void setEndDate(Date m_dateEndDate) {
		this.m_dateEndDate = m_dateEndDate;
	}

	/**
	 * @param m_nMonth
	 */
	public void setIntMonth(int m_nMonth) {
		this.m_nMonth = m_nMonth;
	}

	/**
	 * @param m_dateInvoiceDate
	 */
	public void setInvoiceDate(Date m_dateInvoiceDate) {
		this.m_dateInvoiceDate = m_dateInvoiceDate;
	}

	/**
	 * @param m_fInvoiceTotal
	 */
	public void setInvoiceTotal(float m_fInvoiceTotal) {
		this.m_fInvoiceTotal = m_fInvoiceTotal;
	}

	/**
	 * @param m_strLocationId
	 */
	public void setLocationId(String m_strLocationId) {
		this.m_strLocationId = m_strLocationId;
	}

	/**
	 * @param m_strLocationName
	 */
	public void setLocationName(String m_strLocationName) {
		this.m_strLocationName = m_strLocationName;
	}

	/**
	 * @param m_strMonth
	 */
	public void setMonth(String m_strMonth) {
		this.m_strMonth = m_strMonth;
	}

	/**
	 * @param m_fPaidAmount
	 */
	public void setPaidAmount(float m_fPaidAmount) {
		this.m_fPaidAmount = m_fPaidAmount;
	}

	/**
	 * @param m_strRategroupId
	 */
	public void setRategroupId(String m_strRategroupId) {
		this.m_strRategroupId = m_strRategroupId;
	}

	/**
	 * @param m_strRategroupName
	 */
	public void setRategroupName(String m_strRategroupName) {
		this.m_strRategroupName = m_strRategroupName;
	}

	/**
	 * @param m_dateStartDate
	 */
	public void setStartDate(Date m_dateStartDate) {
		this.m_dateStartDate = m_dateStartDate;
	}

	/**
	 * @param m_nWeek
	 */
	public void setWeek(int m_nWeek) {
		this.m_nWeek = m_nWeek;
	}

	/**
	 * @param m_nYear
	 */
	public void setYear(int m_nYear) {
		this.m_nYear = m_nYear;
	}

}
