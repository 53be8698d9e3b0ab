<%-- The rate groups of rateGroupDetailInfoVector (RateGroupInfo) with the billing cycle name. Linked with
     only a rategroupid, it asks RateGroupServlet for that rate group under the rate group's service; for an
     id without a row the lookup writes its message. --%>
<%@ page import="java.util.*,jisp.base.RateGroupInfo,jisp.base.report.server.RategroupDetailJSP" %>
<%
	Collection rateGroups = (Collection) request.getAttribute("rateGroupDetailInfoVector");
	if (rateGroups == null && request.getParameter("rategroupid") != null) {
		String id = request.getParameter("rategroupid");
		out.clear();
		RategroupDetailJSP detail = new RategroupDetailJSP();
		detail.setPrintWriter(response);
		String serviceID = detail.getServiceID(id, session);
		if (serviceID == null)
			return;
		request.getRequestDispatcher("/servlet/RateGroupServlet?rateGroupId=" + java.net.URLEncoder.encode(id, "UTF-8")
			+ "&RateGroupServiceID=" + java.net.URLEncoder.encode(serviceID, "UTF-8")).forward(request, response);
		return;
	}
%>
<html>
<head><title>Rate Group Detail</title></head>
<body>
<h2>Rate Group Detail</h2>
<table border="1">
<tr><th>Id</th><th>Name</th><th>Service</th><th>Billing Cycle</th><th>Unlimited Hours</th><th>Expire Months</th></tr>
<% for (Iterator it = rateGroups.iterator(); it.hasNext();) { RateGroupInfo rg = (RateGroupInfo) it.next(); %>
<tr><td><%= rg.getRateGroupID() %></td><td><%= rg.getRateGroupName() %></td><td><%= rg.getServiceID() %></td><td><%= request.getAttribute("billingcyclename") == null ? "" : request.getAttribute("billingcyclename") %></td><td><%= rg.getUnlimitedHour() %></td><td><%= rg.getExpireMonths() %></td></tr>
<% } %>
</table>
</body>
</html>
