<html>
<head><title>Day Wise Bill Summary</title></head>
<body>
<h2>Day Wise Bill Summary</h2>
<%@ include file="BillSummaryForm.jspf" %>
</form>
<%
	Collection rows = (Collection)request.getAttribute("BillSummarytInfoVector");
	DaywiseBillSummaryView view = new DaywiseBillSummaryView();
%>
<script language="javascript">
function SubmitFormDetail(day, servlet, title, from, to) { return post(servlet, ["day", "fromdate", "todate"], [day, from, to]); }
</script>
<% if (rows.size() == 0) { %><p>No records found.</p><% } %>
<table border="1">
<tr><th>Date</th><th>Invoice Total</th><th>Paid</th><th>Balance</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext(); ) { Object row = it.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td></tr>
<% } %>
</table>
</body>
</html>
