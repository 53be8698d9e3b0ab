<%@ include file="CDBatchPicker.jspf" %>
<h3>Select CSRs</h3>
<input type="hidden" name="dealertype" value="csr">
<p><input type="radio" name="cddetail" value="summary" checked>Summary <input type="radio" name="cddetail" value="detail">Detail</p>
<% out.flush(); ReportUtilities.showCSRListNameStartswith(response, "dealerlist", false, (String)request.getAttribute("csrname"), (StaffInfo)session.getAttribute("staffinfo"), "csr"); %>
<p><input type="submit" value="Show"></p>
</form>
