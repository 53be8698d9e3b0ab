/*
 * Holds report titles as public String constants, with no methods or state. Being compile-time
 * constants, the values are inlined into classes that use them, so changing a text needs those
 * classes rebuilt too. Each value is matched as exact text: case, punctuation and spaces all
 * count.
 */
package jisp.base.report.server;

public class ReportVariables {
	
/**
 * Titles for dealer and customer billing and invoices; the two INVOICE_REPORT constants hold texts
 * ending in "Summary".
 */
public final static String DEALER_BILLING_SUMMARY = "Dealer Billing Summary";
        public final static String DEALER_SUMMARY = "Dealer Summary";
        public final static String DEALER_INVOICE_REPORT = "Dealer Invoice Summary";
        public final static String DIRECT_CUSTOMER_INVOICE_REPORT = "Direct Customer Invoice Summary";
        
        /**
         * Texts are not built from the constant names: DEALER_CD_INFORMATION holds "Rate Group
         * Wise CD Summary", so look titles up by value, not by name.
         */
        public final static String DEALERWISE_INVOICE_CD_INFORMATION = "Dealer Wise Invoice CD Information";
        public final static String DEALER_CD_INFORMATION = "Rate Group Wise CD Summary";
        public final static String BILLING_INFORMATION = "Billing Information";
        public final static String INVOICE_CD_INFORMATION = "Invoice CD Information";
        public final static String CD_SUMMARY = "CD Summary";
		/**
		 * Customer and CD titles; the dot in "No. Of Times Renewal" is part of the text.
		 */
		public final static String CUSTOMER_SUMMARY = "Customer Summary";
		public final static String NO_OF_TIMES_RENEWAL = "No. Of Times Renewal";
   		public final static String COMPLETE_CD_REPORT = "Complete CD Report";
   		public final static String CD_BALANCE_SHEET = "CD Balance Sheet";
   		public final static String CD_BATCH_DETAIL = "CD Batch Detail";
   		public final static String CD_BATCH_SUMMARY = "CD Batch Summary";
   		public final static String SUMMARY = "Summary";
   		public final static String ACTIVE_CUSTOMERS = "Active Customers";
   		/**
   		 * DEACTIVE_CUSTOMERS holds "Deactivated Customers".
   		 */
   		public final static String DEACTIVE_CUSTOMERS = "Deactivated Customers";
   		public final static String CUSTOMER_AUDIT = "Customer Audit";
   		public final static String USER_INFORMATION = "User Information";
   		public final static String DEALER_INFORMATION = "Dealer Information";
   		public final static String CUSTOMER_LIST = "Customer List";
   		/**
   		 * RADIUS_LOG holds "Account Usage Log", the same text as ACCOUNT_USAGE_LOG further down,
   		 * so any map keyed by title holds one entry for both.
   		 */
   		public final static String RADIUS_LOG = "Account Usage Log";
   		public final static String INVOICE = "Invoice";
        public final static String PERFORMA_INVOICE = "Performa Invoice";
        public final static String SALES_RETURN = "Sales Return";
        public final static String PAYMENT_RECEIPT = "Payment Receipt";
        public final static String PRINT_INVOICE = "Bulk Invoice Printing";
        /**
         * Each of these four texts is a document title above followed by " Criteria Selection",
         * e.g. "Invoice Criteria Selection"; PRINT_INVOICE has no such partner.
         */
        public final static String INVOICE_CRITERIA_SELECTION = "Invoice Criteria Selection"; 
        public final static String PERFORMA_INVOICE_CRITERIA_SELECTION = "Performa Invoice Criteria Selection";
        public final static String SALES_RETURN_CRITERIA_SELECTION = "Sales Return Criteria Selection";  
        public final static String PAYMENT_RECEIPT_CRITERIA_SELECTION = "Payment Receipt Criteria Selection";

        /**
         * Both texts end in a space, so "Invoice Wise Payment Summary" without it is a different
         * string, and a trimmed value will not equal either constant.
         */
        public final static String INVOICEWISE_PAYMENT_SUMMARY = "Invoice Wise Payment Summary ";
        public final static String INVOICEWISE_PAYMENT_DETAIL  = "Invoice Wise Payment Detail ";
        
	public final static String STOCK_TRANSFER = "Stock Transfer";
	public final static String STOCK_TRANSFER_SUMMARY = "Stock Transfer Summary";
	public final static String RATEGROUP_DETAIL = "Rate Group Detail";
	public final static String RATEGROUP_CD_INFORMATION = "Rate Group CD Information";
	public final static String RATEGROUPWISE_CUSTOMERS = "Rate Group Wise Customers";
	public final static String RATEGROUPWISE_REGISTRATION = "Rate Group Wise Registrations";
	public final static String DEALERWISE_REGISTRATION = "Dealer Wise Registrations";
	public final static String LABEL = "Label";
	public final static String CD_DETAIL = "CD Detail";
	public final static String REPORT_LOG = "Report Log";
	public final static String PROMOTIONAL_CD = "Promotional CD";
	public final static String HEAVY_USAGE = "Heavy Usage";
	/**
	 * TOTAL_USAGE_HOURS holds "Total Usage", without the word Hours.
	 */
	public final static String TOTAL_USAGE_HOURS = "Total Usage";
	public final static String CUSTOMER_CONNECTION_LOG = "Customer Connection Log";
	/**
	 * Sales summaries overall and split by location, dealer and month.
	 */
	public final static String SALES_SUMMARY = "Sales Summary";
	public final static String LOCATIONWISE_SALES_SUMMARY = "Location Wise Sales Summary";
	public final static String DEALERWISE_SALES_SUMMARY = "Dealer Wise Sales Summary";
	public final static String MONTHWISE_SALES_SUMMARY = "Month Wise Sales Summary";
	public final static String LOCATION_FILTER = "Location Filter";
	   
       public final static String CUSTOMER_STATUS_LOG = "Customer Status Log";
       public final static String ACCOUNT_USAGE_LOG = "Account Usage Log";
       /**
        * CONNECTION_USAGE_LOG holds "Connection Log", distinct from CUSTOMER_CONNECTION_LOG's
        * "Customer Connection Log".
        */
       public final static String CONNECTION_USAGE_LOG = "Connection Log";
       public final static String OPEN_TICKET = "Open Ticket";
       public final static String CLOSE_TICKET = "Close Ticket";
	   public final static String CURRENT_USERS = "Current Users";
	   /**
	    * The space and "(RAS)" are part of the text, which differs from CURRENT_USERS only by that
	    * suffix.
	    */
	   public final static String CURRENT_USERS_SNMP = "Current Users (RAS)";  
       /**
        * The closing dot belongs to the text.
        */
       public final static String CHANGE_PASSWORD_INFO = "Change Password Info.";
       public final static String DEALER_STOCK_SUMMARY = "Dealer Stock Summary";
       public final static String CD_STOCK_SUMMARY = "CD Stock Summary";
       public final static String SALESRETURN_SUMMARY = "Sales Return Summary";
       public final static String DAILY_REPORTS = "Daily Reports";
       public final static String WEEKLY_REPORTS = "Weekly Reports";
       public final static String MONTHLY_REPORTS = "Monthly Reports";
        public final static String USER_PREFERENCES = "User Preferences";
        /**
         * NO_OF_ROWS holds "Change No. Of Rows".
         */
        public final static String NO_OF_ROWS = "Change No. Of Rows";
        public final static String MIS_REPORTS = "MIS Reports";
        //Dashboard reports.
        public final static String CUSTOMER_BILLING_INFORMATION = "Customer Billing Information";
        /**
         * Extends the customer title above with a "Rate Group Wise " prefix.
         */
        public final static String RATEGROUP_BILLING_INFORMATION = "Rate Group Wise Customer Billing Information";
        public final static String INVOICE_AMOUNT_DETAIL = "Invoice Amount Detail";
        public final static String PAYMENT_AMOUNT_DETAIL = "Payment Amount Detail";
        public final static String INVOICE_OVERDUE_AMOUNT_DETAIL = "Invoice Overdue Amount Detail";
        public final static String BILLABLE_AMOUNT_DETAIL = "Billable Amount Detail";
        public final static String INVOICEABLE_AMOUNT_DETAIL = "Invoiceable Amount Detail";
        /**
         * INVOICE_TO_BE_DONE uses "Invoices" in plural; the rate group and customer variants below
         * use "Invoice".
         */
        public final static String INVOICE_TO_BE_DONE = "Invoices To Be Done";
        public final static String RATEGROUPWISE_INVOICE_TO_BE_DONE = "Rate Group Wise Invoice To Be Done";
        public final static String CUSTOMERWISE_INVOICE_TO_BE_DONE = "Customer Wise Invoice To Be Done";
        public final static String CUSTOMERS_TO_BE_DEACTIVATED = "Customers To Be Deactivated";
        public final static String CURRENT_BILLABLE_AMOUNT = "Current Billable Amount";
        public final static String CUSTOMER_PAYMENT_SUMMARY = "Customer Payment Summary";
        /**
         * CSR_CD_INFORMATION holds "CSR CD Summary".
         */
        public final static String CSR_CD_INFORMATION = "CSR CD Summary";
        public final static String REACTIVE_CUSTOMERS = "Reactive Customers";
        public final static String REVERSE_CHEQUE_PAYMENTS = "Reverse Cheque Payments";
        public final static String BILL_SUMMARY_INFORMATION = "Bill Summary Information";
  	public final static String ADVANCED_CD_BATCH_DETAIL = "Advanced CD Batch Detail";
	public final static String AVAILIBILITY_REPORT = "Availability Report";
       public final static String DATA_TRANSFER = "Data Transfer";
       public final static String OVERSHOOT_DATA = "Overshoot Data";
       public final static String PVC_WISE_COMPARISON = "PVC Wise Comparison";
       public final static String DEVICE_WISE_COMPARISON = "Device Wise Comparison";
       public final static String CUSTOMER_PVC = "Customer PVC";
       public final static String CUSTOMER_BILLING = "Customer Billing";
       public final static String PVC_BILLING = "PVC Billing";
       public final static String PVC_STATUS = "PVC Status";
       public final static String UNALLOCATED_PVC = "Unallocated PVC";
       public final static String CIR_UTILISATION = "CIR Utilization";
       /**
        * IP batch titles match the CD batch titles above, e.g. "IP Batch Summary" beside "CD Batch
        * Summary".
        */
       public final static String IP_BATCH_SUMMARY = "IP Batch Summary";
       public final static String IP_BATCH_DETAIL = "IP Batch Detail";
       public final static String IP_DETAIL = "IP Detail";

       public final static String AREA_INFORMATION_REPORT = "Area Information Report";
       /**
        * Summary and detail titles for invoices and CD stock per location, each pair differing
        * only in the last word.
        */
       public final static String LOCATIONWISE_INVOICE_SUMMARY = "Location Wise Invoice Summary";
       public final static String LOCATIONWISE_INVOICE_DETAIL  = "Location Wise Invoice Detail";
       public final static String LOCATIONWISE_CDSTOCK_SUMMARY = "Location Wise CD Stock Summary";
       public final static String LOCATIONWISE_CDSTOCK_DETAIL  = "Location Wise CD Stock Detail";
       /**
        * The RATEGROUP part of these names is absent from the texts, which read "Location Wise
        * Usage Summary" and "Location Wise Usage Detail".
        */
       public final static String LOCATIONWISE_RATEGROUP_USAGE_SUMMARY = "Location Wise Usage Summary";
       public final static String LOCATIONWISE_RATEGROUP_USAGE_DETAIL = "Location Wise Usage Detail";
       
       /**
        * INVOICE_GENERATED holds "Total Invoice"; LIABILITY's text is also held by MERCHANT_LIST
        * below.
        */
       public final static String INVOICE_GENERATED = "Total Invoice";
       public final static String REVENUE = "Revenue";
       public final static String LIABILITY = "Liability";
           
        //Cash Voucher Reports.       
        
        public final static String DEALER_WISE_PAYMENT_SUMMARY = "Dealer Wise Payment Summary";
        public final static String ACCOUNT_BALANCE = "Account Balance";
        /**
         * LIST_OF_BATCH holds "Batch List".
         */
        public final static String  LIST_OF_BATCH = "Batch List";
        public final static String CASH_VOUCHER_UTILIZATION = "Cash Voucher Utilization";
        public final static String CASH_VOUCHER_SOLD = "Cash Voucher Sold";
        public final static String CASH_VOUCHER_BALANCE = "Cash Voucher Balance";
		public final static String CASH_VOUCHER_INFO = "Cash Voucher Transaction Detail";		
		public final static String PRINT_CASH_VOUCHER= "Print Cash Voucher";		       
		public final static String AVERAGE_VALUE= "Average Cash Voucher Value";
		/**
		 * Holds the long form "Percentage of Cash Voucher in Market in Use", with lower-case "of"
		 * and "in".
		 */
		public final static String PER_IN_MARKET_IN_USE= "Percentage of Cash Voucher in Market in Use";
  		/**
  		 * Both CV names here expand CV to "Cash Voucher" in their texts.
  		 */
  		public final static String AGENING_CV= "Agening Cash Voucher";
		public final static String MERCHANT_WISE_CASH_VOUCHER= "Merchant Wise Cash Voucher Utilization";
		public final static String AREA_WISE_CV= "Area Wise Cash Voucher";
		
		public final static String RATEGROUP_LIST= "Rate Group List";
		public final static String RATEGROUP_COLLECTION= "Rate Group Wise Collection";
		public final static String RATEGROUP_REVENUE= "Rate Group Wise Revenue";
		/**
		 * Most DEALER names in this block hold "Reseller" texts, e.g. DEALER_LIST is "Reseller
		 * List"; DEALER_WISE_CV_CONSUMPTION and AREA_WISE_DEALER keep "Dealer".
		 */
		public final static String DEALER_LIST= "Reseller List";
		public final static String DEALER_WISE_CV_BALANCE= "Reseller Wise CV Balance";
		public final static String DEALER_WISE_REVENUE= "Reseller Wise Revenue";
		public final static String DEALER_WISE_CV_CONSUMPTION= "Dealer Wise Cash Voucher Consumption";
		public final static String AREA_WISE_DEALER= "Area Wise Dealer";
	    public final static String DEALER_WISE_INVOICE_SUMMARY = "Reseller Wise Invoice Summary";
	    
	    public final static String CUSTOMIZED_REPORTS = "Customized Reports";
		
		//MERCHANT CONSOLE 	
		
			public final static String	MERCHANT_LIST					=	"Liability";
			/**
			 * These titles put "(Graphical)" directly after the last word with no space.
			 */
			public final static String	MERCHANT_WISE_REVENUE_GRAPHICAL	=	"Merchant Wise Revenue(Graphical)";
			public final static String	DAY_WISE_REVENUE_GRAPHICAL		=	"Day Wise Total Revenue(Graphical)";
			public final static String	MONTH_WISE_REVENUE_GRAPHICAL	=	"Month Wise Total Revenue(Graphical)";
			public final static String	YEAR_WISE_REVENUE_GRAPHICAL		=	"Year Wise Total Revenue(Graphical)";
			/**
			 * Holds "Account Balance", equal to ACCOUNT_BALANCE, so the two titles compare equal.
			 */
			public final static String	MERCHANT_WISE_REVENUE_MERCHANT_TYPE	=	"Account Balance";
			/**
			 * Separate from CASH_VOUCHER_INFO, whose text is "Cash Voucher Transaction Detail".
			 */
			public final static String CASH_VOUCHER_DETAIL = "Cash Voucher Detail";
		
}
