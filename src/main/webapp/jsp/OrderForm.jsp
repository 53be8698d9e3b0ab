<%@ page import="jisp.base.report.server.OrderForm" %>
<html><head><title>Order Form</title></head><body>
<% if (request.getParameter("msg") != null) {
	try {
		OrderForm order = new OrderForm();
		order.setMailer(request.getParameter("dealer"));
		order.setFrom(request.getParameter("email"));
		order.setMsg(request.getParameter("msg"));
		order.sendMessage(); %>
<b>Your order has been sent.</b>
<%	} catch (Exception e) { %>
<b>The order could not be sent: <%= e.getMessage() %></b>
<%	}
} else { %>
<form method=post action="OrderForm.jsp">
Dealer name <input type=text name=dealer><br>
E-mail address <input type=text name=email><br>
Order<br><textarea name=msg rows=10 cols=60></textarea><br>
<input type=submit value="Send Order">
</form>
<% } %>
<br><a href="../jsp/Reports.jsp">Home</a>
</body></html>
