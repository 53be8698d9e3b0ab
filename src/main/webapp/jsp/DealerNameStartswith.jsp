<%@ include file="CDBatchPicker.jspf" %>
<h3>Select Dealers</h3>
<input type="hidden" name="dealertype" value="dealer">
<p><input type="radio" name="cddetail" value="summary" checked>Summary <input type="radio" name="cddetail" value="detail">Detail</p>
<% out.flush(); ReportUtilities.showCSRListNameStartswith(response, "dealerlist", false, (String)request.getAttribute("dealername"), (StaffInfo)session.getAttribute("staffinfo"), "dealer"); %>
<p><input type="submit" value="Show"></p>
</form>
