package jisp.base.report.server;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * The response of one request, as handed to the report context.
 */
public class JISPServletResponseWrapper extends HttpServletResponseWrapper
{
	public JISPServletResponseWrapper(HttpServletRequest a_request, HttpServletResponse a_response)
	{
		// The request is not kept; every call goes to the wrapped response.
		super(a_response);
	}
}
