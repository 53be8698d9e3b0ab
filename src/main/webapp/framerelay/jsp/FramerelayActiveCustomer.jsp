<html>
<head><title>Frame Relay Active Customers</title></head>
<body>
<h2>Frame Relay Active Customers</h2>
<%@ include file="FramerelayCustomers.jspf" %>
<p><a href="/servlet/ActiveCustomerServlet?customerStatus=false">Deactivated customers</a></p>
</body>
</html>
