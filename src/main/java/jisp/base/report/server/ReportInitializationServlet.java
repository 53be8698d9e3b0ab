/*
 * Sets up the report web application: getWebContextProvider returns a new ReportContextProvider,
 * and postinit prepares report state. postinit reads the report context from the servlet context
 * and caches every report filter in one table keyed by filter string. It then marks all loaded
 * services as selected and installs ReportJspFactory as the JVM-wide default JSP factory. postinit
 * relies on the "WebContext" attribute already holding a DefaultReportContext.
 */
package jisp.base.report.server;

import com.elitecore.utils.CacheManagerWithTime;
import com.elitecore.utils.CachedObject;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

import jisp.base.ReportFilterInfo;
import jisp.base.server.ReportFilterHelper;
import jisp.base.web.server.WebContextProvider;
import jisp.base.web.server.WebInitializationServlet;

public class ReportInitializationServlet
      extends WebInitializationServlet
{

   protected WebContextProvider getWebContextProvider()
   {
      return new ReportContextProvider();
   }

   public void init(ServletConfig config)
      throws ServletException
   {
      super.init(config);
   }
   public void postinit()
   {
      // A missing attribute gives null and a NullPointerException on the next line; a context of
      // another class fails the cast.
      DefaultReportContext context = (DefaultReportContext) getServletContext().getAttribute("WebContext");

      CacheManagerWithTime cmReportFilter  = context.getCacheManager("REPORT_FILTER");
      ReportFilterHelper filterHelper = new ReportFilterHelper(context);
      Collection collection = filterHelper.getAllDataCollection();
      Hashtable reportFilterTable = null;

      
      // With no filters, nothing is put in the cache at all.
      if(collection != null && collection.isEmpty() == false){
            Iterator it = collection.iterator();
            ReportFilterInfo objReportFilterInfo = null;
            
            reportFilterTable = new Hashtable();
            
            while(it.hasNext()){
                  objReportFilterInfo = (ReportFilterInfo)it.next();
                  // Filters sharing a filter string collapse to the last one iterated; Hashtable
                  // rejects a null key or value with a NullPointerException.
                  reportFilterTable.put(objReportFilterInfo.getFilterString(),  objReportFilterInfo);            
            }

           cmReportFilter.putCache(new CachedObject(
                     reportFilterTable, "REPORTFILTER", 86400));            
      }
      
      
      
      Collection coll = context.getLoadedServices();
      // All loaded services start out selected, in iteration order.
      Iterator services = coll.iterator();
      Vector serviceVector = new Vector();
      while (services.hasNext())
         serviceVector.add(services.next()); 
      context.setSelectedServices(serviceVector);
      
      // Setting the report-specific JspFactory.
      JspFactory defaultFactory = JspFactory.getDefaultFactory();
      // Wrapping keeps the previous factory for everything except page contexts; a second postinit
      // call would wrap the ReportJspFactory again.
      ReportJspFactory jspFactory = new ReportJspFactory(defaultFactory);
      JspFactory.setDefaultFactory(jspFactory);

   }
}
