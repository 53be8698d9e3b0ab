/*
 * Renders a payment row like PaymentDetailsView but with no status argument: an id link, the pay
 * date, the escaped payer name and the paid amount.
 */
package jisp.base.report.server;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import jisp.base.PaymentInfo;

public class PaymentView {

	public PaymentView() {
	}

	/**
	 * The link calls SubmitFormDetail(id, page path, title), with the id script-escaped inside its
	 * quotes and HTML-escaped as the label.
	 */
	public String getField0(Object data) {
		PaymentInfo payInfo = (PaymentInfo) data;
		String paymentId = payInfo.getPaymentId();
		String title = "Payment Amount Detail";
		String codeName = "'/jsp/PaymentDetail.jsp'";
		String quotedPaymentId = new StringBuffer("'").append(escapeJs(paymentId))
				.append("'").toString();
		return new StringBuffer(
				"<a href=\"\" onClick=\"return SubmitFormDetail(")
				.append(quotedPaymentId).append(",").append(codeName).append(",")
				.append("'" + title + "'").append(");\">")
				.append(escapeHtml(paymentId)).append("</a>").toString();

	}

	/**
	 * Package-private rather than private, so other classes in this package can call both
	 * escapers.
	 */
	static String escapeHtml(String value) {
		if (value == null)
			return null;
		StringBuffer out = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Same script escaping as in PaymentDetailsView: each listed character becomes a backslash, u
	 * and four zero-padded hex digits, so a double quote, hex 22, gets 0022.
	 */
	static String escapeJs(String value) {
		if (value == null)
			return null;
		StringBuffer out = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
					|| c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
				String hex = Integer.toHexString(c);
				out.append("\\u").append("0000".substring(hex.length()))
						.append(hex);
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	public String getField1(Object data) {
		PaymentInfo payInfo = (PaymentInfo) data;
		// The pattern puts one space on each side of the date, unlike the details view.
		SimpleDateFormat dateFormat = new SimpleDateFormat(" dd/MM/yyyy ");
		return dateFormat.format(payInfo.getPayDate());

	}

	public String getField2(Object data) {
		PaymentInfo payInfo = (PaymentInfo) data;
		return escapeHtml(payInfo.getName());
	}

	/**
	 * The paid amount uses the shared money pattern, so 1234567.5 gives 1,234,567.50.
	 */
	public String getField3(Object data) {
		java.text.NumberFormat decimalFormat = new DecimalFormat(
				"#,##,##,##,##,##,##0.00");
		PaymentInfo payInfo = (PaymentInfo) data;
		return decimalFormat.format(payInfo.getPaid());

	}

}
