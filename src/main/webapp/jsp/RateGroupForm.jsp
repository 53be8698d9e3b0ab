<%-- Rate Group Detail: picks a rate group (rateGroupInfoVector rows [id, name]) and posts it to the servlet at path. --%>
<%@ page import="java.util.*" %>
<%
	Collection rateGroups = (Collection) request.getAttribute("rateGroupInfoVector");
%>
<html>
<head><title>Rate Group Detail</title></head>
<body>
<h2>Rate Group Detail</h2>
<form method="post" action="<%= request.getAttribute("path") %>">
<select name="rateGroupId">
<% for (Iterator it = rateGroups.iterator(); it.hasNext();) { Vector row = (Vector) it.next(); %>
<option value="<%= row.elementAt(0) %>"><%= row.elementAt(1) %></option>
<% } %>
</select>
<input type="submit" value="Show">
</form>
</body>
</html>
