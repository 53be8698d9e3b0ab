<%-- The deactivated users of each dealer (dealertype D) or CSR (S), by rate group. --%>
<%@ page import="jisp.base.report.server.*" %>
<% String dealerType = "S".equals(request.getParameter("dealertype")) ? "S" : "D"; %>
<h3>Deactivated Users per <%= dealerType.equals("S") ? "CSR" : "Dealer" %></h3>
<%
	out.flush();
	DealerCDReportFunctions.DisplayAllDeactivationRecords(response, (StaffInfo)session.getAttribute("staffinfo"), (IReportContext)session.getAttribute("reportContext"), dealerType);
%>
