<%@ page import="java.util.Vector,java.net.URLEncoder,jisp.base.report.server.*" %>
<%
	Vector tree = new LocationTreeView().populateData((Vector)request.getAttribute("InvoiceCountLocationwise"), "L00000");
	String printed = (String)request.getAttribute("printed");
	String link = "../servlet/jisp.base.report.server.UnprintedServlet?operation=3&serviceType="
		+ URLEncoder.encode((String)request.getAttribute("serviceID"), "UTF-8")
		+ (printed == null ? "" : "&printed=" + URLEncoder.encode(printed, "UTF-8")) + "&locationid=";
%>
<html><head><title>Invoice Count Locationwise</title></head><body>
<b><%= printed == null ? "Unprinted" : "Printed" %> invoices by location</b>
<table border=0 cellpadding=0 cellspacing=0>
<tr><th align=left>Location</th><th>Invoices</th></tr>
<% for (int i = 0; i < tree.size(); i++) {
	LocationTreeViewInfo info = (LocationTreeViewInfo)tree.elementAt(i); %>
<tr><td><%= info.getImageTag() %><%= info.getLocationName() %></td>
<td align=right><a href="<%= link + URLEncoder.encode(info.getLocationID(), "UTF-8") %>"><%= info.getLocationwiseInvoiceCount() %></a></td></tr>
<% } %>
</table>
<a href="../servlet/jisp.base.report.server.UnprintedServlet">Unprinted Invoices</a>
</body></html>
