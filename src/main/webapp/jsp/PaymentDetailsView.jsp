<%@ page import="java.util.*,jisp.base.report.server.PaymentDetailsView" %>
<%
	Collection rows = (Collection) request.getAttribute("paymentDetailsVector");
	PaymentDetailsView view = new PaymentDetailsView();
%>
<html>
<head>
<title>Payment Details</title>
<script>
function SubmitFormDetail(id, action, title, type) {
	document.detail.paymentid.value = id;
	document.detail.type.value = type;
	document.detail.action = action;
	document.detail.submit();
	return false;
}
</script>
</head>
<body>
<h2>Payment Details</h2>
<form name="detail" method="post"><input type="hidden" name="paymentid"><input type="hidden" name="type"></form>
<table border="1">
<tr><th>Payment Id</th><th>Date</th><th>Name</th><th>Paid</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext();) { Object row = it.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td></tr>
<% } %>
</table>
</body>
</html>
