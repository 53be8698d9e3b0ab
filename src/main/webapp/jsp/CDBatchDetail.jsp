<h3>CD Batch Detail</h3>
<%@ include file="CDBatchForm.jspf" %>
<% if (request.getParameter("batchid") != null) { %>
<p>Batch <%= h(request.getParameter("batchid")) %></p>
<% } %>
