<%-- Rate-group-wise CD counts per dealer (dealertype D) or CSR (S): category 0 all, 1 new, 2 renewal. --%>
<%@ page import="jisp.base.report.server.*" %>
<%
	String category = request.getParameter("category");
	String dealerType = request.getParameter("dealertype");
%>
<h3><%= "S".equals(dealerType) ? "CSR" : "Dealer" %> CD Report</h3>
<%
	out.flush();
	DealerCDReportFunctions.DisplayAllDealerRecords(response, category == null ? 0 : Integer.parseInt(category), (StaffInfo)session.getAttribute("staffinfo"), (IReportContext)session.getAttribute("reportContext"), "S".equals(dealerType) ? "S" : "D");
%>
