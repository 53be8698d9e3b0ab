<%-- Login: posts username, password and category to LoginServlet; shows the servlet's msg. --%>
<html>
<head><title>Login</title></head>
<body>
<h2>JISP Reports Login</h2>
<% if (request.getAttribute("msg") != null) { %><p><b><%= request.getAttribute("msg") %></b></p><% } %>
<form method="post" action="/servlet/LoginServlet">
User Name <input name="username"><br>
Password <input type="password" name="password"><br>
<select name="category"><option value="Staff">Staff</option><option value="Dealer">Dealer</option></select>
<input type="submit" value="Login">
</form>
</body>
</html>
