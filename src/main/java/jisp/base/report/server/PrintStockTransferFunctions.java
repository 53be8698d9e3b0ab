/*
 * Writes a bold "Stock Transfer" heading table to the response, then calls the inherited
 * StockTransferFunctions routine to render the transfer.
 */
package jisp.base.report.server;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

public class PrintStockTransferFunctions extends StockTransferFunctions {
	public void DisplayStockTransfer( HttpServletResponse servletResponse, String strTransferID, StaffInfo objStaffInfo, IReportContext objReportContext ) {
		PrintWriter out = null ;
		try {
			// The servlet API's getWriter throws if the response's output stream was already
			// taken; the heading is written only once a writer is obtained.
			out = servletResponse.getWriter() ;
		} catch ( Exception e ) {
			// no writer is available to report the error
			if (out == null)
				return;
			out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
			out.println("<b>Error in processing request</b>");
			out.println("</font>");
			return ;
		}

		String strTitle = null ;

		strTitle = "Stock Transfer" ;

		out.println("<table border=0 align=center width=95% >");
		out.println("<tr><td align=left>");
		out.println("<font face=\"Verdana, Tahoma\" size=2>");
		out.println("<b>" + strTitle + "</b></font>");
		out.println("</td></tr>");
		out.println("</table><br>");

		// The superclass output follows the heading, since it is called after the heading lines.
		super.DisplayStockTransfer( servletResponse, strTransferID, objStaffInfo, objReportContext ) ;
	}
}
