package jisp.base.report.server;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Base of the report servlets: takes the session's report context, gives it this request's
 * response and calls doAction. Without a logged-in session it shows the login page.
 */
public abstract class JISPServlet extends HttpServlet
{
	public JISPServlet()
	{
	}

	public abstract void doAction(IReportContext a_context, HttpServletRequest a_request) throws ServletException, IOException;

	public void doGet(HttpServletRequest a_request, HttpServletResponse a_response) throws ServletException, IOException
	{
		// GET and POST are handled alike.
		doPost(a_request, a_response);
	}

	public void doPost(HttpServletRequest a_request, HttpServletResponse a_response) throws ServletException, IOException
	{
		// false avoids creating a session for a request that is not logged in.
		HttpSession session = a_request.getSession(false);
		// The attribute must be a ReportContextWrapper, or the cast throws.
		ReportContextWrapper context = session == null ? null : (ReportContextWrapper) session.getAttribute("reportContext");
		if (context == null) {
			a_request.getRequestDispatcher("/jsp/Login.jsp").forward(a_request, a_response);
			return;
		}
		// The context lives in the session across requests, so each request sets its own response
		// before doAction uses it.
		context.setResponse(new JISPServletResponseWrapper(a_request, a_response));
		doAction(context, a_request);
	}

	/**
	 * Forwards to the page with the context's response; "../jsp/x.jsp" is taken as "/jsp/x.jsp".
	 * A null path (BillSummaryServlet's unknown custopt, ReactiveCustomerServlet without a provider)
	 * forwards nowhere: the answer stays empty.
	 */
	protected void doForward(HttpServletRequest a_request, IReportContext a_context, String strPath) throws ServletException, IOException
	{
		if (strPath == null)
			return;
		if (strPath.startsWith(".."))
			strPath = strPath.substring(2);
		// Forwards with the context's response, the one doAction's code writes to.
		a_request.getRequestDispatcher(strPath).forward(a_request, a_context.getResponse());
	}
}
