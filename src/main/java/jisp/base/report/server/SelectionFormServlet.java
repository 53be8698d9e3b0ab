/*
 * Forwards to AdvancedCDBatchDetail.jsp, carrying over the rate group, location, csr and dealer
 * ids and their display texts, which are already held as request attributes. It also sets the
 * toservlet attribute to the CDBatchDetailServlet path.
 */
package jisp.base.report.server;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SelectionFormServlet extends HttpServlet {

	public void doPost(HttpServletRequest req,HttpServletResponse res) throws ServletException,IOException {
			
		String nextJSP = "/jsp/AdvancedCDBatchDetail.jsp";
		String toservlet = "/servlet/CDBatchDetailServlet";
		
		String strRateGroupId = (String)req.getAttribute("rategroupid");
		String strOperatorId = (String)req.getAttribute("locationid");
		String strPayAgentId = (String)req.getAttribute("csrid");
		String strDealerId = (String)req.getAttribute("dealerid");
		
		String strRateGroupDisp = (String)req.getAttribute("rategroupdisp");
		String strOperatorDisp = (String)req.getAttribute("locationdisp");
		String strDealerDisp = (String)req.getAttribute("dealerdisp");
		String strPayAgentDisp = (String)req.getAttribute("csrdisp");
		
		// Each attribute is written back under the name it was read from, so the values reach the
		// JSP unchanged. Under the Servlet API, a null value removes the attribute instead of
		// storing null.
		req.setAttribute("rategroupid",strRateGroupId);
		req.setAttribute("locationid",strOperatorId);
		req.setAttribute("csrid",strPayAgentId);
		req.setAttribute("dealerid",strDealerId);
		
		req.setAttribute("rategroupdisp",strRateGroupDisp);
		req.setAttribute("locationdisp",strOperatorDisp);
		req.setAttribute("dealerdisp",strDealerDisp);		
		req.setAttribute("csrdisp",strPayAgentDisp);
		
		req.setAttribute("toservlet",toservlet);
		
		req.getRequestDispatcher(nextJSP).forward( req, res ) ;			
	}
}
