/*
 * Turns one CDBatchSummaryCountInfo row of a week-by-week CD batch summary into table cell
 * strings, one getFieldN per column. Column 0 is the month and column 1 is the week label. Columns
 * 2 to 9 wrap each stock count in a link whose onClick calls SubmitFormDetail with the week
 * number, the CDBatchSummaryServlet path, a title and a category tag. Column 10 links the
 * more-filter text through SubmitFile instead. Every method casts its argument, so passing any
 * other type throws ClassCastException.
 */
package jisp.base.report.server;

/**
 * Holds no state, so one instance can serve every row.
 */
public class WeekWiseCDBatchSummaryView {
	public WeekWiseCDBatchSummaryView() {
	}

	public String getField0(Object obj) {
		return ((CDBatchSummaryCountInfo)obj).getMonth();
	}

	public String getField1(Object obj) {
		String str = null;
		// Weeks 1 to 4 map to their own labels; any other number, such as 0 or 6, falls through to
		// Week 5.
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		if (week == 1)
			str = "Week 1";
		else if(week == 2)
			str = "Week 2";
		else if(week == 3)
			str = "Week 3";
		else if(week == 4)
			str = "Week 4";
		else
			str = "Week 5";
		return str;
	}

	public String getField2(Object obj) {
		// For example, week 3 with an opening stock of 40 gives <a href="" onClick="return
		// SubmitFormDetail('3','/servlet/CDBatchSummaryServlet','Advanced CD Batch Detail',
		// 'openingstock');">40</a>. The handler's return value decides whether the empty href
		// still navigates.
		String openingStock = String.valueOf(((CDBatchSummaryCountInfo)obj).getOpeningStockCD());
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		openingStock = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+", "+"'openingstock'"+");\">"+openingStock+"</a>";
		return openingStock;
	}

	public String getField3(Object obj) {
		// Builds the same link as column 2 with the tag allocated; among columns 2 to 9, only the
		// count getter and the last SubmitFormDetail argument differ.
		String allocated = String.valueOf(((CDBatchSummaryCountInfo)obj).getAllocatedCD());
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		allocated = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+", "+"'allocated'"+");\">"+allocated+"</a>";
		return allocated;
	}

	public String getField4(Object obj) {
		String promotional = String.valueOf(((CDBatchSummaryCountInfo)obj).getPromotionalCD());
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		promotional = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+", "+"'promotional'"+");\">"+promotional+"</a>";
		return promotional;
	}

	public String getField5(Object obj) {
		String damaged = String.valueOf(((CDBatchSummaryCountInfo)obj).getDamagedCD());
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		damaged = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+", "+"'damaged'"+");\">"+damaged+"</a>";
		return damaged;
	}

	public String getField6(Object obj) {
		String sold = String.valueOf(((CDBatchSummaryCountInfo)obj).getSoldCD());
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		sold = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+", "+"'sold'"+");\">"+sold+"</a>";
		return sold;
	}

	public String getField7(Object obj) {
		// The returned column reads getCSRCD and sends the tag csr.
		String returned = String.valueOf(((CDBatchSummaryCountInfo)obj).getCSRCD());
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		returned = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+", "+"'csr'"+");\">"+returned+"</a>";
		return returned;
	}

	public String getField8(Object obj) {
		String registered = String.valueOf(((CDBatchSummaryCountInfo)obj).getRegisteredCD());
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		registered = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+", "+"'registered'"+");\">"+registered+"</a>";
		return registered;
	}

	public String getField9(Object obj) {
		String closingStock = String.valueOf(((CDBatchSummaryCountInfo)obj).getClosingStockCD());
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		closingStock = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+", "+"'closingstock'"+");\">"+closingStock+"</a>";
		return closingStock;
	}

	public String getField10(Object obj) {
		// The argument order differs from SubmitFormDetail: servlet path, title, the fixed tag
		// fromviewfile, then the week. The filter text is concatenated as is, so a null filter
		// shows as the text null.
		String strMoreFilter = ((CDBatchSummaryCountInfo)obj).getMoreFilter();
		int week = ((CDBatchSummaryCountInfo)obj).getWeek();
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/CDBatchSummaryServlet'";
		String strTitle = "'"+"Advanced CD Batch Detail"+"'";
		strMoreFilter = "<a href=\"\" onClick=\"return SubmitFile("+strServlet+","+strTitle+", "+"'fromviewfile'"+", "+strWeek+");\">"+strMoreFilter+"</a>";
		return strMoreFilter;
	}
}
