/*
 * Renders one ReverseChequePaymentDetailInfo per call as table cell text: getField0 to getField3
 * give the payment link, pay date, amount and ccnumber field. Each method casts its Object
 * argument, so any other type fails with ClassCastException.
 */
package jisp.base.report.server;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class ReverseChequePaymentDetailView {

	public ReverseChequePaymentDetailView(){
	}
	
	public String getField0(Object obj){
		ReverseChequePaymentDetailInfo reverseChequePaymentDetailInfo =
			(ReverseChequePaymentDetailInfo)obj;
			
		String strPaymentId = reverseChequePaymentDetailInfo.getPaymentId();
		strPaymentId = "'"+strPaymentId+"'";
		String strPageName = "'/jsp/PaymentDetail.jsp'";
		String strDetailType = "'Reversed'";
		String paymentDetail = "Payment Amount Detail";
		paymentDetail = "'"+paymentDetail+"'";
		// Each argument is already wrapped in single quotes, so the onClick calls SubmitFormDetail
		// with four string literals: payment id, target page, title and the fixed detail type.
		String strDetailInfo = "<a href=\"\" onClick=\"return SubmitFormDetail("+strPaymentId+","+strPageName+","
		+																	paymentDetail+","+strDetailType+");\">";
		String paymentId = reverseChequePaymentDetailInfo.getPaymentId();
		strDetailInfo = strDetailInfo + paymentId + "</a>";
		return strDetailInfo;
	}
	public String getField1(Object obj){
		ReverseChequePaymentDetailInfo reverseChequePaymentDetailInfo = 
			(ReverseChequePaymentDetailInfo)obj;
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		return simpleDateFormat.format(reverseChequePaymentDetailInfo.getPayDate());
	}
	public String getField2(Object obj){
		// The last grouping interval in the pattern is three digits, so DecimalFormat groups by
		// threes: 1234567.5 prints as 1,234,567.50.
		DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##,##0.00");
		ReverseChequePaymentDetailInfo reverseChequePaymentDetailInfo = 
			(ReverseChequePaymentDetailInfo)obj;
			return decimalFormat.format(reverseChequePaymentDetailInfo.getPaid());
	}
	public String getField3(Object obj){
		ReverseChequePaymentDetailInfo reverseChequePaymentDetailInfo= 
			(ReverseChequePaymentDetailInfo)obj;
		
		return reverseChequePaymentDetailInfo.getCcNumber();
	}
}
