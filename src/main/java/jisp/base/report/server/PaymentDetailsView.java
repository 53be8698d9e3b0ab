/*
 * Renders one payment row from a PaymentInfo: an id link, the pay date, the escaped payer name and
 * the paid amount. The link passes the id and a status label to SubmitFormDetail. Values inside
 * the quoted script arguments get script escaping, and the visible text gets HTML escaping.
 */
package jisp.base.report.server;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import jisp.base.PaymentInfo;

public class PaymentDetailsView {

	public PaymentDetailsView() {
	}

	public String getField0(Object data) {
		PaymentInfo payInfo = (PaymentInfo) data;
		String paymentId = payInfo.getPaymentId();
		String title = "Payment Amount Detail";
		String codeName = "'/jsp/PaymentDetail.jsp'";
		String field = payInfo.getTransactionType();
		// The transaction type must be non-null. CR maps to Credit and PA to Paid, ignoring case,
		// and other types pass through unchanged. A pay status of R then overrides any of these
		// with Reversed.
		if (field.equalsIgnoreCase("CR")) {
			field = "Credit";
		} else if (field.equalsIgnoreCase("PA")) {
			field = "Paid";
		}
		if (payInfo.getPayStatus() == 'R') {
			field = "Reversed";
		}
		field = new StringBuffer("'").append(escapeJs(field)).append("'").toString();
		String quotedPaymentId = new StringBuffer("'").append(escapeJs(paymentId))
				.append("'").toString();
		return new StringBuffer(
				"<a href=\"\" onClick=\"return SubmitFormDetail(")
				.append(quotedPaymentId).append(",").append(codeName).append(",")
				.append("'" + title + "'").append(",").append(field).append(
						");\">")
				.append(escapeHtml(paymentId)).append("</a>").toString();

	}

	private static String escapeHtml(String value) {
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
	 * Rewrites backslash, both quotes, angle brackets, ampersand, control characters and the two
	 * Unicode line and paragraph separators as a backslash, the letter u and four hex digits. The
	 * hex is left-padded with zeros from "0000": a single quote, hex 27, gets the digits 0027, and
	 * a newline, hex a, gets 000a. The value therefore stays inside its single-quoted script
	 * argument.
	 */
	private static String escapeJs(String value) {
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

	/**
	 * The pay date is formatted as dd/MM/yyyy.
	 */
	public String getField1(Object data) {
		PaymentInfo payInfo = (PaymentInfo) data;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		return dateFormat.format(payInfo.getPayDate());

	}

	public String getField2(Object data) {
		PaymentInfo payInfo = (PaymentInfo) data;
		return escapeHtml(payInfo.getName());

	}

	/**
	 * The paid amount uses the same money pattern as the other views, so 1500 shows as 1,500.00.
	 */
	public String getField3(Object data) {
		java.text.NumberFormat decimalFormat = new DecimalFormat(
				"#,##,##,##,##,##,##0.00");
		PaymentInfo payInfo = (PaymentInfo) data;
		return decimalFormat.format(payInfo.getPaid());

	}

}
