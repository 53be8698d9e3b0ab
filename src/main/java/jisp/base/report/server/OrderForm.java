/*
 * Composes and sends an order e-mail to the administrator address through a MailSend built from
 * the SMTP host and port in WebReportProperties. Callers should call setFrom and setMailer, then
 * setMsg, then sendMessage. This order matters because setMsg copies the current sender and mailer
 * into the body.
 */
package jisp.base.report.server;

import java.io.UnsupportedEncodingException;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class OrderForm {

	private String m_strTo = null; // receipient address

	private String m_strFrom = null; // sender address

	private String m_strMsg = null; // contents of order form

	private String m_strMailer = null;
	private MailSend m_ms = null;

	public OrderForm() {
		m_ms = new MailSend(WebReportProperties.m_strsmtphost,
				WebReportProperties.m_strsmtpport, false);
		setTo(WebReportProperties.m_strAdminemail);
	}

	/**
	 * The subject is "Order From: " followed by the mailer name set earlier, or null if none was
	 * set.
	 */
	public void sendMessage() throws MessagingException {
		m_ms.setSubject("Order From: " + m_strMailer);
		m_ms.send();
	}

	public boolean setFrom(String from) throws UnsupportedEncodingException,
			AddressException {
		m_strFrom = from;
		m_ms.setFrom(m_strFrom);
		return true;
	}

	public boolean setMailer(String mailer) {
		m_strMailer = mailer;
		m_ms.setMailer(m_strMailer);
		return true;
	}

	/**
	 * The body is a header line with the dealer name, a line with the e-mail, a blank line, then
	 * the given text. A field not set yet appears as null.
	 */
	public boolean setMsg(String strMsg) {

		m_strMsg = "Dealer Name: " + m_strMailer + "\n";
		m_strMsg += "E-mail Address: " + m_strFrom + "\n";
		m_strMsg += "\n";
		m_strMsg += strMsg;

		m_ms.setMsgText(m_strMsg);
		return true;
	}

	private boolean setTo(String email) {
		m_strTo = email;
		m_ms.setTo(m_strTo);
		return true;
	}
}
