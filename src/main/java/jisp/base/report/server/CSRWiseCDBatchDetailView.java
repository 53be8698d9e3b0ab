package jisp.base.report.server;

/**
 * Renders CDBatchDetailInfo rows; each getter casts rowObject, so another row type throws
 * ClassCastException.
 */
public class CSRWiseCDBatchDetailView {

	public CSRWiseCDBatchDetailView() {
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
	 * This is the getter method for the column BatchID
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField0(Object rowObject) {
		String val = null;
		val = ((CDBatchDetailInfo) rowObject).getBatchID();

		// The ID goes through jsArg for the script argument and htmlText for the visible text,
		// since each context needs its own escaping.
		return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitBatchIDDetail(").append(jsArg(val)).append(",").append("'/jsp/CDBatchDetail.jsp'").append(",").append("'").append("CD Batch Detail").append("'").append(");\">").append(htmlText(val)).append("</a>").toString();
	}

	/**
	 * This is the getter method for the column SerialID
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField1(Object rowObject) {
		String val = null;
		val = ((CDBatchDetailInfo) rowObject).getSerialID();

		return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitSerialIDDetail(").append(jsArg(val)).append(",").append("'/jsp/CDDetail.jsp'").append(",").append("'").append("CD Detail").append("'").append(");\">").append(htmlText(val)).append("</a>").toString();
	}

	/**
	 * This is the getter method for the column DealerName
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField2(Object rowObject) {
		String val = null;
		val = ((CDBatchDetailInfo) rowObject).getDealerName();

		return htmlText(val);
	}

	/**
	 * This is the getter method for the column DealerType
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField3(Object rowObject) {
		String val = null;
		val = ((CDBatchDetailInfo) rowObject).getDealerType();
		return htmlText(val);
	}

	/**
	 * This is the getter method for the column RategroupName
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField4(Object rowObject) {
		String val = null;
		val = ((CDBatchDetailInfo) rowObject).getRateGroupName();
		String strRGID = ((CDBatchDetailInfo) rowObject).getRateGroupID();
		strRGID = jsArg(strRGID);

		// The link uses the rate group ID while the visible text is its name.
		return new StringBuffer().append("<a href=\"").append("").append("\" onClick=\"").append("return SubmitRateGroupDetail(").append(strRGID).append(",").append("'/jsp/RategroupDetail.jsp'").append(",").append("'").append("Rate Group Detail").append("'").append(");\">").append(htmlText(val)).append("</a>").toString();
	}

	/**
	 * This is the getter method for the column CDStatus
	 * 
	 * @param rowObject
	 *            java.lang.Object
	 * @return java.lang.String
	 */
	public String getField5(Object rowObject) {
		String val = null;
		val = ((CDBatchDetailInfo) rowObject).getCDStatus();
		return htmlText(val);
	}
}
