<%@ page import="java.util.Vector,jisp.base.report.server.*" %>
<%
	Vector invoices = (Vector)request.getAttribute("invoiceVector");
	int start = ((Integer)request.getAttribute("startIndex")).intValue();
	int total = ((Integer)request.getAttribute("totalInvoice")).intValue();
	int prev = ((Integer)request.getAttribute("prevIndex")).intValue();
	int next = ((Integer)request.getAttribute("nextIndex")).intValue();
	Vector services = new InvoicePrintHelper((IReportContext)application.getAttribute("WebContext")).getServiceTypes();
	String servlet = "../servlet/jisp.base.report.server.UnprintedServlet";
%>
<html><head><title>Unprinted Invoices</title></head><body>
<b>Invoices <%= start + 1 %> to <%= start + ((Integer)request.getAttribute("invoiceCount")).intValue() %> of <%= total %></b>
<table border=1>
<tr><th>No.</th><th>Invoice ID</th></tr>
<% for (int i = 0; i < invoices.size(); i++) {
	String id = (String)((Vector)invoices.elementAt(i)).elementAt(0); %>
<tr><td><%= start + i + 1 %></td><td><a href="../jsp/Invoices.jsp?invoicetype=regular&invoiceid=<%= java.net.URLEncoder.encode(id, "UTF-8") %>"><%= id %></a></td></tr>
<% } %>
</table>
<% if (prev >= 0) { %><a href="<%= servlet %>?operation=1&index=<%= prev %>">Previous</a><% } %>
<% if (next < total) { %><a href="<%= servlet %>?operation=1&index=<%= next %>">Next</a><% } %>

<form method=post action="<%= servlet %>">
<input type=hidden name=operation value=2>
<b>Print</b> <input type=radio name=range value=id checked>by invoice ID <input type=radio name=range value=position>by No.
from <input type=text name=startID> to <input type=text name=stopID>
<input type=submit value="Print">
</form>

<form method=post action="<%= servlet %>">
<input type=hidden name=operation value=3>
<b>List</b> service <select name=serviceType><option value="null">All</option>
<% for (int i = 0; i < services.size(); i++) { Vector s = (Vector)services.elementAt(i); %>
<option value="<%= s.elementAt(0) %>"><%= s.elementAt(1) %></option>
<% } %></select>
<input type=checkbox name=printed value=yes>printed
<input type=submit value="List">
</form>

<form method=post action="<%= servlet %>">
<input type=hidden name=operation value=4>
<b>Count by location</b> service <select name=serviceType><option value="null">All</option>
<% for (int i = 0; i < services.size(); i++) { Vector s = (Vector)services.elementAt(i); %>
<option value="<%= s.elementAt(0) %>"><%= s.elementAt(1) %></option>
<% } %></select>
<select name=locOption><option value=2>All locations</option><option value=0>Type P</option><option value=1>Type B</option></select>
<input type=checkbox name=printed value=yes>printed
<input type=submit value="Count">
</form>
<a href="../jsp/Reports.jsp">Home</a>
</body></html>
