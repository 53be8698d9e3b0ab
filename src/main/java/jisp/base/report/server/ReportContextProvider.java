/*
 * Sets up web context handling for reports. New contexts are DefaultReportContext instances, each
 * per-session wrapper is a ReportContextWrapper, and the provider table comes from the loader's
 * report providers.
 */
package jisp.base.report.server;

import java.util.Hashtable;

import jisp.base.DefaultJISPServiceLoader;
import jisp.base.server.IServerContext;
import jisp.base.web.server.DefaultWebContext;
import jisp.base.web.server.WebContextProvider;

public class ReportContextProvider extends WebContextProvider {
	
	public ReportContextProvider() {
		super();
	}

	public ReportContextProvider(String a_strName) {
		super(a_strName);
	}
	
	protected DefaultWebContext getNewWebContext () {
		return new DefaultReportContext();
	}
	
	public IServerContext getServerContextWrapper (IServerContext a_wcOriginal) {
		// The original context must implement IReportContext, or the cast throws
		// ClassCastException.
		return new ReportContextWrapper((IReportContext)a_wcOriginal);
	}
	
	protected Hashtable getWebProviders(DefaultJISPServiceLoader a_loader) {
		return a_loader.getReportProviders();
	}
}
