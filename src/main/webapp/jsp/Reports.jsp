<%@ page import="java.util.*,jisp.base.IJISPContext,jisp.base.IJISPService,jisp.base.web.server.IWebContext" %>
<%@ taglib uri="/WEB-INF/jispreport.tld" prefix="jisp" %>
<%-- Home page of the reports: the service choice, the customized reports and the report entry pages. --%>
<html>
<head><title><%= request.getAttribute("title") %></title>
<script>
// Runs customized report id (the link of jisp:report); asks for its input when input is "Y".
function SubmitForm(id, title, input, inputName) {
	var f = document.forms["customreport"];
	f.id.value = id;
	f.title.value = title;
	f.input.value = "";
	if (input == "Y") {
		var v = prompt(inputName, "");
		if (v == null) return;
		f.input.value = v;
	}
	f.submit();
}
</script>
</head>
<body>
<h2><%= request.getAttribute("title") %></h2>
<% IJISPContext ctx = (IJISPContext) session.getAttribute("reportContext");
   if (ctx != null) {
	Object current = ((IWebContext) ctx).getValue("serviceName"); %>
<form method="post" action="/servlet/SetServiceServlet">
Service <select name="service">
<% for (Iterator it = ctx.getLoadedServices().iterator(); it.hasNext();) {
	IJISPService s = (IJISPService) it.next(); %>
<option value="<%= s.getServiceID() %>"<%= s.getServiceID().equals(current) ? " selected" : "" %>><%= s.getServiceName() %></option>
<% } %>
</select> <input type="submit" value="Change">
</form>
<% } %>
<h3>Customized Reports</h3>
<% Hashtable reports = (Hashtable) session.getAttribute("reportsdata");
   if (reports != null) for (Iterator it = new TreeSet(reports.keySet()).iterator(); it.hasNext();) { %>
<jisp:report key="<%= (String) it.next() %>"/><br>
<% } %>
<form name="customreport" method="post" action="/jsp/CustomReport.jsp">
<input type="hidden" name="id"><input type="hidden" name="title"><input type="hidden" name="input">
</form>
<h3>Reports</h3>
<a href="/servlet/PaymentSummaryServlet">Payment Summary</a><br>
<a href="/jsp/CustomerPaymentSummaryView.jsp">Customer Payment Summary</a><br>
<a href="/jsp/ReverseChequePaymentView.jsp">Reverse Cheque Payments</a><br>
<a href="/jsp/AdvancedCDBatchDetail.jsp">Advanced CD Batch Detail</a><br>
Dealer CD Report: <a href="/jsp/DealerCDReport.jsp?category=0">All</a> <a href="/jsp/DealerCDReport.jsp?category=1">New</a> <a href="/jsp/DealerCDReport.jsp?category=2">Renewal</a> <a href="/jsp/DealerCDDeactivationReport.jsp">Deactivated Users</a><br>
CSR CD Report: <a href="/jsp/DealerCDReport.jsp?category=0&dealertype=S">All</a> <a href="/jsp/DealerCDReport.jsp?category=1&dealertype=S">New</a> <a href="/jsp/DealerCDReport.jsp?category=2&dealertype=S">Renewal</a> <a href="/jsp/DealerCDDeactivationReport.jsp?dealertype=S">Deactivated Users</a><br>
<a href="/servlet/jisp.base.report.server.UnprintedServlet">Unprinted Invoices</a><br>
<a href="/jsp/Invoices.jsp">Invoices</a><br>
<a href="/jsp/StockTransferList.jsp">Stock Transfers</a><br>
<a href="/jsp/PrintLabel.jsp">Labels</a><br>
<a href="/jsp/OrderForm.jsp">Order Form</a><br>
<a href="/jsp/BillSummarySelect.jsp">Bill Summary</a><br>
<a href="/servlet/InvoiceSummaryServlet">Invoice Summary</a><br>
<a href="/servlet/CustomerInvoiceSummaryServlet">Customer Invoice Summary</a><br>
<a href="/servlet/ServiceWiseInvoiceSummaryServlet">Service Wise Invoice Summary</a><br>
<form method="post" action="/servlet/DealerInvoiceSummaryServlet">Dealer Invoice Summary: dealer id <input name="dealerid"> <input type="submit" value="Show"></form>
<form method="post" action="/servlet/DirectCustomerInvoiceSummaryServlet">Direct Customer Invoice Summary: customer id <input name="dealerid"> <input type="submit" value="Show"></form>
<form method="post" action="/servlet/LocationwiseInvoiceDetailServlet">Location Wise Invoice Details: location id <input name="locationid"> <input type="submit" value="Show"></form>
<a href="/servlet/UserInfoServlet">User Information</a><br>
<a href="/jsp/ActiveCustomers.jsp">Active Customers</a><br>
<a href="/jsp/DeactivatedCustomers.jsp">Deactivated Customers</a><br>
Frame Relay Customers: <a href="/servlet/ActiveCustomerServlet?customerStatus=true">Active</a> <a href="/servlet/ActiveCustomerServlet?customerStatus=false">Deactivated</a><br>
<a href="/jsp/ReactiveCustomerView.jsp">Reactive Customers</a><br>
<a href="/servlet/RateGroupServlet">Rate Group Detail</a><br>
<a href="/servlet/AccountPINServlet">Account PIN</a><br>
</body>
</html>
