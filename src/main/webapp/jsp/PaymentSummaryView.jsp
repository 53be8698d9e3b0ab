<%@ page import="java.util.*,java.text.SimpleDateFormat,jisp.base.report.server.PaymentSummaryView" %>
<%
	SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
	Date fromDate = (Date) request.getAttribute("fromDate");
	Date toDate = (Date) request.getAttribute("toDate");
	Collection rows = (Collection) request.getAttribute("paymentSummaryVector");
	PaymentSummaryView view = new PaymentSummaryView();
%>
<html>
<head>
<title>Payment Summary</title>
<script>
function SubmitFormDetail(day, action, title) {
	document.detail.invcreatedate.value = day;
	document.detail.action = action;
	document.detail.submit();
	return false;
}
</script>
</head>
<body>
<h2>Payment Summary</h2>
<p>From: <%= fromDate == null ? "All" : fmt.format(fromDate) %> To: <%= toDate == null ? "All" : fmt.format(toDate) %></p>
<form name="detail" method="post"><input type="hidden" name="invcreatedate"></form>
<table border="1">
<tr><th>Date</th><th>Amount</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext();) { Object row = it.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td></tr>
<% } %>
</table>
</body>
</html>
