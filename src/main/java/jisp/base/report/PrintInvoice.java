/*
 * Data bean of type 3 carrying a Vector named printRange; toString prints that Vector, or "null"
 * when it was never set.
 */
package jisp.base.report;

import java.io.Serializable;
import java.util.Vector;

public class PrintInvoice implements Serializable, DataBeanTI
{
	private Vector printRange;

	public PrintInvoice()
	{
	}

	public Vector getPrintRange()
	{
   		return this.printRange;
	}
		
	public int getType()
	{
   		return 3;
	}

    public void setPrintRange(Vector pr)
	{
   		this.printRange = pr;
	}
   
    public String toString()
    {
		return String.valueOf(printRange);
    }
}
