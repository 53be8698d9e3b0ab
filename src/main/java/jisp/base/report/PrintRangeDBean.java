/*
 * Data bean of type 1 holding a start and a stop ID as strings, filled by the two-argument
 * constructor or the setters; neither value is checked or compared with the other.
 */
package jisp.base.report;

import java.io.Serializable;

public class PrintRangeDBean implements Serializable, DataBeanTI
{
	private String startID;
	private String stopID;
	
	public PrintRangeDBean()
	{
		startID = null;
		stopID = null;
	}
	
	public PrintRangeDBean(String start, String stop)
	{
		// The two-argument constructor writes a line to standard output on every call; the
		// no-argument one does not.
		System.out.println("PrintRangeDBean(String, String) called");
		this.startID = start;
        this.stopID = stop;
   }
   
   public String getStartID()
   {
   		return this.startID;
   }

   public String getStopID()
   {
   		return this.stopID;
   }   
   
    public int getType()
	{
   		return 1;
	}

    public void setStartID(String temp)
	{
   		this.startID = temp;
	}

    public void setStopID(String temp)
	{
   		this.stopID = temp;
	}
   
    public String toString()
    {
		return "PrintRangeDBean [startID = "+ startID + "] [stopID = " + stopID + "]";
    }
}
