<%-- The customer payment summary: its entry form (filled again with what was asked) and, after a post, the rows. --%>
<%@ page import="java.util.*,java.text.SimpleDateFormat,jisp.base.report.server.CustomerPaymentSummaryView" %>
<%!
	static String h(Object value)
	{
		if (value == null)
			return "";
		return value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
%>
<%
	SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
	Date fromDate = (Date) request.getAttribute("fromDate");
	Date toDate = (Date) request.getAttribute("toDate");
	Collection rows = (Collection) request.getAttribute("customerPaymentSummaryInfoVector");
	String custopt = (String) request.getAttribute("custopt");
	if (request.getAttribute("rategroupid") != null)
		custopt = "1";
	else if (request.getAttribute("username") != null)
		custopt = "4";
	CustomerPaymentSummaryView view = new CustomerPaymentSummaryView();
%>
<html>
<head>
<title>Customer Payment Summary</title>
<script>
function SubmitFormDetail(username, action, title) {
	document.detail.username.value = username;
	document.detail.action = action;
	document.detail.submit();
	return false;
}
</script>
</head>
<body>
<h2>Customer Payment Summary</h2>
<form method="post" action="/servlet/CustomerPaymentSummaryServlet">
<input type="radio" name="custopt" value="0" <%= custopt == null || custopt.equals("0") ? "checked" : "" %>> All customers<br>
<input type="radio" name="custopt" value="1" <%= "1".equals(custopt) ? "checked" : "" %>> Rate group id <input name="rategroupid" value="<%= h(request.getAttribute("rategroupid")) %>">
 name <input name="rategroupname" value="<%= h(request.getAttribute("rategroupname")) %>"><br>
<input type="radio" name="custopt" value="2" <%= "2".equals(custopt) ? "checked" : "" %>> Dealer
<input type="radio" name="custopt" value="3" <%= "3".equals(custopt) ? "checked" : "" %>> CSR: id <input name="dealerid" value="<%= h(request.getAttribute("dealerid")) %>">
 name <input name="dealername" value="<%= h(request.getAttribute("dealername")) %>"><br>
<input type="radio" name="custopt" value="4" <%= "4".equals(custopt) ? "checked" : "" %>> User name starts with <input name="username" value="<%= h(request.getAttribute("username")) %>"><br>
<input type="submit" value="Show">
</form>
<form name="detail" method="post"><input type="hidden" name="username"></form>
<% if (rows != null) { %>
<p>From: <%= fromDate == null ? "All" : fmt.format(fromDate) %> To: <%= toDate == null ? "All" : fmt.format(toDate) %></p>
<table border="1">
<tr><th>User Name</th><th>Invoice Total</th><th>Balance</th><th>Paid</th><th>Reversal</th><th>Credit</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext();) { Object row = it.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td><td><%= view.getField4(row) %></td><td><%= view.getField5(row) %></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>
