<%
	String dealerType = (String)request.getAttribute("dealerType");
	if (dealerType == null)
		dealerType = request.getParameter("dealertype");
	String who = "dealer".equalsIgnoreCase(dealerType) ? "dealer" : "csr";
%>
<h3><%= who.equals("dealer") ? "Dealer" : "CSR" %> Wise CD Batch Count</h3>
<%@ include file="CDBatchForm.jspf" %>
<% CSRWiseCDBatchCountView view = new CSRWiseCDBatchCountView(); %>
<script language="javascript">
function SubmitFormDetail(id, servlet, title, cdstatus, from, to)
{
	return post(servlet, ["csrid", "cdstatus", "fromdate", "todate"], [id, cdstatus, from, to]);
}
function SubmitFile(servlet, title, file, id, name)
{
	return post(servlet, ["file", "<%= who %>id", "<%= who %>disp"], [file, id, name]);
}
</script>
<table border="1">
<tr><th>Name</th><th>Opening Stock</th><th>Allocated</th><th>Damaged</th><th>Registered</th><th>Closing Stock</th><th>&nbsp;</th></tr>
<% for (Iterator i = rows.iterator(); i.hasNext(); ) { Object row = i.next(); %>
<tr><td><%= view.getField0(row) %></td><td><%= view.getField1(row) %></td><td><%= view.getField2(row) %></td><td><%= view.getField3(row) %></td><td><%= view.getField4(row) %></td><td><%= view.getField5(row) %></td><td><%= view.getField6(row) %></td></tr>
<% } %>
</table>
