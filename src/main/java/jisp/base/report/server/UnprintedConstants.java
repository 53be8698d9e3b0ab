/*
 * Shared names for the unprinted-invoice pages: request and session attribute keys, request
 * parameter names, JSP and servlet paths, and the page size. Classes implement the interface to
 * use these names unqualified.
 */
package jisp.base.report.server;

public interface UnprintedConstants {
	public static final String INVOICE_VECTOR="invoiceVector";
	public static final String INVOICE_COUNT="invoiceCount";
	public static final String TOTAL_INVOICE="totalInvoice";
	public static final String OPERATION="operation";
	public static final String START_INDEX="startIndex";
	public static final String INDEX="index";
	public static final String PREV_INDEX="prevIndex";
	public static final String NEXT_INDEX="nextIndex";
	public static final String INVOICE_LIST="invoiceList";
	public static final String UNPRINTED_INVOICES="unprintedInvoices";
	public static final String UNPRINTED_JSP="/jsp/Unprinted.jsp";
	public static final String PRINT_INVOICE_JSP="/jsp/PrintInvoice.jsp";
	public static final String UNPRINTED_SERVLET="/servlet/jisp.base.report.server.UnprintedServlet";
	/**
	 * Rows per page; createVectorOfHundred and the previous and next indexes built by getData all
	 * step by this amount.
	 */
	public static final int PAGE_SIZE=100;
}
