/*
 * Builds the HTML cell text for a per-dealer CD batch count report, one getFieldN method per
 * column, each reading a row that must be a CDBatchSummaryCountInfo (any other type throws
 * ClassCastException). Count columns turn non-zero counts into anchors whose onClick calls the
 * page script SubmitFormDetail with the dealer, a servlet path, a window title, a count category
 * and the row's date range, while the last column calls SubmitFile instead. Row strings reach
 * script arguments only through jsArg. The class holds no state, so the methods can be called in
 * any order.
 */
package jisp.base.report.server;

public class CSRWiseCDBatchCountView {

	public CSRWiseCDBatchCountView() {
	}

	private static String jsArg(String value) {
		String s = String.valueOf(value);
		StringBuffer buf = new StringBuffer("'");
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '_' || c == '.' || c == ':' || c == '/') {
				buf.append(c);
			} else {
				String hex = Integer.toHexString(c);
				buf.append("\\u");
				for (int p = hex.length(); p < 4; p++) {
					buf.append('0');
				}
				buf.append(hex);
			}
		}
		return buf.append("'").toString();
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies the rest; unlike jsArg it
	 * returns null for null rather than the word null.
	 */
	private static String htmlText(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			default: buf.append(c);
			}
		}
		return buf.toString();
	}

	/**
	 * This is the getter method for the column CompanyName
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField0(Object rowObject) {
		String val = null;
		val = ((CDBatchSummaryCountInfo) rowObject).getCompanyName();

		// A null company name is returned as null to the caller.
		return htmlText(val);
	}

	/**
	 * This is the getter method for the column OpeningStock
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField1(Object rowObject) {
		String val = null;

		String strDealerID = ((CDBatchSummaryCountInfo) rowObject).getDealerID();
		strDealerID = jsArg(strDealerID);

		String strStartDate = ((CDBatchSummaryCountInfo) rowObject).getStartDate();
		String strEndDate = ((CDBatchSummaryCountInfo) rowObject).getEndDate();
		strStartDate = jsArg(strStartDate);
		strEndDate = jsArg(strEndDate);

		// Only a count of exactly zero comes back as the plain text 0; any other value, negative
		// included, becomes a link, so zero counts offer no drill-down.
		int intVal = ((CDBatchSummaryCountInfo) rowObject).getOpeningStockCD();
		if (intVal != 0) {
			val = String.valueOf(intVal);
			// The servlet path and title are quoted by hand here because they are fixed literals
			// and do not pass through jsArg.
			String strValFixed = "'" + "/servlet/CDBatchSummaryServlet" + "'";
			String strTitle = "'" + "Advanced CD Batch Detail" + "'";

			// The href is empty and the onClick returns the script's result. For dealer D1, start
			// S, end E and count 7, the cell is an anchor with text 7 whose onClick is return
			// SubmitFormDetail('D1','/servlet/CDBatchSummaryServlet','Advanced CD Batch Detail',
			// 'openingstock', 'S', 'E');
			return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitFormDetail(").append(strDealerID).append(",").append(strValFixed).append(",").append(strTitle).append(", ").append("'openingstock'").append(", ").append(strStartDate).append(", ").append(strEndDate).append(");\">").append(val).append("</a>").toString();
		} else
			val = String.valueOf(intVal);
		return val;
	}

	/**
	 * This is the getter method for the column AllocatedCD
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField2(Object rowObject) {
		String val = null;

		String strDealerID = ((CDBatchSummaryCountInfo) rowObject).getDealerID();
		strDealerID = jsArg(strDealerID);

		String strStartDate = ((CDBatchSummaryCountInfo) rowObject).getStartDate();
		String strEndDate = ((CDBatchSummaryCountInfo) rowObject).getEndDate();
		strStartDate = jsArg(strStartDate);
		strEndDate = jsArg(strEndDate);

		int intVal = ((CDBatchSummaryCountInfo) rowObject).getAllocatedCD();

		// Same link layout as getField1; only the category argument, here 'allocated', differs
		// between the count columns.
		if (intVal != 0) {
			val = String.valueOf(intVal);
			String strValFixed = "'" + "/servlet/CDBatchSummaryServlet" + "'";
			String strTitle = "'" + "Advanced CD Batch Detail" + "'";
			return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitFormDetail(").append(strDealerID).append(",").append(strValFixed).append(",").append(strTitle).append(", ").append("'allocated'").append(", ").append(strStartDate).append(", ").append(strEndDate).append(");\">").append(val).append("</a>").toString();
		} else
			val = String.valueOf(intVal);
		return val;
	}

	/**
	 * This is the getter method for the column DamagedCD
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField3(Object rowObject) {
		String val = null;

		String strDealerID = ((CDBatchSummaryCountInfo) rowObject).getDealerID();
		strDealerID = jsArg(strDealerID);

		String strStartDate = ((CDBatchSummaryCountInfo) rowObject).getStartDate();
		String strEndDate = ((CDBatchSummaryCountInfo) rowObject).getEndDate();
		strStartDate = jsArg(strStartDate);
		strEndDate = jsArg(strEndDate);

		int intVal = ((CDBatchSummaryCountInfo) rowObject).getDamagedCD();
		// Category 'damaged', otherwise identical to the other count columns.
		if (intVal != 0) {
			val = String.valueOf(intVal);
			String strValFixed = "'" + "/servlet/CDBatchSummaryServlet" + "'";
			String strTitle = "'" + "Advanced CD Batch Detail" + "'";

			return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitFormDetail(").append(strDealerID).append(",").append(strValFixed).append(",").append(strTitle).append(", ").append("'damaged'").append(", ").append(strStartDate).append(", ").append(strEndDate).append(");\">").append(val).append("</a>").toString();
		} else
			val = String.valueOf(intVal);
		return val;
	}

	/**
	 * This is the getter method for the column RegisteredCD
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField4(Object rowObject) {
		String val = null;

		String strDealerID = ((CDBatchSummaryCountInfo) rowObject).getDealerID();
		strDealerID = jsArg(strDealerID);

		String strStartDate = ((CDBatchSummaryCountInfo) rowObject).getStartDate();
		String strEndDate = ((CDBatchSummaryCountInfo) rowObject).getEndDate();
		strStartDate = jsArg(strStartDate);
		strEndDate = jsArg(strEndDate);
		int intVal = ((CDBatchSummaryCountInfo) rowObject).getRegisteredCD();

		// Category 'registered', otherwise identical to the other count columns.
		if (intVal != 0) {
			val = String.valueOf(intVal);
			String strValFixed = "'" + "/servlet/CDBatchSummaryServlet" + "'";
			String strTitle = "'" + "Advanced CD Batch Detail" + "'";

			return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitFormDetail(").append(strDealerID).append(",").append(strValFixed).append(",").append(strTitle).append(", ").append("'registered'").append(", ").append(strStartDate).append(", ").append(strEndDate).append(");\">").append(val).append("</a>").toString();
		} else
			val = String.valueOf(intVal);
		return val;
	}

	/**
	 * This is the getter method for the column ClosingStockCD
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField5(Object rowObject) {
		String val = null;

		String strDealerID = ((CDBatchSummaryCountInfo) rowObject).getDealerID();
		strDealerID = jsArg(strDealerID);

		String strStartDate = ((CDBatchSummaryCountInfo) rowObject).getStartDate();
		String strEndDate = ((CDBatchSummaryCountInfo) rowObject).getEndDate();
		strStartDate = jsArg(strStartDate);
		strEndDate = jsArg(strEndDate);
		int intVal = ((CDBatchSummaryCountInfo) rowObject).getClosingStockCD();
		// Category 'closingstock', otherwise identical to the other count columns.
		if (intVal != 0) {
			val = String.valueOf(intVal);
			String strValFixed = "'" + "/servlet/CDBatchSummaryServlet" + "'";
			String strTitle = "'" + "Advanced CD Batch Detail" + "'";

			return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitFormDetail(").append(strDealerID).append(",").append(strValFixed).append(",").append(strTitle).append(", ").append("'closingstock'").append(", ").append(strStartDate).append(", ").append(strEndDate).append(");\">").append(val).append("</a>").toString();
		} else
			val = String.valueOf(intVal);
		return val;
	}

	/**
	 * This is the getter method for the column MoreFilter
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField6(Object rowObject) {
		String val = null;

		// Unlike the count columns, this always returns a link whatever the value, and the
		// MoreFilter value becomes the link text.
		val = ((CDBatchSummaryCountInfo) rowObject).getMoreFilter();

		String strDealerID = ((CDBatchSummaryCountInfo) rowObject).getDealerID();
		strDealerID = jsArg(strDealerID);

		String strCompanyName = ((CDBatchSummaryCountInfo) rowObject).getCompanyName();
		strCompanyName = jsArg(strCompanyName);

		String strValFixed = "'" + "/servlet/CDBatchSummaryServlet" + "'";
		String strTitle = "'" + "Advanced CD Batch Detail" + "'";
		// SubmitFile gets a different argument order from SubmitFormDetail: servlet path, title,
		// the fixed mode 'fromviewfile', then dealer ID and company name, with no dates.
		return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitFile(").append(strValFixed).append(",").append(strTitle).append(", ").append("'fromviewfile'").append(", ").append(strDealerID).append(", ").append(strCompanyName).append(");\">").append(val).append("</a>").toString();
	}
}
