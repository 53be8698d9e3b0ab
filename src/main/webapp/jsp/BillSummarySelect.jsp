<%@ page import="java.text.SimpleDateFormat" %>
<html>
<head><title>Bill Summary</title></head>
<body>
<h2>Bill Summary</h2>
<%@ include file="BillSummaryForm.jspf" %>
<%
	String fromdate = (String)request.getAttribute("fromdate");
	String todate = (String)request.getAttribute("todate");
	// The entry page gets no dates: this month, taken as the servlet takes a month.
	if (fromdate == null || todate == null)
	{
		SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
		Calendar cal = new GregorianCalendar();
		cal.set(Calendar.DATE, 1);
		fromdate = fmt.format(cal.getTime());
		cal.add(Calendar.MONTH, 1);
		todate = fmt.format(cal.getTime());
	}
%>
From (dd/MM/yyyy) <input name="fromdate" value="<%= h(fromdate) %>">
To <input name="todate" value="<%= h(todate) %>"><br>
Show <select name="custopt">
<option value="0">Location wise</option>
<option value="1">Rate group wise</option>
<option value="2">Month wise</option>
<option value="3">Week wise</option>
<option value="4">Day wise</option>
</select>
<input type="submit" value="Show">
</form>
</body>
</html>
