/*
 * Per-request PageContext wrapper built by ReportJspFactory.getPageContext, which calls initialize
 * on it before handing it to the page. initialize sets up the inner context and records the error
 * page URL. In both handlePageException overloads, that stored URL decides whether the error page
 * is included or the inner context handles the exception.
 */
package jisp.base.report.server;

import java.io.IOException;
import java.util.Enumeration;

import javax.el.ELContext;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.el.ExpressionEvaluator;
import javax.servlet.jsp.el.VariableResolver;
import javax.servlet.jsp.tagext.BodyContent;

/**
 * Delegates everything to the wrapped PageContext except forward and page-exception handling on
 * a page with an error page, which become includes. Output written before these calls is kept.
 */
public class ReportPageContext
      extends PageContext
{

   /**
    * Inner context from the wrapped factory; attribute scopes, writer and body stack all live
    * there, so values set through either object are the same ones.
    */
   private PageContext pageContext = null;

   /**
    * Error page URL from the last initialize; null before it and when no error page was given.
    */
   private String relativePath;

   public ReportPageContext(PageContext jspContext)
   {
      super();
      this.pageContext = jspContext;
   }

   public Object findAttribute(String name)
   {
      return pageContext.findAttribute(name);
   }

   public void forward(String relativePath)
         throws ServletException, IOException
   {
      // The target is included into the current response and control comes back here afterwards,
      // so code after the forward call on the page still runs.
      include(relativePath);
   }

   public Object getAttribute(String name)
   {
      return pageContext.getAttribute(name);
   }

   public Object getAttribute(String name, int scope)
   {
      return pageContext.getAttribute(name, scope);
   }

   public Enumeration getAttributeNamesInScope(int scope)
   {
      return pageContext.getAttributeNamesInScope(scope);
   }

   public int getAttributesScope(String name)
   {
      return pageContext.getAttributesScope(name);
   }

   public Exception getException()
   {
      return pageContext.getException();
   }

   public JspWriter getOut()
   {
      return pageContext.getOut();
   }

   public Object getPage()
   {
      return pageContext.getPage();
   }

   public ServletRequest getRequest()
   {
      return pageContext.getRequest();
   }

   public ServletResponse getResponse()
   {
      return pageContext.getResponse();
   }

   public ServletConfig getServletConfig()
   {
      return pageContext.getServletConfig();
   }

   public ServletContext getServletContext()
   {
      return pageContext.getServletContext();
   }

   public HttpSession getSession()
   {
      return pageContext.getSession();
   }

   public void handlePageException(Exception e)
         throws ServletException, IOException
   {
      // Stored under "exception" in request scope before either branch, so an included error page
      // can read it from the request.
      getRequest().setAttribute("exception", e);
      // Uses the errorPageURL given at initialize. If none was set, the wrapped context handles
      // the exception as a page without an error page does.
      if (relativePath == null)
         pageContext.handlePageException(e);
      else
         include(relativePath);
   }

   /**
    * Same handling for a Throwable; an Exception argument resolves to the overload above at
    * compile time.
    */
   public void handlePageException(Throwable t)
         throws ServletException, IOException
   {
      getRequest().setAttribute("exception", t);
      if (relativePath == null)
         pageContext.handlePageException(t);
      else
         include(relativePath);
   }

   public void include(String relativePath)
         throws ServletException, IOException
   {
      // The one-argument include leaves flushing to the inner context's default.
      pageContext.include(relativePath);
   }

   public void include(String relativePath, boolean flush)
         throws ServletException, IOException
   {
      pageContext.include(relativePath, flush);
   }

   public ExpressionEvaluator getExpressionEvaluator()
   {
      return pageContext.getExpressionEvaluator();
   }

   public VariableResolver getVariableResolver()
   {
      return pageContext.getVariableResolver();
   }

   public ELContext getELContext()
   {
      return pageContext.getELContext();
   }

   public void initialize(Servlet servlet, ServletRequest request,
         ServletResponse response, String errorPageURL, boolean needsSession,
         int bufferSize, boolean autoFlush)
         throws IOException, IllegalStateException, IllegalArgumentException
   {
      // The inner context goes first; if it throws, relativePath keeps its previous value and
      // error handling falls back to the inner context.
      pageContext.initialize(servlet, request, response, errorPageURL, needsSession,
            bufferSize, autoFlush);
      this.relativePath = errorPageURL;
   }

   public JspWriter popBody()
   {
      return pageContext.popBody();
   }

   public BodyContent pushBody()
   {
      // getOut also reads from the inner context, so it returns the body content pushed here until
      // popBody.
      return pageContext.pushBody();
   }

   public void release()
   {
      // relativePath is not reset here; a reused wrapper holds the old URL until initialize runs
      // again.
      pageContext.release();
   }

   public void removeAttribute(String name)
   {
      pageContext.removeAttribute(name);
   }

   public void removeAttribute(String name, int scope)
   {
      pageContext.removeAttribute(name, scope);
   }

   public void setAttribute(String name, Object attribute)
   {
      pageContext.setAttribute(name, attribute);
   }

   public void setAttribute(String name, Object attribute,
         int scope)
   {
      pageContext.setAttribute(name, attribute, scope);
   }

}
