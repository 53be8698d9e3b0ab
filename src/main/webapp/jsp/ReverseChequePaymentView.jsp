<%-- Reversed cheque payments per customer: the entry form and, after a post, the rows. --%>
<%@ page import="java.util.*,jisp.base.report.server.ReverseChequePaymentView" %>
<%
	Collection rows = (Collection) request.getAttribute("ReverseChequePaymentInfoVector");
	String custopt = request.getParameter("custopt");
	String count = request.getParameter("count");
	String amount = request.getParameter("amount");
	ReverseChequePaymentView view = new ReverseChequePaymentView();
%>
<html>
<head>
<title>Reverse Cheque Payments</title>
<script>
function SubmitFormDetailUserName(username, action, title) {
	document.user.username.value = username;
	document.user.action = action;
	document.user.submit();
	return false;
}
function SubmitFormReverseAmount(custid, action, title) {
	document.detail.custid.value = custid;
	document.detail.action = action;
	document.detail.submit();
	return false;
}
</script>
</head>
<body>
<h2>Reverse Cheque Payments</h2>
<form method="post" action="/servlet/ReverseChequePaymentServlet">
<input type="radio" name="custopt" value="0" <%= "1".equals(custopt) ? "" : "checked" %>> Reversed at least <input name="count" value="<%= count == null ? "1" : count.replace("\"", "&quot;") %>"> times<br>
<input type="radio" name="custopt" value="1" <%= "1".equals(custopt) ? "checked" : "" %>> Reversed amount at least <input name="amount" value="<%= amount == null ? "0" : amount.replace("\"", "&quot;") %>"><br>
<input type="submit" value="Show">
</form>
<form name="user" method="post"><input type="hidden" name="username"></form>
<form name="detail" method="post"><input type="hidden" name="custid"></form>
<% if (rows != null) { %>
<table border="1">
<tr><th>User Name</th><th>Count</th><th>Amount</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext();) { Object row = it.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>
