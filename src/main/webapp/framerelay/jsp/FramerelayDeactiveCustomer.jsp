<html>
<head><title>Frame Relay Deactivated Customers</title></head>
<body>
<h2>Frame Relay Deactivated Customers</h2>
<%@ include file="FramerelayCustomers.jspf" %>
<p><a href="/servlet/ActiveCustomerServlet?customerStatus=true">Active customers</a></p>
</body>
</html>
