<%@ include file="CDBatchPicker.jspf" %>
<h3>Select Rate Groups</h3>
<p><input type="radio" name="cddetail" value="summary" checked>Summary <input type="radio" name="cddetail" value="detail">Detail</p>
<% out.flush(); ReportUtilities.showRategroupListNameStartswith(response, "rategrouplist", (IReportContext)session.getAttribute("reportContext"), (String)request.getAttribute("rategroupname")); %>
<p><input type="submit" value="Show"></p>
</form>
