<%@ page errorPage="/jsp/ErrorPage.jsp" import="java.util.*,eleclipse.util.db.IDBContext,jisp.base.report.server.CustomReportsProperties" %>
<%-- Runs custom report number id of CustomReports.properties (title, query, comma separated header);
     a ? in the query takes the input. --%>
<%
	int id = Integer.parseInt(request.getParameter("id"));
	String query = CustomReportsProperties.m_strREPORT_QUERY[id - 1];
	String input = request.getParameter("input");
	Object[] params = input != null && query.indexOf('?') >= 0 ? new Object[] { input } : new Object[0];
	Vector rows = ((IDBContext) session.getAttribute("reportContext")).getBillingReader().executeSqlVector(query, params);
%>
<html>
<head><title><%= CustomReportsProperties.m_strREPORT_TITLE[id - 1] %></title></head>
<body>
<h2><%= CustomReportsProperties.m_strREPORT_TITLE[id - 1] %></h2>
<table border="1">
<tr><% for (StringTokenizer st = new StringTokenizer(CustomReportsProperties.m_strREPORT_HEADER[id - 1], ","); st.hasMoreTokens();) { %><th><%= st.nextToken() %></th><% } %></tr>
<% for (int i = 0; i < rows.size(); i++) { Vector row = (Vector) rows.elementAt(i); %>
<tr><% for (int j = 0; j < row.size(); j++) { %><td><%= row.elementAt(j) %></td><% } %></tr>
<% } %>
</table>
<% if (rows.isEmpty()) { %><p>No Records Found</p><% } %>
<a href="javascript:history.back()">Back</a>
</body>
</html>
