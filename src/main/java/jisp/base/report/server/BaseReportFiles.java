/*
 * Holds path constants for report pages: JSP views under /jsp/ and servlet mappings under
 * /servlet/, grouped by report family. No constant here is computed, so renaming a page file means
 * editing the matching string.
 */
package jisp.base.report.server;

public class BaseReportFiles 
{		
	/**
	 * Bill summary views, one per grouping (location, rate group, month, week, day), followed by
	 * the selection form and the invoice and payment detail pages.
	 */
	public static final String LOCATIONWISE_BILLSUMMARYVIEW_JSP = "/jsp/LocationwiseBillSummaryView.jsp";
	public static final String RATEGROUPWISE_BILLSUMMARYVIEW_JSP = "/jsp/RategroupwiseBillSummaryView.jsp";
	public static final String MONTHWISE_BILLSUMMARYVIEW_JSP = "/jsp/MonthwiseBillSummaryView.jsp";
	public static final String WEEKWISE_BILLSUMMARYVIEW_JSP = "/jsp/WeekwiseBillSummaryView.jsp";
	public static final String DAYWISE_BILLSUMMARYVIEW_JSP = "/jsp/DaywiseBillSummaryView.jsp";
	public static final String BILLSUMMARY_SELECT_JSP = "/jsp/BillSummarySelect.jsp";
	public static final String BILLSUMMARY_INVOICEVIEW_JSP = "/jsp/InvoiceDetailsView.jsp";
	public static final String BILLSUMMARY_PAYMENTVIEW_JSP = "/jsp/PaymentDetailsView.jsp";
	
	/**
	 * Starts-with pages for CSR, dealer, rate group, location and user names.
	 */
	public static final String CSRNAME_STARTS_WITH_JSP = "/jsp/CSRNameStartswith.jsp";
	public static final String DEALERNAME_STARTS_WITH_JSP = "/jsp/DealerNameStartswith.jsp";
	public static final String RATEGROUPNAME_STARTS_WITH_JSP = "/jsp/RateGroupNameStartswith.jsp";
	public static final String LOCATIONNAME_STARTS_WITH_JSP = "/jsp/LocationNameStartswith.jsp";
	public static final String USERNAME_STARTS_WITH_JSP = "/jsp/UsernameStartswith.jsp";

	/**
	 * The CD batch count views exist for CSR, rate group and location, while the detail views
	 * below exist only for CSR and rate group.
	 */
	public static final String CSRWISE_CDBATCH_COUNT_VIEW_JSP  = "/jsp/CSRWiseCDBatchCountView.jsp";
	public static final String RATEGROUPWISE_CDBATCH_COUNT_VIEW_JSP  = "/jsp/RateGroupWiseCDBatchCountView.jsp";	
	public static final String LOCATIONWISE_CDBATCH_COUNT_VIEW_JSP  = "/jsp/LocationWiseCDBatchCountView.jsp";
		
	public static final String CSRWISE_CDBATCH_DETAIL_VIEW_JSP  = "/jsp/CSRWiseCDBatchDetailView.jsp";
	public static final String RATEGROUPWISE_CDBATCH_DETAIL_VIEW_JSP  = "/jsp/RateGroupWiseCDBatchDetailView.jsp";	
	
	public static final String ADVANCED_CDBATCH_DETAIL_JSP = "/jsp/AdvancedCDBatchDetail.jsp";
	
	/**
	 * Unlike the JSP constants, these paths start with /servlet/.
	 */
	public static final String CDBATCH_DETAIL_SERVLET = "/servlet/CDBatchDetailServlet";
	public static final String SELECTION_FORM_SERVLET = "/servlet/SelectionFormServlet";
	public static final String SUMMARY_SERVLET = "/servlet/SummaryServlet";
	public static final String CDBATCH_SUMMARY_SERVLET = "/servlet/CDBatchSummaryServlet";

	/**
	 * CD batch detail page and summary views by month, week and day, the same time groupings the
	 * bill summary views use.
	 */
	public static final String CDBATCH_DETAIL_JSP = "/jsp/CDBatchDetail.jsp";
	public static final String MONTHWISE_CDBATCH_SUMMARY_VIEW_JSP = "/jsp/MonthwiseCDBatchSummaryView.jsp";
	public static final String WEEKWISE_CDBATCH_SUMMARY_VIEW_JSP = "/jsp/WeekwiseCDBatchSummaryView.jsp";
	public static final String DAYWISE_CDBATCH_SUMMARY_VIEW_JSP = "/jsp/DaywiseCDBatchSummaryView.jsp";
}
