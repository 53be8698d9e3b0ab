package jisp.base.report.server;

import java.io.Serializable;

/**
 * Serializable summary row holding a user name, customer id, reversal count and float total. Count
 * and amount stay 0 until set. The setters do no checks.
 */
public class ReverseChequePaymentInfo implements Serializable {

	private String m_strUserName;
	private int	m_nReversePaymentCount;
	private float	m_fReversePaymentAmount;
	private String m_strCustid;
	
	public ReverseChequePaymentInfo(){
	}
	
	/**
	 * @return Returns the m_strCustid.
	 */
	public String getCustId() {
		return m_strCustid;
	}
	
	/**
	 * @return Returns the m_fReversePaymentAmount.
	 */
	public float getReversePaymentAmount() {
		return m_fReversePaymentAmount;
	}
	
	
	/**
	 * @return Returns the m_nReversePaymentCount.
	 */
	public int getReversePaymentCount() {
		return m_nReversePaymentCount;
	}
	
	/**
	 * @return Returns the m_strUserName.
	 */
	public String getUserName() {
		return m_strUserName;
	}
	/**
	 * @param custId The m_strCustid to set.
	 */
	public void setCustId(String custId) {
		this.m_strCustid = custId;
	}
	/**
	 * @param reversePaymentAmount The m_fReversePaymentAmount to set.
	 */
	public void setReversePaymentAmount(float reversePaymentAmount) {
		m_fReversePaymentAmount = reversePaymentAmount;
	}
	/**
	 * @param reversePaymentCount The m_nReversePaymentCount to set.
	 */
	public void setReversePaymentCount(int reversePaymentCount) {
		m_nReversePaymentCount = reversePaymentCount;
	}
	/**
	 * @param userName The m_strUserName to set.
	 */
	public void setUserName(String userName) {
		m_strUserName = userName;
	}
}
