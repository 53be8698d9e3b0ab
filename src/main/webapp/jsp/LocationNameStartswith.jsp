<%@ include file="CDBatchPicker.jspf" %>
<h3>Select Locations</h3>
<p><input type="radio" name="cddetail" value="summary" checked>Summary <input type="radio" name="cddetail" value="detail">Detail</p>
<% out.flush(); ReportUtilities.showLocationListNameStartswith(response, "locationlist", (IReportContext)session.getAttribute("reportContext"), (String)request.getAttribute("locationname")); %>
<p><input type="submit" value="Show"></p>
</form>
