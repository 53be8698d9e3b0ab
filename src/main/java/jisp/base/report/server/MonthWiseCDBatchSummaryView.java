/*
 * Renders one row of a month-wise CD batch summary table as strings, one getFieldN method per
 * column, each casting its argument to CDBatchSummaryCountInfo. Columns 0 and 1 give the year and
 * month name. Columns 2 and 9 give opening and closing stock as plain numbers. Columns 3 to 8 give
 * the allocated, promotional, damaged, sold, CSR and registered counts, each wrapped in a
 * SubmitFormDetail link when non-zero. Column 10 always links the more-filter text through
 * SubmitFile. The methods keep no state between calls, so they can be called in any order on any
 * instance.
 */
package jisp.base.report.server;

public class MonthWiseCDBatchSummaryView {

	public MonthWiseCDBatchSummaryView() {
	}

	/**
	 * Year column: the int year as decimal text with no digit grouping.
	 */
	public String getField0(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;
		return String.valueOf(cdCountInfo.getYear());
	}

	/**
	 * Month column: the month name as the info object supplies it, returned as is.
	 */
	public String getField1(Object obj) {

		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;
		return cdCountInfo.getMonth();
	}

	/**
	 * Opening stock column: always plain text and never a link, whatever the count, so a count of
	 * 12 gives "12" and 0 gives "0".
	 */
	public String getField2(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;
		String openingStockCount;
		int cdCount = cdCountInfo.getOpeningStockCD();
		openingStockCount = String.valueOf(cdCount);

		int tempYear = cdCountInfo.getYear();// calculation of year

		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet

		String tempOpenPass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		String yearMAppend = new StringBuffer("'").append(tempOpenPass).append(
				"'").toString();
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";
		String field = "'openingstock'";
		String code = null;
		return String.valueOf(cdCount);

	}

	/**
	 * Allocated column. Columns 4 to 8 repeat this pattern exactly and differ only in the count
	 * getter and the quoted field name passed as the last SubmitFormDetail argument.
	 */
	public String getField3(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;

		int cdCount = cdCountInfo.getAllocatedCD();
		String tempAllocated = String.valueOf(cdCount);

		int tempYear = cdCountInfo.getYear();// calculation of year
		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet
		String tempAllocPass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		// Key for the detail servlet: the year digits followed directly by the month number,
		// unpadded, inside single quotes. Month 7 of year Y gives 'Y7', and month 11 gives 'Y11'.
		String yearMAppend = new StringBuffer("'").append(tempAllocPass)
				.append("'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String field = "'allocated'";
		String code = null;
		// Zero gives plain "0" with nothing to click, and any other value, negatives included,
		// becomes a link. A count of 5 yields an anchor with an empty href whose onClick returns
		// SubmitFormDetail('Y7', the servlet path, 'Advanced CD Batch Detail', 'allocated'), with
		// 5 as its label. The handler's return value decides whether the browser follows the empty
		// href.
		if (cdCount != 0)

			return new StringBuffer(
					"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
					yearMAppend).append(",").append(codeName).append(",")
					.append(title).append(", ").append(field).append(
							");\">").append(tempAllocated).append("</a>")
					.toString();

		else
			return String.valueOf(cdCount);
	}

	/**
	 * Promotional column; same link rule as getField3, with field name 'promotional'.
	 */
	public String getField4(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;

		int cdCount = cdCountInfo.getPromotionalCD();
		String tempPromotional = String.valueOf(cdCount);

		int tempYear = cdCountInfo.getYear();// calculation of year
		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet
		String tempPromoPass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		String yearMAppend = new StringBuffer("'").append(tempPromoPass)
				.append("'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String field = "'promotional'";
		String code = null;
		if (cdCount != 0)
			return new StringBuffer(
					"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
					yearMAppend).append(",").append(codeName).append(",")
					.append(title).append(", ").append(field).append(
							");\">").append(tempPromotional).append("</a>")
					.toString();
		else
			return String.valueOf(cdCount);
	}

	/**
	 * Damaged column; same link rule as getField3, with field name 'damaged'.
	 */
	public String getField5(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;

		int cdCount = cdCountInfo.getDamagedCD();
		String tempDamaged = String.valueOf(cdCount);

		int tempYear = cdCountInfo.getYear();// calculation of year
		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet
		String tempDamagePass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		String yearMAppend = new StringBuffer("'").append(tempDamagePass)
				.append("'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String field = "'damaged'";
		String code = null;
		if (cdCount != 0)
			return new StringBuffer(
					"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
					yearMAppend).append(",").append(codeName).append(",")
					.append(title).append(", ").append(field).append(
							");\">").append(tempDamaged).append("</a>")
					.toString();
		else
			return String.valueOf(cdCount);
	}

	/**
	 * Sold column; same link rule as getField3, with field name 'sold'.
	 */
	public String getField6(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;

		int cdCount = cdCountInfo.getSoldCD();
		String tempSold = String.valueOf(cdCount);

		int tempYear = cdCountInfo.getYear();// calculation of year
		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet
		String tempSoldPass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		String yearMAppend = new StringBuffer("'").append(tempSoldPass)
				.append("'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String field = "'sold'";
		String code = null;
		if (cdCount != 0)
			return new StringBuffer(
					"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
					yearMAppend).append(",").append(codeName).append(",")
					.append(title).append(", ").append(field).append(
							");\">").append(tempSold).append("</a>").toString();
		else
			return String.valueOf(cdCount);
	}

	/**
	 * CSR column; same link rule as getField3, with field name 'csr'.
	 */
	public String getField7(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;

		int cdCount = cdCountInfo.getCSRCD();
		String tempCSR = String.valueOf(cdCount);

		int tempYear = cdCountInfo.getYear();// calculation of year
		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet
		String tempCSRPass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		String yearMAppend = new StringBuffer("'").append(tempCSRPass).append(
				"'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String field = "'csr'";
		String code = null;
		if (cdCount != 0)
			return new StringBuffer(
					"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
					yearMAppend).append(",").append(codeName).append(",")
					.append(title).append(", ").append(field).append(
							");\">").append(tempCSR).append("</a>").toString();
		else
			return String.valueOf(cdCount);
	}

	/**
	 * Registered column; same link rule as getField3, with field name 'registered'.
	 */
	public String getField8(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;

		int cdCount = cdCountInfo.getRegisteredCD();
		String tempRegd = String.valueOf(cdCount);

		int tempYear = cdCountInfo.getYear();// calculation of year
		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet
		String tempRegdPass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		String yearMAppend = new StringBuffer("'").append(tempRegdPass)
				.append("'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String field = "'registered'";
		String code = null;
		if (cdCount != 0)
			return new StringBuffer(
					"<a href=\"\" onClick=\"return SubmitFormDetail(").append(
					yearMAppend).append(",").append(codeName).append(",")
					.append(title).append(", ").append(field).append(
							");\">").append(tempRegd).append("</a>").toString();
		else
			return String.valueOf(cdCount);
	}

	/**
	 * Closing stock column: like getField2, always the plain count and never a link.
	 */
	public String getField9(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;
		String closingStockCounts;
		int cdCount = cdCountInfo.getClosingStockCD();
		closingStockCounts = String.valueOf(cdCount);

		int tempYear = cdCountInfo.getYear();// calculation of year
		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet
		String tempClosePass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		String yearMAppend = new StringBuffer("'").append(tempClosePass)
				.append("'").toString();
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";
		String field = "'closingstock'";
		String code = null;
		return String.valueOf(cdCount);

	}

	/**
	 * More-filter column: always a link, even for empty text. It calls SubmitFile(servlet path,
	 * title, 'fromviewfile', year-month key), so the key comes last here, unlike in the
	 * SubmitFormDetail columns.
	 */
	public String getField10(Object obj) {
		CDBatchSummaryCountInfo cdCountInfo = (CDBatchSummaryCountInfo) obj;
		String field = cdCountInfo.getMoreFilter();
		int tempYear = cdCountInfo.getYear();// calculation of year
		int tempIntmonth = cdCountInfo.getIntMonth(); // calculation of month
														// for passing to the
														// servlet
		String tempClosePass = String.valueOf(tempYear)
				+ String.valueOf(tempIntmonth);
		String yearMAppend = new StringBuffer("'").append(tempClosePass)
				.append("'").toString();
		String title = new StringBuffer("'").append(
				"Advanced CD Batch Detail").append("'").toString();
		String codeName = "'/servlet/CDBatchSummaryServlet'";

		// The filter text is HTML-escaped for the label. A null filter makes escapeHtml return
		// null, and StringBuffer.append then writes the four characters null.
		return new StringBuffer(
				"<a href=\"\" onClick=\"return SubmitFile(").append(
				codeName).append(",").append(title).append(", ").append(
				"'fromviewfile'").append(", ").append(yearMAppend).append(
				");\">").append(escapeHtml(field)).append("</a>").toString();
	}

	/**
	 * Replaces the five HTML-significant characters with entities one char at a time, so a<b & "c"
	 * becomes a&lt;b &amp; &quot;c&quot;. Every other character passes through unchanged, and null
	 * maps to null rather than to an empty string. The buffer starts at the input length and grows
	 * as entities lengthen the text.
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
}
