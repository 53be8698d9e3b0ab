/*
 * Finds the service id of a rate group by querying tblrategroup. getRategroupDetail resolves that
 * id through the session's report context to a provider's rate group detail page URL, while
 * getServiceID returns the id as it is. setPrintWriter must be called first, because each failed
 * or empty query writes an HTML message to that writer, closes it, disconnects the query executer
 * and returns null. The executer is a field shared by both lookups; a failure sets it to null so
 * the next lookup builds a new one.
 */
package jisp.base.report.server;

import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RategroupDetailJSP
{
	  /**
	   * Field initializers run in textual order, so qm's initializer sees the executer built on
	   * this line.
	   */
	  QueryExecuter qeObj = new QueryExecuter();
      ReportQueryMaker qm = qeObj.getBillingQueryMaker();

      public String getRategroupDetail(String   rategroupID, HttpSession session)
      {
          Vector rategroup = null;
          int noRate = 0;
          // single quotes are doubled so the id cannot break out of the SQL literal
          String safeRategroupID = rategroupID == null ? null : rategroupID.replace("'", "''");
          // For R'1 the doubled id gives the condition rategroupid = 'R''1'. A null id is appended
          // as the text null and matched as that literal.
          String getServiceIDSQL =  new StringBuffer(" select serviceid from tblrategroup where rategroupid = '").append(safeRategroupID)
          .append("' ").toString();


          // an error below drops the executer, so a later call takes a new one
          if (qeObj == null)
              qeObj = new QueryExecuter();
          try
          {
              rategroup = qeObj.executeQuery(getServiceIDSQL);
          }
          catch(Exception e)
          {
              // out is the writer given to setPrintWriter.
              out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
              out.println("<b>Error In Processing Request. Try Again.</b>");
              out.println("</font>");
              // Closing the writer ends the response with the message, so a null return means the
              // page has already been answered.
              out.close();
              qeObj.disconnect();
              qeObj = null;
              return null;
          }
          if(rategroup == null)
          {
              out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
              out.println("<b>Error In Processing Request. Try Again.</b>");
              out.println("</font>");
              out.close();
              qeObj.disconnect();
              qeObj = null;
              return null;
          }
          // An empty result means no rate group has this id; only the message differs, and the
          // cleanup is the same.
          if(rategroup.size() == 0)
          {
              out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
              out.println("<b>No Records Found.</b>");
              out.println("</font>");
              out.close();
              qeObj.disconnect();
              qeObj = null;
              return null;
          }

          // The result is read as a Vector of row Vectors. Only the first column of the first row
          // is used, so any further matching rows are ignored.
          Vector serviceInfo = (Vector)rategroup.elementAt(0);
          rategroup = null;
          String serviceID = (String)serviceInfo.elementAt(0);
          serviceInfo = null;

          // The session must hold an IReportContext under reportContext. Otherwise getAttribute
          // returns null and the next line throws NullPointerException, and unlike the query
          // failures this path writes nothing to the response.
          IReportContext reportContext = (IReportContext)session.getAttribute("reportContext");
          IReportProvider provider = (IReportProvider)reportContext.getWebProviderByID(serviceID);
          String urlForDetailJSP = provider.getRategroupDetailJSP();
          return urlForDetailJSP;
      }



        /**
         * Runs the same query as getRategroupDetail but returns the raw service id instead of a
         * page URL; null, once the message is written to the setPrintWriter writer, when the query
         * fails or finds no row.
         */
        public String getServiceID(String   rategroupID, HttpSession session)
        {
            Vector rategroup = null;
            int noRate = 0;
            // single quotes are doubled so the id cannot break out of the SQL literal
            String safeRategroupID = rategroupID == null ? null : rategroupID.replace("'", "''");
            String getServiceIDSQL =  new StringBuffer(" select serviceid from tblrategroup where rategroupid = '").append(safeRategroupID)
            .append("' ").toString();


            // an error below drops the executer, so a later call takes a new one
            if (qeObj == null)
                qeObj = new QueryExecuter();
            try
            {
                rategroup = qeObj.executeQuery(getServiceIDSQL);
            }
            catch(Exception e)
            {
                out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
                out.println("<b>Error In Processing Request. Try Again.</b>");
                out.println("</font>");
                out.close();
                qeObj.disconnect();
                qeObj = null;
                return null;
            }
            if(rategroup == null)
            {
                out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
                out.println("<b>Error In Processing Request. Try Again.</b>");
                out.println("</font>");
                out.close();
                qeObj.disconnect();
                qeObj = null;
                return null;
            }
            if(rategroup.size() == 0)
            {
                out.println("<font face=\"Verdana, Tahoma\" size=\"3\" color=\"red\">");
                out.println("<b>No Records Found.</b>");
                out.println("</font>");
                out.close();
                qeObj.disconnect();
                qeObj = null;
                return null;
            }

            Vector serviceInfo = (Vector)rategroup.elementAt(0);
            rategroup = null;
            String serviceID = (String)serviceInfo.elementAt(0);
            serviceInfo = null;

            return serviceID;
        }



    /**
     * Set only by setPrintWriter and null until then, yet the error paths of both lookups write to
     * it.
     */
    private PrintWriter  out                = null;
    HttpSession session = null;


    /**
     * On failure the error goes only to standard output, the method returns false, and out keeps
     * its earlier value.
     */
    public boolean setPrintWriter(HttpServletResponse resObj)
    {
        try
        {
            this.out = resObj.getWriter();
            return true;
        }
        catch(Exception e)
        {
        System.out.println("Error in getting Writer");
        return false;
        }
    }


}
