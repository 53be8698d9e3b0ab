package jisp.base.report.server;

import java.io.Serializable;

/**
 * One customer's invoice total, paid, balance, reversal and credit amounts for the payment
 * summary; fields left unset read as 0.
 */
public class CustomerPaymentInfo implements Serializable {
	private String m_struserName;
	private float m_finvoiceTotal;
	private float m_fpaidAmount;
	private float m_fbalanceAmount;
	/**
	 * Set separately from the paid amount, which excludes reversed payments.
	 */
	private float m_freversalAmount;
	private float m_fcreditAmount;

	/**
	 * @return Returns the balanceAmount.
	 */
	public float getBalanceAmount() {
		return m_fbalanceAmount;
	}

	/**
	 * @return Returns the creditAmount.
	 */
	public float getCreditAmount() {
		return m_fcreditAmount;
	}

	/**
	 * @return Returns the invoiceTotal.
	 */
	public float getInvoiceTotal() {
		return m_finvoiceTotal;
	}

	/**
	 * @return Returns the paidAmount.
	 */
	public float getPaidAmount() {
		return m_fpaidAmount;
	}

	/**
	 * @return Returns the reversalAmount.
	 */
	public float getReversalAmount() {
		return m_freversalAmount;
	}

	/**
	 * @return Returns the userName.
	 */
	public String getUserName() {
		return m_struserName;
	}

	/**
	 * @param balanceAmount
	 *            The balanceAmount to set.
	 */
	public void setBalanceAmount(float balanceAmount) {
		this.m_fbalanceAmount = balanceAmount;
	}

	/**
	 * @param creditAmount
	 *            The creditAmount to set.
	 */
	public void setCreditAmount(float creditAmount) {
		this.m_fcreditAmount = creditAmount;
	}

	/**
	 * @param invoiceTotal
	 *            The invoiceTotal to set.
	 */
	public void setInvoiceTotal(float invoiceTotal) {
		this.m_finvoiceTotal = invoiceTotal;
	}

	/**
	 * @param paidAmount
	 *            The paidAmount to set.
	 */
	public void setPaidAmount(float paidAmount) {
		this.m_fpaidAmount = paidAmount;
	}

	/**
	 * @param reversalAmount
	 *            The reversalAmount to set.
	 */
	public void setReversalAmount(float reversalAmount) {
		this.m_freversalAmount = reversalAmount;
	}

	/**
	 * @param userName
	 *            The userName to set.
	 */
	public void setUserName(String userName) {
		this.m_struserName = userName;
	}

}
