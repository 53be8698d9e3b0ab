/*
 * JspFactory decorator: page contexts from the wrapped factory are wrapped in ReportPageContext
 * and initialized again with the same arguments, while engine info, application contexts and
 * release go to the wrapped factory unchanged. ReportInitializationServlet.postinit builds it
 * around the previous default factory.
 */
package jisp.base.report.server;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspApplicationContext;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

public class ReportJspFactory
      extends JspFactory
{

   /**
    * Must be non-null; every method dereferences it.
    */
   private JspFactory jspFactory = null;

   public ReportJspFactory(JspFactory jspFactory)
   {
      super();
      this.jspFactory = jspFactory;
   }

   public JspEngineInfo getEngineInfo()
   {
      return jspFactory.getEngineInfo();
   }

   public PageContext getPageContext(Servlet servlet, ServletRequest request,
         ServletResponse response, String errorPageURL, boolean needsSession,
         int buffer, boolean autoflush)
   {
      // Wraps the default PageContext so forwards and page errors are handled as includes.
      PageContext p = jspFactory.getPageContext(servlet, request, response,
            errorPageURL, needsSession, buffer, autoflush);
      ReportPageContext pageContext = new ReportPageContext(p);
      try
      {
         pageContext.initialize(servlet, request, response, errorPageURL,
               needsSession, buffer, autoflush);
      }
      catch (Exception e)
      {
         // A failed initialize is only logged and the wrapper is still returned, with no recorded
         // error page, so page exceptions go to the inner context's own handling.
         System.err
               .println("Error while initializing the report page context -- Reports will not work");
         e.printStackTrace(System.err);
      }
      return pageContext;
   }

   public JspApplicationContext getJspApplicationContext(ServletContext context)
   {
      return jspFactory.getJspApplicationContext(context);
   }

   public void releasePageContext(PageContext context)
   {
      // Receives the ReportPageContext wrapper, not the inner context it holds.
      jspFactory.releasePageContext(context);
   }

}
