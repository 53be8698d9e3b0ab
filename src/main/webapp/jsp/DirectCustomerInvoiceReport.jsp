<%-- The invoice details of one direct customer: the servlet reads dealerid; the name comes only as the parameter dealername. --%>
<% String name = request.getParameter("dealername") == null ? request.getParameter("dealerid") : request.getParameter("dealername"); %>
<p>Direct Customer: <%= String.valueOf(name).replace("&", "&amp;").replace("<", "&lt;") %></p>
<jsp:include page="/jsp/InvoiceDetailsView.jsp" />
