/*
 * Checks the order page's mail by running a GreenMail SMTP server on the port named in
 * WebReportProperties.m_strsmtpport, posting the order form, and reading the messages GreenMail
 * received. Each test stops its server in a finally block so the port is free again.
 */
package jisp.base.report.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/** The order page mails the order to the admin address through the SMTP server of the settings. */
public class OrderFormTest
{
	/**
	 * URL-encoded form: %40 is @, %0A is a line break and + is a space.
	 */
	private static final String ORDER = "dealer=Dee+Dealer&email=dee%40example.com&msg=10+modems%0A5+cables";

	@Test
	public void mailsTheOrderToTheAdminAddress() throws Exception
	{
		ReportTestServer.Client c = ReportTestServer.client();
		// A null bind address with the application's SMTP port, so the mail the page sends lands
		// here.
		GreenMail smtp = new GreenMail(new ServerSetup(Integer.parseInt(WebReportProperties.m_strsmtpport), null, ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		try {
			assertTrue(c.post("/jsp/OrderForm.jsp", ORDER).contains("Your order has been sent."));
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(1, mails.length);
			assertEquals("Order From: Dee Dealer", mails[0].getSubject());
			assertEquals("admin@mail.example", mails[0].getAllRecipients()[0].toString());
			String body = GreenMailUtil.getBody(mails[0]);
			assertTrue(body.contains("Dealer Name: Dee Dealer") && body.contains("E-mail Address: dee@example.com"));
			assertTrue(body.contains("10 modems") && body.contains("5 cables"));
		} finally {
			// Runs even when an assertion fails, so a later test can start a server on the same
			// port.
			smtp.stop();
		}
		// Once the server is stopped nothing listens on the port, and the page must report the
		// failure.
		assertTrue(c.post("/jsp/OrderForm.jsp", ORDER).contains("The order could not be sent"));
	}

	@Test
	public void mailsAnOrderInOtherLettersWithItsCharset() throws Exception
	{
		GreenMail smtp = new GreenMail(new ServerSetup(Integer.parseInt(WebReportProperties.m_strsmtpport), null, ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		try {
			String page = ReportTestServer.client().post("/jsp/OrderForm.jsp",
				"dealer=Dee&email=dee%40example.com&msg=" + URLEncoder.encode("12 Gerät, 3 Ψ-cables", "UTF-8"));
			assertTrue(page.contains("Your order has been sent."));
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(1, mails.length);
			// The message declares its charset as UTF-8, and its decoded text must equal the typed
			// letters exactly.
			assertTrue(mails[0].getContentType().toLowerCase().contains("charset=utf-8"));
			assertTrue(((String) mails[0].getContent()).contains("12 Gerät, 3 Ψ-cables"));
		} finally {
			smtp.stop();
		}
	}
}
