<%-- User Information: asks for a user name (UserInfo1.jsp shows it again with a message). --%>
<html>
<head><title>User Information</title></head>
<body>
<h2>User Information</h2>
<% if (request.getAttribute("msg") != null) { %><p><b><%= request.getAttribute("msg") %></b></p><% } %>
<form method="post" action="/servlet/UserInfoServlet">
User Name <input name="username"> <input type="submit" value="Show">
</form>
</body>
</html>
