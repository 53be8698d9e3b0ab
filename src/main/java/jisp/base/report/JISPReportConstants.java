/*
 * Property names used as keys into the report properties file; JISPReportProperties passes each
 * one to getIntResource to read a field width, so renaming a value changes which entry is read.
 */
package jisp.base.report;

/**
 * Constants used in jisp application. 
 */
public class JISPReportConstants {

	//property names
	public static final String SERIALID = "SerialID";
	public static final String BATCHID = "BatchID";
	public static final String INVOICEID = "InvoiceID";
	public static final String PERFORMA_INVOICEID = "PerformaInvoiceID";
	public static final String SALES_RETURNID = "SalesReturnID";
	public static final String PAYMENTID = "PaymentID";
	public static final String STOCK_TRANSFERID = "StockTransferID";
	public static final String USERNAME = "Username";
	public static final String FIRST_NAME = "FirstName";
	public static final String LAST_NAME = "LastName";
}
