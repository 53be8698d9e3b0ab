<%@ include file="CDBatchForm.jspf" %>
<h3>CD Batch Detail</h3>
<% if (request.getParameter("batchid") != null) { %>
<p>Batch <%= h(request.getParameter("batchid")) %></p>
<% } %>
