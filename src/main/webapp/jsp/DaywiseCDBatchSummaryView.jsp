<h3>Day Wise CD Batch Summary</h3>
<%@ include file="CDBatchForm.jspf" %>
<% DayWiseCDBatchSummaryView view = new DayWiseCDBatchSummaryView(); %>
<script language="javascript">
function SubmitFormDetail(day, servlet, title, cdstatus)
{
	return post(servlet, ["day", "cdstatus"], [day, cdstatus]);
}
function SubmitFile(servlet, title, file, day)
{
	return post(servlet, ["file", "day"], [file, day]);
}
</script>
<table border="1">
<tr><th>Date</th><th>Opening Stock</th><th>Allocated</th><th>Promotional</th><th>Damaged</th><th>Sold</th><th>CSR</th><th>Registered</th><th>Closing Stock</th><th>&nbsp;</th></tr>
<% for (Iterator i = rows.iterator(); i.hasNext(); ) { Object row = i.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td><td><%= view.getField4(row) %></td><td><%= view.getField5(row) %></td><td><%= view.getField6(row) %></td><td><%= view.getField7(row) %></td><td><%= view.getField8(row) %></td><td><%= view.getField9(row) %></td></tr>
<% } %>
</table>
