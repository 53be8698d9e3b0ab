package jisp.base.report.server;

import java.text.DecimalFormat;

public class ReverseChequePaymentView {

	
	public ReverseChequePaymentView(){
	
	}
	public String getField0(Object obj){
		ReverseChequePaymentInfo reverseChequePaymentInfo = 
			(ReverseChequePaymentInfo)obj;
			
		String strUserId = reverseChequePaymentInfo.getUserName();
		strUserId = "'"+escapeJs(strUserId)+"'";
		String strServletName = "'/servlet/UserInfoServlet'";
		String strDetailType = "User Information";
		strDetailType = "'"+strDetailType+"'";
		String strDetailInfo = "<a href=\"\" onClick=\"return SubmitFormDetailUserName("+strUserId+","+strServletName+","+strDetailType+");\">";
		String userName = reverseChequePaymentInfo.getUserName();

		strDetailInfo = strDetailInfo + escapeHtml(userName) + "</a>";

		return strDetailInfo;
	}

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

	private static String escapeJs(String value) {
		if (value == null)
			return null;
		StringBuffer out = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
					|| c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
				String hex = Integer.toHexString(c);
				out.append("\\u").append("0000".substring(hex.length()))
						.append(hex);
			} else {
				out.append(c);
			}
		}
		return out.toString();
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
		String strDetailInfo = "<a href=\"\" onClick=\"return SubmitFormReverseAmount("+strCustid+","+strServletName+","+strDetailType+");\">";
		strDetailInfo = strDetailInfo + strReverseAmount + "</a>";
		return strDetailInfo;
	}
}
