package jisp.base;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of tblpayment as shown by PaymentDetailsView and PaymentView; filled by PaymentHelper.
 */
public class PaymentInfo implements Serializable {

	private String m_strPaymentId;
	private String m_strTransactionType;
	private Date m_datePayDate;
	private String m_strName;
	/**
	 * Kept as float, so DecimalFormat rounds it for display.
	 */
	private float m_fPaid;
	/**
	 * A single character; 'R' marks a reversed payment.
	 */
	private char m_cPayStatus;

	/**
	 * payDate is stored as given, not copied.
	 */
	public PaymentInfo(String paymentId, String transactionType, Date payDate,
			String name, float paid, char payStatus) {
		m_strPaymentId = paymentId;
		m_strTransactionType = transactionType;
		m_datePayDate = payDate;
		m_strName = name;
		m_fPaid = paid;
		m_cPayStatus = payStatus;
	}

	public String getPaymentId() {
		return m_strPaymentId;
	}

	/**
	 * @return "CR" for a credit, "PA" for a payment, or another code
	 */
	public String getTransactionType() {
		return m_strTransactionType;
	}

	public Date getPayDate() {
		return m_datePayDate;
	}

	/**
	 * @return the payer's name
	 */
	public String getName() {
		return m_strName;
	}

	public float getPaid() {
		return m_fPaid;
	}

	/**
	 * @return the payment status, 'R' for a reversed payment
	 */
	public char getPayStatus() {
		return m_cPayStatus;
	}
}
