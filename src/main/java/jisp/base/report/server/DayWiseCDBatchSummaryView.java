/*
 * Renders one CDBatchSummaryCountInfo row of a day-wise CD batch summary table as HTML cell
 * strings, each method taking the row object as data. The first field is the plain day. Each count
 * field wraps one count in a link whose onClick calls SubmitFormDetail with that day, the
 * CDBatchSummaryServlet path, a dialog title and a page key naming the count. The last field calls
 * SubmitFile instead. The day is always written as dd/MM/yyyy, so the page script and servlet must
 * read that pattern.
 */
package jisp.base.report.server;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * This is a view class for an object of type <code>CDBatchSummaryCountInfo</code>.
 */
public class DayWiseCDBatchSummaryView {

/**
 * Builds a new SimpleDateFormat on each call, as every method here does, so no formatter instance
 * is shared between threads; the class keeps no state.
 */
public String getField0(Object data){
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String date = sdf.format(dcdbsci.getDate());
	return date;
}

public String getField1(Object data) {
	SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strOpeningStockCD = String.valueOf(dcdbsci.getOpeningStockCD());
	String date = sdf1.format(dcdbsci.getDate());
	// Each JavaScript argument is wrapped in single quotes; the formatted day holds only digits
	// and slashes, so it needs no escaping.
	String strDateTmp = "'" + date +"'";
	// The page key tells the detail servlet which count was clicked.
	String strPage = "'" +"openingstock"+"'";
	String servletName = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle = "'" + "Advanced CD Batch Detail" +"'";
	// The href is empty and the onClick returns the script's result, so SubmitFormDetail's return
	// value decides whether the browser follows the link.
	return "<a href=\"\" onClick=\"return SubmitFormDetail("+strDateTmp+","+servletName+","+setTitle+", "+strPage+");\">"+ strOpeningStockCD +"</a>";
	
}

/**
 * Same link as getField1 with page key allocated and the allocated count as link text.
 */
public String getField2(Object data) {
	SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strAllocatedCD = String.valueOf(dcdbsci.getAllocatedCD());
	String date = sdf2.format(dcdbsci.getDate());
	String strDateTmp = "'" + date +"'";
	String strPage = "'" +"allocated"+"'";
	String servletName = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle = "'" + "Advanced CD Batch Detail" +"'";
		return "<a href=\"\" onClick=\"return SubmitFormDetail("+strDateTmp+","+servletName+","+setTitle+", "+strPage+");\">"+ strAllocatedCD +"</a>";
	
}
/**
 * Page key promotional; the link text is the promotional count.
 */
public String getField3(Object data) {
	SimpleDateFormat sdf3 = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strPromotionalCD = String.valueOf(dcdbsci.getPromotionalCD());
	String date = sdf3.format(dcdbsci.getDate());
	String strDateTmp = "'" + date +"'";
	String strPage = "'" +"promotional"+"'";
	String servletName = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle = "'" + "Advanced CD Batch Detail" +"'";
		return "<a href=\"\" onClick=\"return SubmitFormDetail("+strDateTmp+","+servletName+","+setTitle+", "+strPage+");\">"+ strPromotionalCD +"</a>";
}
/**
 * Page key damaged; the link text is the damaged count.
 */
public String getField4(Object data) {
	SimpleDateFormat sdf4 = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strDamagedCD = String.valueOf(dcdbsci.getDamagedCD());
	String date = sdf4.format(dcdbsci.getDate());
	String strDateTmp = "'" + date +"'";
	String strPage = "'" +"damaged"+"'";
	String servletName = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle = "'" + "Advanced CD Batch Detail" +"'";
		return "<a href=\"\" onClick=\"return SubmitFormDetail("+strDateTmp+","+servletName+","+setTitle+", "+strPage+");\">"+ strDamagedCD +"</a>";
}
/**
 * Page key sold; the link text is the sold count.
 */
public String getField5(Object data) {
	SimpleDateFormat sdf5 = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strSoldCD = String.valueOf(dcdbsci.getSoldCD());
	String date = sdf5.format(dcdbsci.getDate());
	String strDateTmp = "'" + date +"'";
	String strPage = "'" +"sold"+"'";
	String servletName = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle = "'" + "Advanced CD Batch Detail" +"'";
		return "<a href=\"\" onClick=\"return SubmitFormDetail("+strDateTmp+","+servletName+","+setTitle+", "+strPage+");\">"+ strSoldCD +"</a>";
}
/**
 * Page key csr; the link text is the CSR count.
 */
public String getField6(Object data) {
	SimpleDateFormat sdf6 = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strCSRCD = String.valueOf(dcdbsci.getCSRCD());
	String date = sdf6.format(dcdbsci.getDate());
	String strDateTmp = "'" + date +"'";
	String strPage = "'" +"csr"+"'";
	String servletName = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle = "'" + "Advanced CD Batch Detail" +"'";
		return "<a href=\"\" onClick=\"return SubmitFormDetail("+strDateTmp+","+servletName+","+setTitle+", "+strPage+");\">"+ strCSRCD +"</a>";
}
/**
 * Page key registered; the link text is the registered count.
 */
public String getField7(Object data) {
	SimpleDateFormat sdf7 = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strRegisteredCD = String.valueOf(dcdbsci.getRegisteredCD());
	String date = sdf7.format(dcdbsci.getDate());
	String strDateTmp = "'" + date +"'";
	String strPage = "'" +"registered"+"'";
	String servletName = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle = "'" + "Advanced CD Batch Detail" +"'";
		return "<a href=\"\" onClick=\"return SubmitFormDetail("+strDateTmp+","+servletName+","+setTitle+", "+strPage+");\">"+ strRegisteredCD +"</a>";
}
/**
 * Page key closingstock; the link text is the closing stock count.
 */
public String getField8(Object data) {
	SimpleDateFormat sdf8 = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strClosingStockCD = String.valueOf(dcdbsci.getClosingStockCD());
	String date = sdf8.format(dcdbsci.getDate());
	String strDateTmp = "'" + date +"'";
	String strPage = "'" +"closingstock"+"'";
	String servletName = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle = "'" + "Advanced CD Batch Detail" +"'";
		return "<a href=\"\" onClick=\"return SubmitFormDetail("+strDateTmp+","+servletName+","+setTitle+", "+strPage+");\">"+ strClosingStockCD +"</a>";
}
/**
 * Unlike the count fields, the link text is the row's more-filter string and the click calls
 * SubmitFile, whose arguments come in a different order: servlet path, title, a fixed marker, then
 * the day.
 */
public String getField9(Object data) {
	SimpleDateFormat viewSdf = new SimpleDateFormat("dd/MM/yyyy");
	CDBatchSummaryCountInfo dcdbsci = (CDBatchSummaryCountInfo)data;
	String strMoreFilter = dcdbsci.getMoreFilter();
	String strViewdate = viewSdf.format(dcdbsci.getDate());
	String strDateViewTmp = "'" + strViewdate +"'";
	
	// A fixed marker passed as the third SubmitFile argument where the count links pass a page
	// key.
	String fromviewfile = "'" + "fromviewfile" + "'";
	String servletName1 = "'" + "/servlet/CDBatchSummaryServlet" +"'";
	String setTitle1 = "'" + "Advanced CD Batch Detail" +"'";
	return "<a href=\"\" onClick=\"return SubmitFile("+servletName1+","+setTitle1+", "+fromviewfile+", "+strDateViewTmp+");\">"+ strMoreFilter +"</a>";	
	
	
}
}
