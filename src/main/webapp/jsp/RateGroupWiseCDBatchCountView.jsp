<h3>Rate Group Wise CD Batch Count</h3>
<% pageContext.setAttribute("filtered", "y"); %>
<%@ include file="CDBatchForm.jspf" %>
<% RateGroupWiseCDBatchCountView view = new RateGroupWiseCDBatchCountView(); %>
<script language="javascript">
function SubmitFormDetail(id, servlet, title, cdstatus, from, to)
{
	return post(servlet, ["rategroupid", "cdstatus", "fromdate", "todate"], [id, cdstatus, from, to]);
}
function SubmitFile(servlet, title, file, id, name)
{
	return post(servlet, ["file", "rategroupid", "rategroupdisp"], [file, id, name]);
}
</script>
<table border="1">
<tr><th>Rate Group</th><th>Opening Stock</th><th>Allocated</th><th>Promotional</th><th>Damaged</th><th>Sold</th><th>CSR</th><th>Registered</th><th>Closing Stock</th><th>&nbsp;</th></tr>
<% for (Iterator i = rows.iterator(); i.hasNext(); ) { Object row = i.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td><td><%= view.getField4(row) %></td><td><%= view.getField5(row) %></td><td><%= view.getField6(row) %></td><td><%= view.getField7(row) %></td><td><%= view.getField8(row) %></td><td><%= view.getField9(row) %></td></tr>
<% } %>
</table>
