package jisp.base.report;

/**
  * Thrown when the column datatype while iterating a resultset in PSQL database
  * cannot be determined.
  */
public class UnknownColumnDataTypeException extends Exception
{
	private int m_nColumnNo; 
    private String m_strColumnName; 

	/**
	 * With this constructor the column number stays 0 and the name stays null. Since real column
	 * numbers start at 1, a 0 from getColumnNo means no column was given.
	 */
	public UnknownColumnDataTypeException(String strMessage)
	{
		super(strMessage);
	}
	
	public UnknownColumnDataTypeException(String strMessage, int nColumnNo, String strColumnName)
	{
	    super(strMessage);
	    
	    m_nColumnNo = nColumnNo;
	    m_strColumnName = strColumnName;
	}
	    
	/**
	 * The column name. For some database the column name will not
	 * be available, in this case null shall be returned.
	 */
	public String getColumnName()
	{
	    return m_strColumnName;
	}
	
	/**
	 * The column number as retrieved from the resultset's ResultSetMetaData.
	 * Counting starts at 1.
	 */
	public int getColumnNo()
	{
	    return m_nColumnNo;
	}

}
