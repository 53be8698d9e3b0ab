/*
 * Renders a month-wise bill summary row from a BillSummaryInfo: the year, a month-name link, an
 * invoice-total link, and the paid and balance amounts. Both link columns emit SubmitFormDetail
 * calls with six arguments: the quoted month number, the year, the target servlet, a title, and
 * the period's start and end dates in dd/MM/yyyy. The two links differ only in servlet and label.
 * Every method builds its own formatters, so no state passes between calls.
 */
package jisp.base.report.server;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import jisp.base.report.BillSummaryInfo;

public class MonthwiseBillSummaryView {

	public MonthwiseBillSummaryView() {
	}

	public String getField0(Object obj) {
		BillSummaryInfo billSummaryInfo = (BillSummaryInfo) obj;
		return String.valueOf(billSummaryInfo.getYear());
	}

	/**
	 * Month column link. Month and year are quoted as separate arguments, not joined into one key,
	 * so month 4 gives SubmitFormDetail('4','Y', the bill summary servlet, 'Bill Summary
	 * Information', start, end). Both the start and end dates must be non-null, because
	 * DateFormat.format throws on null.
	 */
	public String getField1(Object obj) {
		GregorianCalendar gc = new GregorianCalendar();
		BillSummaryInfo billSummaryInfo = (BillSummaryInfo) obj;
		int year = billSummaryInfo.getYear();
		int intmonth = billSummaryInfo.getIntMonth();
		String yearS = String.valueOf(year);
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		String startDate = dateFormat.format(billSummaryInfo.getStartDate());
		String endDate = dateFormat.format(billSummaryInfo.getEndDate());
		startDate = new StringBuffer("'").append(startDate).append("'")
				.toString();
		endDate = new StringBuffer("'").append(endDate).append("'").toString();
		String monthName = billSummaryInfo.getMonth();
		String title = "Bill Summary Information";
		String servletName = "'/servlet/BillSummaryServlet'";

		String monthS = new StringBuffer("'").append(String.valueOf(intmonth))
				.append("'").toString();
		yearS = new StringBuffer("'").append(yearS).append("'").toString();
		// The visible label is the HTML-escaped month name; a null name prints as null.
		return new StringBuffer(
				"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
				monthS).append(",").append(yearS).append(",").append(
				servletName).append(",").append("'" + title + "'").append(",")
				.append(startDate).append(",").append(endDate).append(");\">")
				.append(escapeHtml(monthName)).append("</a>").toString();

	}

	/**
	 * Same entity escaping as the other report views: five characters are replaced and null stays
	 * null.
	 */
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
	 * Invoice-total column: the same link arguments as getField1, but aimed at the invoice
	 * servlet, with the formatted total as the label.
	 */
	public String getField2(Object obj) {
		// DecimalFormat takes its group width from the last separator, three digits here, so
		// 1234567.5 prints as 1,234,567.50. Two decimals are always shown.
		NumberFormat decimalFormat = new DecimalFormat(
				"#,##,##,##,##,##,##0.00");
		BillSummaryInfo billSummaryInfo = (BillSummaryInfo) obj;
		String invoiceTotal = decimalFormat.format(billSummaryInfo
				.getInvoiceTotal());
		int year = billSummaryInfo.getYear();
		String yearS = String.valueOf(year);
		int intmonth = billSummaryInfo.getIntMonth();
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		String startDate = dateFormat.format(billSummaryInfo.getStartDate());
		String endDate = dateFormat.format(billSummaryInfo.getEndDate());
		startDate = new StringBuffer("'").append(startDate).append("'")
				.toString();
		endDate = new StringBuffer("'").append(endDate).append("'").toString();
		String monthName = billSummaryInfo.getMonth();

		String title = "Bill Summary Information";
		String servletName = "'/servlet/BillSummaryInvoiceServlet'";
		String monthS = new StringBuffer("'").append(String.valueOf(intmonth))
				.append("'").toString();
		yearS = new StringBuffer("'").append(yearS).append("'").toString();
		return new StringBuffer(
				"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
				monthS).append(",").append(yearS).append(",").append(
				servletName).append(",").append("'" + title + "'").append(",")
				.append(startDate).append(",").append(endDate).append(");\">")
				.append(invoiceTotal).append("</a>").toString();
	}

	/**
	 * Paid amount as plain text with no link, in the same money format.
	 */
	public String getField3(Object obj) {
		NumberFormat decimalFormat = new DecimalFormat(
				"#,##,##,##,##,##,##0.00");
		BillSummaryInfo billSummaryInfo = (BillSummaryInfo) obj;
		return decimalFormat.format(billSummaryInfo.getPaidAmount());
	}

	/**
	 * Balance amount as plain text with no link, in the same money format.
	 */
	public String getField4(Object obj) {
		NumberFormat decimalFormat = new DecimalFormat(
				"#,##,##,##,##,##,##0.00");
		BillSummaryInfo billSummaryInfo = (BillSummaryInfo) obj;
		return decimalFormat.format(billSummaryInfo.getBalanceAmount());
	}

}
