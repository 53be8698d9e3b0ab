/*
 * Renders one ReverseChequePaymentInfo per call as table cell text for the summary report: a user
 * name link, the payment count, and an amount link that leads to the per-customer detail servlet.
 * Every getField method casts its Object argument, so other types fail with ClassCastException.
 */
package jisp.base.report.server;

import java.text.DecimalFormat;

public class ReverseChequePaymentView {

	
	public ReverseChequePaymentView(){
	
	}
	public String getField0(Object obj){
		ReverseChequePaymentInfo reverseChequePaymentInfo = 
			(ReverseChequePaymentInfo)obj;
			
		String strUserId = reverseChequePaymentInfo.getUserName();
		// The user name goes through PaymentView.escapeJs for the JavaScript argument and through
		// escapeHtml for the visible link text, because the two contexts need different escaping.
		strUserId = "'"+PaymentView.escapeJs(strUserId)+"'";
		String strServletName = "'/servlet/UserInfoServlet'";
		String strDetailType = "User Information";
		strDetailType = "'"+strDetailType+"'";
		String strDetailInfo = "<a href=\"\" onClick=\"return SubmitFormDetailUserName("+strUserId+","+strServletName+","+strDetailType+");\">";
		String userName = reverseChequePaymentInfo.getUserName();

		strDetailInfo = strDetailInfo + PaymentView.escapeHtml(userName) + "</a>";

		return strDetailInfo;
	}
	
	public String getField1(Object obj){
		ReverseChequePaymentInfo reverseChequePaymentInfo = 
			(ReverseChequePaymentInfo)obj;
			return reverseChequePaymentInfo.getReversePaymentCount()+"";
	}
	public String getField2(Object obj){
		DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
		ReverseChequePaymentInfo reverseChequePaymentInfo = 
			(ReverseChequePaymentInfo)obj;
		String strReverseAmount = decimalFormat.format(reverseChequePaymentInfo.getReversePaymentAmount());
		String strCustid = reverseChequePaymentInfo.getCustId();
		strCustid = "'"+strCustid+"'";
		String strServletName = "'/servlet/ReverseChequePaymentDetailServlet'";
		String strDetailType = "Reverse Cheque Payments";
		strDetailType = "'"+strDetailType+"'";
		// The link targets ReverseChequePaymentDetailServlet, which reads the customer from its
		// custid parameter; the customer id is passed here as the first argument.
		String strDetailInfo = "<a href=\"\" onClick=\"return SubmitFormReverseAmount("+strCustid+","+strServletName+","+strDetailType+");\">";
		strDetailInfo = strDetailInfo + strReverseAmount + "</a>";
		return strDetailInfo;
	}
}
