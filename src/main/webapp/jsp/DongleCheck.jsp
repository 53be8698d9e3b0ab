<%-- Licence check: the dongle applet with the challenge and passwords LoginServlet sets. --%>
<html>
<head><title>Dongle Check</title></head>
<body>
<h2>Dongle Check</h2>
<% if (!"yes".equals(session.getAttribute("pass"))) { %><p><b><%= session.getAttribute("pass") %></b></p><% } %>
<applet codebase="<%= request.getAttribute("dongleappletpath") %>" code="DongleCheck.class" width="300" height="50">
<param name="donglepass1" value="<%= request.getAttribute("donglepass1") %>">
<param name="donglepass2" value="<%= request.getAttribute("donglepass2") %>">
<param name="ranid" value="<%= request.getAttribute("ranid") %>">
</applet>
</body>
</html>
