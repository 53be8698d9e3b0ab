<%-- The invoice details of one dealer: the servlet reads dealerid; the name comes only as the parameter dealername. --%>
<% String name = request.getParameter("dealername") == null ? request.getParameter("dealerid") : request.getParameter("dealername"); %>
<p>Dealer: <%= String.valueOf(name).replace("&", "&amp;").replace("<", "&lt;") %></p>
<jsp:include page="/jsp/InvoiceDetailsView.jsp" />
