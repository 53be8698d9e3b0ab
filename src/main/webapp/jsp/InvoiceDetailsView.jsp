<%@ page import="java.util.*,jisp.base.report.server.DefaultView" %>
<%
	Collection rows = (Collection)request.getAttribute("invoiceDetailsVector");
	Collection types = (Collection)request.getAttribute("invoiceTypeWiseTotalCollection");
	String amount = "#,##0.00";
	DefaultView view = new DefaultView(new String[] {null, "{1,date,dd/MM/yyyy}", null,
		"{3,number," + amount + "}", "{4,number," + amount + "}", "{5,number," + amount + "}", "{6,number," + amount + "}",
		"{7,number," + amount + "}", "{8,number," + amount + "}", "{9,number," + amount + "}", "{10,number," + amount + "}", null});
	DefaultView typeView = new DefaultView(new String[] {null, null, "{2,number," + amount + "}"});
%>
<html>
<head><title>Invoice Details</title></head>
<body>
<h2>Invoice Details</h2>
<% if (rows.size() == 0) { %><p>No records found.</p><% } %>
<table border="1">
<tr><th>Invoice</th><th>Date</th><th>Name</th><th>Amount</th><th>Discount</th><th>Sub Total</th><th>Tax</th><th>Tax 2</th><th>Total</th><th>Paid</th><th>Balance</th><th>Type</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext(); ) { Object row = it.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td><td><%= view.getField4(row) %></td><td><%= view.getField5(row) %></td><td><%= view.getField6(row) %></td><td><%= view.getField7(row) %></td><td><%= view.getField8(row) %></td><td><%= view.getField9(row) %></td><td><%= view.getField10(row) %></td><td><%= view.getField11(row) %></td></tr>
<% } %>
</table>
<h3>Invoice Type Wise Total</h3>
<table border="1">
<tr><th>Type</th><th>Description</th><th>Total</th></tr>
<% for (Iterator it = types.iterator(); it.hasNext(); ) { Object row = it.next(); %>
<tr><td><%= typeView.getField0(row) %></td><td><%= typeView.getField1(row) %></td><td><%= typeView.getField2(row) %></td></tr>
<% } %>
</table>
</body>
</html>
