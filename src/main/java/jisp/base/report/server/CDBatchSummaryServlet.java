/*
 * Builds the CD batch report pages. Most show methods follow the same steps: cast the context to
 * IDBContext to get the billing reader, make a CDBatchDetailHelper through the overridable
 * factory, pick one helper query from the request's SummaryServletInfo, store the result under
 * request attribute "CDBatchDetailInfo" with a true "flush" flag, and forward to a JSP through the
 * superclass doForward. Detail methods branch on how many items were selected and whether CDDetail
 * is "summary". Summary methods branch on mode "all" against a name-search page. No instance state
 * is kept; all data reaches the JSPs through request attributes.
 */
package jisp.base.report.server;

import eleclipse.util.db.IDBContext;
import eleclipse.util.db.RemoteReader;

import java.io.IOException;
import java.util.Collection;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class CDBatchSummaryServlet extends SummaryServlet {

    /**
     * Every query-running show method gets its helper here, so a subclass can override this one
     * method to supply a different CDBatchDetailHelper, for example a test double, without
     * touching any report method.
     */
    protected CDBatchDetailHelper getNewCDBatchDetailHelper(RemoteReader billingReader) {
        return new CDBatchDetailHelper(billingReader);
    }
    
    /**
     * With exactly one CSR selected, "summary" gives the count view and any other CDDetail value
     * gives the per-row detail view. With zero or several CSRs, only "summary" is accepted and
     * anything else goes to the error page. getArrayCSR() and getCDDetail() must not return null,
     * because their length and equalsIgnoreCase are used directly.
     */
    protected void showDetailDealerwise(IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    															throws ServletException, IOException {
        Collection info = null;
    	String jspFile = null;
    	// Stored as the "flush" request attribute for the target JSP; the value is always true.
    	Boolean flush = new Boolean(true);
    	// The context must also implement IDBContext, or this cast throws ClassCastException
    	// before any query runs.
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
    	// Starting with an empty Vector means the error-page branch, which never assigns info,
    	// still hands the JSP an empty collection rather than null.
    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	// For example, getArrayCSR() of {"C1"} has length 1 and may reach the detail query;
    	// {"C1","C2"} may only reach the count query.
    	if(ssinfo.getArrayCSR().length==1) {
    		// Matching ignores case, so "Summary" and "SUMMARY" both select the count view.
    		if(ssinfo.getCDDetail().equalsIgnoreCase("summary")) {
    	    	info =  helper.getCDBatchDetailCount(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayCSR(),ssinfo.getDealerName(),ssinfo.getQueryMaker(),ssinfo.getDealerType(),ssinfo.getHiddenLocation(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenWeek());
	    		jspFile = "/jsp/CSRWiseCDBatchCountView.jsp";	            
    			// Only the count paths call setAttributes. The detail path forwards without those
    			// extra attributes, so the detail JSP must not rely on them.
    			setAttributes(request,ssinfo);		    				    		
    		}
    		else {
    			// The detail query uses only the date range, the CSR array and the dealer type.
    			// Any hidden location, rate group or week filter is not applied here.
    			info =  helper.getCDBatchDetailCSRwise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayCSR(),ssinfo.getDealerType());	    				    		
    	    	jspFile = "/jsp/CSRWiseCDBatchDetailView.jsp";
    		}
        }    		
    	else {	    		
    		if(ssinfo.getCDDetail().equalsIgnoreCase("summary")) {
    			info =  helper.getCDBatchDetailCount(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayCSR(),ssinfo.getDealerName(),ssinfo.getQueryMaker(),ssinfo.getDealerType(),ssinfo.getHiddenLocation(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenWeek());
        		jspFile = "/jsp/CSRWiseCDBatchCountView.jsp";
    			setAttributes(request,ssinfo);
    		}	    			
    		else {
    			// The error page shows this text, and CDBatchDetailInfo is still set to the empty
    			// Vector below.
    			request.setAttribute("msg", "You have to  select Summary option");
    			jspFile = "/jsp/ErrorPage.jsp";
    		}	    			
    	}    			
    	// Runs on every branch, including the error path.
    	request.setAttribute("CDBatchDetailInfo", info);
    	request.setAttribute("flush", flush);
        super.doForward(request, context, jspFile);
    }

    /**
     * Same shape as the dealer-wise method, keyed on getArrayLocation(). The one-location detail
     * branch filters by CD status and reuses the CSR-wise detail JSP.
     */
    protected void showDetailLocationwise(IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    															throws ServletException, IOException {
        Collection info = null;
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	if(ssinfo.getArrayLocation().length==1) {
    		if(ssinfo.getCDDetail().equalsIgnoreCase("summary")) {
		    	// The count query adds the hidden rate group, dealer and week as filters alongside
		    	// the location array and name.
		    	info =  helper.getCDBatchDetailCountLocationwise(ssinfo.getFromDate(),ssinfo.getToDate(),ssinfo.getArrayLocation(),ssinfo.getLocationName(),ssinfo.getQueryMaker(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenDealer(),ssinfo.getHiddenWeek());
		    	jspFile = "/jsp/LocationWiseCDBatchCountView.jsp";	            
				setAttributes(request,ssinfo);		    				    		
			}
			else {
		    	info =  helper.getCDBatchDetailLocationwise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayLocation(),ssinfo.getCDStatus());	    				    		
		    	// The location detail rows are shown with the same view as the CSR-wise detail, so
		    	// both queries must return rows in a shape that page can render.
		    	jspFile = "/jsp/CSRWiseCDBatchDetailView.jsp";
			}
        }    		
    	else {	    		
    		if(ssinfo.getCDDetail().equalsIgnoreCase("summary")) {	    			
		    	info =  helper.getCDBatchDetailCountLocationwise(ssinfo.getFromDate(),ssinfo.getToDate(),ssinfo.getArrayLocation(),ssinfo.getLocationName(),ssinfo.getQueryMaker(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenDealer(),ssinfo.getHiddenWeek());
	        	jspFile = "/jsp/LocationWiseCDBatchCountView.jsp";
				setAttributes(request,ssinfo);		    			
			}	    			
			else {
				request.setAttribute("msg", "You have to  select Summary option");
				jspFile = "/jsp/ErrorPage.jsp";
			}	    			
    	}    			
    	request.setAttribute("CDBatchDetailInfo", info);
    	request.setAttribute("flush", flush);
        super.doForward(request, context, jspFile);
    }

    /**
     * Same shape as the dealer-wise and location-wise methods, keyed on getArrayRateGroup(). Here
     * the detail branch has its own JSP and also narrows by the hidden location.
     */
    protected void showDetailRateGroupwise(IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    															throws ServletException, IOException {
        Collection info = null;
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	if(ssinfo.getArrayRateGroup().length==1) {
    		if(ssinfo.getCDDetail().equalsIgnoreCase("summary")) {
		    	info =  helper.getCDBatchDetailCountRateGroupwise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayRateGroup(),ssinfo.getRateGroupName(),ssinfo.getQueryMaker(),ssinfo.getHiddenLocation(),ssinfo.getHiddenDealer(),ssinfo.getHiddenWeek());
		    	jspFile = "/jsp/RateGroupWiseCDBatchCountView.jsp";	            
				setAttributes(request,ssinfo);		    				    		
    		}
			else {
		    	// CD status and hidden location both restrict the detail rows; the week and dealer
		    	// filters used by the count query are not passed.
		    	info =  helper.getCDBatchDetailRateGroupwise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayRateGroup(),ssinfo.getCDStatus(),ssinfo.getHiddenLocation());	    				    		
		    	jspFile = "/jsp/RateGroupWiseCDBatchDetailView.jsp";
			}
	    }    		
		else {	    		
			if(ssinfo.getCDDetail().equalsIgnoreCase("summary")) {
				info =  helper.getCDBatchDetailCountRateGroupwise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayRateGroup(),ssinfo.getRateGroupName(),ssinfo.getQueryMaker(),ssinfo.getHiddenLocation(),ssinfo.getHiddenDealer(),ssinfo.getHiddenWeek());
	        	jspFile = "/jsp/RateGroupWiseCDBatchCountView.jsp";
				setAttributes(request,ssinfo);		    			
			}	    			
			else {
				request.setAttribute("msg", "You have to  select Summary option");
				jspFile = "/jsp/ErrorPage.jsp";
			}	    			
		}
    	request.setAttribute("CDBatchDetailInfo", info);
    	request.setAttribute("flush", flush);
        super.doForward(request, context, jspFile);
    }

    /**
     * Runs one detail query, chosen by the first non-null hidden filter in this order: rate group,
     * location, CSR or dealer, month, week, day. For example, if both the hidden rate group "R1"
     * and the hidden location "L1" are set, the rate-group query runs with "L1" as its location
     * filter. If every hidden filter is null, no query runs and the view gets an empty Vector.
     */
    protected void showDetailStatuswise(IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    															throws ServletException, IOException {
        Collection info = null;
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 

    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	// A one-element array wraps the single hidden value so the array-taking rate-group and
    	// location queries can be reused for one item.
    	String s[] = new String[1];
    	if(ssinfo.getHiddenRateGroup()!=null){
    		s[0] = ssinfo.getHiddenRateGroup();
    		// The rate-group branch is checked first, so a hidden location set at the same time
    		// only narrows this query and never selects the location branch.
    		info = helper.getCDBatchDetailRateGroupwise(ssinfo.getFromDate(), ssinfo.getToDate(), s,ssinfo.getCDStatus(),ssinfo.getHiddenLocation());
    	}	
    	else  if(ssinfo.getHiddenLocation()!=null){
    		s[0] = ssinfo.getHiddenLocation();
    		// The hidden location is reached only when the hidden rate group is null.
    		info = helper.getCDBatchDetailLocationwise(ssinfo.getFromDate(), ssinfo.getToDate(), s,ssinfo.getCDStatus());
    	}	
    	else if(ssinfo.getHiddenCSR() != null || ssinfo.getHiddenDealer() != null)
    		info = helper.getCDBatchDetailCSRStatuswise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getCSRID(), ssinfo.getCDStatus());
    	else if(ssinfo.getHiddenMonth()!=null)
    		info = helper.getCDBatchDetailMonthwise(ssinfo.getFromDate(), ssinfo.getToDate(),ssinfo.getCDStatus());
    	else if(ssinfo.getHiddenWeek()!=null)
    		info = helper.getCDBatchDetailWeekwise(ssinfo.getFromDate(), ssinfo.getToDate(),ssinfo.getHiddenWeek(),ssinfo.getCDStatus());
    	else if(ssinfo.getHiddenDay()!=null)
    		info = helper.getCDBatchDetailDaywise(ssinfo.getFromDate(), ssinfo.getToDate(),ssinfo.getCDStatus());
    	// Every branch, including the no-filter case, renders with the CSR-wise detail view.
    	jspFile = "/jsp/CSRWiseCDBatchDetailView.jsp";
    	request.setAttribute("CDBatchDetailInfo", info);
    	request.setAttribute("flush", flush);
        super.doForward(request, context, jspFile);
    }

    /**
     * Always runs the username detail query, with no branching on selection count or CDDetail. The
     * result goes into the request straight from c, so the empty Vector assigned to info is never
     * forwarded.
     */
    protected void showDetailUsernamewise(IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    															throws ServletException, IOException {
        Collection info = null;
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 

    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	Collection c = helper.getCDBatchDetailUsernamewise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayUsername(),ssinfo.getHiddenLocation(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenWeek());
    	jspFile = "/jsp/CSRWiseCDBatchDetailView.jsp";
    	request.setAttribute("CDBatchDetailInfo", c);
    	request.setAttribute("flush", flush);
        super.doForward(request, context, jspFile);
    }

   	/**
   	 * Mode "all" runs the count query for all selected CSRs. Any other mode forwards to a
   	 * name-search page that receives the details, the typed CSR name and the path to post back to.
   	 * mode must be non-null because equals is called on it. The search branch sets neither
   	 * CDBatchDetailInfo nor flush.
   	 */
   	protected void showSummaryCSRwise(String mode, IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
        																		throws ServletException, IOException{
    	Collection info = null;
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	if(mode.equals("all")){
    		// The literal "csr" goes in the dealer-type position, so the same count query used for
    		// dealers returns CSR counts here. The CSR name takes the place of the dealer name.
    		info =  helper.getCDBatchDetailCount(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayCSR(),ssinfo.getCSRName(),ssinfo.getQueryMaker(),"csr",ssinfo.getHiddenLocation(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenWeek());
    		jspFile = "/jsp/CSRWiseCDBatchCountView.jsp";
    		request.setAttribute("CDBatchDetailInfo", info);
    		request.setAttribute("flush", flush);
    	}
    	else {
    		jspFile = "/jsp/CSRNameStartswith.jsp";
    		request.setAttribute("details",ssinfo.getDetails());
    		request.setAttribute("csrname",ssinfo.getCSRName());
        	// The path becomes the search form's action, so submitting the name search returns to
        	// this servlet's URL.
        	request.setAttribute("action",ssinfo.getPath());
    	}
    	super.doForward(request, context, jspFile);
	}
    
    /**
     * mode is ignored. The day-wise summary always runs over the date range using only the query
     * maker, with no hidden filters.
     */
    protected void showSummaryDaywise(String mode, IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    																	throws ServletException, IOException{
    	Collection info = null;
		String jspFile = null;
		Boolean flush = new Boolean(true);
		RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
		info = new Vector();
		CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
		info =  helper.getCDBatchSummaryDaywise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getQueryMaker());
		jspFile = "/jsp/DaywiseCDBatchSummaryView.jsp";
		request.setAttribute("CDBatchDetailInfo", info);
		request.setAttribute("flush", flush);
    	super.doForward(request, context, jspFile);
    }
    
    /**
     * Mirrors the CSR-wise summary, but passes the dealer name and the literal "dealer" to the
     * count query.
     */
    protected void showSummaryDealerwise(String mode, IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
																	throws ServletException, IOException {
    	Collection info = null;    
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	if(mode.equals("all")){
    		info =  helper.getCDBatchDetailCount(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayCSR(),ssinfo.getDealerName(),ssinfo.getQueryMaker(),"dealer",ssinfo.getHiddenLocation(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenWeek());
    		jspFile = "/jsp/CSRWiseCDBatchCountView.jsp";
    		request.setAttribute("CDBatchDetailInfo", info);
	    	request.setAttribute("flush", flush);
    	}
    	else {
    		jspFile = "/jsp/DealerNameStartswith.jsp";
    		request.setAttribute("details",ssinfo.getDetails());
    		request.setAttribute("dealername",ssinfo.getDealerName());
    		request.setAttribute("action",ssinfo.getPath());
    	}
    	// Unlike the CSR-wise method, dealerType is set on both branches, so the search page also
    	// receives "dealer".
    	request.setAttribute("dealerType","dealer");
    	super.doForward(request, context, jspFile);
	}
    
    /**
     * Forwards to the fixed detail page without running any query; mode and the context's reader
     * are not used.
     */
    protected void showSummaryDetail(String mode, IReportContext context, HttpServletRequest request) 
    														throws ServletException, IOException {
    	String jspFile = "/jsp/CDBatchDetail.jsp";
		super.doForward(request,context,jspFile);
    }        
    
    /**
     * Forwards to the fixed advanced-detail page without a query.
     */
    protected void showSummaryJSPFile(IReportContext context, HttpServletRequest request) 
    														throws ServletException, IOException {
    	String jspFile = "/jsp/AdvancedCDBatchDetail.jsp";
		super.doForward(request,context,jspFile);
    }    
    
    /**
     * Mode "all" runs the location count query with hidden rate group, dealer and week filters.
     * Any other mode shows the location name-search page with the typed name and the path to post
     * back to.
     */
    protected void showSummaryLocationwise(String mode, IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
																throws ServletException, IOException {
    	Collection info = null;
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	if(mode.equals("all")){
    		info =  helper.getCDBatchDetailCountLocationwise(ssinfo.getFromDate(),ssinfo.getToDate(),ssinfo.getArrayLocation(),ssinfo.getLocationName(),ssinfo.getQueryMaker(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenDealer(),ssinfo.getHiddenWeek());
    		jspFile = "/jsp/LocationWiseCDBatchCountView.jsp";
    		request.setAttribute("CDBatchDetailInfo", info);
    		request.setAttribute("flush", flush);
		}
    	else {
    		jspFile = "/jsp/LocationNameStartswith.jsp";
    		request.setAttribute("details",ssinfo.getDetails());
    		request.setAttribute("locationname",ssinfo.getLocationName());
    		request.setAttribute("action",ssinfo.getPath());	    			
       	}
		super.doForward(request, context, jspFile);
	}
        
    /**
     * mode is ignored. Unlike the day-wise and week-wise summaries, the month-wise query also
     * applies the hidden location, rate group and dealer filters.
     */
    protected void showSummaryMonthwise(String mode, IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    																	throws ServletException, IOException{
		Collection info = null;
		String jspFile = null;
		Boolean flush = new Boolean(true);    		
		RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
		info = new Vector();
		CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
		info =  helper.getCDBatchSummaryMonthwise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getQueryMaker(),ssinfo.getHiddenLocation(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenDealer());
		jspFile = "/jsp/MonthwiseCDBatchSummaryView.jsp";
		request.setAttribute("CDBatchDetailInfo", info);
		request.setAttribute("flush", flush);
    	super.doForward(request, context, jspFile);
    }
    
    /**
     * Mode "all" runs the rate-group count query, filtered by hidden location, dealer and week.
     * Any other mode shows the rate-group name-search page.
     */
    protected void showSummaryRategroupwise(String mode, IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
																throws ServletException, IOException{
		Collection info = null;
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	if(mode.equals("all")){
    		info =  helper.getCDBatchDetailCountRateGroupwise(ssinfo.getFromDate(),ssinfo.getToDate(),ssinfo.getArrayRateGroup(),ssinfo.getRateGroupName(),ssinfo.getQueryMaker(),ssinfo.getHiddenLocation(),ssinfo.getHiddenDealer(),ssinfo.getHiddenWeek());
    		jspFile = "/jsp/RateGroupWiseCDBatchCountView.jsp";
    		request.setAttribute("CDBatchDetailInfo", info);
	    	request.setAttribute("flush", flush);
    	}
    	else {
    		jspFile = "/jsp/RateGroupNameStartswith.jsp";
    		request.setAttribute("details",ssinfo.getDetails());
    		request.setAttribute("rategroupname",ssinfo.getRateGroupName());
    		request.setAttribute("action",ssinfo.getPath());    		    		
	    }
    	super.doForward(request, context, jspFile);
	}
    
    /**
     * Mode "all" reuses the username detail query rather than a count query and shows the CSR-wise
     * detail view. Any other mode shows the username search page.
     */
    protected void showSummaryUserwise(String mode, IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    																			throws ServletException, IOException {
    	Collection info = null;
    	String jspFile = null;
    	Boolean flush = new Boolean(true);
    	RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
    	info = new Vector();
    	CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
    	if(mode.equals("all")){
    		info =  helper.getCDBatchDetailUsernamewise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getArrayUsername(),ssinfo.getHiddenLocation(),ssinfo.getHiddenRateGroup(),ssinfo.getHiddenWeek());
    		jspFile = "/jsp/CSRWiseCDBatchDetailView.jsp";
    		request.setAttribute("CDBatchDetailInfo", info);
	    	request.setAttribute("flush", flush);
    	}
    	else {
    		jspFile = "/jsp/UsernameStartswith.jsp";
    		request.setAttribute("details",ssinfo.getDetails());
    		// This attribute holds the whole username array, whereas the other search pages
    		// receive a single name string.
    		request.setAttribute("username",ssinfo.getArrayUsername());
    		request.setAttribute("action",ssinfo.getPath());    		    		
	    }
    	super.doForward(request, context, jspFile);
	}

    /**
     * mode is ignored. The week-wise summary passes only the date range and query maker, like the
     * day-wise one.
     */
    protected void showSummaryWeekwise(String mode, IReportContext context, HttpServletRequest request,SummaryServletInfo ssinfo) 
    																				throws ServletException, IOException{
		Collection info = null;
		String jspFile = null;
		Boolean flush = new Boolean(true);
		RemoteReader billingReader = ((IDBContext) context).getBillingReader(); 
		info = new Vector();
		CDBatchDetailHelper helper = getNewCDBatchDetailHelper(billingReader);
		info =  helper.getCDBatchSummaryWeekwise(ssinfo.getFromDate(), ssinfo.getToDate(), ssinfo.getQueryMaker());
		jspFile = "/jsp/WeekwiseCDBatchSummaryView.jsp";
		request.setAttribute("CDBatchDetailInfo", info);
		request.setAttribute("flush", flush);
		super.doForward(request, context, jspFile);    			
    }    
}
