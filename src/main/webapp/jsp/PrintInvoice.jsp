<%@ page import="java.util.StringTokenizer,jisp.base.report.server.*" %>
<%
	IReportContext ctx = (IReportContext)session.getAttribute("reportContext");
	StaffInfo staff = (StaffInfo)session.getAttribute("staffinfo");
	InvoiceFunctionsInterface invoices = WebReportFactory.getInvoiceFunctions(true);
	InvoicePrintHelper helper = new InvoicePrintHelper((IReportContext)application.getAttribute("WebContext"));
	StringTokenizer ids = new StringTokenizer((String)request.getAttribute("invoiceList"), ";");
%>
<html><head><title>Print Invoices</title></head><body>
<% if (!ids.hasMoreTokens()) { %><b>No invoices in the range</b><% } %>
<% while (ids.hasMoreTokens()) {
	String id = ids.nextToken();
	out.flush();
	invoices.DisplayInvoice(response, id, "regular", staff, ctx);
	helper.printNotification(id); %>
<br>
<% } %>
</body></html>
