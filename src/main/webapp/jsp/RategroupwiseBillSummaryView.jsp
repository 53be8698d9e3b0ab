<html>
<head><title>Rate Group Wise Bill Summary</title></head>
<body>
<h2>Rate Group Wise Bill Summary</h2>
<%@ include file="BillSummaryForm.jspf" %>
</form>
<%
	Collection rows = (Collection)request.getAttribute("BillSummarytInfoVector");
	RategroupwiseBillSummaryView view = new RategroupwiseBillSummaryView();
%>
<script language="javascript">
function SubmitFormDetail(rategroupid, servlet, title, from, to) { return post(servlet, ["rategroupid", "fromdate", "todate"], [rategroupid, from, to]); }
</script>
<% if (rows.size() == 0) { %><p>No records found.</p><% } %>
<table border="1">
<tr><th>Rate Group</th><th>Invoice Total</th><th>Paid</th><th>Balance</th></tr>
<% for (Iterator it = rows.iterator(); it.hasNext(); ) { Object row = it.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td></tr>
<% } %>
</table>
</body>
</html>
