<%-- The accounts and PINs of a rate group (dataVector) and the unprinted ones (dataUnPrintedVector), with the form that prints their labels. --%>
<%@ page import="java.util.*" %>
<%
	Collection rows = (Collection) request.getAttribute("dataVector");
	Collection unprinted = (Collection) request.getAttribute("dataUnPrintedVector");
%>
<html>
<head><title>Account PIN</title></head>
<body>
<h2>Account PIN</h2>
<table border="1">
<tr><th>Account No</th><th>Serial Id</th><th>Batch Id</th><th>Status</th><th>PIN</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext();) { Vector row = (Vector) it.next(); %>
<tr><td><%= row.elementAt(0) %></td><td><%= row.elementAt(1) %></td><td><%= row.elementAt(2) %></td><td><%= row.elementAt(3) %></td><td><%= row.elementAt(4) %></td></tr>
<% } %>
</table>
<h3>Not Printed</h3>
<table border="1">
<tr><th>Account No</th><th>PIN</th><th>Serial Id</th></tr>
<% for (Iterator it = unprinted.iterator(); it.hasNext();) { Vector row = (Vector) it.next(); %>
<tr><td><%= row.elementAt(0) %></td><td><%= row.elementAt(1) %></td><td><%= row.elementAt(2) %></td></tr>
<% } %>
</table>
<form method="post" action="/servlet/AccountPINPrintLabelServlet">
<input type="hidden" name="rategroupid" value="<%= request.getParameter("rategroupid").replace("\"", "&quot;") %>">
<input type="hidden" name="page" value="1">
<input type="submit" value="Print Labels">
</form>
</body>
</html>
