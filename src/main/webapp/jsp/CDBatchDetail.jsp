<%@ page import="eleclipse.util.db.*,jisp.base.report.server.CDBatchDetailHelper" %>
<%-- The CDs of the requested batch, in the detail view of the other CD batch pages. --%>
<%
	RemoteReader reader = ((IDBContext) session.getAttribute("reportContext")).getBillingReader();
	request.setAttribute("CDBatchDetailInfo", new CDBatchDetailHelper(reader).getCDBatchDetailInfo(reader.executeSqlVector(
		"select cd.serialid, d.companyname, r.name, cd.active, cd.status, cd.batchid, r.rategroupid, d.dealertype, cd.dealerid from tblcdinfo cd, tblrategroup r, tbldealer d "
		+ "where cd.rategroupid = r.rategroupid and cd.dealerid = d.dealerid and cd.batchid = ? order by cd.serialid", new Object[] { request.getParameter("batchid") })));
%>
<jsp:include page="CSRWiseCDBatchDetailView.jsp" />
