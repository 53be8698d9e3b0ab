/*
 * Renders each column of a location-wise CD batch count row as HTML text, taking a
 * CDBatchSummaryCountInfo as the row object. Column 0 is the escaped location name. Columns 1 to 8
 * each show one count and, when it is non-zero, wrap it in a link whose onClick calls
 * SubmitFormDetail with the location id, the detail servlet path, a title, a view-type keyword and
 * the start and end dates. Column 9 links to SubmitFile with the row's filter text. Row values
 * placed in script arguments go through jsString, and the column 0 name goes through htmlText.
 */
package jisp.base.report.server;

public class LocationWiseCDBatchCountView {
    /**
     * Column 0 is plain escaped text with no link; a null name gives a null cell, since htmlText
     * returns null for null.
     */
    public String getField0(Object obj) {
        return htmlText(((CDBatchSummaryCountInfo) obj).getLocationName());
    }

    /**
     * Column 1 is the opening stock count, with view type 'openingstock'.
     */
    public String getField1(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _locationID = _cdInfo.getLocationID();
        // The id is escaped and quoted here; the view type below is already a quoted literal and
        // is inserted as it stands.
        _locationID = jsString(_locationID);
        String _viewType = "'openingstock'";
        String _startDate = _cdInfo.getStartDate();
        String _endDate = _cdInfo.getEndDate();
        // The dates are the strings held in the info object, and any slash in them becomes a
        // four-hex-digit escape that JavaScript reads back as a slash.
        _startDate = jsString(_startDate);
        _endDate = jsString(_endDate);
        int _count = _cdInfo.getOpeningStockCD();
        String _count1 = null;
        // A zero count is shown as the plain text 0 with no link, so an empty column offers no
        // detail view.
        if (_count != 0) {
            // With id L01 and count 5 this gives an anchor whose onClick reads return
            // SubmitFormDetail('L01','/servlet/CDBatchSummaryServlet','Advanced CD Batch Detail',
            // 'openingstock', S, E); and whose text is 5, where S and E are the quoted dates. The
            // argument order must match the page script.
            _count1 = "<a href=\"\" onClick=\"return SubmitFormDetail("
                    .concat(_locationID)
                    .concat(",")
                    .concat("'/servlet/CDBatchSummaryServlet'")
                    .concat(",")
                    .concat("'" + "Advanced CD Batch Detail".concat("'"))
                    .concat(", ")
                    .concat(_viewType)
                    .concat(", ")
                    .concat(_startDate)
                    .concat(", ")
                    .concat(_endDate)
                    .concat(");\">")
                    .concat(String.valueOf(_count)).concat("</a>");
        } else
            _count1 = String.valueOf(_count);
        return _count1;
    }

    /**
     * Column 2 is the allocated count with view type 'allocated'; the link and the zero rule are
     * as in column 1.
     */
    public String getField2(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _locationID = _cdInfo.getLocationID();
        _locationID = jsString(_locationID);
        String _viewType = "'allocated'";
        String _startDate = _cdInfo.getStartDate();
        String _endDate = _cdInfo.getEndDate();
        _startDate = jsString(_startDate);
        _endDate = jsString(_endDate);
        int _count = _cdInfo.getAllocatedCD();
        String _count1 = null;
        if (_count != 0) {
            _count1 = "<a href=\"\" onClick=\"return SubmitFormDetail("
                    .concat(_locationID)
                    .concat(",")
                    .concat("'/servlet/CDBatchSummaryServlet'")
                    .concat(",")
                    .concat("'" + "Advanced CD Batch Detail".concat("'"))
                    .concat(", ")
                    .concat(_viewType)
                    .concat(", ")
                    .concat(_startDate)
                    .concat(", ")
                    .concat(_endDate)
                    .concat(");\">")
                    .concat(String.valueOf(_count)).concat("</a>");
        } else
            _count1 = String.valueOf(_count);
        return _count1;
    }

    /**
     * Column 3 is the promotional count with view type 'promotional'; only the getter and the
     * keyword differ from column 1.
     */
    public String getField3(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _locationID = _cdInfo.getLocationID();
        _locationID = jsString(_locationID);
        String _viewType = "'promotional'";
        String _startDate = _cdInfo.getStartDate();
        String _endDate = _cdInfo.getEndDate();
        _startDate = jsString(_startDate);
        _endDate = jsString(_endDate);
        int _count = _cdInfo.getPromotionalCD();
        String _count1 = null;
        if (_count != 0) {
            _count1 = "<a href=\"\" onClick=\"return SubmitFormDetail("
                    .concat(_locationID)
                    .concat(",")
                    .concat("'/servlet/CDBatchSummaryServlet'")
                    .concat(",")
                    .concat("'" + "Advanced CD Batch Detail".concat("'"))
                    .concat(", ")
                    .concat(_viewType)
                    .concat(", ")
                    .concat(_startDate)
                    .concat(", ")
                    .concat(_endDate)
                    .concat(");\">")
                    .concat(String.valueOf(_count)).concat("</a>");
        } else
            _count1 = String.valueOf(_count);
        return _count1;
    }

    /**
     * Column 4 is the damaged count with view type 'damaged', built the same way as column 1.
     */
    public String getField4(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _locationID = _cdInfo.getLocationID();
        _locationID = jsString(_locationID);
        String _viewType = "'damaged'";
        String _startDate = _cdInfo.getStartDate();
        String _endDate = _cdInfo.getEndDate();
        _startDate = jsString(_startDate);
        _endDate = jsString(_endDate);
        int _count = _cdInfo.getDamagedCD();
        String _count1 = null;
        if (_count != 0) {
            _count1 = "<a href=\"\" onClick=\"return SubmitFormDetail("
                    .concat(_locationID)
                    .concat(",")
                    .concat("'/servlet/CDBatchSummaryServlet'")
                    .concat(",")
                    .concat("'" + "Advanced CD Batch Detail".concat("'"))
                    .concat(", ")
                    .concat(_viewType)
                    .concat(", ")
                    .concat(_startDate)
                    .concat(", ")
                    .concat(_endDate)
                    .concat(");\">")
                    .concat(String.valueOf(_count)).concat("</a>");
        } else
            _count1 = String.valueOf(_count);
        return _count1;
    }

    /**
     * Column 5 is the sold count with view type 'sold'; a zero count again stays unlinked.
     */
    public String getField5(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _locationID = _cdInfo.getLocationID();
        _locationID = jsString(_locationID);
        String _viewType = "'sold'";
        String _startDate = _cdInfo.getStartDate();
        String _endDate = _cdInfo.getEndDate();
        _startDate = jsString(_startDate);
        _endDate = jsString(_endDate);
        int _count = _cdInfo.getSoldCD();
        String _count1 = null;
        if (_count != 0) {
            _count1 = "<a href=\"\" onClick=\"return SubmitFormDetail("
                    .concat(_locationID)
                    .concat(",")
                    .concat("'/servlet/CDBatchSummaryServlet'")
                    .concat(",")
                    .concat("'" + "Advanced CD Batch Detail".concat("'"))
                    .concat(", ")
                    .concat(_viewType)
                    .concat(", ")
                    .concat(_startDate)
                    .concat(", ")
                    .concat(_endDate)
                    .concat(");\">")
                    .concat(String.valueOf(_count)).concat("</a>");
        } else
            _count1 = String.valueOf(_count);
        return _count1;
    }

    /**
     * Column 6 reads getCSRCD and passes view type 'csr'; the other arguments are the same as in
     * column 1.
     */
    public String getField6(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _locationID = _cdInfo.getLocationID();
        _locationID = jsString(_locationID);
        String _viewType = "'csr'";
        String _startDate = _cdInfo.getStartDate();
        String _endDate = _cdInfo.getEndDate();
        _startDate = jsString(_startDate);
        _endDate = jsString(_endDate);
        int _count = _cdInfo.getCSRCD();
        String _count1 = null;
        if (_count != 0) {
            _count1 = "<a href=\"\" onClick=\"return SubmitFormDetail("
                    .concat(_locationID)
                    .concat(",")
                    .concat("'/servlet/CDBatchSummaryServlet'")
                    .concat(",")
                    .concat("'" + "Advanced CD Batch Detail".concat("'"))
                    .concat(", ")
                    .concat(_viewType)
                    .concat(", ")
                    .concat(_startDate)
                    .concat(", ")
                    .concat(_endDate)
                    .concat(");\">")
                    .concat(String.valueOf(_count)).concat("</a>");
        } else
            _count1 = String.valueOf(_count);
        return _count1;
    }

    /**
     * Column 7 is the registered count with view type 'registered'.
     */
    public String getField7(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _locationID = _cdInfo.getLocationID();
        _locationID = jsString(_locationID);
        String _viewType = "'registered'";
        String _startDate = _cdInfo.getStartDate();
        String _endDate = _cdInfo.getEndDate();
        _startDate = jsString(_startDate);
        _endDate = jsString(_endDate);
        int _count = _cdInfo.getRegisteredCD();
        String _count1 = null;
        if (_count != 0) {
            _count1 = "<a href=\"\" onClick=\"return SubmitFormDetail("
                    .concat(_locationID)
                    .concat(",")
                    .concat("'/servlet/CDBatchSummaryServlet'")
                    .concat(",")
                    .concat("'" + "Advanced CD Batch Detail".concat("'"))
                    .concat(", ")
                    .concat(_viewType)
                    .concat(", ")
                    .concat(_startDate)
                    .concat(", ")
                    .concat(_endDate)
                    .concat(");\">")
                    .concat(String.valueOf(_count)).concat("</a>");
        } else
            _count1 = String.valueOf(_count);
        return _count1;
    }

    /**
     * Column 8 is the closing stock count with view type 'closingstock'.
     */
    public String getField8(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _locationID = _cdInfo.getLocationID();
        _locationID = jsString(_locationID);
        String _viewType = "'closingstock'";
        String _startDate = _cdInfo.getStartDate();
        String _endDate = _cdInfo.getEndDate();
        _startDate = jsString(_startDate);
        _endDate = jsString(_endDate);
        int _count = _cdInfo.getClosingStockCD();
        String _count1 = null;
        if (_count != 0) {
            _count1 = "<a href=\"\" onClick=\"return SubmitFormDetail("
                    .concat(_locationID)
                    .concat(",")
                    .concat("'/servlet/CDBatchSummaryServlet'")
                    .concat(",")
                    .concat("'" + "Advanced CD Batch Detail".concat("'"))
                    .concat(", ")
                    .concat(_viewType)
                    .concat(", ")
                    .concat(_startDate)
                    .concat(", ")
                    .concat(_endDate)
                    .concat(");\">")
                    .concat(String.valueOf(_count)).concat("</a>");
        } else
            _count1 = String.valueOf(_count);
        return _count1;
    }

    /**
     * Column 9 is always a link, whatever the counts. Its onClick calls SubmitFile with the
     * servlet path, the title, view type 'fromviewfile', the escaped location id and the escaped
     * location name, in that order, so unlike SubmitFormDetail the id is not first.
     */
    public String getField9(Object obj) {
        CDBatchSummaryCountInfo _cdInfo = (CDBatchSummaryCountInfo) obj;
        String _hLink = _cdInfo.getMoreFilter();
        String _locationID = _cdInfo.getLocationID();
        _locationID = jsString(_locationID);
        String _locationName = _cdInfo.getLocationName();
        _locationName = jsString(_locationName);
        String _viewType = "'fromviewfile'";
        // The link text is the getMoreFilter value as it stands, or the word null when that value
        // is null, because String.valueOf is used.
        String _link = "<a href=\"\" onClick=\"return SubmitFile("
                .concat("'/servlet/CDBatchSummaryServlet'")
                .concat(",")
                .concat("'" + "Advanced CD Batch Detail".concat("'"))
                .concat(", ")
                .concat(_viewType)
                .concat(", ")
                .concat(_locationID)
                .concat(",")
                .concat(_locationName)
                .concat(");\">")
                .concat(String.valueOf(_hLink)).concat("</a>");

        return _link;
    }

    /**
     * Returns s as a single-quoted JavaScript string literal. ASCII letters, digits and spaces
     * pass through, and every other char becomes a backslash, the letter u and four hex digits, so
     * L-01 comes out with its dash as backslash-u002d. Quotes, backslashes, ampersands and angle
     * brackets are escaped too, so none of them appears as itself inside the double-quoted onClick
     * attribute. A null s yields the literal 'null'.
     */
    private static String jsString(String s) {
        String str = String.valueOf(s);
        StringBuffer sb = new StringBuffer("'");
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
                sb.append(c);
            } else {
                // A char is at most 0xFFFF, so the hex form has one to four digits; the loop below
                // pads it with leading zeros, turning 2d into 002d.
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int k = hex.length(); k < 4; k++)
                    sb.append('0');
                sb.append(hex);
            }
        }
        return sb.append("'").toString();
    }

    /**
     * Replaces ampersand, less-than, greater-than, double quote and single quote with HTML
     * entities one char at a time, so each is escaped exactly once: A&B becomes A&amp;B. Null in
     * gives null out.
     */
    private static String htmlText(String s) {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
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
}
