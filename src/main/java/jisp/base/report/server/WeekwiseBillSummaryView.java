/*
 * Formats one BillSummaryInfo row of a weekly bill summary into table cells. Column 0 is the week
 * label linked to BillSummaryServlet, and column 1 is the invoice total linked to
 * BillSummaryInvoiceServlet. Both links pass the week number and the week's start and end dates,
 * as dd/MM/yyyy, to SubmitFormDetail. Columns 2 and 3 are plain formatted amounts.
 */
package jisp.base.report.server;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import jisp.base.report.BillSummaryInfo;

public class WeekwiseBillSummaryView {
	public WeekwiseBillSummaryView(){
	}

	public String getField0(Object obj) {
		String week = null;
		BillSummaryInfo billSummaryInfo = (BillSummaryInfo)obj;
		int weekNumber = billSummaryInfo.getWeek();
		// Week numbers outside 1 to 4 are labelled Week 5.
		if(weekNumber == 1)
			week = "Week 1";
		else if(weekNumber == 2)
			week = "Week 2";
		else if(weekNumber == 3)
			week = "Week 3";
		else if(weekNumber == 4)
			week = "Week 4";
		else
			week = "Week 5";
		// A new formatter per call means no SimpleDateFormat instance, which is not thread-safe,
		// is shared between calls. The date pattern is fixed here rather than read from a setting.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		String startDate = dateFormat.format(billSummaryInfo.getStartDate());
		String endDate = dateFormat.format(billSummaryInfo.getEndDate());
		String strStartDate = "'"+startDate+"'";
		String strEndDate = "'"+endDate+"'";
		String strWeek = "'"+String.valueOf(weekNumber)+"'";
		String strServlet = "'/servlet/BillSummaryServlet'";
		String strTitle = "'"+"Bill Summary Information"+"'";
		week = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+","+strStartDate+","+strEndDate+");\">"+week+"</a>";
		return week;
	}

	public String getField1(Object obj) {
		String invoiceTotal = null;
		// DecimalFormat uses only the interval after the last comma, so this pattern groups in
		// threes: 1234567.5 becomes 1,234,567.50. Two decimals are always shown.
		NumberFormat decFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
		BillSummaryInfo billSummaryInfo = (BillSummaryInfo)obj;
		invoiceTotal = decFormat.format(billSummaryInfo.getInvoiceTotal());
		int week = billSummaryInfo.getWeek();
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		String startDate = dateFormat.format(billSummaryInfo.getStartDate());
		String endDate = dateFormat.format(billSummaryInfo.getEndDate());
		String strStartDate = "'"+startDate+"'";
		String strEndDate = "'"+endDate+"'";
		String strWeek = "'"+String.valueOf(week)+"'";
		String strServlet = "'/servlet/BillSummaryInvoiceServlet'";
		String strTitle = "'"+"Bill Summary Information"+"'";
		invoiceTotal = "<a href=\"\" onClick=\"return SubmitFormDetail("+strWeek+","+strServlet+","+strTitle+","+strStartDate+","+strEndDate+");\">"+invoiceTotal+"</a>";
		return invoiceTotal;
	}

	public String getField2(Object obj) {
		String paidAmount = null;
		DecimalFormat decFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
		// The paid and balance amounts use the same pattern but no link.
		paidAmount = decFormat.format(((BillSummaryInfo)obj).getPaidAmount());
		return paidAmount;
	}

	public String getField3(Object obj) {
		String balanceAmount = null;
		DecimalFormat decFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
		balanceAmount = decFormat.format(((BillSummaryInfo)obj).getBalanceAmount());
		return balanceAmount;
	}
}
