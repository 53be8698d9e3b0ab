<%-- UserInfoServlet sends an empty user name here. --%>
<% request.setAttribute("msg", "Please enter a user name."); %>
<%@ include file="UserInfo.jsp" %>
