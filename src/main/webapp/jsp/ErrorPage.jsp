<%-- Error: the servlet's msg, or the exception of a page that failed. --%>
<html>
<head><title>Error</title></head>
<body>
<h2>Error</h2>
<% if (request.getAttribute("msg") != null) { %><p><b><%= request.getAttribute("msg") %></b></p><% } %>
<% if (request.getAttribute("exception") != null) { %><p><%= request.getAttribute("exception") %></p><% } %>
<a href="/jsp/Login.jsp">Login</a>
</body>
</html>
