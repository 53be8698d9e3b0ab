package jisp.base.report.server;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable holder for one reversed cheque payment, with no checks in any setter. Paid is a
 * float: near 1,234,567 the gap between adjacent values is 0.125, so cents can shift when
 * formatted.
 */
public class ReverseChequePaymentDetailInfo implements Serializable{

	private String m_strPaymentId;
	private Date	m_datePayDate;
	private float	m_fPaid;
	private String	m_strCcNumber;

	
	public ReverseChequePaymentDetailInfo(){
		
	}

	/**
	 * @return Returns the m_strCcNumber.
	 */
	public String getCcNumber() {
		return m_strCcNumber;
	}
	/**
	 * @return Returns the m_fPaid.
	 */
	public float getPaid() {
		return m_fPaid;
	}
	/**
	 * @return Returns the m_datePayDate.
	 */
	public Date getPayDate() {
		return m_datePayDate;
	}
	/**
	 * @return Returns the m_strPaymentId.
	 */
	public String getPaymentId() {
		return m_strPaymentId;
	}
	/**
	 * @param ccNumber The m_strCcNumber to set.
	 */
	public void setCcNumber(String ccNumber) {
		m_strCcNumber = ccNumber;
	}
	/**
	 * @param paid The m_fPaid to set.
	 */
	public void setPaid(float paid) {
		m_fPaid = paid;
	}
	/**
	 * @param payDate The m_datePayDate to set.
	 */
	public void setPayDate(Date payDate) {
		m_datePayDate = payDate;
	}
	/**
	 * @param paymentId The m_strPaymentId to set.
	 */
	public void setPaymentId(String paymentId) {
		m_strPaymentId = paymentId;
	}
}
