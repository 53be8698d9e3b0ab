<%-- Reactivated customers: the form and, after a post to ReactiveCustomerServlet, the rows. --%>
<%@ page import="java.util.*,jisp.base.report.server.ReactiveCustomerView" %>
<%
	Collection rows = (Collection) request.getAttribute("reactiveCustomerInfoVector");
	ReactiveCustomerView view = new ReactiveCustomerView();
%>
<html>
<head>
<title>Reactive Customers</title>
<script>
function SubmitFormDetailUserName(username, action, title) {
	document.user.username.value = username;
	document.user.action = action;
	document.user.submit();
	return false;
}
function SubmitFormDetailSerialId(serialid, action, title) {
	document.serial.serialid.value = serialid;
	document.serial.action = action;
	document.serial.submit();
	return false;
}
</script>
</head>
<body>
<h2>Reactive Customers</h2>
<form method="post" action="/servlet/ReactiveCustomerServlet">
<input type="radio" name="custopt" value="0" checked> All<br>
<input type="radio" name="custopt" value="1"> Rate group id <input name="rategroupid"><br>
<input type="radio" name="custopt" value="2"> Dealer
<input type="radio" name="custopt" value="3"> CSR: id <input name="dealerid"><br>
<input type="radio" name="custopt" value="4"> User name starts with <input name="username"><br>
<input type="submit" value="Show">
</form>
<form name="user" method="post"><input type="hidden" name="username"></form>
<form name="serial" method="post"><input type="hidden" name="serialid"></form>
<% if (rows != null) { %>
<table border="1">
<tr><th>User Name</th><th>Company</th><th>Serial Id</th><th>Phone / Contact</th><th>Reactivated</th><th>Expire Months</th><th>Total Hours</th><th>Used Hours</th><th>Hours Left</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext();) { Object row = it.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td><td><%= view.getField4(row) %></td><td><%= view.getField5(row) %></td><td><%= view.getField6(row) %></td><td><%= view.getField7(row) %></td><td><%= view.getField8(row) %></td></tr>
<% } %>
</table>
<% } %>
</body>
</html>
