package jisp.base.report;

import eleclipse.util.PropertySupport;

/**
 * 
 * Implements Properties for JISP related stuffs.
 * 
 */
public class JISPReportProperties extends PropertySupport {
	
	// Default value for all properties
	private static final int DEFAULT_SERIALID_LENGTH = 10;
	/**
	 * Each default is passed to getIntResource together with its key from JISPReportConstants. For
	 * example, InvoiceID gets 30 and Username gets 18.
	 */
	private static final int DEFAULT_BATCHID_LENGTH = 10;
	private static final int DEFAULT_INVOICEID_LENGTH = 30;
	private static final int DEFAULT_PERFORMA_INVOICEID_LENGTH = 30;
	private static final int DEFAULT_SALES_RETURNID_LENGTH = 10;
	private static final int DEFAULT_PAYMENTID_LENGTH = 10;
	private static final int DEFAULT_STOCK_TRANSFERID_LENGTH = 30;
	private static final int DEFAULT_USERNAME_LENGTH = 18;
	private static final int DEFAULT_FIRST_NAME_LENGTH = 50;
	private static final int DEFAULT_LAST_NAME_LENGTH = 50;
	
	/**
	 * Constructor.
	 * @param strPropertiesName name of the Properties file.
	 */
	public JISPReportProperties(String strPropertiesName) {
		// The properties name goes straight to PropertySupport, which does the loading and lookup.
		super(strPropertiesName);
	}
	
	/**
	 * Width of the BatchID field.
	 */
	public int getBatchIDWidth() {
		return super.getIntResource(JISPReportConstants.BATCHID, DEFAULT_BATCHID_LENGTH);
	}
	
	/**
	 * Width of the FirstName field, defaulting to 50.
	 */
	public int getFirstNameWidth() {
		return super.getIntResource(JISPReportConstants.FIRST_NAME, DEFAULT_FIRST_NAME_LENGTH);
	}
	
	/**
	 * Width of the InvoiceID field.
	 */
	public int getInvoiceIDWidth() {
		return super.getIntResource(JISPReportConstants.INVOICEID, DEFAULT_INVOICEID_LENGTH);
	}
	
	/**
	 * Width of the LastName field.
	 */
	public int getLastNameWidth() {
		return super.getIntResource(JISPReportConstants.LAST_NAME, DEFAULT_LAST_NAME_LENGTH);
	}
	
	/**
	 * Width of the PaymentID field.
	 */
	public int getPaymentIDWidth() {
		return super.getIntResource(JISPReportConstants.PAYMENTID, DEFAULT_PAYMENTID_LENGTH);
	}
	
	/**
	 * Width of the PerformaInvoiceID field.
	 */
	public int getPerformaInvoiceIDWidth() {
		return super.getIntResource(JISPReportConstants.PERFORMA_INVOICEID, DEFAULT_PERFORMA_INVOICEID_LENGTH);
	}
	
	/**
	 * Width of the SalesReturnID field.
	 */
	public int getSalesReturnIDWidth() {
		return super.getIntResource(JISPReportConstants.SALES_RETURNID, DEFAULT_SALES_RETURNID_LENGTH);
	}
	
	/**
	 * Width of the SerialID field.
	 */
	public int getSerialIDWidth() {
		return super.getIntResource(JISPReportConstants.SERIALID, DEFAULT_SERIALID_LENGTH);
	}
	
	/**
	 * Width of the StockTransferID field.
	 */
	public int getStockTransferIDWidth() {
		return super.getIntResource(JISPReportConstants.STOCK_TRANSFERID, DEFAULT_STOCK_TRANSFERID_LENGTH);
	}
	
	/**
	 * Width of the Username field.
	 */
	public int getUsernameWidth() {
		return super.getIntResource(JISPReportConstants.USERNAME, DEFAULT_USERNAME_LENGTH);
	}
}
