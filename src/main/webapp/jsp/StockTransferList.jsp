<%@ page import="jisp.base.report.server.*" %>
<%
	String id = request.getParameter("stocktransferid");
	boolean print = request.getParameter("print") != null;
	StockTransferFunctionsInterface transfers = WebReportFactory.getStockTransferFunctions(print);
%>
<html><head><title>Stock Transfer</title>
<script>
function PrintableInvoice() { document.printform.submit(); }
</script></head><body>
<form name=printform method=post action="StockTransferList.jsp" target="_blank">
<input type=hidden name=print value=yes>
<input type=hidden name=stocktransferid value="<%= id == null ? "" : id.replace("\"", "&quot;") %>">
</form>
<%
	out.flush();
	if (!print)
		transfers.DisplayTopTable(response, id);
	if (id == null)
		transfers.DisplayForm(response);
	else
		transfers.DisplayStockTransfer(response, id, (StaffInfo)session.getAttribute("staffinfo"), (IReportContext)session.getAttribute("reportContext"));
%>
</body></html>
