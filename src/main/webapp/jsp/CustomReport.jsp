<%@ page errorPage="/jsp/ErrorPage.jsp" import="java.util.*,eleclipse.util.db.IDBContext,jisp.base.CustomizedReportsInfo,jisp.base.web.server.ISecurityManager,jisp.base.report.server.CustomReportsProperties" %>
<%-- Runs custom report number id of CustomReports.properties (title, query, comma separated header)
     when the logged-in user (uid) may open the customized report of that number; a ? in the query
     takes the input. --%>
<%
	int id = Integer.parseInt(request.getParameter("id"));
	Hashtable reports = (Hashtable) session.getAttribute("reportsdata");
	ISecurityManager allowed = (ISecurityManager) session.getAttribute("allowedreports");
	boolean isAllowed = false;
	for (Iterator it = reports == null || allowed == null || session.getAttribute("uid") == null ? Collections.EMPTY_LIST.iterator() : reports.values().iterator(); it.hasNext();) {
		CustomizedReportsInfo info = (CustomizedReportsInfo) it.next();
		isAllowed |= info.getIntId() == id && allowed.isReportAllowed(info.getTitle());
	}
	if (!isAllowed || id < 1 || id > CustomReportsProperties.m_iNUMBER_OF_REPORTS) {
%>
<html><body><p><b>You are not authorized to view this report.</b></p></body></html>
<%
		return;
	}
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
