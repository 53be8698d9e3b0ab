/*
 * Builds and sends a single SMTP message. The constructors fix the host and port and create a mail
 * Session from them. The setters fill in the sender, recipients, subject, body and headers, and
 * send() assembles a MimeMessage from those fields and hands it to Transport. The setters must be
 * called before send(), because the message is built only inside send().
 */
package jisp.base.report.server;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class MailSend {
    private String mailer = "";

    private InternetAddress from = null;

    private String to = null;

    private String subject = null;

    private String cc = null;

    private String bcc = null;

    private String msgText = null;

    private String smtpHost;

    private Properties props;

    private Session session;

    private boolean multipart;

    private String contentType = "text/plain";

    /**
     * Uses port "25" and multipart false.
     */
    public MailSend(String smtpHost) {
        this(smtpHost, "25", false);
    }

    public MailSend(String smtpHost, String port) {
        this(smtpHost, port, false);
    }

    public MailSend(String smtpHost, String port, boolean multipart) {
        super();
        this.smtpHost = smtpHost;
        props = new Properties();
        props.put("mail.smtp.host", smtpHost);
        props.put("mail.smtp.port", port);
        // Each object gets its own Session with no authenticator, configured only with host and
        // port.
        session = Session.getInstance(props, null);
        this.multipart = multipart;
    }

    private void construct_SendMessage() throws MessagingException {
        MimeMessage mg = new MimeMessage(session);
        mg.setFrom(from);
        // Each recipient field is a comma-separated address list, parsed in non-strict mode
        // because the second argument is false.
        mg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to, false));
        if (cc != null) {
            mg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(cc, false));
        }
        if (bcc != null) {
            mg.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(bcc, false));
        }
        mg.setSubject(subject);
        // The body is set as UTF-8 text. The Content-Type header set after it replaces the one
        // setText wrote, so "text/html" goes out as "text/html; charset=UTF-8".
        mg.setText(msgText, "UTF-8");
        mg.setHeader("X-Mailer", mailer);
        mg.setHeader("Content-Type", contentType + "; charset=UTF-8");
        mg.setSentDate(new Date());
        Transport.send(mg);
    }

    public void send() throws MessagingException {
        construct_SendMessage();
    }

    public void setBcc(String bcc) {
        this.bcc = bcc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Throws AddressException for a malformed address. The two-argument version also encodes the
     * personal name, which can raise UnsupportedEncodingException.
     */
    public void setFrom(String address) throws UnsupportedEncodingException, AddressException {
        this.from = new InternetAddress(address);
    }

    public void setFrom(String address, String personal) throws UnsupportedEncodingException, AddressException {
        this.from = new InternetAddress(address, personal);
    }

    public void setMailer(String mailer) {
        this.mailer = mailer;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
