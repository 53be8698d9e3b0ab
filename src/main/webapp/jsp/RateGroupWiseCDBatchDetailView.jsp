<h3>Rate Group Wise CD Batch Detail</h3>
<%@ include file="CDBatchForm.jspf" %>
<% RateGroupWiseCDBatchDetailView view = new RateGroupWiseCDBatchDetailView(); %>
<table border="1">
<tr><th>Batch</th><th>Serial</th><th>Dealer</th><th>Dealer Type</th><th>Status</th></tr>
<% for (Iterator i = rows.iterator(); i.hasNext(); ) { Object row = i.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td><td><%= view.getField4(row) %></td></tr>
<% } %>
</table>
