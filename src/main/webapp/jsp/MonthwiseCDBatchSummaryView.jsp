<h3>Month Wise CD Batch Summary</h3>
<% pageContext.setAttribute("filtered", "y"); %>
<%@ include file="CDBatchForm.jspf" %>
<% MonthWiseCDBatchSummaryView view = new MonthWiseCDBatchSummaryView(); %>
<script language="javascript">
function SubmitFormDetail(month, servlet, title, cdstatus)
{
	return post(servlet, ["month", "cdstatus"], [month, cdstatus]);
}
function SubmitFile(servlet, title, file, month)
{
	return post(servlet, ["file", "month"], [file, month]);
}
</script>
<table border="1">
<tr><th>Year</th><th>Month</th><th>Opening Stock</th><th>Allocated</th><th>Promotional</th><th>Damaged</th><th>Sold</th><th>CSR</th><th>Registered</th><th>Closing Stock</th><th>&nbsp;</th></tr>
<% for (Iterator i = rows.iterator(); i.hasNext(); ) { Object row = i.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td><td><%= view.getField4(row) %></td><td><%= view.getField5(row) %></td><td><%= view.getField6(row) %></td><td><%= view.getField7(row) %></td><td><%= view.getField8(row) %></td><td><%= view.getField9(row) %></td><td><%= view.getField10(row) %></td></tr>
<% } %>
</table>
