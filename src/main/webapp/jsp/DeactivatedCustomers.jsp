<%-- Deactivated Customers: the form and, when a list type is posted, the rows of DeActiveCustomerFunctions.userVector. --%>
<%@ page import="java.util.*,java.text.SimpleDateFormat,jisp.base.report.server.*,jisp.base.web.server.IWebContext" %>
<%!
	static String h(Object value)
	{
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
%>
<%
	String[] heads = { "User Name", "Created", "Deactivated", "Days Left", "Total Min.", "Night Min.", "Used Min.", "Night Used Min.", "Phone", "Serial Id", "Contact", "Expire Months", "First Name", "Last Name" };
	String type = request.getParameter("type");
	Vector rows = null;
	if (type != null) {
		IWebContext ctx = (IWebContext) session.getAttribute("reportContext");
		Date start = (Date) ctx.getValue("startDate");
		Date end = (Date) ctx.getValue("endDate");
		SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
		String dates = start == null || end == null ? null : fmt.format(start) + ":" + fmt.format(end);
		String period = (String) ctx.getValue("dateType");
		rows = new DeActiveCustomerFunctions(Short.parseShort(type)).userVector(response, request.getParameter("option"), dates, session, (StaffInfo) session.getAttribute("staffinfo"), period);
	}
%>
<html>
<head><title>Deactivated Customers</title></head>
<body>
<h2>Deactivated Customers</h2>
<form method="post" action="/jsp/DeactivatedCustomers.jsp">
<select name="type">
<option value="0">All</option>
<option value="1">Rate group id</option>
<option value="2">Dealer id</option>
<option value="3">Direct customers</option>
<option value="4">Promotional CDs</option>
<option value="5">User name starts with</option>
<option value="6">Deactivated between (yyyy-mm-dd:yyyy-mm-dd)</option>
</select>
<input name="option"> <input type="submit" value="Show">
</form>
<% if (rows != null) { %>
<table border="1">
<tr><% for (int i = 0; i < heads.length && (!"6".equals(type) || i < 11); i++) { %><th><%= heads[i] %></th><% } %></tr>
<% for (Iterator it = rows.iterator(); it.hasNext();) { Vector row = (Vector) it.next(); %>
<tr><% for (int i = 0; i < row.size(); i++) { %><td><%= h(row.elementAt(i)) %></td><% } %></tr>
<% } %>
</table>
<% } %>
</body>
</html>
