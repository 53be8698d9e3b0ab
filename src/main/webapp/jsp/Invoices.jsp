<%@ page import="jisp.base.report.server.*" %>
<%
	String invoiceId = request.getParameter("invoiceid");
	String invoiceType = request.getParameter("invoicetype");
%>
<html><head><title>Invoices</title></head><body>
<% if (invoiceId == null || invoiceType == null) { %>
<form method=post action="Invoices.jsp">
<select name=invoicetype><option value=regular>Invoice</option><option value=performa>Performa Invoice</option><option value=salesreturn>Sales Return</option></select>
ID <input type=text name=invoiceid>
<input type=submit value="Show">
</form>
<% } else {
	out.flush();
	WebReportFactory.getInvoiceFunctions(false).DisplayInvoice(response, invoiceId, invoiceType,
		(StaffInfo)session.getAttribute("staffinfo"), (IReportContext)session.getAttribute("reportContext"));
} %>
<br><a href="../jsp/Reports.jsp">Home</a>
</body></html>
