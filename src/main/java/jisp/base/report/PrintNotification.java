/*
 * Data bean of type 2 carrying one invoice ID; toString embeds the ID in a message, printing
 * "null" when it was never set.
 */
package jisp.base.report;

import java.io.Serializable;

public class PrintNotification implements Serializable, DataBeanTI
{
	private String invoiceID;
	
	public PrintNotification()
	{
	}
	
	public String getInvoiceID()
	{
   		return invoiceID;
	}
		
	public int getType()
	{
   		return 2;
	}

    public void setInvoiceID(String invID)
	{
   		invoiceID = invID;
	}
   
    public String toString()
    {
		return "This is notification for invoice id = " + invoiceID;
    }
}
