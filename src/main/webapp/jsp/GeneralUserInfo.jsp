<%-- A user found by UserInfoServlet: the customer, its rate groups, invoices and credit payments. --%>
<%@ page import="java.util.*,java.text.SimpleDateFormat,jisp.base.*,jisp.base.report.server.PaymentView" %>
<%!
	static String h(Object value)
	{
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
%>
<%
	SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
	UserInfo userInfo = (UserInfo) request.getAttribute("userInfo");
	CustomerInfo customer = userInfo.getCustomerInfo();
	Collection rateGroups = (Collection) request.getAttribute("rategroup");
	Collection invoices = (Collection) request.getAttribute("invCol");
	Collection payments = (Collection) request.getAttribute("paymentCol");
	String servicePath = (String) request.getAttribute("servicePath");
	String usageLog = (String) request.getAttribute("AccountUsageLogFile");
%>
<html>
<head><title>User Information</title>
<script>
function SubmitFormDetail(id, action, title) {
	document.detail.paymentid.value = id;
	document.detail.action = action;
	document.detail.submit();
	return false;
}
</script>
</head>
<body>
<h2>User Information</h2>
<table border="1">
<tr><th>User Name</th><td><%= h(customer.getUserName()) %></td></tr>
<tr><th>Name</th><td><%= h(customer.getName()) %></td></tr>
<tr><th>Contact</th><td><%= customer.getContact() == null ? "" : h(customer.getContact()) %></td></tr>
<tr><th>Created</th><td><%= customer.getCreateDate() == null ? "" : fmt.format(customer.getCreateDate()) %></td></tr>
<tr><th>Expires</th><td><%= customer.getExpireDate() == null ? "" : fmt.format(customer.getExpireDate()) %></td></tr>
<tr><th>Active</th><td><%= customer.getActive() %></td></tr>
</table>
<h3>Rate Groups</h3>
<table border="1">
<tr><th>Id</th><th>Name</th><th>Service</th><th>Expire Months</th></tr>
<% for (Iterator it = rateGroups.iterator(); it.hasNext();) { RateGroupInfo rg = (RateGroupInfo) it.next(); %>
<tr><td><%= rg.getRateGroupID() %></td><td><%= rg.getRateGroupName() %></td><td><%= rg.getServiceID() %></td><td><%= rg.getExpireMonths() %></td></tr>
<% } %>
</table>
<h3>Invoices</h3>
<table border="1">
<tr><th>Invoice</th><th>Date</th><th>Total</th><th>Paid</th></tr>
<% for (Iterator it = invoices.iterator(); it.hasNext();) { Vector row = (Vector) it.next(); %>
<tr><td><%= row.elementAt(0) %></td><td><%= row.elementAt(1) == null ? "" : fmt.format((Date) row.elementAt(1)) %></td><td><%= row.elementAt(2) %></td><td><%= row.elementAt(3) %></td></tr>
<% } %>
</table>
<h3>Credit Payments</h3>
<form name="detail" method="post"><input type="hidden" name="paymentid"></form>
<table border="1">
<tr><th>Payment</th><th>Date</th><th>Name</th><th>Amount</th></tr>
<% PaymentView pv = new PaymentView();
   for (Iterator it = payments.iterator(); it.hasNext();) { Object p = it.next(); %>
<tr><td><%= pv.getField0(p) %></td><td><%= pv.getField1(p) %></td><td><%= pv.getField2(p) %></td><td><%= pv.getField3(p) %></td></tr>
<% } %>
</table>
<% if (usageLog != null) { %><p><a href="<%= usageLog %>?username=<%= java.net.URLEncoder.encode(customer.getUserName(), "UTF-8") %>">Account Usage Log</a></p><% } %>
<% if (servicePath != null) { %><p><a href="<%= servicePath %>">Another user</a></p><% } %>
</body>
</html>
