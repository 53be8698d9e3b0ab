<%-- The CD batch entry page, and the page the views' "More Filter" links and SelectionFormServlet show: the filters already chosen ride along as hidden fields. --%>
<%@ page import="java.util.*,java.text.SimpleDateFormat" %>
<%!
	// A request value written into the page, escaped.
	static String h(Object value)
	{
		if (value == null)
			return "";
		return value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
%>
<%
	String action = (String)request.getAttribute("toservlet");
	if (action == null)
		action = "/servlet/CDBatchSummaryServlet";
	String fromdate = (String)request.getAttribute("fromdate");
	String todate = (String)request.getAttribute("todate");
	if (fromdate == null || todate == null)
	{
		// The current month.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		fromdate = format.format(calendar.getTime());
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		todate = format.format(calendar.getTime());
	}
	String[] filters = {"rategroupid", "locationid", "csrid", "dealerid", "month", "week", "day", "rategroupdisp", "locationdisp", "csrdisp", "dealerdisp"};
%>
<h3>Advanced CD Batch Detail</h3>
<form method="post" action="<%= h(action) %>">
<% for (int i = 0; i < filters.length; i++) { Object value = request.getAttribute(filters[i]); if (value != null && !value.equals("null")) { %>
<input type="hidden" name="<%= filters[i] %>" value="<%= h(value) %>">
<% if (!filters[i].endsWith("id")) { %><p>Filter <%= filters[i] %>: <%= h(value) %></p><% } } } %>
<p>Report <select name="summaryoption">
<option value="rategroup">Rate group wise count</option>
<option value="location">Location wise count</option>
<option value="dealer">Dealer wise count</option>
<option value="csr">CSR wise count</option>
<option value="user">User wise detail</option>
<option value="month">Month wise summary</option>
<option value="week">Week wise summary</option>
<option value="day">Day wise summary</option>
<option value="batch">Batch detail</option>
</select></p>
<p><input type="radio" name="details" value="all" checked>All <input type="radio" name="details" value="pick">Pick from the names starting with</p>
<p>Dealer <input name="dealername"> CSR <input name="csrname"> Location <input name="locationname"> Rate group <input name="rategroupname"> User <input name="username"> Batch <input name="batchid"></p>
<p>From <input name="fromdate" value="<%= h(fromdate) %>"> To <input name="todate" value="<%= h(todate) %>"> (dd/mm/yyyy)</p>
<p><input type="submit" value="Show"></p>
</form>
