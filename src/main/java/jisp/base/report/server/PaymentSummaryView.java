/*
 * Renders one row of the payment summary query. The row is a Vector holding the payment date at
 * index 0 and the summed amount at index 1, matching the select's column order. The date is shown
 * as dd/MM/yyyy, and the amount links to that day's payment details when positive.
 */
package jisp.base.report.server;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class PaymentSummaryView {

	public PaymentSummaryView() {

	}

	public String getField0(Object data) {
		Vector pr;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		pr = (Vector) data;
		Date date = (Date) pr.elementAt(0);
		return dateFormat.format(date);
	}

	public String getField1(Object data) {
		NumberFormat decimalFormat = new DecimalFormat(
				"#,##,##,##,##,##,##0.00");
		Vector payment;
		payment = (Vector) data;
		// The sum arrives as some Number subtype from the query, so it is read through Number
		// rather than as a fixed type.
		double totalPaid = ((Number) payment.elementAt(1)).doubleValue();
		String strTotalPaid = decimalFormat.format(totalPaid);
		// Only a positive total becomes a link, passing the date as MM/dd/yyyy for the detail
		// servlet to parse. Zero or a negative total shows as plain text, so 0 gives 0.00.
		if (totalPaid > 0) {
			DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date date = (Date) payment.elementAt(0);
			String paymentDate = new StringBuffer("'").append(
					dateFormat.format(date)).append("'").toString();

			String title = "Payment Amount Detail";
			String codeName = "'/servlet/PaymentDetails '";
			return new StringBuffer(
					"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
					paymentDate).append(",").append(codeName).append(",")
					.append("'" + title + "'").append(");\">").append(
							strTotalPaid).append("</a>").toString();

		}
		return strTotalPaid;

	}

}
