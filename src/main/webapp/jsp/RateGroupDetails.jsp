<%@ include file="RategroupDetail.jsp" %>
