<%@ include file="CDBatchPicker.jspf" %>
<h3>Select Users</h3>
<%-- The servlet hands on the picked list as "username", not the typed name; the typed name is still the request's parameter. --%>
<% out.flush(); ReportUtilities.showUserListNameStartswith(response, "custlist", (IReportContext)session.getAttribute("reportContext"), request.getParameter("username")); %>
<p><input type="submit" value="Show"></p>
</form>
