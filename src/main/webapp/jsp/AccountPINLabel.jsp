<%-- Account PIN: picks a rate group and posts rategroupid to AccountPINServlet. --%>
<%@ page import="java.util.*,jisp.base.RateGroupInfo,jisp.base.server.*" %>
<%
	Collection rateGroups = new RateGroupHelper((IServerContext) session.getAttribute("reportContext")).getRateGroupCollectionOrderByName();
%>
<html>
<head><title>Account PIN</title></head>
<body>
<h2>Account PIN</h2>
<form method="post" action="/servlet/AccountPINServlet">
<select name="rategroupid">
<% for (Iterator it = rateGroups.iterator(); it.hasNext();) { RateGroupInfo rg = (RateGroupInfo) it.next(); %>
<option value="<%= rg.getRateGroupID() %>"><%= rg.getRateGroupName() %></option>
<% } %>
</select>
<input type="submit" value="Show">
</form>
</body>
</html>
