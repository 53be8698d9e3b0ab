<html><head><title>Labels</title></head><body>
<%! static String cdtype(String name) {
	return "<select name=" + name + "><option value=S>Sold</option><option value=P>Promotional</option>"
		+ "<option value=U>Unsold</option><option value=R>Renewable</option></select>";
} %>
<form method=post action="../servlet/PrintLabelServlet">
<input type=hidden name=option value=0>
<b>Address labels</b><br>
<input type=text name=text1> <input type=text name=text2> <input type=text name=text3> <input type=text name=text4>
colour <input type=text name=colors value=black>
<input type=submit value="Print">
</form>
<form method=post action="../servlet/PrintLabelServlet">
<input type=hidden name=option value=1>
<b>Serial ID and password</b> batch <input type=text name=batchid1> <%= cdtype("cdtype1") %>
<input type=submit value="Print">
</form>
<form method=post action="../servlet/PrintLabelServlet">
<input type=hidden name=option value=2>
<b>Serial ID</b> batch <input type=text name=batchid2> <%= cdtype("cdtype2") %>
<input type=submit value="Print">
</form>
<form method=post action="../servlet/PrintLabelServlet">
<input type=hidden name=option value=3>
<b>Renewal letters</b> batch <input type=text name=batchid3> <%= cdtype("cdtype3") %>
<input type=submit value="Print">
</form>
<form method=post action="../servlet/PrintLabelServlet">
<input type=hidden name=option value=4>
<b>Renewal covers</b> batch <input type=text name=batchid4> <%= cdtype("cdtype4") %>
<input type=submit value="Print">
</form>
<form method=post action="../servlet/PrintLabelServlet">
<input type=hidden name=option value=5>
<b>Special stickers</b> prefix <input type=text name=prefix>
from <input type=text name=rfrom> to <input type=text name=rto> digits <input type=text name=digits>
<input type=submit value="Print">
</form>
<a href="../jsp/Reports.jsp">Home</a>
</body></html>
