package jisp.base.report.server;

import java.text.DecimalFormat;

/**
 * This is a view class for an object of type <code>CustomerPaymentInfo</code>.
 */
public class CustomerPaymentSummaryView {

/**
 * Returns a link to the user information of the customer
 * @param data - data
 */
public String getField0(Object data){
	CustomerPaymentInfo customerPaymentInfo = (CustomerPaymentInfo)data;
	String strUserName = customerPaymentInfo.getUserName();
	String strUserNameTmp = "'" + escapeJsString(strUserName) + "'";
	String servletName = "'" + "/servlet/UserInfoServlet" +"'";
	String strTitle = "'" + "User Information" +"'";
	// The link text is HTML-escaped, which is separate from the JavaScript escaping of the handler
	// argument.
	return "<a href=\"\" onClick=\"return SubmitFormDetail("+strUserNameTmp+","+servletName+","+strTitle+");\">"+ escapeHtml(strUserName) +"</a>";	
}

private static String escapeJsString(String value) {
	String str = String.valueOf(value);
	StringBuffer sb = new StringBuffer(str.length());
	for (int i = 0; i < str.length(); i++) {
		char c = str.charAt(i);
		if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
				|| c == '_' || c == '-' || c == '.' || c == '@') {
			sb.append(c);
		} else {
			String hex = Integer.toHexString(c);
			sb.append("\\u");
			// The hex is left-padded to four digits. A char is at most FFFF, so it never has more
			// than four.
			for (int j = hex.length(); j < 4; j++) {
				sb.append('0');
			}
			sb.append(hex);
		}
	}
	return sb.toString();
}

/**
 * This escapes the five HTML-special characters. A null value renders as "null".
 */
private static String escapeHtml(String value) {
	String str = String.valueOf(value);
	StringBuffer sb = new StringBuffer(str.length());
	for (int i = 0; i < str.length(); i++) {
		char c = str.charAt(i);
		switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
		}
	}
	return sb.toString();
}


/**
 * Returns Total Invoice Amount
 * @param data - data
 */
public String getField1(Object data) {
    // DecimalFormat uses only the last grouping size, 3, so 1234567.5 prints as "1,234,567.50".
    // The output always has two decimals.
    DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
	return decimalFormat.format(((CustomerPaymentInfo) data).getInvoiceTotal());
}
/**
 * Returns Total Balance Amount
 * @param data - data
 */
public String getField2(Object data) {
    DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
	return decimalFormat.format(((CustomerPaymentInfo) data).getBalanceAmount());
}
/**
 * Returns Total Paid Amount
 * @param data - data
 */
public String getField3(Object data) {
    DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
	return decimalFormat.format(((CustomerPaymentInfo) data).getPaidAmount());
}
/**
 * Returns Total Reversal Amount
 * @param data - data
 */
public String getField4(Object data) {
    DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
	return decimalFormat.format(((CustomerPaymentInfo) data).getReversalAmount());
}
/**
 * Returns Total Credit Amount
 * @param data - data
 */
public String getField5(Object data) {
    DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
	return decimalFormat.format(((CustomerPaymentInfo) data).getCreditAmount());
}
}
